/*
 * Checks how PayResult splits a text shaped resultStatus={..};memo={..};result={..} into its three
 * fields, and checks the Base64 decoder in utils.des.
 */
package com.sdk.tysdk.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.sdk.tysdk.utils.des.Base64;

import org.junit.Test;

public class PayResultTest {

    @Test
    public void readsEachFieldEvenWithSemicolonsInTheResult() {
        // The result value holds its own ';', quotes and braces, yet comes back whole, so the
        // fields are not cut at every semicolon.
        PayResult payResult = new PayResult("resultStatus={9000};memo={处理成功};result={a=1;b=\"x\"&sign={s}}");
        assertEquals("9000", payResult.getResultStatus());
        assertEquals("处理成功", payResult.getMemo());
        assertEquals("a=1;b=\"x\"&sign={s}", payResult.getResult());
    }

    @Test
    public void missingOrEmptyTextGivesNoStatus() {
        assertNull(new PayResult(null).getResultStatus());
        assertNull(new PayResult("garbled").getResultStatus());
        assertEquals("", new PayResult("resultStatus={6001};memo={};result={}").getResult());
    }

    @Test
    public void base64DecodesTheStandardAlphabetAcrossLines() {
        // '+/+/' gives the sextets 62, 63, 62, 63, which pack into 0xfb 0xff 0xbf; the newline is
        // skipped and 'YWI=' gives 'ab'.
        assertArrayEquals(new byte[]{(byte) 0xfb, (byte) 0xff, (byte) 0xbf, 'a', 'b'},
                Base64.decode("+/+/\nYWI="));
    }
}
