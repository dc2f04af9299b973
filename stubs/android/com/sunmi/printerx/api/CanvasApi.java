// Stand-in for com.sunmi.printerx.api.CanvasApi (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx.api;

import android.os.RemoteException;
import android.util.Log;

import com.sunmi.printerx.SdkException;
import com.sunmi.printerx.style.BaseStyle;
import com.sunmi.printerx.style.QrStyle;
import com.sunmi.printerx.style.TextStyle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Label drawing: initCanvas starts a canvas, renderText / renderQrCode draw on it, printCanvas
 * prints it. Nothing reaches hardware here: every printed canvas is kept as a {@link Label} in
 * {@link #PRINTED} and logged. The canvas stays drawn after printing until the next initCanvas.
 */
public class CanvasApi {

    private static final String TAG = "PrinterX";

    /** Every printed label, oldest first; one entry per printCanvas call. */
    public static final List<Label> PRINTED = Collections.synchronizedList(new ArrayList<Label>());

    /** What one printCanvas call printed. */
    public static final class Label {
        /** Canvas size in dots, as given to initCanvas. */
        public final int width;
        public final int height;
        /** Copies requested. */
        public final int times;
        /** The texts, in drawing order. */
        public final List<String> texts;
        /** The QR code contents, in drawing order. */
        public final List<String> qrCodes;

        Label(int width, int height, int times, List<String> texts, List<String> qrCodes) {
            this.width = width;
            this.height = height;
            this.times = times;
            this.texts = Collections.unmodifiableList(new ArrayList<>(texts));
            this.qrCodes = Collections.unmodifiableList(new ArrayList<>(qrCodes));
        }

        @Override
        public String toString() {
            return "Label{" + width + "x" + height + ", times=" + times
                    + ", qrCodes=" + qrCodes + ", texts=" + texts + "}";
        }
    }

    private boolean initialized;
    private int width;
    private int height;
    private final List<String> texts = new ArrayList<>();
    private final List<String> qrCodes = new ArrayList<>();

    public CanvasApi() {
    }

    /** Starts a new, empty canvas of the style's size, dropping anything drawn before. */
    public synchronized void initCanvas(BaseStyle style) throws SdkException {
        if (style == null) {
            throw new SdkException("canvas style is null");
        }
        if (style.getWidth() <= 0 || style.getHeight() <= 0) {
            throw new SdkException("canvas size must be positive: " + style.getWidth() + "x" + style.getHeight());
        }
        width = style.getWidth();
        height = style.getHeight();
        texts.clear();
        qrCodes.clear();
        initialized = true;
    }

    public synchronized void renderText(String text, TextStyle style) throws SdkException {
        checkCanvas();
        if (text == null) {
            throw new SdkException("text is null");
        }
        if (style == null) {
            throw new SdkException("text style is null");
        }
        texts.add(text);
    }

    /** Draws a QR code encoding {@code content}, which must not be null or empty. */
    public synchronized void renderQrCode(String content, QrStyle style) throws SdkException {
        checkCanvas();
        if (content == null || content.isEmpty()) {
            throw new SdkException("QR code content is empty");
        }
        if (style == null) {
            throw new SdkException("QR code style is null");
        }
        qrCodes.add(content);
    }

    /**
     * Prints the canvas {@code times} times: records one {@link Label}, logs it, then calls
     * {@code result} (if any) with 0 and "ok".
     */
    public void printCanvas(int times, PrintResult result) throws SdkException {
        Label label;
        synchronized (this) {
            checkCanvas();
            if (times < 1) {
                throw new SdkException("times must be at least 1: " + times);
            }
            label = new Label(width, height, times, texts, qrCodes);
            PRINTED.add(label);
        }
        Log.i(TAG, "printed " + label);
        if (result != null) {
            try {
                result.onResult(0, "ok");
            } catch (RemoteException e) {
                Log.w(TAG, "print result callback failed", e);
            }
        }
    }

    private void checkCanvas() throws SdkException {
        if (!initialized) {
            throw new SdkException("canvas not initialized: call initCanvas first");
        }
    }
}
