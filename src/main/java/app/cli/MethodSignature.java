/*
 * Holds a method name and its parameter type strings, renders them as text, and compares instances
 * by name alone.
 */
package app.cli;

import java.util.Iterator;
import java.util.List;

public final class MethodSignature implements Named {
    public final String name;
    public final List<String> parameters;

    public MethodSignature(String name, List<String> parameters) {
        this.name = name;
        this.parameters = parameters;
    }

    /**
     * Yields the bare name when the list is empty, otherwise the name followed by comma-joined
     * parameters in parentheses; run with int and String gives run(int,String).
     */
    public String format() {
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        if (!parameters.isEmpty()) {
            sb.append("(");
            for (Iterator<String> i = parameters.iterator(); i.hasNext(); ) {
                sb.append(i.next());
                if (i.hasNext()) {
                    sb.append(",");
                }
            }
            sb.append(")");
        }
        return sb.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        MethodSignature other = (MethodSignature) obj;
        // Parameters are not compared, so two overloads with the same name are equal, and hashCode
        // likewise hashes only the name to stay consistent with this.
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return format();
    }
}
