/*
 * Checked exception carrying a list of errors.
 */
package test.runner;

import java.util.Arrays;
import java.util.List;

public class MultipleFailureException extends Exception {
    public final List<Throwable> errors;

    public MultipleFailureException(List<Throwable> list) {
        // The given list is stored as is, so later changes to it show through errors.
        this.errors = list;
    }

    public MultipleFailureException(String str) {
        // Wraps the text in one Exception inside a fixed-size single-element list, which cannot be
        // added to.
        this(Arrays.asList(new Throwable[]{new Exception(str)}));
    }
}
