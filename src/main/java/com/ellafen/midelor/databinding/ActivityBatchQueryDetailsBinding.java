/*
 * Binds the views of the activity_batch_query_details layout: a LinearLayout root with an included
 * title bar, a LinearLayout, a MaterialRadioButton, a RecyclerView and two TextViews. inflate
 * inflates the layout and hands its root to bind, which finds the six children by ID in a fixed
 * order and stores them in public final fields. The first child that is not found ends binding
 * with a NullPointerException naming that view.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ActivityBatchQueryDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeTitlebarBinding include;

  @NonNull
  public final LinearLayout llAllCheck;

  @NonNull
  public final MaterialRadioButton rbLlCheck;

  @NonNull
  public final RecyclerView rvQrcodeList;

  @NonNull
  public final TextView tvBatchNum;

  @NonNull
  public final TextView tvPrint;

  private ActivityBatchQueryDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeTitlebarBinding include, @NonNull LinearLayout llAllCheck,
      @NonNull MaterialRadioButton rbLlCheck, @NonNull RecyclerView rvQrcodeList,
      @NonNull TextView tvBatchNum, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.include = include;
    this.llAllCheck = llAllCheck;
    this.rbLlCheck = rbLlCheck;
    this.rvQrcodeList = rvQrcodeList;
    this.tvBatchNum = tvBatchNum;
    this.tvPrint = tvPrint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBatchQueryDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attachment, the inflated root gets no layout parameters derived from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBatchQueryDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached by addView afterwards,
    // and only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_batch_query_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBatchQueryDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the missing view's ID; e.g. if
    // the first four views exist but tv_batchNum does not, id is R.id.tv_batchNum and tv_print is
    // never looked up.
    missingId: {
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The included view is wrapped in its own IncludeTitlebarBinding as soon as it is found,
      // before the later IDs are checked.
      IncludeTitlebarBinding binding_include = IncludeTitlebarBinding.bind(include);

      id = R.id.ll_all_check;
      LinearLayout llAllCheck = ViewBindings.findChildViewById(rootView, id);
      if (llAllCheck == null) {
        break missingId;
      }

      id = R.id.rb_ll_check;
      MaterialRadioButton rbLlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rbLlCheck == null) {
        break missingId;
      }

      id = R.id.rv_qrcode_list;
      RecyclerView rvQrcodeList = ViewBindings.findChildViewById(rootView, id);
      if (rvQrcodeList == null) {
        break missingId;
      }

      id = R.id.tv_batchNum;
      TextView tvBatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // Casting to LinearLayout means bind accepts only a root of that type.
      return new ActivityBatchQueryDetailsBinding((LinearLayout) rootView, binding_include,
          llAllCheck, rbLlCheck, rvQrcodeList, tvBatchNum, tvPrint);
    }
    // The full resource name, such as com.ellafen.midelor:id/tv_print, makes the message point
    // at the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
