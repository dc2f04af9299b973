/*
 * Wraps an item_num_list view tree in final typed references to its LinearLayout root and two
 * TextViews. Both inflate overloads funnel into bind, which resolves each child by ID and either
 * returns a complete instance or throws, so callers never see a null field.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;

public final class ItemNumListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final TextView tvBatchNum;

  @NonNull
  public final TextView tvCreateTime;

  private ItemNumListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull TextView tvBatchNum, @NonNull TextView tvCreateTime) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.tvBatchNum = tvBatchNum;
    this.tvCreateTime = tvCreateTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNumListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching, so the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNumListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_num_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNumListBinding bind(@NonNull View rootView) {
    // Same object as rootView; this cast runs first, so a wrong root type throws
    // ClassCastException before any ID is checked.
    LinearLayout llItem = (LinearLayout) rootView;

    int id;
    // Lookups run in the order tv_batchNum, then tv_createTime; if both are missing, only
    // tv_batchNum is named because id still holds it at the break.
    missingId: {
      id = R.id.tv_batchNum;
      TextView tvBatchNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchNum == null) {
        break missingId;
      }

      id = R.id.tv_createTime;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      return new ItemNumListBinding((LinearLayout) rootView, llItem, tvBatchNum, tvCreateTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
