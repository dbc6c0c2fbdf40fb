/*
 * Static input checks for email, phone numbers, lists and blank strings; the email and phone
 * checks reject blank input first.
 */
package com.mibera.parisanasri.others.tools;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Validator {

    public static boolean isValidEmail(String emailAddress) {

        if (isBlank(emailAddress)) return false;

        Pattern EMAIL_ADDRESS_PATTERN = Pattern.compile(
                "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$",
                Pattern.CASE_INSENSITIVE);

        Matcher matcher = EMAIL_ADDRESS_PATTERN.matcher(emailAddress);
        return matcher.matches();
    }

    public static boolean isValidPhone(String phoneNumber, String countryCode) {
        if (isBlank(phoneNumber)) return false;

        // For code 98, accepts 10 characters starting with 9 or 11 starting with 0, e.g.
        // "9123456789" or "09123456789"; other codes check only a length of 5 to 15.
        if (countryCode.trim().equals("98")) {
            String firstDigit = String.valueOf(phoneNumber.charAt(0));

            return (firstDigit.trim().equals("9") && phoneNumber.length() == 10) || (firstDigit.trim().equals("0") && phoneNumber.length() == 11);
        } else {
            return phoneNumber.length() <= 15 && phoneNumber.length() >= 5;
        }
    }

    public static boolean isEmptyList(ArrayList list) {
        return list == null || list.size() == 0;
    }

    public static boolean isBlank(String str) {
        // The text "null" in any case, after trimming, also counts as blank.
        return str == null || str.isEmpty() || str.trim().equals("") || str.trim().toLowerCase().equals("null");
    }
}
