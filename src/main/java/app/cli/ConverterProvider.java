/*
 * convertValue checks the target type in a fixed order: String is returned as is, an enum goes to
 * ValueConverter, a boolean to Boolean.valueOf, and int, long, double and float, boxed or not, to
 * their valueOf. A number that does not parse becomes a ParameterValueException naming the option;
 * any other type gets one naming the type.
 */
package app.cli;

/**
 * Converts an option's text to the type it is stored as: String, the numbers and booleans (boxed
 * or primitive) and enum constants.
 */
public class ConverterProvider {
    public Object convertValue(ParameterMember member, Class type, String optionName, String value) {
        if (type == String.class) {
            return value;
        }
        if (type.isEnum()) {
            return new ValueConverter(optionName, type).convert(value);
        }
        if (type == Boolean.class || type == boolean.class) {
            // Boolean.valueOf never throws: only "true", in any case, gives true, so "yes" gives
            // false.
            return Boolean.valueOf(value);
        }
        try {
            if (type == Integer.class || type == int.class) {
                return Integer.valueOf(value);
            }
            if (type == Long.class || type == long.class) {
                return Long.valueOf(value);
            }
            if (type == Double.class || type == double.class) {
                return Double.valueOf(value);
            }
            if (type == Float.class || type == float.class) {
                return Float.valueOf(value);
            }
        } catch (NumberFormatException e) {
            throw new ParameterValueException("\"" + optionName + "\": couldn't convert \"" + value + "\" to " + type.getSimpleName());
        }
        throw new ParameterValueException("Don't know how to convert " + value + " to type " + type.getName());
    }
}
