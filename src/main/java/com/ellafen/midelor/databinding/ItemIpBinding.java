/*
 * Wraps an item_ip view tree in final typed references: the LinearLayout root, a
 * MaterialRadioButton and two TextViews. inflate builds the tree and passes it to bind, which
 * resolves each child by ID and either returns a complete instance or throws.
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
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class ItemIpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItem;

  @NonNull
  public final MaterialRadioButton radio;

  @NonNull
  public final TextView tvIp;

  @NonNull
  public final TextView tvName;

  private ItemIpBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItem,
      @NonNull MaterialRadioButton radio, @NonNull TextView tvIp, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.llItem = llItem;
    this.radio = radio;
    this.tvIp = tvIp;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so parent only supplies layout params; attaching happens
    // below, and attachToParent true with a null parent throws on addView.
    View root = inflater.inflate(R.layout.item_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIpBinding bind(@NonNull View rootView) {
    // llItem is the root itself, cast before any lookup, so a root that is not a LinearLayout
    // throws ClassCastException ahead of any missing-ID check.
    LinearLayout llItem = (LinearLayout) rootView;

    int id;
    // id is set before each lookup, so on a break it holds the first missing view; for example, a
    // missing tv_ip yields a message ending in id/tv_ip.
    missingId: {
      id = R.id.radio;
      MaterialRadioButton radio = ViewBindings.findChildViewById(rootView, id);
      if (radio == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      TextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemIpBinding((LinearLayout) rootView, llItem, radio, tvIp, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
