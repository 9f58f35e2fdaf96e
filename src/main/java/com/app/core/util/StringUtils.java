/*
 * Splits the number out of a text and keeps the rest as its unit, formats a fen reward as yuan for
 * that split, and breaks a string into one-character strings.
 */
package com.app.core.util;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtils {
    /**
     * Digits with an optional fraction and no sign, so in "-5" it matches only "5".
     */
    public static Pattern NUMBER = Pattern.compile("\\d+(\\.\\d+)?");

    /**
     * {unit, number}: "0.01元" gives {"元", "0.01"}; null when the text holds no number.
     */
    public static String[] splitUnitAndValue(String text) {
        Matcher matcher = NUMBER.matcher(text == null ? "" : text);
        if (!matcher.find()) {
            return null;
        }
        // The unit is all the text around the first number: "x2.5kg" gives {"xkg", "2.5"}.
        String unit = text.substring(0, matcher.start()) + text.substring(matcher.end());
        return new String[]{unit, matcher.group()};
    }

    /**
     * A reward in fen as yuan with two decimals: 15 gives {"", "0.15"}.
     */
    public static String[] splitReward(int fen) {
        // A negative amount such as -15 gives "-0.15", whose minus ends up as the unit: {"-",
        // "0.15"}.
        return splitUnitAndValue(BigDecimal.valueOf(fen, 2).toPlainString());
    }

    public static List<String> splitChars(String text) {
        List<String> chars = new ArrayList<>();
        // Splitting is by UTF-16 char, so a character outside the basic plane becomes two halves.
        for (char c : text.toCharArray()) {
            chars.add(String.valueOf(c));
        }
        return chars;
    }
}
