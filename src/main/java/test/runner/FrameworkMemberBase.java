package test.runner;

import java.lang.annotation.Annotation;

/**
 * A reflected test-class member (field or method) as the runner sees it.
 */
public abstract class FrameworkMemberBase implements FrameworkMember {
    @Override
    public abstract Annotation getAnnotation(Class cls);

    @Override
    public abstract Annotation[] getAnnotations();

    public abstract Class getDeclaringClass();

    public abstract int getModifiers();

    public abstract String getName();

    public abstract Class<?> getType();

    public abstract boolean isBridge();

    /**
     * Whether other, declared in a subclass, hides this member.
     */
    public abstract boolean isShadowedBy(FrameworkMemberBase other);
}
