/*
 * Binds the views of the market_activity_select_indicators layout to typed fields, so callers
 * reach each child without their own findViewById calls. Either inflate overload builds the view
 * tree and passes its root to bind. bind resolves twenty-five child IDs in a fixed order and, only
 * if every one is found, hands them all to the private constructor. A missing ID stops the lookups
 * at that ID and throws a NullPointerException naming its resource, so a binding that exists has
 * every field set. The layout root must be a FrameLayout, which getRoot returns with that type.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.market.filter.selectindicators.view.HorizontalScrollEditText;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

/**
 * 选择指标
 */
public final class MarketActivitySelectIndicatorsBinding implements ViewBinding {
  /**
   * The root of the inflated tree is kept private and read through getRoot, while each child view
   * below is a public final field fixed at construction.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching R.id; bind builds the
   * binding only when all of them were found, so none is null afterwards.
   */
  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * This field and clSearch2 are typed as RConstraintLayout, so if the layout puts a different
   * view class under either ID, the assignment in bind fails with a ClassCastException rather than
   * the missing-ID error.
   */
  @NonNull
  public final RConstraintLayout clSearch;

  @NonNull
  public final RConstraintLayout clSearch2;

  @NonNull
  public final HorizontalScrollEditText etSearch;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final AppCompatImageView ivExplain;

  @NonNull
  public final ImageView ivLine;

  @NonNull
  public final ImageView ivOther;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSpace;

  @NonNull
  public final ImageView ivSpace2;

  @NonNull
  public final ImageView ivSpace3;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView rvChildList;

  @NonNull
  public final RecyclerView rvParentList;

  @NonNull
  public final RecyclerView rvResult;

  @NonNull
  public final GoogleTextView tvCancel;

  @NonNull
  public final GoogleTextView tvResultCount;

  @NonNull
  public final GoogleTextView tvSelectCount;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvType;

  /**
   * The constructor is private so that instances come only from bind, which has already checked
   * every argument; it only stores the references and does no lookups of its own.
   */
  private MarketActivitySelectIndicatorsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clContent,
      @NonNull ConstraintLayout clHead, @NonNull RConstraintLayout clSearch,
      @NonNull RConstraintLayout clSearch2, @NonNull HorizontalScrollEditText etSearch,
      @NonNull MirrorImageView ivBack, @NonNull ImageView ivClear,
      @NonNull AppCompatImageView ivExplain, @NonNull ImageView ivLine, @NonNull ImageView ivOther,
      @NonNull ImageView ivSearch, @NonNull ImageView ivSpace, @NonNull ImageView ivSpace2,
      @NonNull ImageView ivSpace3, @NonNull LinearLayout llSearch, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView rvChildList, @NonNull RecyclerView rvParentList,
      @NonNull RecyclerView rvResult, @NonNull GoogleTextView tvCancel,
      @NonNull GoogleTextView tvResultCount, @NonNull GoogleTextView tvSelectCount,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvType) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clContent = clContent;
    this.clHead = clHead;
    this.clSearch = clSearch;
    this.clSearch2 = clSearch2;
    this.etSearch = etSearch;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.ivExplain = ivExplain;
    this.ivLine = ivLine;
    this.ivOther = ivOther;
    this.ivSearch = ivSearch;
    this.ivSpace = ivSpace;
    this.ivSpace2 = ivSpace2;
    this.ivSpace3 = ivSpace3;
    this.llSearch = llSearch;
    this.llTitle = llTitle;
    this.rvChildList = rvChildList;
    this.rvParentList = rvParentList;
    this.rvResult = rvResult;
    this.tvCancel = tvCancel;
    this.tvResultCount = tvResultCount;
    this.tvSelectCount = tvSelectCount;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the same FrameLayout that bind cast and stored, narrowed from the View type that
   * ViewBinding declares.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the layout attributes on the root are not turned
   * into layout params until the caller adds the root to some container.
   */
  @NonNull
  public static MarketActivitySelectIndicatorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always called with attach set to false, so it returns the layout's own root
   * rather than the parent, and bind needs that root. The parent still supplies layout params.
   * When attachToParent is true, parent must be non-null, because addView is then called on it
   * directly.
   */
  @NonNull
  public static MarketActivitySelectIndicatorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_activity_select_indicators, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child beneath rootView in the listed order. The labeled block lets any
   * failed lookup jump past the constructor call to the error path. For example, if cl_bottom
   * through iv_search resolve but iv_space does not, id still holds R.id.iv_space at the break,
   * and the exception message names that resource.
   */
  @NonNull
  public static MarketActivitySelectIndicatorsBinding bind(@NonNull View rootView) {
    // id is declared outside the block and assigned before every lookup, so that after a break it
    // still holds the ID that was not found; reordering the assignment after the lookup would
    // report the wrong view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the descendants of rootView by ID and casts the
      // result to the declared local type; null means the layout has no view with that ID.
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      id = R.id.cl_search;
      RConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_2;
      RConstraintLayout clSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (clSearch2 == null) {
        break missingId;
      }

      id = R.id.et_search;
      HorizontalScrollEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.iv_explain;
      AppCompatImageView ivExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivExplain == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = ViewBindings.findChildViewById(rootView, id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.iv_other;
      ImageView ivOther = ViewBindings.findChildViewById(rootView, id);
      if (ivOther == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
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

      id = R.id.iv_space3;
      ImageView ivSpace3 = ViewBindings.findChildViewById(rootView, id);
      if (ivSpace3 == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rv_child_list;
      RecyclerView rvChildList = ViewBindings.findChildViewById(rootView, id);
      if (rvChildList == null) {
        break missingId;
      }

      id = R.id.rv_parent_list;
      RecyclerView rvParentList = ViewBindings.findChildViewById(rootView, id);
      if (rvParentList == null) {
        break missingId;
      }

      id = R.id.rv_result;
      RecyclerView rvResult = ViewBindings.findChildViewById(rootView, id);
      if (rvResult == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      GoogleTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_result_count;
      GoogleTextView tvResultCount = ViewBindings.findChildViewById(rootView, id);
      if (tvResultCount == null) {
        break missingId;
      }

      id = R.id.tv_select_count;
      GoogleTextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      GoogleTextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded. The cast requires the layout root
      // itself to be a FrameLayout.
      return new MarketActivitySelectIndicatorsBinding((FrameLayout) rootView, clBottom, clContent,
          clHead, clSearch, clSearch2, etSearch, ivBack, ivClear, ivExplain, ivLine, ivOther,
          ivSearch, ivSpace, ivSpace2, ivSpace3, llSearch, llTitle, rvChildList, rvParentList,
          rvResult, tvCancel, tvResultCount, tvSelectCount, tvTitle, tvType);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. This
    // String shares its name with the block label, which Java allows because labels live in a
    // separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is created on this path, so a caller never holds one with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
