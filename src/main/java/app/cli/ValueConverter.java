/*
 * Converts command-line strings into typed values in one of two ways, chosen by which constructor
 * ran. The first hands the string to a ConverterProvider along with a collection member's element
 * type, and the second looks up an enum constant by name. Both fields are typed Object and are
 * cast back in convert according to kind.
 */
package app.cli;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.EnumSet;

/**
 * kind 0 converts to the element type of a ParameterMember's collection; kind 1 parses a constant
 * of the enum class in target.
 */
public final class ValueConverter implements StringConverter {
    public final Object option;
    public final Object target;
    public final int kind;

    public ValueConverter(ConverterProvider target, ParameterMember option) {
        kind = 0;
        this.target = target;
        this.option = option;
    }

    public ValueConverter(String option, Class target) {
        kind = 1;
        this.option = option;
        this.target = target;
    }

    @Override
    public Object convert(String s) {
        switch (kind) {
            case 0: {
                ParameterMember member = (ParameterMember) option;
                // When the member is reached through a method, no element type is looked up and
                // type stays null.
                Method getter = member.method;
                Type type = null;
                // for a field, take the element type from its first generic argument
                if (getter == null) {
                    Field field = member.field;
                    if (field.getGenericType() instanceof ParameterizedType) {
                        // Only the first type argument is used, giving Integer for a List<Integer>
                        // field; a nested parameterized argument such as List<List<String>> leaves
                        // type null.
                        Type argument = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                        if (argument instanceof Class) {
                            type = argument;
                        } else if (argument instanceof WildcardType) {
                            WildcardType wildcard = (WildcardType) argument;
                            // A lower bound wins over an upper one: List<? super Integer> gives
                            // Integer, List<? extends Number> gives Number, and an unbounded ?
                            // gives Object from its implicit upper bound.
                            if (wildcard.getLowerBounds().length > 0) {
                                type = wildcard.getLowerBounds()[0];
                            } else if (wildcard.getUpperBounds().length > 0) {
                                type = wildcard.getUpperBounds()[0];
                            }
                        }
                    }
                }
                // Converted to the element type found; without one the input stays a String.
                return ((ConverterProvider) target).convertValue(member, type instanceof Class ? (Class) type : String.class, null, s);
            }
            default: {
                Class enumClass = (Class) target;
                try
                {
                    Enum value;
                    try
                    {
                        value = Enum.valueOf(enumClass, s);
                    }
                    catch (IllegalArgumentException ex)
                    {
                        // Retries with the input upper-cased, so red matches a constant named RED.
                        value = Enum.valueOf(enumClass, s.toUpperCase());
                    }

                    return value;
                }
                catch (Exception e)
                {
                    // Any failure of both lookups ends here with a message listing every constant;
                    // this includes a null input, which Enum.valueOf rejects with
                    // NullPointerException outside the inner catch.
                    throw new ParameterValueException("Invalid value for " + (String) option + " parameter. Allowed values:" +
                            EnumSet.allOf(enumClass).toString());
                }
            }
        }
    }
}
