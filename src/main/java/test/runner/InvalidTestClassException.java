/*
 * MultipleFailureException whose message is built once in the constructor. It lists each collected
 * error's message, numbered from 1, under a header naming the invalid test class.
 */
package test.runner;

import java.util.ArrayList;
import java.util.Iterator;

public final class InvalidTestClassException extends MultipleFailureException {
    public final String message;

    public InvalidTestClassException(Class cls, ArrayList arrayList) {
        super(arrayList);
        StringBuilder sb = new StringBuilder();
        sb.append("Invalid test class '" + cls.getName() + "':");
        Iterator it = arrayList.iterator();
        int i = 1;
        while (it.hasNext()) {
            // Two errors with messages a and b produce the header, then "\n  1. a", then "\n  2.
            // b". Any element that is not a Throwable makes the cast throw.
            sb.append("\n  " + i + ". " + ((Throwable) it.next()).getMessage());
            i++;
        }
        this.message = sb.toString();
    }

    @Override
    public final String getMessage() {
        return this.message;
    }
}
