/*
 * Settings screen that shows the logged-in user's nickname and the current device name, and lets
 * the user switch device or log out. At creation it registers itself with ActivityFinishUtil, sets
 * the title bar and listeners, then fills the device label from the "devicesName" preference or,
 * if that is empty, from a device-list request. Logout clears the stored user and token and
 * restarts at LoginActivity in a new task.
 */
package com.ellafen.midelor.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.ellafen.midelor.R
import com.ellafen.midelor.databinding.ActivitySetBinding
import com.ellafen.midelor.ui.login.LoginActivity
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.SPUtils
import com.ellafen.midelor.utils.ToastUtils
import com.ellafen.midelor.utils.UserUtils
import com.ellafen.midelor.view.DialogUtil
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.util.launchFlow
import com.midelor.architecture.util.launchWithLoadingAndCollect
import com.midelor.network.observeState
import com.midelor.vm.CommonApiViewModel

class SetActivity : BaseActivity(R.layout.activity_set) {

    // Inflates the binding reflectively and makes its root the content view
    private val mBinding: ActivitySetBinding by binding()
    private val title = "设置"
    private val mViewModel: CommonApiViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        initTitleBar()
        addListener()
        // Without user info, tvUser keeps whatever text the layout gives it.
        if (UserUtils.getInstance().userInfo != null) {
            mBinding.tvUser.text = UserUtils.getInstance().userInfo.nickname
        }
        if (!TextUtils.isEmpty(SPUtils.getString("devicesName"))) {
            mBinding.tvDevice.text = SPUtils.getString("devicesName")
        } else {
            // The fetched name is only shown here and is not written back to the "devicesName"
            // preference.
            launchFlow {
                mViewModel.deviceList()
            }.asLiveData().observeState(this) {
                onSuccess = { result ->
                    if (result != null) {
                        // An empty list leaves the label unchanged, while a list [A, B] shows A's
                        // name.
                        if (result.size > 0) {
                            mBinding.tvDevice.text = result.get(0).name
                        }

                    }
                }
                onFailed = { code, message ->
                    ToastUtils.showToast(message.toString())
                }
            }
        }

    }

    private fun addListener() {
        mBinding.tvSwithAccount.setOnClickListener {
            // A quick second tap returns early, so one gesture cannot start two logout requests.
            if (DialogUtil.isFastDoubleClick()) { //双击判断
                return@setOnClickListener
            }
            logout()
        }

        mBinding.tvSwitchDevices.setOnClickListener {
            if (DialogUtil.isFastDoubleClick()) { //双击判断
                return@setOnClickListener
            }
            // Each tap fetches a fresh list behind a loading indicator rather than reusing the
            // list loaded in onCreate.
            launchWithLoadingAndCollect({
                mViewModel.deviceList()
            }) {
                onSuccess = { result ->
                    DialogUtil.show(this@SetActivity,result,mBinding.tvDevice)
                }
                onFailed = { code, message ->
                    Log.i("morgan","errorCode:"+message)
                        ToastUtils.showToast(message.toString())
                }
            }

        }

    }

    private fun initTitleBar() {
        mBinding.include.tvTitle.text = title
        mBinding.include.llBack.setOnClickListener { finish() }
    }

    private fun logout(){
        val map= HashMap<String,String>()
        launchWithLoadingAndCollect({
            mViewModel.logout(map)
        }
        ){
            // The user and token are cleared before LoginActivity starts, and the clear-task flags
            // remove this screen from the back stack.
            onSuccess = {
                ToastUtils.showToast("退出成功")
                UserUtils.getInstance().clearUser()
                SPUtils.put("accessToken","")
                val intent=Intent(this@SetActivity, LoginActivity::class.java)
                intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
            // On failure, the stored user and token are left in place.
            onFailed = { code,message->
                Log.i("morgan","errorCode:"+message)
                ToastUtils.showToast(message.toString())
            }
        }
    }

}
