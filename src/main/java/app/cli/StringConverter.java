/*
 * Turns one string into an object; ValueConverter implements it.
 */
package app.cli;

public interface StringConverter {
   Object convert(String value);
}
