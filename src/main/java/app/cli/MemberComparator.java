/*
 * Orders objects for sorting, with the int given at construction picking the rule, and each rule
 * casts both arguments to the type it expects. The rules cover parameter entries by declared
 * option order, natural Comparable order, reflected methods by name hash or by name, ranked items
 * by priority, fields by name, and FrameworkMethod wrappers by method name. ParserSettings
 * installs kind 0 as its default.
 */
package app.cli;

import ranking.RankedItem;
import test.runner.FrameworkMethod;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Comparator;

public final class MemberComparator implements Comparator {
    /**
     * Fixed at construction; values 0 to 5 select a case, and every other value falls to the
     * FrameworkMethod rule.
     */
    public final int kind;

    public MemberComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                ParameterEntry first = (ParameterEntry)o1;
                ParameterEntry second = (ParameterEntry)o2;
                OptionOrder order1 = first.optionOrder;
                OptionOrder order2 = second.optionOrder;
                // Known declared orders sort ascending and before unknown ones (null order or -1);
                // two unknowns fall back to key order.
                int result = -1;
                // Example: declared orders 2 and 5 give a negative result, while order 2 against a
                // null order keeps the initial -1.
                if (order1 == null || order1.declaredOrder() == -1 || order2 == null || order2.declaredOrder() == -1) {
                    if (order1 == null || order1.declaredOrder() == -1) {
                        if (order2 == null || order2.declaredOrder() == -1) {
                            result = first.key.compareTo(second.key);
                        } else {
                            result = 1;
                        }
                    }
                } else {
                    result = Integer.compare(order1.declaredOrder(), order2.declaredOrder());
                }
                return result;
            }
            case 1:
                return ((Comparable)o1).compareTo((Comparable)o2);
            case 2: {
                Method f1 = (Method) o1;
                Method f2 = (Method) o2;

                //sort by name hash
                int h1 = f1.getName().hashCode();
                int h2 = f2.getName().hashCode();
                if (h1 != h2) {
                    return (h1 < h2) ? -1 : 1;
                }

                //sort by name alphabetically
                int r = f1.getName().compareTo(f2.getName());
                if (r != 0) {
                    return r;
                }
                // Overloads share a name, so the full signature text from toString breaks the tie.
                return f1.toString().compareTo(f2.toString());
            }

            case 3: {
                Method f1 = (Method) o1;
                Method f2 = (Method) o2;
                int r = f1.getName().compareTo(f2.getName());
                if (r == 0) {
                    return f1.toString().compareTo(f2.toString());
                } else {
                    return r;
                }
            }
            case 4: {
                RankedItem item1 = (RankedItem) o1;
                RankedItem item2 = (RankedItem) o2;
                // The arguments are swapped so higher priority sorts first: priorities 5 and 3 put
                // the 5 ahead, and equal priorities fall back to ascending index.
                int i = Integer.compare(item2.priority, item1.priority);
                if (i == 0) {
                    return item1.index - item2.index;
                }
                return i;
            }
            case 5: {
                Field f1 = (Field) o1;
                Field f2 = (Field) o2;
                return f1.getName().compareTo(f2.getName());
            }
            default: {
                FrameworkMethod f1 = (FrameworkMethod) o1;
                FrameworkMethod f2 = (FrameworkMethod) o2;
                Method method1 = f1.method;
                Method method2 = f2.method;
                int r = method1.getName().compareTo(method2.getName());
                if (r == 0) {
                    return method1.toString().compareTo(method2.toString());
                } else {
                    return r;
                }
            }
        }
    }
}
