package com.ellafen.midelor.utils;

import android.view.LayoutInflater;
import android.widget.Toast;

import com.ellafen.midelor.databinding.ToastBinding;
import com.midelor.architecture.base.BaseApp;

public class ToastUtils {

    /** Shows the message in the app's own toast layout; call it from the main thread. */
    public static void showToast(String message) {
        ToastBinding binding = ToastBinding.inflate(LayoutInflater.from(BaseApp.instance));
        binding.message.setText(message);
        Toast toast = new Toast(BaseApp.instance);
        toast.setView(binding.getRoot());
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
