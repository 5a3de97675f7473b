/*
 * Wraps a single ConverterProvider in a final field set once.
 */
package app.cli;

public final class ProviderHolder {
    public final ConverterProvider provider;

    public ProviderHolder(ConverterProvider provider) {
        this.provider = provider;
    }
}
