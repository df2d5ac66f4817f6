/*
 * Checks StringUtils' phone, email and password rules, its money formatting and its amount check
 * against sample inputs, one assertion per case.
 */
package com.pelvania.baselibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.math.BigDecimal;

/**
 * The input rules behind registration, log-in and payment-proof forms, and the money formats the
 * order and cart screens show.
 */
public class StringUtilsTest {

    @Test
    public void phoneAndEmailChecks() {
        assertTrue(StringUtils.isMobileNO("13812345678"));
        // Eleven digits starting with 13 pass; a 12 prefix, ten digits or an empty string fail.
        assertFalse(StringUtils.isMobileNO("12812345678"));
        assertFalse(StringUtils.isMobileNO("1381234567"));
        assertFalse(StringUtils.isMobileNO(""));

        assertTrue(StringUtils.isEmail("li.ming@example.com"));
        assertFalse(StringUtils.isEmail("li.ming@example"));
        assertFalse(StringUtils.isEmail("li ming@example.com"));
        assertFalse(StringUtils.isEmail(null));
    }

    @Test
    public void passwordNeedsEightToSixteenCharsOfTwoKinds() {
        assertTrue(StringUtils.checkPassword("abcd1234"));
        assertTrue(StringUtils.checkPassword("ABCDabcd"));
        assertTrue(StringUtils.checkPassword("abc!defg"));
        assertFalse(StringUtils.checkPassword("abcdefgh"));
        assertFalse(StringUtils.checkPassword("12345678"));
        // Five characters is too short and the 17-character case too long. The space makes the
        // nine-character letter-and-digit password fail as well.
        assertFalse(StringUtils.checkPassword("ab12!"));
        assertFalse(StringUtils.checkPassword("abcd1234abcd12345"));
        assertFalse(StringUtils.checkPassword("abcd 1234"));
    }

    @Test
    public void moneyFormatsAndAmountCheck() {
        assertEquals("1,234,567.50", StringUtils.getCommaFormat(new BigDecimal("1234567.5")));
        assertEquals("0.00", StringUtils.getCommaFormat(new BigDecimal("0")));
        assertEquals("12.35", StringUtils.formatMoney(new BigDecimal("12.345")));
        // BigDecimal.valueOf(0.8) goes through Double.toString, so the product is exactly 2400.0
        // and prints with two decimals.
        assertEquals("2400.00", StringUtils.formatMoney(new BigDecimal("3000").multiply(BigDecimal.valueOf(0.8))));
        // formatMoney2 drops trailing zeros, and a whole amount such as 100.00 prints with no
        // decimal point.
        assertEquals("12.5", StringUtils.formatMoney2(new BigDecimal("12.50")));
        assertEquals("100", StringUtils.formatMoney2(new BigDecimal("100.00")));

        // checkEmpty3 returns true for input to reject: empty, a lone point, zero, more than two
        // decimals or a letter. Only 12.5 passes.
        assertFalse(StringUtils.checkEmpty3("12.5"));
        assertTrue(StringUtils.checkEmpty3(""));
        assertTrue(StringUtils.checkEmpty3("."));
        assertTrue(StringUtils.checkEmpty3("0"));
        assertTrue(StringUtils.checkEmpty3("12.345"));
        assertTrue(StringUtils.checkEmpty3("12a"));
    }
}
