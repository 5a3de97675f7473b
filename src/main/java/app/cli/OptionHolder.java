package app.cli;

import options.Option;

/**
 * Carries one Option; the field is assigned once and never changes.
 */
public final class OptionHolder {
    public final Option option;

    public OptionHolder(Option option) {
        this.option = option;
    }
}
