/*
 * Holds typed, non-null references to the views of the activity_liuzhuan layout, built the same
 * way as the other bindings in this package. inflate creates the tree without attaching,
 * optionally adds it to a parent, and passes the root to bind, which looks up each child id in a
 * fixed order. A complete pass constructs the binding; the first absent id ends the lookups and is
 * reported by resource name in a NullPointerException. Compared with ActivityCkBinding it has no
 * etDaijian or spinnerRklx and types etTvWuliuleixing as a TextView. It adds etXdgx, tvLnWeizhi,
 * the LinearLayouts llCengshu, llLnWeizhi, llQiaotao and llWeizhi, five Spinners and five plain
 * View fields.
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
 * View binding for R.layout.activity_liuzhuan, used by LiuZhuanActivity and its detail callbacks.
 */
public final class ActivityLiuzhuanBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to LinearLayout after all child
   * lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Like every field here it is assigned once in the constructor and is never null, since bind
   * constructs only after each lookup returned a view.
   */
  @NonNull
  public final EditText etClzl;

  @NonNull
  public final EditText etCreateTime;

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
   * Typed TextView here, unlike the EditText under the same id in the other two bindings, so this
   * layout may hold any TextView under et_tv_wuliuleixing; code that treats it as an EditText
   * needs its own cast.
   */
  @NonNull
  public final TextView etTvWuliuleixing;

  @NonNull
  public final EditText etWlmd;

  @NonNull
  public final EditText etWuliubiaoma;

  @NonNull
  public final EditText etWuliumingcheng;

  /**
   * Of the three bindings only this one holds et_xdgx; its lookup sits between et_wuliumingcheng
   * and the ll_ ids in bind's order.
   */
  @NonNull
  public final EditText etXdgx;

  /**
   * The ll_, spinner_ and view_ fields are each found on their own; bind sets no visibility,
   * adapter or listener, so toggling related fields together is left to callers.
   */
  @NonNull
  public final LinearLayout llCengshu;

  @NonNull
  public final LinearLayout llDaijian;

  @NonNull
  public final LinearLayout llLnWeizhi;

  @NonNull
  public final LinearLayout llQiaotao;

  @NonNull
  public final LinearLayout llScanQrcode;

  @NonNull
  public final LinearLayout llTimeAndTarget;

  @NonNull
  public final LinearLayout llWeizhi;

  /**
   * Held as IncludeTitlebarBinding, built in bind from the plain View found under my_include.
   */
  @NonNull
  public final IncludeTitlebarBinding myInclude;

  @NonNull
  public final RecyclerView rvCustomFields;

  @NonNull
  public final RecyclerView rvQrcodeList;

  @NonNull
  public final Spinner spinnerCengshu;

  @NonNull
  public final Spinner spinnerDaijian;

  @NonNull
  public final Spinner spinnerLnWeizhi;

  /**
   * Its id is spinner_qiantao, spelled differently from ll_qiaotao and view_qiaotao, so a search
   * for one spelling misses the other.
   */
  @NonNull
  public final Spinner spinnerQiantao;

  @NonNull
  public final Spinner spinnerWeizhi;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvLnWeizhi;

  @NonNull
  public final TextView tvPrint;

  /**
   * Plain View fields: bind checks only that each id exists, not its widget type, since View
   * accepts any view.
   */
  @NonNull
  public final View viewCengshu;

  @NonNull
  public final View viewDaijian;

  @NonNull
  public final View viewLnWeizhi;

  @NonNull
  public final View viewQiaotao;

  @NonNull
  public final View viewWeizhi;

  /**
   * Private, called only from bind with views that passed the null checks; argument order matches
   * the field declarations.
   */
  private ActivityLiuzhuanBinding(@NonNull LinearLayout rootView, @NonNull EditText etClzl,
      @NonNull EditText etCreateTime, @NonNull EditText etDanhao, @NonNull EditText etDqzl,
      @NonNull EditText etGongxu, @NonNull EditText etGuigexinghao, @NonNull EditText etLiushuihao,
      @NonNull EditText etPicihao, @NonNull TextView etTvWuliuleixing, @NonNull EditText etWlmd,
      @NonNull EditText etWuliubiaoma, @NonNull EditText etWuliumingcheng, @NonNull EditText etXdgx,
      @NonNull LinearLayout llCengshu, @NonNull LinearLayout llDaijian,
      @NonNull LinearLayout llLnWeizhi, @NonNull LinearLayout llQiaotao,
      @NonNull LinearLayout llScanQrcode, @NonNull LinearLayout llTimeAndTarget,
      @NonNull LinearLayout llWeizhi, @NonNull IncludeTitlebarBinding myInclude,
      @NonNull RecyclerView rvCustomFields, @NonNull RecyclerView rvQrcodeList,
      @NonNull Spinner spinnerCengshu, @NonNull Spinner spinnerDaijian,
      @NonNull Spinner spinnerLnWeizhi, @NonNull Spinner spinnerQiantao,
      @NonNull Spinner spinnerWeizhi, @NonNull TextView tvCommit, @NonNull TextView tvConfirm,
      @NonNull TextView tvLnWeizhi, @NonNull TextView tvPrint, @NonNull View viewCengshu,
      @NonNull View viewDaijian, @NonNull View viewLnWeizhi, @NonNull View viewQiaotao,
      @NonNull View viewWeizhi) {
    this.rootView = rootView;
    this.etClzl = etClzl;
    this.etCreateTime = etCreateTime;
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
    this.etXdgx = etXdgx;
    this.llCengshu = llCengshu;
    this.llDaijian = llDaijian;
    this.llLnWeizhi = llLnWeizhi;
    this.llQiaotao = llQiaotao;
    this.llScanQrcode = llScanQrcode;
    this.llTimeAndTarget = llTimeAndTarget;
    this.llWeizhi = llWeizhi;
    this.myInclude = myInclude;
    this.rvCustomFields = rvCustomFields;
    this.rvQrcodeList = rvQrcodeList;
    this.spinnerCengshu = spinnerCengshu;
    this.spinnerDaijian = spinnerDaijian;
    this.spinnerLnWeizhi = spinnerLnWeizhi;
    this.spinnerQiantao = spinnerQiantao;
    this.spinnerWeizhi = spinnerWeizhi;
    this.tvCommit = tvCommit;
    this.tvConfirm = tvConfirm;
    this.tvLnWeizhi = tvLnWeizhi;
    this.tvPrint = tvPrint;
    this.viewCengshu = viewCengshu;
    this.viewDaijian = viewDaijian;
    this.viewLnWeizhi = viewLnWeizhi;
    this.viewQiaotao = viewQiaotao;
    this.viewWeizhi = viewWeizhi;
  }

  /**
   * Returns the stored root, the same instance on each call.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no LayoutParams from its layout_ attributes until
   * the caller attaches it.
   */
  @NonNull
  public static ActivityLiuzhuanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attachToParent true with a null parent throws NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivityLiuzhuanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout's root, which
    // bind must receive; the parent, when given, still supplies LayoutParams.
    View root = inflater.inflate(R.layout.activity_liuzhuan, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps root pointing at the layout root rather than at parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be an inflated activity_liuzhuan root; each id is looked up in turn, and the
   * first absent one aborts the binding.
   */
  @NonNull
  public static ActivityLiuzhuanBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the first missing view.
    int id;
    // Breaking out of this block skips the return and reaches the throw; a complete pass always
    // returns from inside it.
    missingId: {
      // The order here fixes which id the error names: with et_clzl and view_weizhi both absent,
      // et_clzl is reported.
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

      // Assigned to a TextView, so an EditText here also passes, while a view that is not a
      // TextView under this id throws ClassCastException.
      id = R.id.et_tv_wuliuleixing;
      TextView etTvWuliuleixing = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.et_xdgx;
      EditText etXdgx = ViewBindings.findChildViewById(rootView, id);
      if (etXdgx == null) {
        break missingId;
      }

      id = R.id.ll_cengshu;
      LinearLayout llCengshu = ViewBindings.findChildViewById(rootView, id);
      if (llCengshu == null) {
        break missingId;
      }

      id = R.id.ll_daijian;
      LinearLayout llDaijian = ViewBindings.findChildViewById(rootView, id);
      if (llDaijian == null) {
        break missingId;
      }

      id = R.id.ll_ln_weizhi;
      LinearLayout llLnWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (llLnWeizhi == null) {
        break missingId;
      }

      id = R.id.ll_qiaotao;
      LinearLayout llQiaotao = ViewBindings.findChildViewById(rootView, id);
      if (llQiaotao == null) {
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

      id = R.id.ll_weizhi;
      LinearLayout llWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (llWeizhi == null) {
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

      id = R.id.spinner_cengshu;
      Spinner spinnerCengshu = ViewBindings.findChildViewById(rootView, id);
      if (spinnerCengshu == null) {
        break missingId;
      }

      id = R.id.spinner_daijian;
      Spinner spinnerDaijian = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDaijian == null) {
        break missingId;
      }

      id = R.id.spinner_ln_weizhi;
      Spinner spinnerLnWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLnWeizhi == null) {
        break missingId;
      }

      id = R.id.spinner_qiantao;
      Spinner spinnerQiantao = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQiantao == null) {
        break missingId;
      }

      id = R.id.spinner_weizhi;
      Spinner spinnerWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (spinnerWeizhi == null) {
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

      id = R.id.tv_ln_weizhi;
      TextView tvLnWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (tvLnWeizhi == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.view_cengshu;
      View viewCengshu = ViewBindings.findChildViewById(rootView, id);
      if (viewCengshu == null) {
        break missingId;
      }

      id = R.id.view_daijian;
      View viewDaijian = ViewBindings.findChildViewById(rootView, id);
      if (viewDaijian == null) {
        break missingId;
      }

      id = R.id.view_ln_weizhi;
      View viewLnWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (viewLnWeizhi == null) {
        break missingId;
      }

      id = R.id.view_qiaotao;
      View viewQiaotao = ViewBindings.findChildViewById(rootView, id);
      if (viewQiaotao == null) {
        break missingId;
      }

      // view_weizhi is the last lookup, so a failure here means every earlier id was found.
      id = R.id.view_weizhi;
      View viewWeizhi = ViewBindings.findChildViewById(rootView, id);
      if (viewWeizhi == null) {
        break missingId;
      }

      // The cast to LinearLayout comes after every lookup, so a root of another type throws
      // ClassCastException rather than the missing-view error.
      return new ActivityLiuzhuanBinding((LinearLayout) rootView, etClzl, etCreateTime, etDanhao,
          etDqzl, etGongxu, etGuigexinghao, etLiushuihao, etPicihao, etTvWuliuleixing, etWlmd,
          etWuliubiaoma, etWuliumingcheng, etXdgx, llCengshu, llDaijian, llLnWeizhi, llQiaotao,
          llScanQrcode, llTimeAndTarget, llWeizhi, binding_myInclude, rvCustomFields, rvQrcodeList,
          spinnerCengshu, spinnerDaijian, spinnerLnWeizhi, spinnerQiantao, spinnerWeizhi, tvCommit,
          tvConfirm, tvLnWeizhi, tvPrint, viewCengshu, viewDaijian, viewLnWeizhi, viewQiaotao,
          viewWeizhi);
    }
    // id still holds the failed lookup's id; getResourceName gives it as package:id/name, for
    // example ending in :id/et_xdgx when et_xdgx alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException signals the absent view before any field could be read as null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
