/*
 * Binds the activity_set layout. inflate builds the tree from R.layout.activity_set, and bind
 * fills the final fields. The view found under R.id.include is wrapped in its own
 * IncludeTitlebarBinding. Lookups run in a fixed order, and the first missing ID stops bind with a
 * NullPointerException naming that resource.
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

public final class ActivitySetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the included title bar, built by IncludeTitlebarBinding.bind from the view
   * found under R.id.include.
   */
  @NonNull
  public final IncludeTitlebarBinding include;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvSwitchDevices;

  @NonNull
  public final TextView tvSwithAccount;

  @NonNull
  public final TextView tvUser;

  private ActivitySetBinding(@NonNull LinearLayout rootView, @NonNull IncludeTitlebarBinding include,
      @NonNull TextView tvDevice, @NonNull TextView tvSwitchDevices, @NonNull TextView tvSwithAccount,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.include = include;
    this.tvDevice = tvDevice;
    this.tvSwitchDevices = tvSwitchDevices;
    this.tvSwithAccount = tvSwithAccount;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root itself reaches bind. A given parent still supplies layout
    // params, and a true attachToParent needs that parent to be non-null.
    View root = inflater.inflate(R.layout.activity_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.include;
      // Kept as a plain View because only the nested binding needs its concrete type.
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Runs before tv_device is searched, so anything this call throws surfaces ahead of a
      // missing TextView below.
      IncludeTitlebarBinding binding_include = IncludeTitlebarBinding.bind(include);

      id = R.id.tv_device;
      TextView tvDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_switch_devices;
      TextView tvSwitchDevices = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwitchDevices == null) {
        break missingId;
      }

      id = R.id.tv_swith_account;
      TextView tvSwithAccount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSwithAccount == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a LinearLayout.
      return new ActivitySetBinding((LinearLayout) rootView, binding_include, tvDevice,
          tvSwitchDevices, tvSwithAccount, tvUser);
    }
    // id names the lookup that broke out, for example R.id.tv_user when only that TextView is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
