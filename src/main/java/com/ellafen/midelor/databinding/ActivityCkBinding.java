/*
 * Holds typed, non-null references to the views of the activity_ck layout, so callers read fields
 * instead of looking views up by id. Either inflate path builds the view tree, optionally adds it
 * to a parent, and hands the root to bind. bind finds each required child by id in a fixed order,
 * then either builds the binding through the private constructor or throws, naming the first id it
 * could not find. The root must be a LinearLayout, and the title bar comes as a nested
 * IncludeTitlebarBinding rather than a View. All fields are final, so a binding stays tied to the
 * one tree it was bound from.
 */
package com.ellafen.midelor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ellafen.midelor.R;

/**
 * View binding for R.layout.activity_ck, used by YLChuKuActivity (outbound).
 */
public final class ActivityCkBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every view field is set once in the constructor and is non-null, because bind only constructs
   * after each lookup has succeeded.
   */
  @NonNull
  public final EditText etClzl;

  @NonNull
  public final EditText etCreateTime;

  @NonNull
  public final EditText etDaijian;

  @NonNull
  public final EditText etDanhao;

  @NonNull
  public final EditText etDqzl;

  @NonNull
  public final EditText etGongxu;

  @NonNull
  public final EditText etGuigexinghao;

  @NonNull
  public final EditText etLiushuihao;

  @NonNull
  public final EditText etPicihao;

  /**
   * Typed EditText here, so the view under et_tv_wuliuleixing in activity_ck must be an EditText
   * or a subclass; otherwise the assignment of the generic lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final EditText etTvWuliuleixing;

  @NonNull
  public final EditText etWlmd;

  @NonNull
  public final EditText etWuliubiaoma;

  @NonNull
  public final EditText etWuliumingcheng;

  @NonNull
  public final LinearLayout llDaijian;

  @NonNull
  public final LinearLayout llScanQrcode;

  @NonNull
  public final LinearLayout llTimeAndTarget;

  /**
   * A nested binding rather than a View, built in bind from the view found under my_include.
   */
  @NonNull
  public final IncludeTitlebarBinding myInclude;

  @NonNull
  public final RecyclerView rvCustomFields;

  @NonNull
  public final RecyclerView rvQrcodeList;

  @NonNull
  public final Spinner spinnerRklx;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvPrint;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; each
   * argument is stored unchanged.
   */
  private ActivityCkBinding(@NonNull LinearLayout rootView, @NonNull EditText etClzl,
      @NonNull EditText etCreateTime, @NonNull EditText etDaijian, @NonNull EditText etDanhao,
      @NonNull EditText etDqzl, @NonNull EditText etGongxu, @NonNull EditText etGuigexinghao,
      @NonNull EditText etLiushuihao, @NonNull EditText etPicihao,
      @NonNull EditText etTvWuliuleixing, @NonNull EditText etWlmd, @NonNull EditText etWuliubiaoma,
      @NonNull EditText etWuliumingcheng, @NonNull LinearLayout llDaijian,
      @NonNull LinearLayout llScanQrcode, @NonNull LinearLayout llTimeAndTarget,
      @NonNull IncludeTitlebarBinding myInclude, @NonNull RecyclerView rvCustomFields,
      @NonNull RecyclerView rvQrcodeList, @NonNull Spinner spinnerRklx, @NonNull TextView tvCommit,
      @NonNull TextView tvConfirm, @NonNull TextView tvPrint) {
    this.rootView = rootView;
    this.etClzl = etClzl;
    this.etCreateTime = etCreateTime;
    this.etDaijian = etDaijian;
    this.etDanhao = etDanhao;
    this.etDqzl = etDqzl;
    this.etGongxu = etGongxu;
    this.etGuigexinghao = etGuigexinghao;
    this.etLiushuihao = etLiushuihao;
    this.etPicihao = etPicihao;
    this.etTvWuliuleixing = etTvWuliuleixing;
    this.etWlmd = etWlmd;
    this.etWuliubiaoma = etWuliubiaoma;
    this.etWuliumingcheng = etWuliumingcheng;
    this.llDaijian = llDaijian;
    this.llScanQrcode = llScanQrcode;
    this.llTimeAndTarget = llTimeAndTarget;
    this.myInclude = myInclude;
    this.rvCustomFields = rvCustomFields;
    this.rvQrcodeList = rvQrcodeList;
    this.spinnerRklx = spinnerRklx;
    this.tvCommit = tvCommit;
    this.tvConfirm = tvConfirm;
    this.tvPrint = tvPrint;
  }

  /**
   * Returns the root LinearLayout, the same instance on every call; after the single-argument
   * inflate it has no parent until the caller attaches it.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater gives the root no LayoutParams from
   * its layout_ attributes.
   */
  @NonNull
  public static ActivityCkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes layout parameters during inflation; when attachToParent is true the
   * parent must be non-null, since parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityCkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent; bind looks up children in that root and casts it.
    View root = inflater.inflate(R.layout.activity_ck, parent, false);
    if (attachToParent) {
      // Adding after inflation attaches the view just as attaching during inflation would, while
      // root keeps pointing at the layout root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree: rootView must be the LinearLayout root of activity_ck, and
   * every listed id must be found under it, or this throws.
   */
  @NonNull
  public static ActivityCkBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the first missing view.
    int id;
    // Each failed lookup leaves this labeled block early and falls to the throw below; a complete
    // pass ends in the return, so the code after the block runs only on failure.
    missingId: {
      // Lookups run in this order, so when several views are absent, say et_clzl and tv_print, the
      // message names et_clzl.
      id = R.id.et_clzl;
      EditText etClzl = ViewBindings.findChildViewById(rootView, id);
      if (etClzl == null) {
        break missingId;
      }

      id = R.id.et_create_time;
      EditText etCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (etCreateTime == null) {
        break missingId;
      }

      id = R.id.et_daijian;
      EditText etDaijian = ViewBindings.findChildViewById(rootView, id);
      if (etDaijian == null) {
        break missingId;
      }

      id = R.id.et_danhao;
      EditText etDanhao = ViewBindings.findChildViewById(rootView, id);
      if (etDanhao == null) {
        break missingId;
      }

      id = R.id.et_dqzl;
      EditText etDqzl = ViewBindings.findChildViewById(rootView, id);
      if (etDqzl == null) {
        break missingId;
      }

      id = R.id.et_gongxu;
      EditText etGongxu = ViewBindings.findChildViewById(rootView, id);
      if (etGongxu == null) {
        break missingId;
      }

      id = R.id.et_guigexinghao;
      EditText etGuigexinghao = ViewBindings.findChildViewById(rootView, id);
      if (etGuigexinghao == null) {
        break missingId;
      }

      id = R.id.et_liushuihao;
      EditText etLiushuihao = ViewBindings.findChildViewById(rootView, id);
      if (etLiushuihao == null) {
        break missingId;
      }

      id = R.id.et_picihao;
      EditText etPicihao = ViewBindings.findChildViewById(rootView, id);
      if (etPicihao == null) {
        break missingId;
      }

      id = R.id.et_tv_wuliuleixing;
      EditText etTvWuliuleixing = ViewBindings.findChildViewById(rootView, id);
      if (etTvWuliuleixing == null) {
        break missingId;
      }

      id = R.id.et_wlmd;
      EditText etWlmd = ViewBindings.findChildViewById(rootView, id);
      if (etWlmd == null) {
        break missingId;
      }

      id = R.id.et_wuliubiaoma;
      EditText etWuliubiaoma = ViewBindings.findChildViewById(rootView, id);
      if (etWuliubiaoma == null) {
        break missingId;
      }

      id = R.id.et_wuliumingcheng;
      EditText etWuliumingcheng = ViewBindings.findChildViewById(rootView, id);
      if (etWuliumingcheng == null) {
        break missingId;
      }

      id = R.id.ll_daijian;
      LinearLayout llDaijian = ViewBindings.findChildViewById(rootView, id);
      if (llDaijian == null) {
        break missingId;
      }

      id = R.id.ll_scan_qrcode;
      LinearLayout llScanQrcode = ViewBindings.findChildViewById(rootView, id);
      if (llScanQrcode == null) {
        break missingId;
      }

      id = R.id.ll_time_and_target;
      LinearLayout llTimeAndTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAndTarget == null) {
        break missingId;
      }

      id = R.id.my_include;
      View myInclude = ViewBindings.findChildViewById(rootView, id);
      if (myInclude == null) {
        break missingId;
      }
      // The include tag's id is found as a plain View, then bound as a title bar.
      IncludeTitlebarBinding binding_myInclude = IncludeTitlebarBinding.bind(myInclude);

      id = R.id.rv_custom_fields;
      RecyclerView rvCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFields == null) {
        break missingId;
      }

      id = R.id.rv_qrcode_list;
      RecyclerView rvQrcodeList = ViewBindings.findChildViewById(rootView, id);
      if (rvQrcodeList == null) {
        break missingId;
      }

      id = R.id.spinner_rklx;
      Spinner spinnerRklx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRklx == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after every child is found, so a root of another
      // type throws ClassCastException here rather than the missing-view error.
      return new ActivityCkBinding((LinearLayout) rootView, etClzl, etCreateTime, etDaijian,
          etDanhao, etDqzl, etGongxu, etGuigexinghao, etLiushuihao, etPicihao, etTvWuliuleixing,
          etWlmd, etWuliubiaoma, etWuliumingcheng, llDaijian, llScanQrcode, llTimeAndTarget,
          binding_myInclude, rvCustomFields, rvQrcodeList, spinnerRklx, tvCommit, tvConfirm,
          tvPrint);
    }
    // getResourceName turns the int id left by the failed lookup into a package:id/name string,
    // such as one ending in :id/tv_print when only tv_print is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carries the failure, so a layout lacking a required id fails at bind
    // time, before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
