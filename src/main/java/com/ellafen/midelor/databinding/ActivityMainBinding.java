/*
 * Wraps the activity_main layout. The inflate overloads build the view tree from
 * R.layout.activity_main and hand its root to bind. bind looks up each required child by ID and
 * stores it in a final field for direct access. Because the constructor is private and only bind
 * calls it, every field of a returned instance is non-null. bind stops at the first ID it cannot
 * find and throws an exception naming that resource.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree and the value getRoot returns; bind casts its argument to LinearLayout,
   * so the layout root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, from a lookup in bind that
   * succeeded.
   */
  @NonNull
  public final ImageView ivSet;

  @NonNull
  public final LinearLayout llChuku;

  @NonNull
  public final LinearLayout llLz;

  @NonNull
  public final LinearLayout llPccx;

  @NonNull
  public final LinearLayout llRukuTop;

  @NonNull
  public final LinearLayout llSeeProcess;

  @NonNull
  public final LinearLayout llWlzc;

  @NonNull
  public final LinearLayout llYldj;

  @NonNull
  public final LinearLayout llYlrk;

  @NonNull
  public final LinearLayout llYlzj;

  @NonNull
  public final TextView tvDevice;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleChuku;

  @NonNull
  public final TextView tvTitleLiuzhuan;

  @NonNull
  public final TextView tvTitleRuku;

  /**
   * Reached only from bind, after all sixteen child lookups have returned non-null views.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSet,
      @NonNull LinearLayout llChuku, @NonNull LinearLayout llLz, @NonNull LinearLayout llPccx,
      @NonNull LinearLayout llRukuTop, @NonNull LinearLayout llSeeProcess,
      @NonNull LinearLayout llWlzc, @NonNull LinearLayout llYldj, @NonNull LinearLayout llYlrk,
      @NonNull LinearLayout llYlzj, @NonNull TextView tvDevice, @NonNull TextView tvName,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleChuku, @NonNull TextView tvTitleLiuzhuan,
      @NonNull TextView tvTitleRuku) {
    this.rootView = rootView;
    this.ivSet = ivSet;
    this.llChuku = llChuku;
    this.llLz = llLz;
    this.llPccx = llPccx;
    this.llRukuTop = llRukuTop;
    this.llSeeProcess = llSeeProcess;
    this.llWlzc = llWlzc;
    this.llYldj = llYldj;
    this.llYlrk = llYlrk;
    this.llYlzj = llYlzj;
    this.tvDevice = tvDevice;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvTitleChuku = tvTitleChuku;
    this.tvTitleLiuzhuan = tvTitleLiuzhuan;
    this.tvTitleRuku = tvTitleRuku;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached to one.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root; with true, inflate would return
    // parent instead. A given parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step assigns id before its search. When a search returns null, the break leaves the
   * labeled block with id still holding the ID that failed. The lookups run in field order, so
   * only the first missing view is reported.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_set;
      // findChildViewById searches the views below rootView at any depth, not rootView itself.
      ImageView ivSet = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ll_chuku;
      LinearLayout llChuku = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llChuku == null) {
        break missingId;
      }

      id = R.id.ll_lz;
      LinearLayout llLz = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLz == null) {
        break missingId;
      }

      id = R.id.ll_pccx;
      LinearLayout llPccx = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llPccx == null) {
        break missingId;
      }

      id = R.id.ll_ruku_top;
      LinearLayout llRukuTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llRukuTop == null) {
        break missingId;
      }

      id = R.id.ll_see_process;
      LinearLayout llSeeProcess = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSeeProcess == null) {
        break missingId;
      }

      id = R.id.ll_wlzc;
      LinearLayout llWlzc = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llWlzc == null) {
        break missingId;
      }

      id = R.id.ll_yldj;
      LinearLayout llYldj = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llYldj == null) {
        break missingId;
      }

      id = R.id.ll_ylrk;
      LinearLayout llYlrk = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llYlrk == null) {
        break missingId;
      }

      id = R.id.ll_ylzj;
      LinearLayout llYlzj = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llYlzj == null) {
        break missingId;
      }

      id = R.id.tv_device;
      TextView tvDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_chuku;
      TextView tvTitleChuku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChuku == null) {
        break missingId;
      }

      id = R.id.tv_title_liuzhuan;
      TextView tvTitleLiuzhuan = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLiuzhuan == null) {
        break missingId;
      }

      id = R.id.tv_title_ruku;
      TextView tvTitleRuku = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRuku == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, ivSet, llChuku, llLz, llPccx,
          llRukuTop, llSeeProcess, llWlzc, llYldj, llYlrk, llYlzj, tvDevice, tvName, tvTitle,
          tvTitleChuku, tvTitleLiuzhuan, tvTitleRuku);
    }
    // Example: if only ll_yldj is absent, the first seven lookups succeed and the break fires with
    // id == R.id.ll_yldj. The message then ends with that resource's package:type/entry name,
    // ending in id/ll_yldj.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
