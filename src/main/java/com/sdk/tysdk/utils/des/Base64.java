package com.sdk.tysdk.utils.des;

public final class Base64 {
    /** Decodes the standard alphabet; line breaks in the text are skipped. */
    public static byte[] decode(String text) {
        return java.util.Base64.getMimeDecoder().decode(text);
    }
}
