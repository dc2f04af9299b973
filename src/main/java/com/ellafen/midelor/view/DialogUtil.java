/*
 * Holds a global tap debounce and builds the device-picker dialog. The dialog pre-checks the entry
 * that matches the saved ip and port. It keeps at most one row checked as the user taps. On
 * confirm it saves the choice under devicesName, devicesIp and devicesPort, then points
 * TcpConnectUtil at the label and connects.
 */
package com.ellafen.midelor.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ellafen.midelor.R;
import com.ellafen.midelor.adapter.IpListAdapter;
import com.ellafen.midelor.bean.IpBean;
import com.ellafen.midelor.databinding.DialogDeviceIpBinding;
import com.ellafen.midelor.utils.SPUtils;
import com.ellafen.midelor.utils.TcpConnectUtil;
import com.ellafen.midelor.utils.ToastUtils;

import java.util.ArrayList;

public class DialogUtil {

    private static final long MIN_CLICK_INTERVAL = 500;
    /**
     * Every caller shares this timestamp, so a tap on one button followed within 500 ms by a tap
     * on another button also counts as fast.
     */
    private static long lastClickTime;

    /** True for a tap that comes within 500 ms of the one before it. */
    public static boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        // Example: taps at 1000 and 1400 ms make the second one fast. The timestamp updates even
        // on a fast tap, so a third tap at 1800 ms is also fast.
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }

    /**
     * The device dialog: the user picks one of the devices, and confirming saves it, shows its name on
     * the label and connects the scale to it.
     */
    public static void show(Activity activity, ArrayList<IpBean> devices, TextView deviceLabel) {
        DialogDeviceIpBinding binding = DialogDeviceIpBinding.inflate(activity.getLayoutInflater());
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(binding.getRoot());

        String savedIp = SPUtils.getString("devicesIp");
        String savedPort = SPUtils.getString("devicesPort");
        for (IpBean device : devices) {
            // A row starts checked only when both its ip and its port equal the saved pair.
            device.setCheck(savedIp.equals(device.getIp()) && savedPort.equals(device.getPort()));
        }
        IpListAdapter adapter = new IpListAdapter(R.layout.item_ip, devices);
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // Unchecks every other row so that only one stays selected, then redraws the whole
            // list.
            for (int i = 0; i < devices.size(); i++) {
                devices.get(i).setCheck(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        binding.rvIp.setLayoutManager(new LinearLayoutManager(activity));
        binding.rvIp.setAdapter(adapter);

        binding.tvConfirm.setOnClickListener(v -> {
            IpBean chosen = null;
            // Takes the last checked row; chosen stays null when nothing is checked, for example
            // when no saved pair matched and no row was tapped.
            for (IpBean device : devices) {
                if (device.isCheck()) {
                    chosen = device;
                }
            }
            if (chosen == null) {
                ToastUtils.showToast("请选择设备");
                return;
            }
            SPUtils.put("devicesName", chosen.getName());
            SPUtils.put("devicesIp", chosen.getIp());
            SPUtils.put("devicesPort", chosen.getPort());
            deviceLabel.setText(chosen.getName());
            // initNetty has to come before connectServer so that a failed connect can gray this
            // label.
            TcpConnectUtil.getInstance().initNetty(activity, deviceLabel);
            TcpConnectUtil.getInstance().connectServer(chosen.getIp(), chosen.getPort());
            dialog.dismiss();
        });
        dialog.show();
    }
}
