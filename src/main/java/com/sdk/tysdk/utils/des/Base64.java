package com.sdk.tysdk.utils.des;

public final class Base64 {
    /** Decodes the standard alphabet; line breaks in the text are skipped. */
    public static byte[] decode(String text) {
        return android.util.Base64.decode(text, android.util.Base64.DEFAULT);
    }
}
