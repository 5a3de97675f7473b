/*
 * Wraps a reflected Method as a FrameworkMemberBase, forwarding its metadata and reporting the
 * return type as its type. It invokes the method so that the target's own exception is rethrown.
 * Equality and hashing delegate to the Method, so two wrappers of the same Method are equal and
 * hash alike. Shadowing compares the name and exact parameter types, ignoring return type and
 * declaring class.
 */
package test.runner;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class FrameworkMethod extends FrameworkMemberBase {
    public final Method method;

    public FrameworkMethod(Method method) {
        if (method != null) {
            // Must be assigned before the modifier check, because getModifiers reads this.method.
            this.method = method;
            try {
                if (Modifier.isPublic(getModifiers())) {
                    method.setAccessible(true);
                    return;
                }
                return;
            } catch (SecurityException ignored) {
                return;
            }
        } else {
            throw new NullPointerException("FrameworkMethod cannot be created without an underlying method.");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // isInstance returns false for null, so equals(null) is false without a null check.
        if (!FrameworkMethod.class.isInstance(obj)) {
            return false;
        }
        return ((FrameworkMethod) obj).method.equals(this.method);
    }

    @Override
    public final Annotation getAnnotation(Class cls) {
        return this.method.getAnnotation(cls);
    }

    @Override
    public final Annotation[] getAnnotations() {
        return this.method.getAnnotations();
    }

    @Override
    public final Class getDeclaringClass() {
        return this.method.getDeclaringClass();
    }

    @Override
    public Class<?> getType() {
        return this.method.getReturnType();
    }

    @Override
    public final int getModifiers() {
        return this.method.getModifiers();
    }

    @Override
    public final String getName() {
        return this.method.getName();
    }

    @Override
    public final int hashCode() {
        return this.method.hashCode();
    }

    // Unwraps InvocationTargetException so the callee's own exception propagates
    public final Object invokeMethod(Object obj, Object... args) throws Throwable {
        try {
            // For a static method Method.invoke ignores obj. IllegalAccessException and
            // IllegalArgumentException pass through unchanged.
            return this.method.invoke(obj, args);
        } catch (InvocationTargetException e) {
            throw e.getTargetException();
        }
    }

    @Override
    public final boolean isBridge() {
        return this.method.isBridge();
    }

    @Override
    public final boolean isShadowedBy(FrameworkMemberBase frameworkMemberBase) {
        // The cast means comparing against a FrameworkField throws ClassCastException.
        FrameworkMethod frameworkMethod = (FrameworkMethod) frameworkMemberBase;
        if (frameworkMethod.method.getName().equals(this.method.getName())) {
            Method otherMethod = frameworkMethod.method;
            // Lengths are compared first, so the index loop stays in bounds for both arrays. For
            // example, foo(int) against foo(long) passes this check, then fails at index 0 because
            // int.class differs from long.class. Two foo(String) methods reach the final return
            // true.
            if (otherMethod.getParameterTypes().length == this.method.getParameterTypes().length) {
                int i = 0;
                while (i < otherMethod.getParameterTypes().length) {
                    if (otherMethod.getParameterTypes()[i].equals(this.method.getParameterTypes()[i])) {
                        i++;
                    } else {
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.method.toString();
    }
}
