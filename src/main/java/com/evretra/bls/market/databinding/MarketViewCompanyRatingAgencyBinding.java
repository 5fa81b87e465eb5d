/*
 * Binds the rating agency section, whose layout is inflated directly into a parent that then
 * serves as the binding's root. It exposes eight views: an arrow image, a separate clickable view
 * for it, a title row with four title texts, and a recycler. inflate requires a non-null parent,
 * inflates into it and calls bind on it. bind checks every id in turn and throws an exception
 * naming the first one missing, so a partial binding is never returned.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewCompanyRatingAgencyBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is the caller's parent, not a view that comes from this
   * layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitle1;

  @NonNull
  public final GoogleTextView tvTitle2;

  @NonNull
  public final GoogleTextView tvTitle3;

  @NonNull
  public final View vArrowClick;

  private MarketViewCompanyRatingAgencyBinding(@NonNull View rootView,
      @NonNull MirrorImageView ivArrow, @NonNull LinearLayout llTitle,
      @NonNull RecyclerView recycler, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvTitle1, @NonNull GoogleTextView tvTitle2,
      @NonNull GoogleTextView tvTitle3, @NonNull View vArrowClick) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.llTitle = llTitle;
    this.recycler = recycler;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.vArrowClick = vArrowClick;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewCompanyRatingAgencyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails at once with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated children to parent; the returned view is not needed because bind is
    // called on parent itself.
    inflater.inflate(R.layout.market_view_company_rating_agency, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewCompanyRatingAgencyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The eight lookups run in field order, from iv_arrow to v_arrow_click. Since id is assigned
    // just before each one, a layout missing both tv_title2 and recycler reports only recycler.
    missingId: {
      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      GoogleTextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_title3;
      GoogleTextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.v_arrow_click;
      View vArrowClick = ViewBindings.findChildViewById(rootView, id);
      if (vArrowClick == null) {
        break missingId;
      }

      // The root is passed on uncast, so bind works with any View that contains all eight ids.
      return new MarketViewCompanyRatingAgencyBinding(rootView, ivArrow, llTitle, recycler, tvTitle,
          tvTitle1, tvTitle2, tvTitle3, vArrowClick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
