// Stand-in for com.sunmi.printerx.api.PrintResult (Sunmi PrinterX label printer SDK).
package com.sunmi.printerx.api;

import android.os.RemoteException;

/** Callback of {@link CanvasApi#printCanvas}: resultCode 0 means printed. */
public abstract class PrintResult {
    public abstract void onResult(int resultCode, String message) throws RemoteException;
}
