/*
 * Only the length is checked, so a string of spaces counts as not empty.
 */
package lib.core.data.text.util;

/**
 * Text checks shared by the screens.
 */
public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
