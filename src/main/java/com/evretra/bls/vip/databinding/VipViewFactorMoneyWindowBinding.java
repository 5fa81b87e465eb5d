/*
 * Binds the vip_view_factor_money_window layout into typed fields: a ConstraintLayout containing a
 * confirm button, an input container with an edit text, a RecyclerView and a plain view. Both
 * inflate overloads end in bind, which resolves six children by id in declaration order. On the
 * first one absent it throws, naming that child by resource name.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleButton;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.vip.R;

public final class VipViewFactorMoneyWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleButton btnOk;

  @NonNull
  public final ConstraintLayout clInput;

  /**
   * Found by the cl_root id among the root's descendants, so unlike rootView it is an inner
   * ConstraintLayout, not the root.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final GoogleEditText etInput;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Typed as a plain View, so any widget class may carry the id v.
   */
  @NonNull
  public final View v;

  private VipViewFactorMoneyWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleButton btnOk, @NonNull ConstraintLayout clInput,
      @NonNull ConstraintLayout clRoot, @NonNull GoogleEditText etInput,
      @NonNull RecyclerView rvItem, @NonNull View v) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.clInput = clInput;
    this.clRoot = clRoot;
    this.etInput = etInput;
    this.rvItem = rvItem;
    this.v = v;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewFactorMoneyWindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewFactorMoneyWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params without attaching it. Attaching, done only when
    // asked, uses addView and so needs a non-null parent.
    View root = inflater.inflate(R.layout.vip_view_factor_money_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewFactorMoneyWindowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      // Setting id before each lookup is what lets the code after the block report which view
      // failed. If btn_ok is missing, the message names it and no other lookup runs.
      id = R.id.btn_ok;
      GoogleButton btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.cl_input;
      ConstraintLayout clInput = ViewBindings.findChildViewById(rootView, id);
      if (clInput == null) {
        break missingId;
      }

      id = R.id.cl_root;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = R.id.et_input;
      GoogleEditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = ViewBindings.findChildViewById(rootView, id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      return new VipViewFactorMoneyWindowBinding((ConstraintLayout) rootView, btnOk, clInput,
          clRoot, etInput, rvItem, v);
    }
    // Only a break reaches here, so the id is always one of the six looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
