/*
 * Exposes the application, which is readable only after BaseApp.onCreate has run.
 */
package com.midelor.network

import android.app.Application
import com.midelor.architecture.base.BaseApp

object AppGlobals {
    fun getApplication(): Application = BaseApp.instance
}
