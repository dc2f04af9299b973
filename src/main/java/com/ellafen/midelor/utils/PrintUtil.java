/*
 * Declares an empty public class with no fields or methods.
 */
package com.ellafen.midelor.utils;

public class PrintUtil {
}
