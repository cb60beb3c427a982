/*
 * Parses the raw text once in the constructor, so the three getters only return stored values, any
 * of which is null when its key is absent.
 */
package com.sdk.tysdk.utils;

/**
 * An Alipay pay result text: resultStatus={..};memo={..};result={..}.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
        memo = valueOf(rawResult, "memo");
    }

    private static String valueOf(String text, String key) {
        String prefix = key + "={";
        int start = text == null ? -1 : text.indexOf(prefix);
        if (start < 0) {
            return null;
        }
        start += prefix.length();
        // Example: in "resultStatus={1};result={ok}" the result value has no following "};", so
        // the end falls back to the last '}' and gives "ok"; with no '}' after the key, the end is
        // before the start and null is returned.
        int end = text.indexOf("};", start);
        if (end < 0) {
            end = text.lastIndexOf('}');
        }
        return end < start ? null : text.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
