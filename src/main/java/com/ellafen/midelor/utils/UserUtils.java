package com.ellafen.midelor.utils;

import android.text.TextUtils;

import com.ellafen.midelor.bean.UserBean;
import com.google.gson.Gson;

/**
 * The signed-in user, kept in the settings so that it survives restarts.
 */
public class UserUtils {

    private static final String KEY_USER = "userInfo";
    private static final UserUtils INSTANCE = new UserUtils();
    private final Gson gson = new Gson();

    public static UserUtils getInstance() {
        return INSTANCE;
    }

    /** The saved user, or null when nobody is signed in. */
    public UserBean getUserInfo() {
        String json = SPUtils.getString(KEY_USER);
        return TextUtils.isEmpty(json) ? null : gson.fromJson(json, UserBean.class);
    }

    public void saveUser(UserBean user) {
        SPUtils.put(KEY_USER, gson.toJson(user));
    }

    public void clearUser() {
        SPUtils.put(KEY_USER, "");
    }
}
