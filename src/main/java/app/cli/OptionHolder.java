package app.cli;

/**
 * Carries one parser's settings; the field is assigned once and never changes.
 */
public final class OptionHolder {
    public final ParserSettings option;

    public OptionHolder(ParserSettings option) {
        this.option = option;
    }
}
