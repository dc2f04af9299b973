/*
 * Application class that, at startup, applies the color theme, stores itself in the static
 * mInstance, and asks the printer SDK for a default printer. mInstance is set in onCreate, so
 * reading it earlier throws.
 */
package com.ellafen.midelor

import com.ldlywt.colorful.ColorThemeConfig
import com.ldlywt.colorful.initColorful
import com.sunmi.printerx.PrinterSdk
import com.sunmi.printerx.SdkException
import com.midelor.architecture.base.BaseApp

class App : BaseApp() {

    var selectPrinter: PrinterSdk.Printer? = null

    companion object {
        lateinit var mInstance: App
    }

    override fun onCreate() {
        super.onCreate()

        val config = ColorThemeConfig(true, false, R.style.AppTheme)

        initColorful(this, config)

        mInstance = this

        initPrinter()

    }

    private fun initPrinter() {
        try {
            PrinterSdk.getInstance().getPrinter(this, object : PrinterSdk.PrinterListen {

                override fun onDefPrinter(printer: PrinterSdk.Printer) {
                    // selectPrinter stays null until the SDK delivers a default printer here, and
                    // also stays null if getPrinter throws.
                    selectPrinter = printer
                }

                override fun onPrinters(printers: List<PrinterSdk.Printer>) {

                }

            })
        } catch (e: SdkException) {
            e.printStackTrace()
        }
    }
}
