// Stand-in for com.sunmi.printerx.enums.Align (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx.enums;

/** Horizontal alignment of an element on the canvas. */
public enum Align {
    LEFT,
    CENTER
}
