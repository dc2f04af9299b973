// Stand-in for com.sunmi.printerx.enums.Rotate (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx.enums;

/** Clockwise rotation of an element on the canvas. */
public enum Rotate {
    ROTATE_0
}
