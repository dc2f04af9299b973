/*
 * Wraps an item_qr_code view tree in final typed references: a RelativeLayout root, two ImageViews
 * and ten TextViews in five Num/Tag pairs. inflate builds the tree and hands it to bind. bind
 * checks the twelve child IDs one after another and builds the instance only once all are found.
 * The first failed lookup ends the search and becomes a NullPointerException naming that ID, so a
 * returned binding has every field set.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;

public final class ItemQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivRightBack;

  @NonNull
  public final TextView tvBNum;

  @NonNull
  public final TextView tvBNumTag;

  @NonNull
  public final TextView tvLsNum;

  @NonNull
  public final TextView tvLsNumTag;

  @NonNull
  public final TextView tvNameNum;

  @NonNull
  public final TextView tvNameTag;

  @NonNull
  public final TextView tvPNum;

  @NonNull
  public final TextView tvPNumTag;

  @NonNull
  public final TextView tvWeightNum;

  @NonNull
  public final TextView tvWeightTag;

  /**
   * Private, so the only path to an instance is bind, after each of the twelve views has been
   * found non-null.
   */
  private ItemQrCodeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivRightBack, @NonNull TextView tvBNum, @NonNull TextView tvBNumTag,
      @NonNull TextView tvLsNum, @NonNull TextView tvLsNumTag, @NonNull TextView tvNameNum,
      @NonNull TextView tvNameTag, @NonNull TextView tvPNum, @NonNull TextView tvPNumTag,
      @NonNull TextView tvWeightNum, @NonNull TextView tvWeightTag) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.ivRightBack = ivRightBack;
    this.tvBNum = tvBNum;
    this.tvBNumTag = tvBNumTag;
    this.tvLsNum = tvLsNum;
    this.tvLsNumTag = tvLsNumTag;
    this.tvNameNum = tvNameNum;
    this.tvNameTag = tvNameTag;
    this.tvPNum = tvPNum;
    this.tvPNumTag = tvPNumTag;
    this.tvWeightNum = tvWeightNum;
    this.tvWeightTag = tvWeightTag;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and attachToParent false; the root then has no layout
    // params supplied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so parent only supplies layout params; the manual addView below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrCodeBinding bind(@NonNull View rootView) {
    // Holds the ID being searched; it is reassigned before each lookup so that after a break it
    // names exactly the view that was not found.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw. The
    // check order decides which ID is reported when several are absent; for example, missing both
    // iv_right_back and tv_weight_tag reports iv_right_back.
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_right_back;
      ImageView ivRightBack = ViewBindings.findChildViewById(rootView, id);
      if (ivRightBack == null) {
        break missingId;
      }

      id = R.id.tv_b_num;
      TextView tvBNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBNum == null) {
        break missingId;
      }

      id = R.id.tv_b_num_tag;
      TextView tvBNumTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBNumTag == null) {
        break missingId;
      }

      id = R.id.tv_ls_num;
      TextView tvLsNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLsNum == null) {
        break missingId;
      }

      id = R.id.tv_ls_num_tag;
      TextView tvLsNumTag = ViewBindings.findChildViewById(rootView, id);
      if (tvLsNumTag == null) {
        break missingId;
      }

      id = R.id.tv_name_num;
      TextView tvNameNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNameNum == null) {
        break missingId;
      }

      id = R.id.tv_name_tag;
      TextView tvNameTag = ViewBindings.findChildViewById(rootView, id);
      if (tvNameTag == null) {
        break missingId;
      }

      id = R.id.tv_p_num;
      TextView tvPNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPNum == null) {
        break missingId;
      }

      id = R.id.tv_p_num_tag;
      TextView tvPNumTag = ViewBindings.findChildViewById(rootView, id);
      if (tvPNumTag == null) {
        break missingId;
      }

      id = R.id.tv_weight_num;
      TextView tvWeightNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightNum == null) {
        break missingId;
      }

      id = R.id.tv_weight_tag;
      TextView tvWeightTag = ViewBindings.findChildViewById(rootView, id);
      if (tvWeightTag == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only here, after all lookups, so a root of another type
      // fails with ClassCastException only once every child was found.
      return new ItemQrCodeBinding((RelativeLayout) rootView, ivQrCode, ivRightBack, tvBNum,
          tvBNumTag, tvLsNum, tvLsNumTag, tvNameNum, tvNameTag, tvPNum, tvPNumTag, tvWeightNum,
          tvWeightTag);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message ends in
    // text such as id/tv_b_num.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
