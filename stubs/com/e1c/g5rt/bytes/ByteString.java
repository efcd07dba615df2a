// Stand-in for the platform module com.e1c.g5rt.bytes.
package com.e1c.g5rt.bytes;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * An immutable sequence of bytes.
 */
public final class ByteString {

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString wrap(byte[] bytes) {
        return new ByteString(bytes);
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public String toBase64String() {
        return Base64.getEncoder().encodeToString(bytes);
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
