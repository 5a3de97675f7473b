/*
 * Exposes a name through one accessor; MethodSignature implements it.
 */
package app.cli;

public interface Named {
    String getName();
}
