/*
 * Resolves string resources, optionally formatted, through the resources of BaseApp.instance, so
 * callers need no Context.
 */
package com.midelor.architecture.ktx

import com.midelor.architecture.base.BaseApp

fun stringOf(id: Int, vararg formatArgs: Any): String {
    return getString(id, *formatArgs)
}

fun stringOf(id: Int): String {
    return getString(id)
}

fun getString(id: Int, vararg formatArgs: Any): String {
    return BaseApp.instance.resources.getString(id, *formatArgs)
}
