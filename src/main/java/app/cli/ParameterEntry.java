package app.cli;

/**
 * One described option as the default option order sees it: its declared position, if any, and
 * the name it sorts by.
 */
public final class ParameterEntry {
    /**
     * Reports -1 when no position was declared, and key then decides the order.
     */
    public final OptionOrder optionOrder;
    public final String key;

    public ParameterEntry(OptionOrder optionOrder, String key) {
        this.optionOrder = optionOrder;
        this.key = key;
    }
}
