// Stand-in for com.sunmi.printerx.style.QrStyle (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

/** Where and how a QR code is drawn on the canvas. */
public class QrStyle {
    private int dot = 4;
    private int posX;
    private int posY;
    private int width;
    private int height;
    private Align align = Align.LEFT;

    private QrStyle() {
    }

    /** A new style: at (0, 0), left aligned, 4 dots per module, size 0 x 0 (fit to content). */
    public static QrStyle getStyle() {
        return new QrStyle();
    }

    /** Dots per QR module. */
    public QrStyle setDot(int dot) {
        this.dot = dot;
        return this;
    }

    public QrStyle setPosX(int posX) {
        this.posX = posX;
        return this;
    }

    public QrStyle setPosY(int posY) {
        this.posY = posY;
        return this;
    }

    public QrStyle setWidth(int width) {
        this.width = width;
        return this;
    }

    public QrStyle setHeight(int height) {
        this.height = height;
        return this;
    }

    /** Null keeps the current alignment. */
    public QrStyle setAlign(Align align) {
        if (align != null) {
            this.align = align;
        }
        return this;
    }
}
