/*
 * Binds the views of the market_activity_select_stock layout, whose root is a LinearLayout, to
 * typed fields. inflate builds the tree and hands its root to bind. bind resolves nineteen child
 * IDs one by one and calls the private constructor only when all are present. Otherwise it throws
 * a NullPointerException carrying the resource name of the first missing ID. getRoot gives back
 * the stored root with its LinearLayout type.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.widget.QuoteHeaderTitleWidget;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Each instance ties one inflated tree to its child references. The fields are final, so a new
 * tree needs a new binding from inflate or bind.
 */
public final class MarketActivitySelectStockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The type comes from this layout alone: the cl_bottom ID is also bound as a ConstraintLayout in
   * the select-indicators binding, and each binding casts the view to its own declared class.
   */
  @NonNull
  public final LinearLayout clBottom;

  @NonNull
  public final LinearLayout clEmpty;

  @NonNull
  public final ConstraintLayout clHead;

  @NonNull
  public final ConstraintLayout clSelect;

  @NonNull
  public final ImageView ivAbnormal;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivExplain;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final ImageView ivSpace2;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * lvList, sortTitleBar and tvModify use custom view classes. If the layout places another class
   * under these IDs, the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final BlsDataListView lvList;

  @NonNull
  public final QuoteHeaderTitleWidget sortTitleBar;

  @NonNull
  public final AppCompatTextView tvAddSelect;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final SuperTextView tvModify;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSelectCount;

  @NonNull
  public final AppCompatTextView tvSelectState;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * The constructor is private so that only bind, after finding every view, can create an
   * instance; it just stores the references.
   */
  private MarketActivitySelectStockBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clBottom, @NonNull LinearLayout clEmpty,
      @NonNull ConstraintLayout clHead, @NonNull ConstraintLayout clSelect,
      @NonNull ImageView ivAbnormal, @NonNull MirrorImageView ivBack,
      @NonNull AppCompatImageView ivExplain, @NonNull ImageView ivSpace, @NonNull ImageView ivSpace2,
      @NonNull LinearLayout llTitle, @NonNull BlsDataListView lvList,
      @NonNull QuoteHeaderTitleWidget sortTitleBar, @NonNull AppCompatTextView tvAddSelect,
      @NonNull GoogleTextView tvCancel, @NonNull SuperTextView tvModify,
      @NonNull AppCompatTextView tvSave, @NonNull AppCompatTextView tvSelectCount,
      @NonNull AppCompatTextView tvSelectState, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clEmpty = clEmpty;
    this.clHead = clHead;
    this.clSelect = clSelect;
    this.ivAbnormal = ivAbnormal;
    this.ivBack = ivBack;
    this.ivExplain = ivExplain;
    this.ivSpace = ivSpace;
    this.ivSpace2 = ivSpace2;
    this.llTitle = llTitle;
    this.lvList = lvList;
    this.sortTitleBar = sortTitleBar;
    this.tvAddSelect = tvAddSelect;
    this.tvCancel = tvCancel;
    this.tvModify = tvModify;
    this.tvSave = tvSave;
    this.tvSelectCount = tvSelectCount;
    this.tvSelectState = tvSelectState;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the LinearLayout that bind cast and stored, narrowing the View type declared by
   * ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivitySelectStockBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root's layout attributes yield no layout params
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attach, so the result is the layout root, which bind needs;
   * the root is added to parent afterwards only on request. A true attachToParent needs a non-null
   * parent, since addView is called on it directly.
   */
  @NonNull
  public static MarketActivitySelectStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_activity_select_stock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the children in the listed order and breaks out of the labeled block at the first
   * miss. For example, with every view up to ll_title present but lv_list absent, id still equals
   * R.id.lv_list after the break, and that name ends up in the exception.
   */
  @NonNull
  public static MarketActivitySelectStockBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so the error path always reports the ID whose lookup just
    // failed.
    int id;
    missingId: {
      id = R.id.cl_bottom;
      LinearLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      LinearLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_select;
      ConstraintLayout clSelect = ViewBindings.findChildViewById(rootView, id);
      if (clSelect == null) {
        break missingId;
      }

      id = R.id.iv_abnormal;
      ImageView ivAbnormal = ViewBindings.findChildViewById(rootView, id);
      if (ivAbnormal == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      AppCompatImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_space;
      ImageView ivSpace = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace == null) {
        break missingId;
      }

      id = R.id.iv_space2;
      ImageView ivSpace2 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace2 == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.lv_list;
      BlsDataListView lvList = ViewBindings.findChildViewById(rootView, id);
      if (lvList == null) {
        break missingId;
      }

      id = R.id.sortTitleBar;
      QuoteHeaderTitleWidget sortTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (sortTitleBar == null) {
        break missingId;
      }

      id = R.id.tv_add_select;
      AppCompatTextView tvAddSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAddSelect == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      SuperTextView tvModify = ViewBindings.findChildViewById(rootView, id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = ViewBindings.findChildViewById(rootView, id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      AppCompatTextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_select_state;
      AppCompatTextView tvSelectState = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the layout root itself
      // to be a LinearLayout.
      return new MarketActivitySelectStockBinding((LinearLayout) rootView, clBottom, clEmpty,
          clHead, clSelect, ivAbnormal, ivBack, ivExplain, ivSpace, ivSpace2, llTitle, lvList,
          sortTitleBar, tvAddSelect, tvCancel, tvModify, tvSave, tvSelectCount, tvSelectState,
          tvTitle);
    }
    // Converts the numeric ID to its resource name for the message; the variable and the block
    // label share a name without conflict, since labels are a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
