/*
 * Immutable 128-bit identifier held as two longs. Equality compares both halves, and the hash
 * folds them together. The string form is 36 characters of hyphenated hex, written into a byte
 * array by AdnUtils.writeHexLong.
 */
package data.uuid;

import app.adn.util.AdnUtils;

import java.nio.charset.StandardCharsets;

import java.io.Serializable;

public final class Uuid implements Serializable {
    public static final Uuid NIL = new Uuid(0L, 0L);
    public final long mostSigBits;
    public final long leastSigBits;

    public Uuid(long mostSigBits, long leastSigBits) {
        this.mostSigBits = mostSigBits;
        this.leastSigBits = leastSigBits;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Uuid)) {
            return false;
        }
        Uuid uuid = (Uuid) obj;
        if (this.mostSigBits == uuid.mostSigBits && this.leastSigBits == uuid.leastSigBits) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long mixed = this.mostSigBits ^ this.leastSigBits;
        // The halves are XORed, then the upper 32 bits are folded into the lower before truncating
        // to int. For example, mostSigBits 1 and leastSigBits 0x100000000 give mixed 0x100000001;
        // XOR with mixed >> 32 (which is 1) gives 0x100000000, which truncates to 0.
        return (int) (mixed ^ (mixed >> 32));
    }

    // Formats as 8-4-4-4-12 hex digit groups separated by '-'
    @Override
    public final String toString() {
        // 36 bytes hold 32 hex digits plus 4 hyphens (ASCII 45). The last writeHexLong argument is
        // half the digit count, as the offsets show: 4 gives 8 digits and 6 gives 12.
        byte[] bytes = new byte[36];
        long most = this.mostSigBits;
        AdnUtils.writeHexLong(most >>> 32, bytes, 0, 4);
        bytes[8] = 45;
        // Shifting by 16 puts bits 16–31 of the high half into the 4 digits at offsets 9–12. The
        // next call writes the lowest 16 bits at 14–17.
        AdnUtils.writeHexLong(most >>> 16, bytes, 9, 2);
        bytes[13] = 45;
        AdnUtils.writeHexLong(most, bytes, 14, 2);
        bytes[18] = 45;
        long least = this.leastSigBits;
        // The top 16 bits of the low half fill offsets 19–22. The final call writes its remaining
        // 48 bits as 12 digits at 24–35.
        AdnUtils.writeHexLong(least >>> 48, bytes, 19, 2);
        bytes[23] = 45;
        AdnUtils.writeHexLong(least, bytes, 24, 6);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
