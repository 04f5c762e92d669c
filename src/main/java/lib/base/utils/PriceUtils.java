/*
 * Parses decimal prices from strings with BigDecimal and rounds results to two places, half up.
 */
package lib.base.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Sums and splits prices given as text.
 */
public class PriceUtils {

    /** The sum of the prices; a blank or unreadable one counts as 0. */
    public static BigDecimal sum(String[] prices) {
        BigDecimal total = BigDecimal.ZERO;
        for (String price : prices) {
            try {
                // Example: ["1.2", "", null, "3.005"] adds up to 4.205, which rounds to 4.21. The
                // empty entry fails to parse and the null one fails on trim, so neither adds
                // anything.
                total = total.add(new BigDecimal(price.trim()));
            } catch (NumberFormatException | NullPointerException e) {
                // counts as 0
            }
        }
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /**
     * [symbol, integer part, "." + two decimals] of the amount, e.g. ("¥", "108.5", s) gives
     * ["¥", "108", ".50"]. The score is shown by the caller.
     */
    public static String[] splitPrice(String symbol, String amount, String score) {
        // Rounding to scale 2 guarantees the plain string contains a dot, so indexOf is never -1.
        // Unlike sum, an unreadable amount throws NumberFormatException here.
        String plain = new BigDecimal(amount.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        int dot = plain.indexOf('.');
        return new String[]{symbol, plain.substring(0, dot), plain.substring(dot)};
    }
}
