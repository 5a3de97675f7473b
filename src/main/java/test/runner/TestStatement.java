/*
 * Abstract unit of test work: each subclass performs its action in evaluate, which takes no
 * arguments and declares no checked exceptions.
 */
package test.runner;

public abstract class TestStatement {
    public abstract void evaluate();
}
