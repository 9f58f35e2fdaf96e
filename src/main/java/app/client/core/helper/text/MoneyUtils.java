/*
 * Converts money between text and numbers through BigDecimal, so no float rounding creeps in. Text
 * that cannot be parsed counts as zero, and every output is rounded half-up to two decimals with
 * trailing zeros dropped.
 */
package app.client.core.helper.text;

import android.text.Html;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money texts from the server: yuan strings, amounts in fen (hundredths of a yuan) and the HTML
 * font tags the server puts around amounts.
 */
public class MoneyUtils {
    public static MoneyUtils instance = new MoneyUtils();

    public static MoneyUtils getInstance() {
        return instance;
    }

    public CharSequence format(String text) {
        return text == null ? "" : Html.fromHtml(text);
    }

    public double parseDouble(String text) {
        BigDecimal value = parse(text);
        return value == null ? 0 : value.doubleValue();
    }

    /**
     * A yuan amount as whole fen: "1.5" gives 150.
     */
    public int parseInt(String text) {
        BigDecimal value = parse(text);
        // movePointRight(2) turns yuan into fen before rounding: "1.005" becomes 100.5, then 101.
        return value == null ? 0 : value.movePointRight(2).setScale(0, RoundingMode.HALF_UP).intValue();
    }

    /**
     * Fen as yuan without trailing zeros: 350 gives "3.5", 300 gives "3".
     */
    public String formatAmount(int fen) {
        return plain(BigDecimal.valueOf(fen, 2));
    }

    public String formatMoney(String text) {
        BigDecimal value = parse(text);
        return plain(value == null ? BigDecimal.ZERO : value);
    }

    public String formatDouble(double value) {
        // BigDecimal.valueOf goes through the double's shortest decimal string, so 0.1 gives
        // "0.1", not its long binary expansion.
        return plain(BigDecimal.valueOf(value));
    }

    public final String plain(BigDecimal value) {
        // toPlainString prints 100 as "100", not the "1E+2" that stripTrailingZeros would
        // otherwise leave.
        return value.setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    public final BigDecimal parse(String text) {
        try {
            // trim allows surrounding spaces; null text throws NullPointerException, which is
            // caught like a bad format, so null comes back.
            return new BigDecimal(text.trim());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
