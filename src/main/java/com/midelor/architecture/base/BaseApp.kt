package com.midelor.architecture.base

import android.app.Application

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
    }
}
