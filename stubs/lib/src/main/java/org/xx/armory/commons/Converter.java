/*
 * Replacement of the outside library org.xx.armory, which no registry serves: only the members
 * the project calls.
 */
package org.xx.armory.commons;

/**
 * Hexadecimal text of bytes.
 */
public final class Converter {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private Converter() {
    }

    /**
     * @return two lowercase hex digits for each byte
     */
    public static String formatHexString(byte[] bytes) {
        final StringBuilder ret = new StringBuilder(bytes.length * 2);
        for (final byte b : bytes) {
            ret.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
        }
        return ret.toString();
    }

    /**
     * @param hex hex digits, two for each byte, either case
     * @throws IllegalArgumentException when {@code hex} holds other characters or an odd count
     */
    public static byte[] toBytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd count of hex digits");
        }
        final byte[] ret = new byte[hex.length() / 2];
        for (int i = 0; i < ret.length; i++) {
            final int hi = Character.digit(hex.charAt(2 * i), 16);
            final int lo = Character.digit(hex.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) {
                throw new IllegalArgumentException("not a hex digit at " + 2 * i);
            }
            ret[i] = (byte) (hi << 4 | lo);
        }
        return ret;
    }
}
