/*
 * Wraps R.layout.activity_yldj, a layout rooted in a LinearLayout, and gives typed, non-null
 * access to its required children, including two RecyclerViews, a Spinner, several LinearLayout
 * containers and a nested title bar binding. inflate builds the tree without attaching it to a
 * parent first, optionally adds it to a parent, and then calls bind. bind finds each child by ID
 * in one fixed sequence and passes the results to a private constructor that only assigns fields.
 * When a child is missing, bind throws and no instance is created.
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
 * Instances are immutable holders: each field is assigned once and points into the view tree given
 * to bind.
 */
public final class ActivityYldjBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the passed view to LinearLayout to fill it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etChengzhong;

  @NonNull
  public final EditText etCreateTime;

  @NonNull
  public final EditText etDanhao;

  @NonNull
  public final EditText etGuigexinghao;

  @NonNull
  public final EditText etLiushuihao;

  @NonNull
  public final EditText etPicihao;

  @NonNull
  public final EditText etWuliubiaoma;

  @NonNull
  public final EditText etWuliumingcheng;

  /**
   * A nested binding built by IncludeTitlebarBinding.bind from the view with ID include, kept so
   * the title bar's own views are reachable through it.
   */
  @NonNull
  public final IncludeTitlebarBinding include;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final LinearLayout llPNum;

  @NonNull
  public final LinearLayout llReduce;

  @NonNull
  public final LinearLayout llTimeAndTarget;

  @NonNull
  public final RecyclerView rvCustomFields;

  @NonNull
  public final RecyclerView rvQrcodeList;

  @NonNull
  public final Spinner spinnerWuliuleixing;

  @NonNull
  public final TextView tvChengzhong;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDanhao;

  @NonNull
  public final TextView tvGuigexinghao;

  @NonNull
  public final TextView tvLiushuihao;

  /**
   * Declared as EditText even though the other tv-prefixed fields are TextViews; its type matches
   * the lookup in bind, so it supports editable input.
   */
  @NonNull
  public final EditText tvNum;

  @NonNull
  public final TextView tvPicihao;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvWuliubiaoma;

  @NonNull
  public final TextView tvWuliuleixing;

  @NonNull
  public final TextView tvWuliumingcheng;

  /**
   * Private; bind is the only caller, so every argument has already been checked for null.
   */
  private ActivityYldjBinding(@NonNull LinearLayout rootView, @NonNull EditText etChengzhong,
      @NonNull EditText etCreateTime, @NonNull EditText etDanhao,
      @NonNull EditText etGuigexinghao, @NonNull EditText etLiushuihao,
      @NonNull EditText etPicihao, @NonNull EditText etWuliubiaoma,
      @NonNull EditText etWuliumingcheng, @NonNull IncludeTitlebarBinding include,
      @NonNull LinearLayout llAdd, @NonNull LinearLayout llPNum, @NonNull LinearLayout llReduce,
      @NonNull LinearLayout llTimeAndTarget, @NonNull RecyclerView rvCustomFields,
      @NonNull RecyclerView rvQrcodeList, @NonNull Spinner spinnerWuliuleixing,
      @NonNull TextView tvChengzhong, @NonNull TextView tvCommit, @NonNull TextView tvConfirm,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDanhao,
      @NonNull TextView tvGuigexinghao, @NonNull TextView tvLiushuihao, @NonNull EditText tvNum,
      @NonNull TextView tvPicihao, @NonNull TextView tvPrint, @NonNull TextView tvWuliubiaoma,
      @NonNull TextView tvWuliuleixing, @NonNull TextView tvWuliumingcheng) {
    this.rootView = rootView;
    this.etChengzhong = etChengzhong;
    this.etCreateTime = etCreateTime;
    this.etDanhao = etDanhao;
    this.etGuigexinghao = etGuigexinghao;
    this.etLiushuihao = etLiushuihao;
    this.etPicihao = etPicihao;
    this.etWuliubiaoma = etWuliubiaoma;
    this.etWuliumingcheng = etWuliumingcheng;
    this.include = include;
    this.llAdd = llAdd;
    this.llPNum = llPNum;
    this.llReduce = llReduce;
    this.llTimeAndTarget = llTimeAndTarget;
    this.rvCustomFields = rvCustomFields;
    this.rvQrcodeList = rvQrcodeList;
    this.spinnerWuliuleixing = spinnerWuliuleixing;
    this.tvChengzhong = tvChengzhong;
    this.tvCommit = tvCommit;
    this.tvConfirm = tvConfirm;
    this.tvCreateTime = tvCreateTime;
    this.tvDanhao = tvDanhao;
    this.tvGuigexinghao = tvGuigexinghao;
    this.tvLiushuihao = tvLiushuihao;
    this.tvNum = tvNum;
    this.tvPicihao = tvPicihao;
    this.tvPrint = tvPrint;
    this.tvWuliubiaoma = tvWuliubiaoma;
    this.tvWuliuleixing = tvWuliuleixing;
    this.tvWuliumingcheng = tvWuliumingcheng;
  }

  /**
   * Returns the root view that bind received and cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. Without a parent, the root gets no layout params from
   * LayoutInflater.
   */
  @NonNull
  public static ActivityYldjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYldjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that LayoutInflater returns the inflated root instead of the
    // parent. bind and its LinearLayout cast depend on receiving that root.
    View root = inflater.inflate(R.layout.activity_yldj, parent, false);
    // Manual attachment. parent must be non-null whenever attachToParent is true, because addView
    // is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a view tree inflated elsewhere from this layout. The argument must be the
   * layout's root so that the child lookups and the final cast succeed.
   */
  @NonNull
  public static ActivityYldjBinding bind(@NonNull View rootView) {
    // Records the ID of the lookup in progress; at a break, it names the first required view that
    // was not found.
    int id;
    // Labelled block: each null result jumps straight to the error path after it, so the
    // constructor call is reached only when nothing is missing.
    missingId: {
      // The lookup order fixes which view is reported if several are missing. findChildViewById
      // searches the children of rootView.
      id = R.id.et_chengzhong;
      EditText etChengzhong = ViewBindings.findChildViewById(rootView, id);
      if (etChengzhong == null) {
        break missingId;
      }

      id = R.id.et_create_time;
      EditText etCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (etCreateTime == null) {
        break missingId;
      }

      id = R.id.et_danhao;
      EditText etDanhao = ViewBindings.findChildViewById(rootView, id);
      if (etDanhao == null) {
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

      // The include target is fetched as a plain View and null-checked like every other required
      // view before it is wrapped.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The nested bind runs only once the included view is known to exist.
      IncludeTitlebarBinding binding_include = IncludeTitlebarBinding.bind(include);

      id = R.id.ll_add;
      LinearLayout llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.ll_p_num;
      LinearLayout llPNum = ViewBindings.findChildViewById(rootView, id);
      if (llPNum == null) {
        break missingId;
      }

      id = R.id.ll_reduce;
      LinearLayout llReduce = ViewBindings.findChildViewById(rootView, id);
      if (llReduce == null) {
        break missingId;
      }

      id = R.id.ll_time_and_target;
      LinearLayout llTimeAndTarget = ViewBindings.findChildViewById(rootView, id);
      if (llTimeAndTarget == null) {
        break missingId;
      }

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

      id = R.id.spinner_wuliuleixing;
      Spinner spinnerWuliuleixing = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWuliuleixing == null) {
        break missingId;
      }

      id = R.id.tv_chengzhong;
      TextView tvChengzhong = ViewBindings.findChildViewById(rootView, id);
      if (tvChengzhong == null) {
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

      id = R.id.tv_create_time;
      TextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_danhao;
      TextView tvDanhao = ViewBindings.findChildViewById(rootView, id);
      if (tvDanhao == null) {
        break missingId;
      }

      id = R.id.tv_guigexinghao;
      TextView tvGuigexinghao = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigexinghao == null) {
        break missingId;
      }

      id = R.id.tv_liushuihao;
      TextView tvLiushuihao = ViewBindings.findChildViewById(rootView, id);
      if (tvLiushuihao == null) {
        break missingId;
      }

      // Looked up as an EditText, matching the field type declared for tvNum.
      id = R.id.tv_num;
      EditText tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_picihao;
      TextView tvPicihao = ViewBindings.findChildViewById(rootView, id);
      if (tvPicihao == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_wuliubiaoma;
      TextView tvWuliubiaoma = ViewBindings.findChildViewById(rootView, id);
      if (tvWuliubiaoma == null) {
        break missingId;
      }

      id = R.id.tv_wuliuleixing;
      TextView tvWuliuleixing = ViewBindings.findChildViewById(rootView, id);
      if (tvWuliuleixing == null) {
        break missingId;
      }

      id = R.id.tv_wuliumingcheng;
      TextView tvWuliumingcheng = ViewBindings.findChildViewById(rootView, id);
      if (tvWuliumingcheng == null) {
        break missingId;
      }

      // Reached only after every required lookup succeeds. The LinearLayout cast fails with
      // ClassCastException for any other root type.
      return new ActivityYldjBinding((LinearLayout) rootView, etChengzhong, etCreateTime, etDanhao,
          etGuigexinghao, etLiushuihao, etPicihao, etWuliubiaoma, etWuliumingcheng, binding_include,
          llAdd, llPNum, llReduce, llTimeAndTarget, rvCustomFields, rvQrcodeList,
          spinnerWuliuleixing, tvChengzhong, tvCommit, tvConfirm, tvCreateTime, tvDanhao,
          tvGuigexinghao, tvLiushuihao, tvNum, tvPicihao, tvPrint, tvWuliubiaoma, tvWuliuleixing,
          tvWuliumingcheng);
    }
    // Converts the failing ID to its resource name. For example, if every view up to ll_add is
    // found but ll_p_num is missing, id equals R.id.ll_p_num, and the name has the form
    // package:id/ll_p_num.
    String missingId = rootView.getResources().getResourceName(id);
    // The method never returns a partial binding; an absent view always surfaces as this
    // exception, with the name of the first missing view in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
