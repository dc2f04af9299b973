/*
 * Holds typed references to every view of the R.layout.activity_ylzj_edit screen: eleven
 * EditTexts, fourteen TextViews, a Spinner, a RecyclerView and a nested title bar binding, so
 * callers never call findViewById themselves. Control enters through one of the inflate overloads,
 * which inflate the layout and pass the root to bind. It can also enter directly through bind when
 * the view tree already exists. bind resolves each child id in a fixed order and then either
 * builds the binding or throws on the first id it cannot find. The binding keeps no state beyond
 * the final view references captured at construction.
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

public final class ActivityYlzjEditBinding implements ViewBinding {
  /**
   * The layout's top-level view. bind casts the root it is given to LinearLayout, so a root of any
   * other type fails with a ClassCastException before this field is ever set.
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
  public final EditText etWlmd;

  @NonNull
  public final EditText etWuliubiaoma;

  @NonNull
  public final EditText etWuliuleixing;

  @NonNull
  public final EditText etWuliumingcheng;

  /**
   * Not a raw view but a second binding built over the included title bar, so its children are
   * reached as myInclude.ivBack, myInclude.llBack and myInclude.tvTitle.
   */
  @NonNull
  public final IncludeTitlebarBinding myInclude;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets an adapter or a layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView rvCustomFields;

  @NonNull
  public final Spinner spinnerZjsfhg;

  @NonNull
  public final TextView tvChengzhong;

  @NonNull
  public final TextView tvClzl;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDanhao;

  @NonNull
  public final TextView tvDqzl;

  @NonNull
  public final TextView tvGongxu;

  @NonNull
  public final TextView tvGuigexinghao;

  @NonNull
  public final TextView tvLiushuihao;

  @NonNull
  public final TextView tvPicihao;

  @NonNull
  public final TextView tvWlmd;

  @NonNull
  public final TextView tvWuliubiaoma;

  @NonNull
  public final TextView tvWuliuleixing;

  @NonNull
  public final TextView tvWuliumingcheng;

  @NonNull
  public final TextView tvZjsfhg;

  /**
   * Private, so instances come only from bind, which has already checked that every argument was
   * found; each parameter is stored unchanged in the final field of the same name.
   */
  private ActivityYlzjEditBinding(@NonNull LinearLayout rootView, @NonNull EditText etClzl,
      @NonNull EditText etDanhao, @NonNull EditText etDqzl, @NonNull EditText etGongxu,
      @NonNull EditText etGuigexinghao, @NonNull EditText etLiushuihao,
      @NonNull EditText etPicihao, @NonNull EditText etWlmd, @NonNull EditText etWuliubiaoma,
      @NonNull EditText etWuliuleixing, @NonNull EditText etWuliumingcheng,
      @NonNull IncludeTitlebarBinding myInclude, @NonNull RecyclerView rvCustomFields,
      @NonNull Spinner spinnerZjsfhg, @NonNull TextView tvChengzhong, @NonNull TextView tvClzl,
      @NonNull TextView tvCommit, @NonNull TextView tvDanhao, @NonNull TextView tvDqzl,
      @NonNull TextView tvGongxu, @NonNull TextView tvGuigexinghao, @NonNull TextView tvLiushuihao,
      @NonNull TextView tvPicihao, @NonNull TextView tvWlmd, @NonNull TextView tvWuliubiaoma,
      @NonNull TextView tvWuliuleixing, @NonNull TextView tvWuliumingcheng,
      @NonNull TextView tvZjsfhg) {
    this.rootView = rootView;
    this.etClzl = etClzl;
    this.etDanhao = etDanhao;
    this.etDqzl = etDqzl;
    this.etGongxu = etGongxu;
    this.etGuigexinghao = etGuigexinghao;
    this.etLiushuihao = etLiushuihao;
    this.etPicihao = etPicihao;
    this.etWlmd = etWlmd;
    this.etWuliubiaoma = etWuliubiaoma;
    this.etWuliuleixing = etWuliuleixing;
    this.etWuliumingcheng = etWuliumingcheng;
    this.myInclude = myInclude;
    this.rvCustomFields = rvCustomFields;
    this.spinnerZjsfhg = spinnerZjsfhg;
    this.tvChengzhong = tvChengzhong;
    this.tvClzl = tvClzl;
    this.tvCommit = tvCommit;
    this.tvDanhao = tvDanhao;
    this.tvDqzl = tvDqzl;
    this.tvGongxu = tvGongxu;
    this.tvGuigexinghao = tvGuigexinghao;
    this.tvLiushuihao = tvLiushuihao;
    this.tvPicihao = tvPicihao;
    this.tvWlmd = tvWlmd;
    this.tvWuliubiaoma = tvWuliubiaoma;
    this.tvWuliuleixing = tvWuliuleixing;
    this.tvWuliumingcheng = tvWuliumingcheng;
    this.tvZjsfhg = tvZjsfhg;
  }

  /**
   * This is the view to place on screen; every other field refers to a descendant of it, because
   * bind searched only below this root.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes are not resolved against any
   * container and the view is not attached anywhere.
   */
  @NonNull
  public static ActivityYlzjEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYlzjEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater never attaches the view itself; a non-null parent only
    // supplies layout params for the root. Attaching, when asked for, happens on the next line
    // instead, and the inflated root rather than parent is what gets bound.
    View root = inflater.inflate(R.layout.activity_ylzj_edit, parent, false);
    // attachToParent true with a null parent makes parent.addView throw a NullPointerException, so
    // a parent is required whenever attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so if a lookup fails in bind, the view has already been
    // added to parent when the exception propagates.
    return bind(root);
  }

  /**
   * Accepts any already inflated root of this layout; rootView must be the LinearLayout at the top
   * of the layout, not one of its children.
   */
  @NonNull
  public static ActivityYlzjEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets every failed lookup jump to the single throw after it; id always
    // holds the most recent id tried, which is the one that came back null.
    missingId: {
      id = R.id.et_clzl;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id.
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

      id = R.id.et_wuliuleixing;
      EditText etWuliuleixing = ViewBindings.findChildViewById(rootView, id);
      if (etWuliuleixing == null) {
        break missingId;
      }

      id = R.id.et_wuliumingcheng;
      EditText etWuliumingcheng = ViewBindings.findChildViewById(rootView, id);
      if (etWuliumingcheng == null) {
        break missingId;
      }

      // The include is fetched as a plain View because the nested binding's bind needs only the
      // included root, not a specific widget type.
      id = R.id.my_include;
      View myInclude = ViewBindings.findChildViewById(rootView, id);
      if (myInclude == null) {
        break missingId;
      }
      // If the title bar lacks one of its own children, IncludeTitlebarBinding.bind throws here;
      // that exception leaves this method directly, carrying the title bar's id rather than one of
      // this layout's ids.
      IncludeTitlebarBinding binding_myInclude = IncludeTitlebarBinding.bind(myInclude);

      id = R.id.rv_custom_fields;
      RecyclerView rvCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFields == null) {
        break missingId;
      }

      id = R.id.spinner_zjsfhg;
      Spinner spinnerZjsfhg = ViewBindings.findChildViewById(rootView, id);
      if (spinnerZjsfhg == null) {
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

      id = R.id.tv_picihao;
      TextView tvPicihao = ViewBindings.findChildViewById(rootView, id);
      if (tvPicihao == null) {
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

      id = R.id.tv_zjsfhg;
      TextView tvZjsfhg = ViewBindings.findChildViewById(rootView, id);
      if (tvZjsfhg == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast still throws
      // ClassCastException if the root is not a LinearLayout.
      return new ActivityYlzjEditBinding((LinearLayout) rootView, etClzl, etDanhao, etDqzl,
          etGongxu, etGuigexinghao, etLiushuihao, etPicihao, etWlmd, etWuliubiaoma, etWuliuleixing,
          etWuliumingcheng, binding_myInclude, rvCustomFields, spinnerZjsfhg, tvChengzhong, tvClzl,
          tvCommit, tvDanhao, tvDqzl, tvGongxu, tvGuigexinghao, tvLiushuihao, tvPicihao, tvWlmd,
          tvWuliubiaoma, tvWuliuleixing, tvWuliumingcheng, tvZjsfhg);
    }
    // id still holds the failed lookup, so the message names it, e.g.
    // "com.ellafen.midelor:id/et_clzl" when that EditText is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first gap; for example, if tv_commit is absent but every earlier id
    // exists, the message names tv_commit and the later ids are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
