package app.adn.util;

public final class AdnUtils {
    private static final byte[] HEX_DIGITS = "0123456789abcdef".getBytes();

    private AdnUtils() {
    }

    /**
     * Writes the low byteCount bytes of value, most significant first, as 2 * byteCount lower-case
     * hex digits into dst from dstOffset.
     */
    public static void writeHexLong(long value, byte[] dst, int dstOffset, int byteCount) {
        // Fills from the end, four bits per digit, and drops higher bits, so 0x1A2 with byteCount
        // 1 writes "a2".
        for (int i = 2 * byteCount - 1; i >= 0; i--) {
            dst[dstOffset + i] = HEX_DIGITS[(int) (value & 0xF)];
            value >>>= 4;
        }
    }
}
