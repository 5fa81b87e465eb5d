/*
 * Inflates the bank-rate detail layout and binds seven children under a ConstraintLayout root: an
 * action-bar frame, a nested scroll view, a share-image container, a SmartRefreshLayout, a content
 * column and two frames. bind checks them one after another and stops at the first absent one.
 * Only when every lookup succeeds does it call the private constructor, so every public field is
 * non-null once an instance exists.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.macrodata.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MacrodataActivityBankRateDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final LinearLayout shareImgContainer;

  @NonNull
  public final SmartRefreshLayout srlContain;

  @NonNull
  public final LinearLayout vContent;

  @NonNull
  public final FrameLayout vFragmentTable;

  @NonNull
  public final FrameLayout vRoot;

  /**
   * Private, so bind is the only way to build an instance, and that is what keeps the fields
   * non-null.
   */
  private MacrodataActivityBankRateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull NestedScrollView nestedScrollView,
      @NonNull LinearLayout shareImgContainer, @NonNull SmartRefreshLayout srlContain,
      @NonNull LinearLayout vContent, @NonNull FrameLayout vFragmentTable,
      @NonNull FrameLayout vRoot) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.nestedScrollView = nestedScrollView;
    this.shareImgContainer = shareImgContainer;
    this.srlContain = srlContain;
    this.vContent = vContent;
    this.vFragmentTable = vFragmentTable;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivityBankRateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivityBankRateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, but adding to it is done manually. Passing
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.macrodata_activity_bank_rate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivityBankRateDetailBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The lookups do not depend on each other. Reordering them only changes which id is named when
    // several are missing.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.shareImgContainer;
      LinearLayout shareImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareImgContainer == null) {
        break missingId;
      }

      id = R.id.srl_contain;
      SmartRefreshLayout srlContain = ViewBindings.findChildViewById(rootView, id);
      if (srlContain == null) {
        break missingId;
      }

      id = R.id.v_content;
      LinearLayout vContent = ViewBindings.findChildViewById(rootView, id);
      if (vContent == null) {
        break missingId;
      }

      id = R.id.v_fragment_table;
      FrameLayout vFragmentTable = ViewBindings.findChildViewById(rootView, id);
      if (vFragmentTable == null) {
        break missingId;
      }

      id = R.id.v_root;
      FrameLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MacrodataActivityBankRateDetailBinding((ConstraintLayout) rootView, flActionbar,
          nestedScrollView, shareImgContainer, srlContain, vContent, vFragmentTable, vRoot);
    }
    // For example, with srl_contain absent the first three lookups succeed and id becomes
    // R.id.srl_contain. The break then skips the constructor, and the message names that id's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
