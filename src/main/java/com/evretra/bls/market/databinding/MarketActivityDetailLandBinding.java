/*
 * Binds the market_activity_detail_land layout, whose root is a FrameLayout, to typed fields: two
 * image views, a LinearLayout and two ViewStubs. Both inflate overloads build the tree and call
 * bind. bind looks up five children in order and fails with a NullPointerException naming the
 * first one absent. mainfunLl is not looked up; it is the root itself.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;

public final class MarketActivityDetailLandBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEdit;

  /**
   * Same object as rootView; bind assigns it from the cast root, so it has no id and no null
   * check.
   */
  @NonNull
  public final FrameLayout mainfunLl;

  /**
   * Can be found only before the stub is inflated; after that the stub leaves the hierarchy, and
   * bind on this tree would throw.
   */
  @NonNull
  public final ViewStub marketLandTitle;

  @NonNull
  public final LinearLayout vShareContent;

  @NonNull
  public final ViewStub viewStubContent;

  private MarketActivityDetailLandBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEdit,
      @NonNull FrameLayout mainfunLl, @NonNull ViewStub marketLandTitle,
      @NonNull LinearLayout vShareContent, @NonNull ViewStub viewStubContent) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivEdit = ivEdit;
    this.mainfunLl = mainfunLl;
    this.marketLandTitle = marketLandTitle;
    this.vShareContent = vShareContent;
    this.viewStubContent = viewStubContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityDetailLandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityDetailLandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only provides layout params; the
    // view is added below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.market_activity_detail_land, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityDetailLandBinding bind(@NonNull View rootView) {
    // Any missing child leaves the block with its id set, for the error message below.
    int id;
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      // Casting here means a root of any type other than FrameLayout throws ClassCastException
      // rather than the missing-view NullPointerException.
      FrameLayout mainfunLl = (FrameLayout) rootView;

      id = R.id.market_land_title;
      ViewStub marketLandTitle = ViewBindings.findChildViewById(rootView, id);
      if (marketLandTitle == null) {
        break missingId;
      }

      id = R.id.v_share_content;
      LinearLayout vShareContent = ViewBindings.findChildViewById(rootView, id);
      if (vShareContent == null) {
        break missingId;
      }

      id = R.id.view_stub_content;
      ViewStub viewStubContent = ViewBindings.findChildViewById(rootView, id);
      if (viewStubContent == null) {
        break missingId;
      }

      return new MarketActivityDetailLandBinding((FrameLayout) rootView, ivClose, ivEdit,
          mainfunLl, marketLandTitle, vShareContent, viewStubContent);
    }
    // An absent iv_close, checked first, gives a message ending in ":id/iv_close".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
