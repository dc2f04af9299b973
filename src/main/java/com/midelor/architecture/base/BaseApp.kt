package com.midelor.architecture.base

import android.app.Application
import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * The application every app of this layer extends; [instance] is readable from anywhere once onCreate has run.
 */
open class BaseApp : Application() {

    companion object {
        lateinit var instance: BaseApp
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Only the screen in front receives bus messages such as SHOW_TOAST, so each shows once.
        LiveEventBus.config().lifecycleObserverAlwaysActive(false)
    }
}
