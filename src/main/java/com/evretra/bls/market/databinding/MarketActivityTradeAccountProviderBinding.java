/*
 * Binds the views of the market_activity_trade_account_provider layout to typed final fields,
 * twenty-two public ones plus the private root. The inflate overloads inflate that layout and pass
 * its root to bind, and bind can also take a root inflated elsewhere. bind looks up twenty-one
 * children by id in a fixed order and takes the remaining one, clRoot, from the root view itself.
 * The private constructor runs only after every lookup succeeds; otherwise bind throws, naming the
 * first missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class MarketActivityTradeAccountProviderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as clRoot, since bind sets both from the view it is
   * given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ConstraintLayout clHead;

  /**
   * Not looked up by id: bind assigns the root view here, so this field and rootView always refer
   * to the same view.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ConstraintLayout clTopBg;

  @NonNull
  public final ConstraintLayout clTopText;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final AppCompatImageView ivEmpty;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final BLStateLayout slContent;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final GoogleRTextView stvBind;

  @NonNull
  public final GoogleRTextView stvEmptyBind;

  @NonNull
  public final GoogleTextView tvEmpty1;

  @NonNull
  public final GoogleTextView tvEmpty2;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTop1;

  @NonNull
  public final GoogleTextView tvTop2;

  @NonNull
  public final View vTopLine;

  /**
   * Reachable only from bind, once all twenty-one lookups have returned non-null views; it copies
   * references and performs no checks.
   */
  private MarketActivityTradeAccountProviderBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clEmpty, @NonNull ConstraintLayout clHead,
      @NonNull ConstraintLayout clRoot, @NonNull ConstraintLayout clTopBg,
      @NonNull ConstraintLayout clTopText, @NonNull FrameLayout flActionbar,
      @NonNull MirrorImageView ivBack, @NonNull AppCompatImageView ivEmpty,
      @NonNull AppCompatImageView ivTop, @NonNull RecyclerView recycler,
      @NonNull BLStateLayout slContent, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull GoogleRTextView stvBind, @NonNull GoogleRTextView stvEmptyBind,
      @NonNull GoogleTextView tvEmpty1, @NonNull GoogleTextView tvEmpty2,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTop1,
      @NonNull GoogleTextView tvTop2, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.clBottom = clBottom;
    this.clEmpty = clEmpty;
    this.clHead = clHead;
    this.clRoot = clRoot;
    this.clTopBg = clTopBg;
    this.clTopText = clTopText;
    this.flActionbar = flActionbar;
    this.ivBack = ivBack;
    this.ivEmpty = ivEmpty;
    this.ivTop = ivTop;
    this.recycler = recycler;
    this.slContent = slContent;
    this.smartRefresh = smartRefresh;
    this.stvBind = stvBind;
    this.stvEmptyBind = stvEmptyBind;
    this.tvEmpty1 = tvEmpty1;
    this.tvEmpty2 = tvEmpty2;
    this.tvTitle = tvTitle;
    this.tvTop1 = tvTop1;
    this.tvTop2 = tvTop2;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTradeAccountProviderBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root receives no container layout params and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTradeAccountProviderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own root, not the parent,
    // which bind needs. The parent still lets the inflater build layout params suited to it.
    View root = inflater.inflate(R.layout.market_activity_trade_account_provider, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTradeAccountProviderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup leaves its id in id and breaks out of this labeled block to the throw
    // below; only a run with no breaks reaches the constructor call.
    missingId: {
      id = R.id.appbar_layout;
      // findChildViewById's result is cast to the variable's type, so a view that has this id but
      // a different class throws ClassCastException rather than being reported as missing.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_empty;
      ConstraintLayout clEmpty = ViewBindings.findChildViewById(rootView, id);
      if (clEmpty == null) {
        break missingId;
      }

      id = R.id.cl_head;
      ConstraintLayout clHead = ViewBindings.findChildViewById(rootView, id);
      if (clHead == null) {
        break missingId;
      }

      // The root itself is taken by a cast rather than a lookup, because findChildViewById
      // searches the root's children and not the root. If the root is not a ConstraintLayout, the
      // ClassCastException is thrown here, before any of the lookups below run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.cl_top_bg;
      ConstraintLayout clTopBg = ViewBindings.findChildViewById(rootView, id);
      if (clTopBg == null) {
        break missingId;
      }

      id = R.id.cl_top_text;
      ConstraintLayout clTopText = ViewBindings.findChildViewById(rootView, id);
      if (clTopText == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_empty;
      AppCompatImageView ivEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivEmpty == null) {
        break missingId;
      }

      id = R.id.iv_top;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.recycler;
      // Held as a RecyclerView; this binding sets up no adapter or layout manager, so whoever
      // holds the binding must do that.
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.sl_content;
      BLStateLayout slContent = ViewBindings.findChildViewById(rootView, id);
      if (slContent == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stv_bind;
      GoogleRTextView stvBind = ViewBindings.findChildViewById(rootView, id);
      if (stvBind == null) {
        break missingId;
      }

      id = R.id.stv_empty_bind;
      GoogleRTextView stvEmptyBind = ViewBindings.findChildViewById(rootView, id);
      if (stvEmptyBind == null) {
        break missingId;
      }

      id = R.id.tv_empty1;
      GoogleTextView tvEmpty1 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty1 == null) {
        break missingId;
      }

      id = R.id.tv_empty2;
      GoogleTextView tvEmpty2 = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_top1;
      GoogleTextView tvTop1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop1 == null) {
        break missingId;
      }

      id = R.id.tv_top2;
      GoogleTextView tvTop2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTop2 == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // Every lookup has succeeded at this point; rootView is cast again for the root field,
      // giving the same object already stored in clRoot.
      return new MarketActivityTradeAccountProviderBinding((ConstraintLayout) rootView, appbarLayout,
          clBottom, clEmpty, clHead, clRoot, clTopBg, clTopText, flActionbar, ivBack, ivEmpty,
          ivTop, recycler, slContent, smartRefresh, stvBind, stvEmptyBind, tvEmpty1, tvEmpty2,
          tvTitle, tvTop1, tvTop2, vTopLine);
    }
    // Lookups stop at the first failure, so only one id is named even if several views are absent.
    // For example, if both iv_empty and tv_title are missing, the name reported is iv_empty's,
    // because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, not as a null
    // field, so the public fields can be relied on as non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
