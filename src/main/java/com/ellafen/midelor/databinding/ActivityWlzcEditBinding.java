/*
 * Wraps a layout whose root is a LinearLayout and exposes its required child views as typed,
 * non-null fields, so callers can skip repeated findViewById calls. Either inflate overload builds
 * the view tree from R.layout.activity_wlzc_edit and passes its root to bind. bind looks up every
 * required child by ID in a fixed order and hands them all to the private constructor, which only
 * stores them. If any child is absent, bind throws before an instance exists, so a binding object
 * never holds a null field.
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
 * Every field is final and set once in the constructor, so a binding always refers to the same
 * view tree it was created from.
 */
public final class ActivityWlzcEditBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is typed as LinearLayout because bind
   * casts the passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etClzl;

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

  @NonNull
  public final EditText etTvWuliuleixing;

  @NonNull
  public final EditText etWlmd;

  @NonNull
  public final EditText etWuliubiaoma;

  @NonNull
  public final EditText etWuliumingcheng;

  /**
   * Holds a nested binding, not a raw View: bind passes the included view to
   * IncludeTitlebarBinding.bind and stores the result here.
   */
  @NonNull
  public final IncludeTitlebarBinding myInclude;

  @NonNull
  public final RecyclerView rvCustomFields;

  @NonNull
  public final Spinner spinnerQwgx;

  @NonNull
  public final TextView tvChengzhong;

  @NonNull
  public final TextView tvClzl;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDanhao;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDqzl;

  @NonNull
  public final TextView tvGongxu;

  @NonNull
  public final TextView tvGuigechicu;

  @NonNull
  public final TextView tvLiushuihao;

  @NonNull
  public final TextView tvPicihao;

  @NonNull
  public final TextView tvQwgx;

  @NonNull
  public final TextView tvWlmd;

  @NonNull
  public final TextView tvWuliubiaoma;

  @NonNull
  public final TextView tvWuliuleixing;

  @NonNull
  public final TextView tvWuliumingcheng;

  /**
   * Private, so instances come only from bind, after each argument has passed its null check.
   */
  private ActivityWlzcEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etClzl,
      @NonNull EditText etDanhao, @NonNull EditText etDqzl, @NonNull EditText etGongxu,
      @NonNull EditText etGuigexinghao, @NonNull EditText etLiushuihao,
      @NonNull EditText etPicihao, @NonNull EditText etTvWuliuleixing, @NonNull EditText etWlmd,
      @NonNull EditText etWuliubiaoma, @NonNull EditText etWuliumingcheng,
      @NonNull IncludeTitlebarBinding myInclude, @NonNull RecyclerView rvCustomFields,
      @NonNull Spinner spinnerQwgx, @NonNull TextView tvChengzhong, @NonNull TextView tvClzl,
      @NonNull TextView tvCommit, @NonNull TextView tvDanhao, @NonNull TextView tvDelete,
      @NonNull TextView tvDqzl, @NonNull TextView tvGongxu, @NonNull TextView tvGuigechicu,
      @NonNull TextView tvLiushuihao, @NonNull TextView tvPicihao, @NonNull TextView tvQwgx,
      @NonNull TextView tvWlmd, @NonNull TextView tvWuliubiaoma, @NonNull TextView tvWuliuleixing,
      @NonNull TextView tvWuliumingcheng) {
    this.rootView = rootView;
    this.etClzl = etClzl;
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
    this.myInclude = myInclude;
    this.rvCustomFields = rvCustomFields;
    this.spinnerQwgx = spinnerQwgx;
    this.tvChengzhong = tvChengzhong;
    this.tvClzl = tvClzl;
    this.tvCommit = tvCommit;
    this.tvDanhao = tvDanhao;
    this.tvDelete = tvDelete;
    this.tvDqzl = tvDqzl;
    this.tvGongxu = tvGongxu;
    this.tvGuigechicu = tvGuigechicu;
    this.tvLiushuihao = tvLiushuihao;
    this.tvPicihao = tvPicihao;
    this.tvQwgx = tvQwgx;
    this.tvWlmd = tvWlmd;
    this.tvWuliubiaoma = tvWuliubiaoma;
    this.tvWuliuleixing = tvWuliuleixing;
    this.tvWuliumingcheng = tvWuliumingcheng;
  }

  /**
   * Returns the same LinearLayout that bind received; an activity typically passes this to
   * setContentView.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching. Because no parent is given, LayoutInflater creates
   * no parent-based layout params for the root.
   */
  @NonNull
  public static ActivityWlzcEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is only used to build the root's layout params. When attachToParent is true, parent
   * must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityWlzcEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is wanted. With false, LayoutInflater
    // returns the inflated layout's own root rather than the parent, and that root is what bind
    // needs for its lookups and its LinearLayout cast.
    View root = inflater.inflate(R.layout.activity_wlzc_edit, parent, false);
    // Attaching by hand after inflation gives the same result as inflating with attachToRoot true,
    // while keeping the returned value as the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing required view makes bind throw here, so inflate either returns a complete
    // binding or fails.
    return bind(root);
  }

  /**
   * Usable on a view that was already inflated, for example one inflated elsewhere with this
   * layout. rootView must be that layout's root, because the final step casts it to LinearLayout.
   */
  @NonNull
  public static ActivityWlzcEditBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up. After a break it still holds the ID of the first
    // view that was not found, which the error message uses.
    int id;
    // Every failed lookup breaks out of this labelled block to the shared error path below. Only a
    // fully successful pass reaches the return statement inside it.
    missingId: {
      // Lookups run in this fixed order, so when several views are missing, only the first one in
      // this sequence is reported. ViewBindings.findChildViewById searches the views under
      // rootView, not rootView itself.
      id = R.id.et_clzl;
      EditText etClzl = ViewBindings.findChildViewById(rootView, id);
      if (etClzl == null) {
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

      // The included title bar is looked up as a plain View first, so a missing include is
      // reported like any other missing ID.
      id = R.id.my_include;
      View myInclude = ViewBindings.findChildViewById(rootView, id);
      if (myInclude == null) {
        break missingId;
      }
      // Runs only after the null check above, so the nested bind always receives an existing view.
      IncludeTitlebarBinding binding_myInclude = IncludeTitlebarBinding.bind(myInclude);

      id = R.id.rv_custom_fields;
      RecyclerView rvCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFields == null) {
        break missingId;
      }

      id = R.id.spinner_qwgx;
      Spinner spinnerQwgx = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQwgx == null) {
        break missingId;
      }

      id = R.id.tv_chengzhong;
      TextView tvChengzhong = ViewBindings.findChildViewById(rootView, id);
      if (tvChengzhong == null) {
        break missingId;
      }

      id = R.id.tv_clzl;
      TextView tvClzl = ViewBindings.findChildViewById(rootView, id);
      if (tvClzl == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_danhao;
      TextView tvDanhao = ViewBindings.findChildViewById(rootView, id);
      if (tvDanhao == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_dqzl;
      TextView tvDqzl = ViewBindings.findChildViewById(rootView, id);
      if (tvDqzl == null) {
        break missingId;
      }

      id = R.id.tv_gongxu;
      TextView tvGongxu = ViewBindings.findChildViewById(rootView, id);
      if (tvGongxu == null) {
        break missingId;
      }

      id = R.id.tv_guigechicu;
      TextView tvGuigechicu = ViewBindings.findChildViewById(rootView, id);
      if (tvGuigechicu == null) {
        break missingId;
      }

      id = R.id.tv_liushuihao;
      TextView tvLiushuihao = ViewBindings.findChildViewById(rootView, id);
      if (tvLiushuihao == null) {
        break missingId;
      }

      id = R.id.tv_picihao;
      TextView tvPicihao = ViewBindings.findChildViewById(rootView, id);
      if (tvPicihao == null) {
        break missingId;
      }

      id = R.id.tv_qwgx;
      TextView tvQwgx = ViewBindings.findChildViewById(rootView, id);
      if (tvQwgx == null) {
        break missingId;
      }

      id = R.id.tv_wlmd;
      TextView tvWlmd = ViewBindings.findChildViewById(rootView, id);
      if (tvWlmd == null) {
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

      // Reached only when all required lookups have succeeded. The cast throws ClassCastException
      // if the root passed in is not a LinearLayout.
      return new ActivityWlzcEditBinding((LinearLayout) rootView, etClzl, etDanhao, etDqzl,
          etGongxu, etGuigexinghao, etLiushuihao, etPicihao, etTvWuliuleixing, etWlmd,
          etWuliubiaoma, etWuliumingcheng, binding_myInclude, rvCustomFields, spinnerQwgx,
          tvChengzhong, tvClzl, tvCommit, tvDanhao, tvDelete, tvDqzl, tvGongxu, tvGuigechicu,
          tvLiushuihao, tvPicihao, tvQwgx, tvWlmd, tvWuliubiaoma, tvWuliuleixing, tvWuliumingcheng);
    }
    // Turns the numeric ID into its full resource name. For example, if et_clzl is found but
    // et_danhao is not, id still equals R.id.et_danhao, and the name has the form
    // package:id/et_danhao.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers never receive a partial binding; a missing view always ends in this exception, with
    // the name of the missing view in its message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
