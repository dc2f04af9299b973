/*
 * Wraps an item_qr_code_edit view tree: a RelativeLayout root, the ivQrCode ImageView, a plain
 * RadioButton and ten TextViews in five Num/Tag pairs. inflate builds the tree and passes it to
 * bind. bind checks the twelve IDs in a fixed order from iv_qr_code through tv_weight_tag and
 * constructs the binding only after all are found. The first absent ID ends the search and is
 * reported in a NullPointerException, so an existing instance has no null fields.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;

public final class ItemQrCodeEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivQrCode;

  /**
   * Typed as RadioButton, unlike the MaterialRadioButton in the item_ip binding; a
   * MaterialRadioButton under this ID would still match, since it extends RadioButton.
   */
  @NonNull
  public final RadioButton radio;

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
   * Only stores references; all checking happens in bind before this is called.
   */
  private ItemQrCodeEditBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivQrCode,
      @NonNull RadioButton radio, @NonNull TextView tvBNum, @NonNull TextView tvBNumTag,
      @NonNull TextView tvLsNum, @NonNull TextView tvLsNumTag, @NonNull TextView tvNameNum,
      @NonNull TextView tvNameTag, @NonNull TextView tvPNum, @NonNull TextView tvPNumTag,
      @NonNull TextView tvWeightNum, @NonNull TextView tvWeightTag) {
    this.rootView = rootView;
    this.ivQrCode = ivQrCode;
    this.radio = radio;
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
  public static ItemQrCodeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): with no container, the root's layout attributes are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrCodeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached on purpose: with attaching on, the inflater would return parent instead of
    // the item root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.item_qr_code_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrCodeEditBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the throw below can name the view that was not found.
    int id;
    missingId: {
      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      // radio is checked second, after iv_qr_code; if both are missing, only iv_qr_code appears in
      // the message.
      id = R.id.radio;
      // A view under this ID that is not a RadioButton fails with ClassCastException at this
      // assignment rather than being treated as missing.
      RadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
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

      // Casting rootView to RelativeLayout relies on the layout's root type and is the last step,
      // after every child lookup has passed.
      return new ItemQrCodeEditBinding((RelativeLayout) rootView, ivQrCode, radio, tvBNum,
          tvBNumTag, tvLsNum, tvLsNumTag, tvNameNum, tvNameTag, tvPNum, tvPNumTag, tvWeightNum,
          tvWeightTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
