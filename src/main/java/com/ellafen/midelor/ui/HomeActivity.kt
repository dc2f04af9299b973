package com.ellafen.midelor.ui

import com.ellafen.midelor.R
import com.midelor.architecture.base.BaseActivity

/**
 * 首页
 */
class HomeActivity : BaseActivity(R.layout.activity_home) {




}
