/*
 * Binds the mine_activity_sign_up layout, giving typed access to the check box, its group, the
 * action bar, the button row and two text views. bind looks up all six children by id in a fixed
 * order and returns a binding only when each is present. Otherwise it throws a
 * NullPointerException carrying the resource name of the first missing id. Both inflate overloads
 * end in bind on the freshly inflated root.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineActivitySignUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkGroup;

  /**
   * 顶部
   */
  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final GoogleTextView tvAgreement;

  /**
   * 顶部标题
   */
  @NonNull
  public final GoogleTextView tvTitle;

  private MineActivitySignUpBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull LinearLayout checkGroup, @NonNull FrameLayout flActionbar,
      @NonNull LinearLayout llBtn, @NonNull GoogleTextView tvAgreement,
      @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.checkGroup = checkGroup;
    this.flActionbar = flActionbar;
    this.llBtn = llBtn;
    this.tvAgreement = tvAgreement;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself, which bind needs;
    // attaching, when asked, is a separate addView on the given parent.
    View root = inflater.inflate(R.layout.mine_activity_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySignUpBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break from any check below skips the constructor and falls through to the error path, with
    // id still set to the failing lookup.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.checkGroup;
      LinearLayout checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      GoogleTextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached when all six lookups returned views; the root is cast to LinearLayout, which
      // throws ClassCastException for any other root type.
      return new MineActivitySignUpBinding((LinearLayout) rootView, checkBox, checkGroup,
          flActionbar, llBtn, tvAgreement, tvTitle);
    }
    // getResourceName gives the name in package:type/entry form, so the message points at the
    // layout entry rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
