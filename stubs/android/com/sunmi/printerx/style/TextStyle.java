// Stand-in for com.sunmi.printerx.style.TextStyle (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx.style;

import com.sunmi.printerx.enums.Rotate;

/** Where and how a text is drawn on the canvas. */
public class TextStyle {
    private int posX;
    private int posY;
    private Rotate rotate = Rotate.ROTATE_0;
    private int textSize = 24;

    private TextStyle() {
    }

    /** A new style: at (0, 0), not rotated, text size 24. */
    public static TextStyle getStyle() {
        return new TextStyle();
    }

    public TextStyle setPosX(int posX) {
        this.posX = posX;
        return this;
    }

    public TextStyle setPosY(int posY) {
        this.posY = posY;
        return this;
    }

    /** Null keeps the current rotation. */
    public TextStyle setRotate(Rotate rotate) {
        if (rotate != null) {
            this.rotate = rotate;
        }
        return this;
    }

    public TextStyle setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }
}
