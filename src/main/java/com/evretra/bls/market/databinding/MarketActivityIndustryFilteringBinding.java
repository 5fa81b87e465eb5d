/*
 * Inflates or attaches the market_activity_industry_filtering layout and exposes nine children:
 * action bar, content area, search row and field, a RecyclerView, a side bar, a letter text and
 * two further texts. The inflate overloads inflate without attaching, optionally add the root to a
 * parent, and pass it to bind. bind checks each required id in turn and builds the immutable
 * holder only when all nine are present; otherwise it throws with the resource name of the first
 * missing id.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.ClearEditTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SideBar;

public final class MarketActivityIndustryFilteringBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout actionBar;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final LinearLayout llSearch;

  /**
   * Bound from the recycle_view id; the field name follows that id's spelling.
   */
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final ClearEditTextView searchEt;

  @NonNull
  public final SideBar sideBar;

  @NonNull
  public final GoogleTextView tvLetter;

  @NonNull
  public final GoogleTextView tvSearchCountryNo1;

  @NonNull
  public final GoogleTextView tvSearchCountryNo2;

  /**
   * Parameters are positional in lookup order. Types repeat, notably three GoogleTextViews in a
   * row, so an out-of-order call still compiles but mixes up the texts.
   */
  private MarketActivityIndustryFilteringBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout actionBar, @NonNull ConstraintLayout clContent,
      @NonNull LinearLayout llSearch, @NonNull RecyclerView recycleView,
      @NonNull ClearEditTextView searchEt, @NonNull SideBar sideBar,
      @NonNull GoogleTextView tvLetter, @NonNull GoogleTextView tvSearchCountryNo1,
      @NonNull GoogleTextView tvSearchCountryNo2) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.clContent = clContent;
    this.llSearch = llSearch;
    this.recycleView = recycleView;
    this.searchEt = searchEt;
    this.sideBar = sideBar;
    this.tvLetter = tvLetter;
    this.tvSearchCountryNo1 = tvSearchCountryNo1;
    this.tvSearchCountryNo2 = tvSearchCountryNo2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityIndustryFilteringBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and no parent layout params apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityIndustryFilteringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root because attach is false; attaching happens afterwards only when
    // asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.market_activity_industry_filtering, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityIndustryFilteringBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order and the first null jumps to the throw. For example, if everything
    // up to side_bar resolves but tv_letter does not, id holds R.id.tv_letter and the two later
    // texts are never searched.
    missingId: {
      id = R.id.actionBar;
      FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }

      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.recycle_view;
      RecyclerView recycleView = ViewBindings.findChildViewById(rootView, id);
      if (recycleView == null) {
        break missingId;
      }

      // The searchEt id is camel case, unlike its snake-case neighbours, and must match the layout
      // exactly for the lookup to succeed.
      id = R.id.searchEt;
      ClearEditTextView searchEt = ViewBindings.findChildViewById(rootView, id);
      if (searchEt == null) {
        break missingId;
      }

      id = R.id.side_bar;
      SideBar sideBar = ViewBindings.findChildViewById(rootView, id);
      if (sideBar == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      GoogleTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_search_country_no1;
      GoogleTextView tvSearchCountryNo1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCountryNo1 == null) {
        break missingId;
      }

      id = R.id.tv_search_country_no2;
      GoogleTextView tvSearchCountryNo2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchCountryNo2 == null) {
        break missingId;
      }

      // Built only after all nine lookups pass; the root must be a ConstraintLayout or the cast
      // throws.
      return new MarketActivityIndustryFilteringBinding((ConstraintLayout) rootView, actionBar,
          clContent, llSearch, recycleView, searchEt, sideBar, tvLetter, tvSearchCountryNo1,
          tvSearchCountryNo2);
    }
    // id holds the failed lookup's value, and getResourceName renders it as a package-qualified
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
