package com.pelnerex.girls_number.utils;

/**
 * Checks of the form fields.
 */
public class Validations {
    /**
     * A mobile number is exactly 10 digits.
     */
    public static boolean isValidMobile(String mobile) {
        return mobile != null && mobile.matches("\\d{10}");
    }
}
