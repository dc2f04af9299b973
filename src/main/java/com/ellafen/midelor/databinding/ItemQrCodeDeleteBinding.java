/*
 * Wraps an item_qr_code_delete view tree in final fields: a RelativeLayout root, the ImageViews
 * ivDelete and ivQrCode, and ten TextViews in five Num/Tag pairs. inflate creates the tree and
 * passes it to bind. bind resolves the twelve IDs in a fixed order, starting with iv_delete, and
 * returns an instance only when every one is present. Otherwise it throws a NullPointerException
 * naming the first ID it could not find.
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

public final class ItemQrCodeDeleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivQrCode;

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
   * Takes views already checked non-null by bind. The argument order must match the call in bind,
   * since most parameters share the TextView type and a swap would still compile.
   */
  private ItemQrCodeDeleteBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivQrCode, @NonNull TextView tvBNum, @NonNull TextView tvBNumTag,
      @NonNull TextView tvLsNum, @NonNull TextView tvLsNumTag, @NonNull TextView tvNameNum,
      @NonNull TextView tvNameTag, @NonNull TextView tvPNum, @NonNull TextView tvPNumTag,
      @NonNull TextView tvWeightNum, @NonNull TextView tvWeightTag) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivQrCode = ivQrCode;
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
  public static ItemQrCodeDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a container and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrCodeDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false there returns the inflated
    // root itself rather than the parent, which bind needs, and addView below does the attaching.
    View root = inflater.inflate(R.layout.item_qr_code_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrCodeDeleteBinding bind(@NonNull View rootView) {
    // Carries the ID of the lookup in progress into the error path below.
    int id;
    missingId: {
      // iv_delete is checked first, so if the layout lacks it the error names iv_delete even when
      // other views are also missing.
      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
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

      // The RelativeLayout cast is deferred to here, so a root of another type is reported only
      // after all twelve lookups succeed, as a ClassCastException.
      return new ItemQrCodeDeleteBinding((RelativeLayout) rootView, ivDelete, ivQrCode, tvBNum,
          tvBNumTag, tvLsNum, tvLsNumTag, tvNameNum, tvNameTag, tvPNum, tvPNumTag, tvWeightNum,
          tvWeightTag);
    }
    // Reached only through a break; the resource name turns the numeric ID into readable text
    // ending in, for example, id/tv_p_num_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
