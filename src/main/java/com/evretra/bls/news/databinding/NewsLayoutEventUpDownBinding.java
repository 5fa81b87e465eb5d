/*
 * Binds the children of the news_layout_event_up_down layout to typed public fields, including a
 * ConstraintLayout that groups a form, its RecyclerView, column titles, a load-more text and a
 * Guideline. inflate builds the view tree and hands it to bind, which fetches eleven required
 * children by id one after another and only then calls the private constructor. Any child missing
 * from the tree stops the chain at that id and makes bind throw a NullPointerException carrying
 * its resource name. A returned binding therefore has every field set, and getRoot gives back the
 * top ConstraintLayout that the lookups searched.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RFrameLayout;

public final class NewsLayoutEventUpDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout effectForm;

  @NonNull
  public final GoogleTextView eventCountDesc;

  @NonNull
  public final GoogleTextView eventImpactDesc;

  @NonNull
  public final GoogleTextView eventImpactTitle;

  @NonNull
  public final RFrameLayout filter;

  @NonNull
  public final GoogleTextView formLoadMore;

  @NonNull
  public final RecyclerView formRecycler;

  @NonNull
  public final GoogleTextView formTimeTitle;

  @NonNull
  public final GoogleTextView formValueTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final GoogleTextView symbolFilter;

  /**
   * Only bind calls this constructor, after checking each argument against null, so the fields
   * never hold null.
   */
  private NewsLayoutEventUpDownBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout effectForm, @NonNull GoogleTextView eventCountDesc,
      @NonNull GoogleTextView eventImpactDesc, @NonNull GoogleTextView eventImpactTitle,
      @NonNull RFrameLayout filter, @NonNull GoogleTextView formLoadMore,
      @NonNull RecyclerView formRecycler, @NonNull GoogleTextView formTimeTitle,
      @NonNull GoogleTextView formValueTitle, @NonNull Guideline guideline,
      @NonNull GoogleTextView symbolFilter) {
    this.rootView = rootView;
    this.effectForm = effectForm;
    this.eventCountDesc = eventCountDesc;
    this.eventImpactDesc = eventImpactDesc;
    this.eventImpactTitle = eventImpactTitle;
    this.filter = filter;
    this.formLoadMore = formLoadMore;
    this.formRecycler = formRecycler;
    this.formTimeTitle = formTimeTitle;
    this.formValueTitle = formValueTitle;
    this.guideline = guideline;
    this.symbolFilter = symbolFilter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsLayoutEventUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and no attach; the root then carries
    // no parent-derived LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsLayoutEventUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for LayoutParams but attaches separately. With attachToParent true,
    // parent must be non-null, since addView is called on it directly.
    View root = inflater.inflate(R.layout.news_layout_event_up_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsLayoutEventUpDownBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in declaration order; if both effectForm and formRecycler are absent, the
      // exception names effectForm because the first break ends the block.
      id = R.id.effectForm;
      ConstraintLayout effectForm = ViewBindings.findChildViewById(rootView, id);
      if (effectForm == null) {
        break missingId;
      }

      id = R.id.eventCountDesc;
      GoogleTextView eventCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventCountDesc == null) {
        break missingId;
      }

      id = R.id.eventImpactDesc;
      GoogleTextView eventImpactDesc = ViewBindings.findChildViewById(rootView, id);
      if (eventImpactDesc == null) {
        break missingId;
      }

      id = R.id.eventImpactTitle;
      GoogleTextView eventImpactTitle = ViewBindings.findChildViewById(rootView, id);
      if (eventImpactTitle == null) {
        break missingId;
      }

      id = R.id.filter;
      // The same R.id.filter is bound as an RLinearLayout in the market layout; here the view must
      // be an RFrameLayout, or the assignment's cast throws ClassCastException.
      RFrameLayout filter = ViewBindings.findChildViewById(rootView, id);
      if (filter == null) {
        break missingId;
      }

      id = R.id.formLoadMore;
      GoogleTextView formLoadMore = ViewBindings.findChildViewById(rootView, id);
      if (formLoadMore == null) {
        break missingId;
      }

      id = R.id.formRecycler;
      RecyclerView formRecycler = ViewBindings.findChildViewById(rootView, id);
      if (formRecycler == null) {
        break missingId;
      }

      id = R.id.formTimeTitle;
      GoogleTextView formTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (formTimeTitle == null) {
        break missingId;
      }

      id = R.id.formValueTitle;
      GoogleTextView formValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (formValueTitle == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is required like every other child, so removing it from the layout makes
      // bind throw even though a Guideline draws nothing.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.symbolFilter;
      GoogleTextView symbolFilter = ViewBindings.findChildViewById(rootView, id);
      if (symbolFilter == null) {
        break missingId;
      }

      // Runs only when all eleven lookups succeeded; the root cast fails with ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new NewsLayoutEventUpDownBinding((ConstraintLayout) rootView, effectForm,
          eventCountDesc, eventImpactDesc, eventImpactTitle, filter, formLoadMore, formRecycler,
          formTimeTitle, formValueTitle, guideline, symbolFilter);
    }
    // id holds whichever lookup broke out of the block, so the message points at that exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
