/*
 * Groups a parser's mutable settings, all public, with defaults set by the constructor.
 */
package app.cli;

import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.ResourceBundle;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ParserSettings {
    public Comparator comparator;
    public int lineWidth;
    public boolean showDefaults;
    public boolean expandArgs;
    public boolean processMultiple;

    public int columnOffset;

    public boolean wrap;
    public boolean abbreviate;

    public ResourceBundle bundle;

    /**
     * A copy-on-write list, so iterating the listeners sees a snapshot while others are added or
     * removed.
     */
    public final CopyOnWriteArrayList listeners;
    public Charset charset;

    public ParserSettings() {
        // Kind 0 sorts parameter entries by declared order, then by key.
        comparator = new MemberComparator(0);
        lineWidth = 79;
        showDefaults = false;
        expandArgs = false;
        processMultiple = true;
        columnOffset = 0;
        wrap = true;
        abbreviate = false;
        listeners = new CopyOnWriteArrayList();
        charset = Charset.defaultCharset();
    }
}
