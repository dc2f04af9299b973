/*
 * Binds the login layout's LinearLayout root and its four id-tagged children (one ImageView, two
 * EditTexts, one TextView) into final fields. A caller either uses inflate, which builds the view
 * tree from the layout resource and passes it to bind, or calls bind on a tree made elsewhere.
 * bind looks up every view before it builds the object and throws if any view is absent.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;

/**
 * View binding for R.layout.activity_login, used by LoginActivity.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSee;

  @NonNull
  public final EditText tvAccount;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final EditText tvPwd;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * found to be non-null.
   */
  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSee,
      @NonNull EditText tvAccount, @NonNull TextView tvLogin, @NonNull EditText tvPwd) {
    this.rootView = rootView;
    this.ivSee = ivSee;
    this.tvAccount = tvAccount;
    this.tvLogin = tvLogin;
    this.tvPwd = tvPwd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the inflater can use it for layout params without
    // attaching the view. Attaching happens just below, and a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the first missing view.
    int id;
    missingId: {
      id = R.id.iv_see;
      ImageView ivSee = ViewBindings.findChildViewById(rootView, id);
      if (ivSee == null) {
        break missingId;
      }

      id = R.id.tv_account;
      EditText tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_pwd;
      EditText tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. Any other root type fails here with
      // ClassCastException, and only after all four lookups have succeeded.
      return new ActivityLoginBinding((LinearLayout) rootView, ivSee, tvAccount, tvLogin, tvPwd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Example: with tv_login absent, id still holds R.id.tv_login and tv_pwd is never searched, so
    // the message ends with the resource name for id/tv_login.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
