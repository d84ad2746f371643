/*
 * Checks user-entered names against a character pattern.
 */
package uk.brinerix.template.utils;

public class ValidationUtils {

    /**
     * True for a name of at least two characters, leading and trailing spaces aside, made of
     * letters, spaces, apostrophes and hyphens.
     */
    public static boolean isValidName(String name) {
        // Examples: " Jo " passes after trimming, "A1" fails on the digit, and "A" fails the
        // length.
        return name != null && name.trim().matches("[\\p{L} '-]{2,}");
    }
}
