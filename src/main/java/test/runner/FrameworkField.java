/*
 * Wraps a reflected Field as a FrameworkMemberBase, passing name, type, modifiers, declaring class
 * and annotations straight through. Construction rejects null with a NullPointerException. For
 * public fields it tries setAccessible(true) and silently keeps default access if a
 * SecurityException is thrown. A field is never a bridge. One field shadows another when their
 * names match, whatever their types.
 */
package test.runner;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public final class FrameworkField extends FrameworkMemberBase {
    public final Field field;

    public FrameworkField(Field field) {
        if (field != null) {
            // Must be assigned before the modifier check, because getModifiers reads this.field.
            this.field = field;
            try {
                // Non-public fields are left with their default accessibility.
                if (Modifier.isPublic(getModifiers())) {
                    field.setAccessible(true);
                    return;
                }
                return;
            } catch (SecurityException ignored) {
                return;
            }
        }
        throw new NullPointerException("FrameworkField cannot be created without an underlying field.");
    }

    @Override
    public final Annotation getAnnotation(Class cls) {
        return this.field.getAnnotation(cls);
    }

    @Override
    public final Annotation[] getAnnotations() {
        return this.field.getAnnotations();
    }

    @Override
    public final Class getDeclaringClass() {
        return this.field.getDeclaringClass();
    }

    @Override
    public final int getModifiers() {
        return this.field.getModifiers();
    }

    @Override
    public final String getName() {
        return this.field.getName();
    }

    @Override
    public Class<?> getType() {
        return this.field.getType();
    }

    @Override
    public final boolean isBridge() {
        return false;
    }

    @Override
    public final boolean isShadowedBy(FrameworkMemberBase frameworkMemberBase) {
        // The argument is cast, so passing a FrameworkMethod throws ClassCastException instead of
        // returning false.
        if (((FrameworkField) frameworkMemberBase).field.getName().equals(this.field.getName())) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return this.field.toString();
    }
}
