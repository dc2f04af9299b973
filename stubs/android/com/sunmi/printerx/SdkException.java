// Stand-in for com.sunmi.printerx.SdkException (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx;

/** Thrown by the printer SDK when a call cannot be carried out. */
public class SdkException extends Exception {
    private static final long serialVersionUID = 1L;

    public SdkException(String message) {
        super(message);
    }
}
