/*
 * Checks that StrMatch.format always gives two decimals, and which strings strWeightMatch2
 * accepts. Only plain numbers above zero and up to 10000 pass; zero, values over the limit, blank,
 * space-led, negative, exponent, text, unit-suffixed and null input are all rejected.
 */
package com.ellafen.midelor.utils

import com.ellafen.midelor.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class StrMatchTest : AppTest() {

    @Test
    fun formatsTwoDecimalsAndAcceptsWeightsAboveZeroUpTo10000() {
        assertEquals(listOf("12.50", "0.00", "10000.00"), listOf(12.5, 0.0, 10000.0).map { StrMatch.format(it) })
        val accepted = listOf("0", "0.00", "0.01", "1", "10000", "10000.00", "10000.01", "", " 5", "-1", "1e3", "abc", "5kg", null)
            .filter { StrMatch.strWeightMatch2(it) }
        // "10000" and "10000.00" pass while "10000.01" fails, so the upper limit is inclusive;
        // "0.01" is the smallest value tried that passes.
        assertEquals(listOf("0.01", "1", "10000", "10000.00"), accepted)
    }
}
