package app.cli;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * The field or the setter method an option's value goes to; the other one is null.
 */
public final class ParameterMember {
    public final Method method;
    public final Field field;

    /**
     * Exactly one of method and field is expected to be non-null, but nothing here checks it.
     */
    public ParameterMember(Method method, Field field) {
        this.method = method;
        this.field = field;
    }
}
