/*
 * Shows a username and password login screen, or goes straight to MainActivity when a non-empty
 * access token is already saved. onCreate wires the click, visibility-toggle and text-change
 * listeners, and login sends the credentials through CommonApiViewModel inside
 * launchWithLoadingAndCollect. On success the token and user are saved before the screen is
 * replaced by MainActivity. The login button's look follows whether both fields hold text, but the
 * empty check that matters runs again on click.
 */
package com.ellafen.midelor.ui.login

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.activity.viewModels
import com.ellafen.midelor.R
import com.ellafen.midelor.databinding.ActivityLoginBinding
import com.ellafen.midelor.ui.MainActivity
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.SPUtils
import com.ellafen.midelor.utils.StatusBarUtil
import com.ellafen.midelor.utils.ToastUtils
import com.ellafen.midelor.utils.UserUtils
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.util.launchWithLoadingAndCollect
import com.midelor.vm.CommonApiViewModel

class LoginActivity : BaseActivity(R.layout.activity_login) {
    // Inflates the binding via reflection and sets it as the content view. The first access also
    // sets the content view, so it must stay after the token check in onCreate.
    private val mBinding: ActivityLoginBinding by binding()
    private val mViewModel by viewModels<CommonApiViewModel>()
    private var isShowPwd = false//false时密码不可见
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved token skips this screen without animation, and the return means nothing below
        // runs, including the binding access that would set the content view.
        if (!TextUtils.isEmpty(SPUtils.getString("accessToken",""))){
            startActivity(Intent(this,MainActivity::class.java))
            finish()
            overridePendingTransition(0, 0)
            return
        }
        // Reached only when no token is saved, so a direct jump to MainActivity skips this call.
        ActivityFinishUtil.finishAllActivity()
        mBinding.tvLogin.setOnClickListener {
            // The button stays clickable even while it shows the inactive background, so empty
            // input is rejected here with a toast.
            if (TextUtils.isEmpty(mBinding.tvAccount.text.toString()) ||
                TextUtils.isEmpty(mBinding.tvPwd.text.toString())){
                ToastUtils.showToast("账号或密码不能为空")
                return@setOnClickListener
            }
            login(mBinding.tvAccount.text.toString(),mBinding.tvPwd.text.toString())
        }
        mBinding.ivSee.setOnClickListener {
            if (isShowPwd) {//原来密码可见时
                mBinding.ivSee.setImageResource(R.mipmap.icon_hide_pwd)
                mBinding.tvPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                // Changing the transformation method moves the caret, so it is put back at the end
                // of the text in both branches.
                mBinding.tvPwd.setSelection(mBinding.tvPwd.text.length)
            } else {
                mBinding.ivSee.setImageResource(R.mipmap.icon_show_pwd)
                mBinding.tvPwd.transformationMethod= HideReturnsTransformationMethod.getInstance()
                mBinding.tvPwd.setSelection(mBinding.tvPwd.text.length)
            }
            // Flipped after the swap, so the next tap reverses whichever mode was just applied.
            isShowPwd=!isShowPwd
        }
        // statusBarColor needs API 21. The layout flags let the content draw under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(R.color.tran)
            val decorViewFlags: Int = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.decorView.systemUiVisibility = decorViewFlags
        }
        addTextChange(mBinding.tvAccount)
        addTextChange(mBinding.tvPwd)
        StatusBarUtil.setDarkMode(this);//强制设置状态栏黑色字体

    }

    /**
     * The same watcher goes on both fields, and each edit reads both fields' text. For example,
     * typing into the account while the password is empty keeps the bt_shape background.
     */
    private fun addTextChange(editText: EditText) {
        editText.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                if (!TextUtils.isEmpty(mBinding.tvAccount.text.toString())&&
                    !TextUtils.isEmpty(mBinding.tvPwd.text.toString())){
                    mBinding.tvLogin.setBackgroundResource(R.drawable.blue_corners4_shape)
                }else{
                    mBinding.tvLogin.setBackgroundResource(R.drawable.bt_shape)
                }
            }

        }
        )
    }

    /**
     * The request keys "username" and "password" are sent as given, without trimming.
     */
    private fun login(userName: String, passWord: String) {
        val map = HashMap<String, String>()
        map["username"] = userName
        map["password"] = passWord
        val intent = Intent(this, MainActivity::class.java)
        launchWithLoadingAndCollect(this, {
            mViewModel.login(map)
        },{
            onSuccess {
                // The token is stored with a "Bearer " prefix, and the check in onCreate later
                // reads it back by the same key.
                SPUtils.put("accessToken","Bearer "+it?.accessToken)
                UserUtils.getInstance().saveUser(it)
                ToastUtils.showToast("登录成功")
                // finish runs before startActivity. The intent was built before the request, so it
                // points at this activity.
                finish()
                startActivity(intent)
            }
            onFailed { code, msg ->
                ToastUtils.showToast(msg.toString())
            }
        })
    }
}
