package app.cli;

/**
 * The declared position of an option; -1 when none was given.
 */
public interface OptionOrder {
    /**
     * Any value other than -1 counts as a declared position.
     */
    int declaredOrder();
}
