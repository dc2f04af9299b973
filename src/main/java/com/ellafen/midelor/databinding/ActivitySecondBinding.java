/*
 * Binds the activity_second layout, whose LinearLayout root must contain one Button under
 * bt_change_theme. inflate builds the tree, and bind looks up the button, throwing with the
 * resource name if the button is absent.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;

public final class ActivitySecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btChangeTheme;

  private ActivitySecondBinding(@NonNull LinearLayout rootView, @NonNull Button btChangeTheme) {
    this.rootView = rootView;
    this.btChangeTheme = btChangeTheme;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; a true attachToParent then
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySecondBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bt_change_theme;
      // The search covers views below rootView at any depth.
      Button btChangeTheme = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btChangeTheme == null) {
        break missingId;
      }

      return new ActivitySecondBinding((LinearLayout) rootView, btChangeTheme);
    }
    // Reached only through the break, with id still equal to R.id.bt_change_theme.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
