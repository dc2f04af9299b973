// Stand-in for com.sunmi.printerx.PrinterSdk (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx;

import android.content.Context;

import com.sunmi.printerx.api.CanvasApi;

import java.util.Collections;
import java.util.List;

/**
 * Entry point of the printer SDK. This stand-in has one built-in printer, which keeps what it
 * prints in {@link CanvasApi#PRINTED} instead of driving hardware.
 */
public final class PrinterSdk {

    /** Receives the printers found by {@link #getPrinter}. */
    public interface PrinterListen {
        void onDefPrinter(Printer printer);

        void onPrinters(List<Printer> printers);
    }

    /** One printer; its canvas API draws and prints labels. */
    public static final class Printer {
        private final CanvasApi canvasApi = new CanvasApi();

        Printer() {
        }

        /** This printer's canvas (the same instance on every call). */
        public CanvasApi canvasApi() {
            return canvasApi;
        }
    }

    private static final PrinterSdk INSTANCE = new PrinterSdk();

    private final Printer defaultPrinter = new Printer();

    private PrinterSdk() {
    }

    public static PrinterSdk getInstance() {
        return INSTANCE;
    }

    /**
     * Reports the printers to {@code listen} before returning: the default one to onDefPrinter,
     * then the list of all of them to onPrinters.
     */
    public void getPrinter(Context context, PrinterListen listen) throws SdkException {
        if (context == null) {
            throw new SdkException("context is null");
        }
        if (listen == null) {
            throw new SdkException("listener is null");
        }
        listen.onDefPrinter(defaultPrinter);
        listen.onPrinters(Collections.singletonList(defaultPrinter));
    }
}
