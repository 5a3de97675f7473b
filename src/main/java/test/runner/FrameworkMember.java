/*
 * Minimal contract for reflected test members: look up one annotation by class, or get all of
 * them.
 */
package test.runner;

import java.lang.annotation.Annotation;

public interface FrameworkMember {
    Annotation getAnnotation(Class cls);

    Annotation[] getAnnotations();
}
