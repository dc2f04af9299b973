// Stand-in for com.sunmi.printerx.style.BaseStyle (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx.style;

/** Size of a label canvas, in dots. */
public class BaseStyle {
    private int width;
    private int height;

    private BaseStyle() {
    }

    /** A new style, 0 x 0 until set. */
    public static BaseStyle getStyle() {
        return new BaseStyle();
    }

    public BaseStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public BaseStyle setHeight(int height) {
        this.height = height;
        return this;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
