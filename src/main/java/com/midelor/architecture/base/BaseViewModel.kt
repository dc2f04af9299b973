/*
 * Common ViewModel superclass that adds nothing to the androidx ViewModel.
 */
package com.midelor.architecture.base

import androidx.lifecycle.ViewModel

open class BaseViewModel : ViewModel()
