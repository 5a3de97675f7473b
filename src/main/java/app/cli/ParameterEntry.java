package app.cli;

import stubs.StubCounter;

/**
 * One described option as the default option order sees it: its declared position, if any, and
 * the name it sorts by.
 */
public final class ParameterEntry {
    public final StubCounter stubCounter;
    public final String key;

    public ParameterEntry(StubCounter stubCounter, String key) {
        this.stubCounter = stubCounter;
        this.key = key;
    }
}
