// Stand-in for com.sunmi.printerx.style.QrStyle (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Align;

/** Where and how a QR code is drawn on the canvas; the stand-in prints no layout, so nothing is kept. */
public class QrStyle {

    private QrStyle() {
    }

    public static QrStyle getStyle() {
        return new QrStyle();
    }

    public QrStyle setDot(int dot) {
        return this;
    }

    public QrStyle setPosX(int posX) {
        return this;
    }

    public QrStyle setPosY(int posY) {
        return this;
    }

    public QrStyle setWidth(int width) {
        return this;
    }

    public QrStyle setHeight(int height) {
        return this;
    }

    public QrStyle setAlign(Align align) {
        return this;
    }
}
