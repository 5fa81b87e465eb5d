/*
 * Binds the market_fragment_technical_form layout, whose root is a NestedScrollView, to twenty-two
 * typed view fields. inflate builds the tree from that layout and passes its root to bind. bind
 * looks up every child by id in field order and hands the whole set to the private constructor.
 * The fields fall into groups by name: average, technical and summarize blocks, a pivot area, two
 * table rows and left and right tab lists. Every view is required, so bind either returns a
 * complete binding or throws naming the first id it could not find.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.evretra.bls.uilib.widget.XHorizontalScrollView;
import com.evretra.bls.uilib.widget.group.TitleViewGroup;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketFragmentTechnicalFormBinding implements ViewBinding {
  /**
   * Exposed through getRoot; bind casts the root to NestedScrollView, so a root of another class
   * fails there.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * The first five fields form the average block: one RecyclerView, its TitleViewGroup and three
   * SuperTextView tabs, mirrored later by the technical block.
   */
  @NonNull
  public final RecyclerView averageIndexRecycler;

  @NonNull
  public final TitleViewGroup averageIndexTitle;

  @NonNull
  public final SuperTextView averageTab1;

  @NonNull
  public final SuperTextView averageTab2;

  @NonNull
  public final SuperTextView averageTab3;

  @NonNull
  public final XHorizontalScrollView hsvContent;

  /**
   * pivotConstraint is a plain ConstraintLayout while summarizeConstraint is an RConstraintLayout;
   * each lookup result is cast to its field's class, so the layout's views must match these exact
   * types.
   */
  @NonNull
  public final ConstraintLayout pivotConstraint;

  @NonNull
  public final TitleViewGroup pivotTitle;

  /**
   * Both TableRow references are required; bind fails if either id is missing from the tree.
   */
  @NonNull
  public final TableRow row2;

  @NonNull
  public final TableRow row3;

  @NonNull
  public final RConstraintLayout summarizeConstraint;

  @NonNull
  public final SuperTextView summarizeTab;

  /**
   * The tab fields are tab1, tab3 and tab4 as they stand; bind looks up exactly these three ids.
   */
  @NonNull
  public final SuperTextView tab1;

  @NonNull
  public final SuperTextView tab3;

  @NonNull
  public final SuperTextView tab4;

  /**
   * tabLeftRecycler and tabRightRecycler are separate RecyclerViews, each found and checked on its
   * own.
   */
  @NonNull
  public final RecyclerView tabLeftRecycler;

  @NonNull
  public final RecyclerView tabRightRecycler;

  @NonNull
  public final RecyclerView technicalIndexRecycler;

  @NonNull
  public final TitleViewGroup technicalIndexTitle;

  @NonNull
  public final SuperTextView technicalTab1;

  @NonNull
  public final SuperTextView technicalTab2;

  @NonNull
  public final SuperTextView technicalTab3;

  /**
   * Takes the root plus twenty-two views in field order. Ten SuperTextView and four RecyclerView
   * parameters share types, so a swapped argument here or in the call in bind would still compile
   * and bind the wrong view; adding a view means changing the field, this signature, the lookup
   * and the call together.
   */
  private MarketFragmentTechnicalFormBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView averageIndexRecycler, @NonNull TitleViewGroup averageIndexTitle,
      @NonNull SuperTextView averageTab1, @NonNull SuperTextView averageTab2,
      @NonNull SuperTextView averageTab3, @NonNull XHorizontalScrollView hsvContent,
      @NonNull ConstraintLayout pivotConstraint, @NonNull TitleViewGroup pivotTitle,
      @NonNull TableRow row2, @NonNull TableRow row3,
      @NonNull RConstraintLayout summarizeConstraint, @NonNull SuperTextView summarizeTab,
      @NonNull SuperTextView tab1, @NonNull SuperTextView tab3, @NonNull SuperTextView tab4,
      @NonNull RecyclerView tabLeftRecycler, @NonNull RecyclerView tabRightRecycler,
      @NonNull RecyclerView technicalIndexRecycler, @NonNull TitleViewGroup technicalIndexTitle,
      @NonNull SuperTextView technicalTab1, @NonNull SuperTextView technicalTab2,
      @NonNull SuperTextView technicalTab3) {
    this.rootView = rootView;
    this.averageIndexRecycler = averageIndexRecycler;
    this.averageIndexTitle = averageIndexTitle;
    this.averageTab1 = averageTab1;
    this.averageTab2 = averageTab2;
    this.averageTab3 = averageTab3;
    this.hsvContent = hsvContent;
    this.pivotConstraint = pivotConstraint;
    this.pivotTitle = pivotTitle;
    this.row2 = row2;
    this.row3 = row3;
    this.summarizeConstraint = summarizeConstraint;
    this.summarizeTab = summarizeTab;
    this.tab1 = tab1;
    this.tab3 = tab3;
    this.tab4 = tab4;
    this.tabLeftRecycler = tabLeftRecycler;
    this.tabRightRecycler = tabRightRecycler;
    this.technicalIndexRecycler = technicalIndexRecycler;
    this.technicalIndexTitle = technicalIndexTitle;
    this.technicalTab1 = technicalTab1;
    this.technicalTab2 = technicalTab2;
    this.technicalTab3 = technicalTab3;
  }

  /**
   * Covariant override: callers get the NestedScrollView type without casting.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketFragmentTechnicalFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout parameters stay unapplied until the caller attaches the
    // view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketFragmentTechnicalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own root, which bind needs; parent only
    // supplies LayoutParams, and attaching happens below.
    View root = inflater.inflate(R.layout.market_fragment_technical_form, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketFragmentTechnicalFormBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so a break leaves it pointing at the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw; only a full set of
    // twenty-two views reaches the constructor call.
    missingId: {
      // Lookups run in the same order as the fields, so when several ids are missing the one
      // reported is the earliest in this sequence.
      id = R.id.averageIndexRecycler;
      RecyclerView averageIndexRecycler = ViewBindings.findChildViewById(rootView, id);
      if (averageIndexRecycler == null) {
        break missingId;
      }

      id = R.id.averageIndexTitle;
      TitleViewGroup averageIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (averageIndexTitle == null) {
        break missingId;
      }

      id = R.id.averageTab1;
      SuperTextView averageTab1 = ViewBindings.findChildViewById(rootView, id);
      if (averageTab1 == null) {
        break missingId;
      }

      id = R.id.averageTab2;
      SuperTextView averageTab2 = ViewBindings.findChildViewById(rootView, id);
      if (averageTab2 == null) {
        break missingId;
      }

      id = R.id.averageTab3;
      SuperTextView averageTab3 = ViewBindings.findChildViewById(rootView, id);
      if (averageTab3 == null) {
        break missingId;
      }

      id = R.id.hsv_content;
      XHorizontalScrollView hsvContent = ViewBindings.findChildViewById(rootView, id);
      if (hsvContent == null) {
        break missingId;
      }

      id = R.id.pivotConstraint;
      // findChildViewById is generic and its result is cast to the variable's class, so a view
      // with this id but another class throws ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout pivotConstraint = ViewBindings.findChildViewById(rootView, id);
      if (pivotConstraint == null) {
        break missingId;
      }

      id = R.id.pivotTitle;
      TitleViewGroup pivotTitle = ViewBindings.findChildViewById(rootView, id);
      if (pivotTitle == null) {
        break missingId;
      }

      id = R.id.row2;
      TableRow row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      TableRow row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.summarizeConstraint;
      RConstraintLayout summarizeConstraint = ViewBindings.findChildViewById(rootView, id);
      if (summarizeConstraint == null) {
        break missingId;
      }

      id = R.id.summarizeTab;
      SuperTextView summarizeTab = ViewBindings.findChildViewById(rootView, id);
      if (summarizeTab == null) {
        break missingId;
      }

      id = R.id.tab1;
      SuperTextView tab1 = ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }

      id = R.id.tab3;
      SuperTextView tab3 = ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.tab4;
      SuperTextView tab4 = ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }

      id = R.id.tabLeftRecycler;
      RecyclerView tabLeftRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabLeftRecycler == null) {
        break missingId;
      }

      id = R.id.tabRightRecycler;
      RecyclerView tabRightRecycler = ViewBindings.findChildViewById(rootView, id);
      if (tabRightRecycler == null) {
        break missingId;
      }

      id = R.id.technicalIndexRecycler;
      RecyclerView technicalIndexRecycler = ViewBindings.findChildViewById(rootView, id);
      if (technicalIndexRecycler == null) {
        break missingId;
      }

      id = R.id.technicalIndexTitle;
      TitleViewGroup technicalIndexTitle = ViewBindings.findChildViewById(rootView, id);
      if (technicalIndexTitle == null) {
        break missingId;
      }

      id = R.id.technicalTab1;
      SuperTextView technicalTab1 = ViewBindings.findChildViewById(rootView, id);
      if (technicalTab1 == null) {
        break missingId;
      }

      id = R.id.technicalTab2;
      SuperTextView technicalTab2 = ViewBindings.findChildViewById(rootView, id);
      if (technicalTab2 == null) {
        break missingId;
      }

      id = R.id.technicalTab3;
      SuperTextView technicalTab3 = ViewBindings.findChildViewById(rootView, id);
      if (technicalTab3 == null) {
        break missingId;
      }

      // The root cast happens only after every child was found, so a wrong root class is reported
      // after the id checks, not before.
      return new MarketFragmentTechnicalFormBinding((NestedScrollView) rootView, averageIndexRecycler,
          averageIndexTitle, averageTab1, averageTab2, averageTab3, hsvContent, pivotConstraint,
          pivotTitle, row2, row3, summarizeConstraint, summarizeTab, tab1, tab3, tab4, tabLeftRecycler,
          tabRightRecycler, technicalIndexRecycler, technicalIndexTitle, technicalTab1, technicalTab2,
          technicalTab3);
    }
    // If averageTab2 is the first lookup to return null, id still holds R.id.averageTab2 here and
    // the message names averageTab2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
