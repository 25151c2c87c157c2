/*
 * Wraps a byte array and compares by content: equals and hashCode both read getBytes, so they stay
 * consistent for any subclass. toBytes turns a string into its UTF-8 bytes.
 */
package app.signature;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * Signature bytes; two are equal when their bytes are.
 */
abstract class SignatureData {
    final byte[] bytes;

    SignatureData(byte[] bytes) {
        this.bytes = bytes;
    }

    static byte[] toBytes(String string) {
        return string.getBytes(StandardCharsets.UTF_8);
    }

    byte[] getBytes() {
        return bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SignatureData && Arrays.equals(getBytes(), ((SignatureData) other).getBytes());
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(getBytes());
    }
}
