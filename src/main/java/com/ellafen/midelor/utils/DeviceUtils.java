/*
 * Converts dp values to whole pixels using the system display density.
 */
package com.ellafen.midelor.utils;

import android.content.res.Resources;

public class DeviceUtils {

    public static int dipToPX(float dip) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5
        // + 0.5, cast to 28.
        return (int) (dip * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
