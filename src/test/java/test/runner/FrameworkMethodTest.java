/*
 * Exercises FrameworkMethod, FrameworkField and InvalidTestClassException from this package.
 * invokeMethod must throw the target method's own exception, not a reflection wrapper. A method is
 * shadowed only by one with the same name and parameter types, and a field by one with the same
 * name. The invalid-class message lists its errors in numbered lines under the class name.
 */
package test.runner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class FrameworkMethodTest {
    /**
     * Child redeclares name and take(String), which gives the shadowing cases, and adds
     * take(Integer) as an overload that must not count as shadowing.
     */
    public static class Base {
        public String name;
        public void fail() { throw new IllegalStateException("boom"); }
        public void take(String s) { }
    }

    public static class Child extends Base {
        public String name;
        public void take(String s) { }
        public void take(Integer i) { }
    }

    @Test
    public void invokeRethrowsTheMethodsOwnException() throws Exception {
        FrameworkMethod method = new FrameworkMethod(Base.class.getMethod("fail"));
        // assertThrows would fail on an InvocationTargetException, so passing proves the exception
        // was unwrapped with its message intact.
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> method.invokeMethod(new Base()));
        assertEquals("boom", e.getMessage());
    }

    @Test
    public void shadowingMatchesParameterTypesForMethodsAndNamesForFields() throws Exception {
        FrameworkMethod base = new FrameworkMethod(Base.class.getMethod("take", String.class));
        assertTrue(base.isShadowedBy(new FrameworkMethod(Child.class.getMethod("take", String.class))));
        // Same name with a different parameter type is an overload, so it does not shadow.
        assertFalse(base.isShadowedBy(new FrameworkMethod(Child.class.getMethod("take", Integer.class))));
        assertTrue(new FrameworkField(Base.class.getField("name")).isShadowedBy(new FrameworkField(Child.class.getField("name"))));
    }

    @Test
    public void invalidTestClassNumbersItsErrors() {
        ArrayList<Throwable> errors = new ArrayList<>(Arrays.asList(new Exception("no tests"), new Exception("bad ctor")));
        // Each error sits on its own line, indented two spaces and numbered from 1 in list order.
        assertEquals("Invalid test class 'java.lang.String':\n  1. no tests\n  2. bad ctor",
                new InvalidTestClassException(String.class, errors).getMessage());
    }
}
