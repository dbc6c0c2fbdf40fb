/*
 * Checks Validator's phone rules for country code "98" against other codes, and its blank check.
 */
package com.mibera.parisanasri.others.tools;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidatorTest {

    @Test
    public void iranianMobileNeedsTenDigitsAfterNineOrElevenAfterZero() {
        assertTrue(Validator.isValidPhone("9123456789", "98"));
        assertTrue(Validator.isValidPhone("09123456789", "98"));
        // Ten digits with a leading 0 fail; with a zero, eleven are needed.
        assertFalse(Validator.isValidPhone("0912345678", "98"));
        // Ten digits not starting with 9 fail.
        assertFalse(Validator.isValidPhone("8123456789", "98"));
        assertFalse(Validator.isValidPhone(" ", "98"));
    }

    @Test
    public void otherCountriesTakeFiveToFifteenDigits() {
        // Five digits is the shortest accepted and fifteen the longest, so 4 and 16 fail.
        assertTrue(Validator.isValidPhone("12345", "1"));
        assertFalse(Validator.isValidPhone("1234", "1"));
        assertFalse(Validator.isValidPhone("1234567890123456", "1"));
    }

    @Test
    public void theWordNullCountsAsBlank() {
        // Surrounding spaces do not stop the word from counting as blank.
        assertTrue(Validator.isBlank(" NULL "));
        assertFalse(Validator.isBlank("a"));
    }
}
