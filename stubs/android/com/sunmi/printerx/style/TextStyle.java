// Stand-in for com.sunmi.printerx.style.TextStyle (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Rotate;

/** Where and how a text is drawn on the canvas; the stand-in prints no layout, so nothing is kept. */
public class TextStyle {

    private TextStyle() {
    }

    public static TextStyle getStyle() {
        return new TextStyle();
    }

    public TextStyle setPosX(int posX) {
        return this;
    }

    public TextStyle setPosY(int posY) {
        return this;
    }

    public TextStyle setRotate(Rotate rotate) {
        return this;
    }

    public TextStyle setTextSize(int textSize) {
        return this;
    }
}
