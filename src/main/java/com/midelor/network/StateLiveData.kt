/*
 * Observes LiveData of ApiResponse and passes each emitted value to parseData, which builds a
 * fresh ResultBuilder from listenerBuilder every time; both overloads behave the same and follow
 * the owner's lifecycle.
 */
package com.midelor.network

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.midelor.network.entity.ApiResponse

fun <T> MutableLiveData<ApiResponse<T>>.observeState(owner: LifecycleOwner, listenerBuilder: ResultBuilder<T>.() -> Unit) {
    this.observe(owner, {
        it.parseData(listenerBuilder)
    })
}

fun <T> LiveData<ApiResponse<T>>.observeState(owner: LifecycleOwner, listenerBuilder: ResultBuilder<T>.() -> Unit) {
    this.observe(owner, {
        it.parseData(listenerBuilder)
    })
}
