/*
 * Home screen that links to each step's screen, connects to a device and opens a scanned item's
 * current step. On creation it wires the menu tiles to their activities and asks
 * CommonApiViewModel for the device list. It connects over TCP to the saved address, or to the
 * first listed device when nothing is saved. Each resume shows the user's nickname and the saved
 * device name. A scan button launches an external scanner, and each scanned value is looked up so
 * its circulationType decides which step screen opens in view mode.
 */
package com.ellafen.midelor.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.asLiveData
import com.ellafen.midelor.R
import com.ellafen.midelor.bean.IpBean
import com.ellafen.midelor.bean.LogisticsDetailBean
import com.ellafen.midelor.databinding.ActivityMainBinding
import com.ellafen.midelor.ui.activity.BatchQueryActivity
import com.ellafen.midelor.ui.activity.LiuZhuanActivity
import com.ellafen.midelor.ui.activity.SetActivity
import com.ellafen.midelor.ui.activity.WLZhuanChuActivity
import com.ellafen.midelor.ui.activity.YLChuKuActivity
import com.ellafen.midelor.ui.activity.YLDengJiActivity
import com.ellafen.midelor.ui.activity.YLRuKuActivity
import com.ellafen.midelor.ui.activity.YLZhiJianActivity
import com.ellafen.midelor.utils.ActivityFinishUtil
import com.ellafen.midelor.utils.SPUtils
import com.ellafen.midelor.utils.StatusBarUtil
import com.ellafen.midelor.utils.TcpConnectUtil
import com.ellafen.midelor.utils.ToastUtils
import com.ellafen.midelor.utils.UserUtils
import com.dylanc.viewbinding.binding
import com.midelor.architecture.base.BaseActivity
import com.midelor.architecture.util.launchFlow
import com.midelor.network.observeState
import com.midelor.vm.CommonApiViewModel

/**
 * Both network calls go through the one activity-scoped CommonApiViewModel, and their results are
 * handled by the onSuccess and onFailed blocks of observeState.
 */
class MainActivity : BaseActivity(R.layout.activity_main) {

    // Inflates the layout, sets it as content view and binds the lifecycle for data binding layouts
    internal val mBinding: ActivityMainBinding by binding()
    private val mViewModel by viewModels<CommonApiViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFinishUtil.addActivity(this)
        StatusBarUtil.setDarkMode(this)
        addListener()
        // getDevice is called here and not in onResume, so the device list request and the TCP
        // connection start once per activity creation.
        getDevice()
    }

    private fun getDevice() {
        launchFlow { mViewModel.deviceList() }.asLiveData().observeState(this) {
            onSuccess {
                it?.let {
                    // A null or empty device list leaves the label and the connection untouched,
                    // and only the first entry is ever used.
                    if (it.size > 0) {
                        mBinding.tvDevice.text = it[0].name
                        // Saved ip and port each override the list entry on their own: with a
                        // saved ip but an empty saved port, the connection uses the saved ip with
                        // the first device's port.
                        var ip = SPUtils.getString("devicesIp")
                        var port = SPUtils.getString("devicesPort")
                        if (TextUtils.isEmpty(ip)) {
                            ip = it[0].ip
                        }
                        if (TextUtils.isEmpty(port)) {
                            port = it[0].port
                        }
                        connectDevice(ip, port)
                    }
                }

            }
            // A failed device request is silently ignored, so no connection is attempted and the
            // label keeps its layout text.
            onFailed { code, msg ->

            }
        }

    }

    override fun onResume() {
        super.onResume()
        // Running fillData on every resume makes a nickname or device name saved while another
        // screen was in front show on return.
        fillData()

    }

    private fun fillData() {
        val userInfo = UserUtils.getInstance().userInfo
        if (null != userInfo) {
            mBinding.tvName.text = userInfo.nickname
        }
        // A non-empty saved device name replaces the name getDevice took from the list, and an
        // empty one leaves the label as it is.
        val devicesName = SPUtils.getString("devicesName")
        if (!TextUtils.isEmpty(devicesName)) {
            mBinding.tvDevice.text = devicesName
        }
    }

    private fun addListener() {
        mBinding.ivSet.setOnClickListener {
            startActivity(Intent(this@MainActivity, SetActivity::class.java))
        }
        mBinding.llYldj.setOnClickListener {
            startActivity(Intent(this@MainActivity, YLDengJiActivity::class.java))
        }

        mBinding.llYlzj.setOnClickListener {
            startActivity(Intent(this@MainActivity, YLZhiJianActivity::class.java))
        }

        mBinding.llYlrk.setOnClickListener {
            startActivity(Intent(this@MainActivity, YLRuKuActivity::class.java))
        }

        mBinding.llPccx.setOnClickListener {

            startActivity(Intent(this@MainActivity, BatchQueryActivity::class.java))
        }

        mBinding.llWlzc.setOnClickListener {
            startActivity(Intent(this@MainActivity, WLZhuanChuActivity::class.java))
        }

        mBinding.llLz.setOnClickListener {
            startActivity(Intent(this@MainActivity, LiuZhuanActivity::class.java))
        }

        mBinding.llChuku.setOnClickListener {
            startActivity(Intent(this@MainActivity, YLChuKuActivity::class.java))
        }

        // The scanner is addressed by action and package name, and the request code 1 passed here
        // is the one onActivityResult checks.
        mBinding.llSeeProcess.setOnClickListener {
            val intent = Intent("com.summi.scan")
            intent.setPackage("com.sunmi.sunmiqrcodescanner")
            intent.putExtra("IS_SHOW_ALBUM", false)
            startActivityForResult(intent, 1)
        }
    }

    /**
     * Each call runs initNetty with the device label before connectServer, then fillData, so a
     * saved device name replaces the list name just written.
     */
    fun connectDevice(devicesIp: String, devicesPort: String) {
        TcpConnectUtil.getInstance().initNetty(this, mBinding.tvDevice)
        TcpConnectUtil.getInstance().connectServer(devicesIp, devicesPort)
        fillData()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 matches the scanner launch in addListener. A result with no data, or
        // without its "data" list (a cancelled scan), is ignored.
        if (requestCode == 1 && data != null) {
            val extras = data.extras
            val result: ArrayList<HashMap<String?, Any?>> =
                extras?.getSerializable("data") as? ArrayList<HashMap<String?, Any?>> ?: return
            // Each entry in the scan result starts its own lookup, so a result holding several
            // codes can open several screens.
            for (mapResult in result) {
                Log.i("terry", "${mapResult["TYPE"]}")
                Log.i("terry", "${mapResult["VALUE"]}")
                // When "VALUE" is missing, Kotlin's toString on null gives the text "null", and
                // that text is sent as the id.
                val logisticsInventoryId = mapResult["VALUE"].toString()
                Log.i("terry", "logisticsInventoryId:${logisticsInventoryId}")
                getCurrentProcessDetail(logisticsInventoryId)
            }
        }
    }

    /**
     * The id is both the lookup key and the extra passed to the opened screen, so that screen
     * receives exactly the scanned value.
     */
    private fun getCurrentProcessDetail(id: String) {
        launchFlow { mViewModel.getCurrentProcessDetail(id) }.asLiveData().observeState(this) {
            onSuccess {
                // A null result, or any circulationType outside 1 to 6, opens nothing.
                it?.let {
                    when (it.circulationType) { //1:养路登记，2:养路质检,3:养路入库,4:物流转出,5:物流转入,6:养路出库
                        1 -> {
                            // Every branch passes the same two extras, the scanned id and "see"
                            // set to true, and differs only in the target activity.
                            val intent = Intent(this@MainActivity, YLDengJiActivity::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("see", true)
                            startActivity(intent)
                        }
                        2 -> {
                            val intent = Intent(this@MainActivity, YLZhiJianActivity::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("see", true)
                            startActivity(intent)

                        }
                        3 -> {
                            val intent = Intent(this@MainActivity, YLRuKuActivity::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("see", true)
                            startActivity(intent)

                        }
                        4 -> {
                            val intent = Intent(this@MainActivity, WLZhuanChuActivity::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("see", true)
                            startActivity(intent)

                        }
                        5 -> {
                            val intent = Intent(this@MainActivity, LiuZhuanActivity::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("see", true)
                            startActivity(intent)

                        }
                        6 -> {
                            val intent=Intent(this@MainActivity, YLChuKuActivity::class.java)
                            intent.putExtra("id", id)
                            intent.putExtra("see", true)
                            startActivity(intent)

                        }
                    }
                }
            }
            // The message is shown through a string template, so a null msg appears as the text
            // "null".
            onFailed { code, msg ->
                ToastUtils.showToast("$msg")
            }
        }

    }
}
