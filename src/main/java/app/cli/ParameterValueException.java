package app.cli;

/**
 * An option value that cannot be converted.
 */
public class ParameterValueException extends RuntimeException {
    /**
     * Unchecked, so it passes through callers that have no throws clause.
     */
    public ParameterValueException(String message) {
        super(message);
    }
}
