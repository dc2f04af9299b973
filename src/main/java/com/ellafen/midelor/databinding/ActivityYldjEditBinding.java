/*
 * Binds the layout activity_yldj_edit, rooted in a LinearLayout, to thirteen typed references:
 * seven EditTexts, a nested IncludeTitlebarBinding, one RecyclerView, one Spinner and three
 * TextViews. inflate builds the view tree and passes it to bind. bind looks up each id in name
 * order and throws at the first one that is absent, so a returned instance always holds every
 * view. Its only buttons are the three TextViews, one of them under the tv_delete id.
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
 * View binding for R.layout.activity_yldj_edit, used by YLDengJiEditActivity.
 */
public final class ActivityYldjEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCailiaozhongliang;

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
   * Named after its id. It is a nested binding that bind builds from the view carrying the include
   * id, not a View itself.
   */
  @NonNull
  public final IncludeTitlebarBinding include;

  @NonNull
  public final RecyclerView rvCustomFields;

  /**
   * Bound without entries or a listener. Filling it and reading its selection are left to whoever
   * holds this binding.
   */
  @NonNull
  public final Spinner spinnerWuliuleixing;

  @NonNull
  public final TextView tvChengzhong;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDelete;

  /**
   * The private constructor is reached only through bind, which hands over the views in field
   * order. A new view needs a field, a parameter, an assignment and an argument in bind, all kept
   * in the same position.
   */
  private ActivityYldjEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCailiaozhongliang, @NonNull EditText etDanhao,
      @NonNull EditText etGuigexinghao, @NonNull EditText etLiushuihao, @NonNull EditText etPicihao,
      @NonNull EditText etWuliubiaoma, @NonNull EditText etWuliumingcheng,
      @NonNull IncludeTitlebarBinding include, @NonNull RecyclerView rvCustomFields,
      @NonNull Spinner spinnerWuliuleixing, @NonNull TextView tvChengzhong,
      @NonNull TextView tvConfirm, @NonNull TextView tvDelete) {
    this.rootView = rootView;
    this.etCailiaozhongliang = etCailiaozhongliang;
    this.etDanhao = etDanhao;
    this.etGuigexinghao = etGuigexinghao;
    this.etLiushuihao = etLiushuihao;
    this.etPicihao = etPicihao;
    this.etWuliubiaoma = etWuliubiaoma;
    this.etWuliumingcheng = etWuliumingcheng;
    this.include = include;
    this.rvCustomFields = rvCustomFields;
    this.spinnerWuliuleixing = spinnerWuliuleixing;
    this.tvChengzhong = tvChengzhong;
    this.tvConfirm = tvConfirm;
    this.tvDelete = tvDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYldjEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYldjEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view while it still uses the parent for layout
    // params. The flag check below adds the view itself, and that check needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.activity_yldj_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYldjEditBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so the error names the first missing view.
    int id;
    // Each failed lookup breaks out of this labeled block and skips every lookup after it. Leaving
    // the block always leads to the throw, and only a full pass reaches the return inside it.
    missingId: {
      id = R.id.et_cailiaozhongliang;
      // The generic lookup casts its result to EditText on assignment, so a view of another class
      // under this id throws ClassCastException rather than being reported as missing. The search
      // runs through rootView's descendants only.
      EditText etCailiaozhongliang = ViewBindings.findChildViewById(rootView, id);
      if (etCailiaozhongliang == null) {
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

      // A missing include is reported under this id. Errors raised inside
      // IncludeTitlebarBinding.bind pass straight out and do not produce the missing-id message.
      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // The include tag's id is found as a plain View, then bound as a title bar.
      IncludeTitlebarBinding binding_include = IncludeTitlebarBinding.bind(include);

      id = R.id.rv_custom_fields;
      RecyclerView rvCustomFields = ViewBindings.findChildViewById(rootView, id);
      if (rvCustomFields == null) {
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

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails on this cast, and only after every lookup has
      // succeeded.
      return new ActivityYldjEditBinding((LinearLayout) rootView, etCailiaozhongliang, etDanhao,
          etGuigexinghao, etLiushuihao, etPicihao, etWuliubiaoma, etWuliumingcheng, binding_include,
          rvCustomFields, spinnerWuliuleixing, tvChengzhong, tvConfirm, tvDelete);
    }
    // Example: if spinner_wuliuleixing is absent, the nine lookups before it have passed and id
    // holds R.id.spinner_wuliuleixing. The three TextView lookups never run, and the message ends
    // with id/spinner_wuliuleixing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
