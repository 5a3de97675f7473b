package stubs;

/**
 * The declared position of an option; -1 when none was given.
 */
public interface StubCounter {
    int stubCount();
}
