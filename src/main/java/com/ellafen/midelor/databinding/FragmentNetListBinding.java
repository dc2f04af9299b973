/*
 * Wraps R.layout.fragment_net_list, exposing three buttons, an ImageView and a TextView under a
 * FrameLayout root. inflate produces the views and forwards the root to bind, which resolves the
 * five ids in the order the fields are declared. The binding is built only when all five are
 * found. Otherwise the first absent id is named in a thrown NullPointerException and no binding is
 * returned.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;

public final class FragmentNetListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final Button btnNet;

  @NonNull
  public final Button btnNetError;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvContent;

  private FragmentNetListBinding(@NonNull FrameLayout rootView, @NonNull Button btLogin,
      @NonNull Button btnNet, @NonNull Button btnNetError, @NonNull ImageView ivContent,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.btnNet = btnNet;
    this.btnNetError = btnNetError;
    this.ivContent = ivContent;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNetListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNetListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_net_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a lookup failure still leaves the new view attached to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentNetListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each break skips the return and goes to the throw, with id still set to the lookup that
    // failed. For example, if only iv_content is absent, bt_login, btn_net and btn_net_error are
    // found first, the message names iv_content, and tv_content is never checked.
    missingId: {
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.btn_net;
      Button btnNet = ViewBindings.findChildViewById(rootView, id);
      if (btnNet == null) {
        break missingId;
      }

      id = R.id.btn_net_error;
      Button btnNetError = ViewBindings.findChildViewById(rootView, id);
      if (btnNetError == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new FragmentNetListBinding((FrameLayout) rootView, btLogin, btnNet, btnNetError,
          ivContent, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
