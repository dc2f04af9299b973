package com.ellafen.midelor.utils;

import java.util.Locale;

public class StrMatch {

    /** A weight as the screens show it: two decimals, e.g. 12.5 -> "12.50". */
    public static String format(double value) {
        return String.format(Locale.US, "%.2f", value);
    }

    /** A weight the screens accept: a plain number above 0 and at most 10000. */
    public static boolean strWeightMatch2(String weight) {
        if (weight == null || !weight.matches("\\d+(\\.\\d+)?")) {
            return false;
        }
        double value = Double.parseDouble(weight);
        return value > 0 && value <= 10000;
    }
}
