/*
 * Gives typed access to the three buttons of R.layout.fragment_main, whose root is a FrameLayout.
 * Either inflate overload builds the view tree and forwards the root to bind, and bind can also be
 * called on a root that is already inflated. bind looks the buttons up in a fixed order and stops
 * at the first id that is absent. In that case it throws a NullPointerException whose message
 * carries that id's resource name.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;

public final class FragmentMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btApi;

  @NonNull
  public final Button btChangeTheme;

  @NonNull
  public final Button btSaveState;

  /**
   * Private: only bind constructs this, after all three lookups succeed, so none of the button
   * fields is null.
   */
  private FragmentMainBinding(@NonNull FrameLayout rootView, @NonNull Button btApi,
      @NonNull Button btChangeTheme, @NonNull Button btSaveState) {
    this.rootView = rootView;
    this.btApi = btApi;
    this.btChangeTheme = btChangeTheme;
    this.btSaveState = btSaveState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater. As a result, root is always the
    // inflated FrameLayout and never parent, which is what bind needs for its cast.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.bt_api;
      Button btApi = ViewBindings.findChildViewById(rootView, id);
      if (btApi == null) {
        break missingId;
      }

      id = R.id.bt_change_theme;
      Button btChangeTheme = ViewBindings.findChildViewById(rootView, id);
      if (btChangeTheme == null) {
        break missingId;
      }

      id = R.id.bt_save_state;
      Button btSaveState = ViewBindings.findChildViewById(rootView, id);
      if (btSaveState == null) {
        break missingId;
      }

      return new FragmentMainBinding((FrameLayout) rootView, btApi, btChangeTheme, btSaveState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
