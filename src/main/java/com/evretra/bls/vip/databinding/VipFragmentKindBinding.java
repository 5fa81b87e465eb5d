/*
 * Gives typed access to six required views of the vip_fragment_kind layout, among them a
 * VipCategoryTabView, its NestedScrollableHost, a FilterArrowView and a FrameLayout. The inflate
 * overloads inflate that layout and pass its root to bind. bind looks up each id in order under
 * the root and builds the immutable binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.indicatoradapter.VipCategoryTabView;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.NestedScrollableHost;
import com.evretra.bls.vip.R;

/**
 * All fields are final and filled only by bind through the private constructor, so none is null
 * after bind returns.
 */
public final class VipFragmentKindBinding implements ViewBinding {
  /**
   * Holds the layout root, which bind casts to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flPage;

  @NonNull
  public final FilterArrowView fvFace;

  @NonNull
  public final VipCategoryTabView mtbTabCate;

  @NonNull
  public final NestedScrollableHost mtbTabCateP;

  @NonNull
  public final View vShadow;

  @NonNull
  public final View vShadowLeft;

  private VipFragmentKindBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flPage,
      @NonNull FilterArrowView fvFace, @NonNull VipCategoryTabView mtbTabCate,
      @NonNull NestedScrollableHost mtbTabCateP, @NonNull View vShadow,
      @NonNull View vShadowLeft) {
    this.rootView = rootView;
    this.flPage = flPage;
    this.fvFace = fvFace;
    this.mtbTabCate = mtbTabCate;
    this.mtbTabCateP = mtbTabCateP;
    this.vShadow = vShadow;
    this.vShadowLeft = vShadowLeft;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentKindBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentKindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned for bind; parent, if
    // given, only supplies layout params here.
    View root = inflater.inflate(R.layout.vip_fragment_kind, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentKindBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it pointing at the missing view. For
      // example, if fl_page and fv_face exist but mtb_tab_cate does not, the exception names
      // mtb_tab_cate.
      id = R.id.fl_page;
      FrameLayout flPage = ViewBindings.findChildViewById(rootView, id);
      if (flPage == null) {
        break missingId;
      }

      id = R.id.fv_face;
      FilterArrowView fvFace = ViewBindings.findChildViewById(rootView, id);
      if (fvFace == null) {
        break missingId;
      }

      id = R.id.mtb_tab_cate;
      VipCategoryTabView mtbTabCate = ViewBindings.findChildViewById(rootView, id);
      if (mtbTabCate == null) {
        break missingId;
      }

      id = R.id.mtb_tab_cate_p;
      NestedScrollableHost mtbTabCateP = ViewBindings.findChildViewById(rootView, id);
      if (mtbTabCateP == null) {
        break missingId;
      }

      id = R.id.v_shadow;
      View vShadow = ViewBindings.findChildViewById(rootView, id);
      if (vShadow == null) {
        break missingId;
      }

      id = R.id.v_shadow_left;
      View vShadowLeft = ViewBindings.findChildViewById(rootView, id);
      if (vShadowLeft == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new VipFragmentKindBinding((ConstraintLayout) rootView, flPage, fvFace, mtbTabCate,
          mtbTabCateP, vShadow, vShadowLeft);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
