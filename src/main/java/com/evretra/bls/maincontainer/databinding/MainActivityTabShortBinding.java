/*
 * Holds the thirteen required child views of the layout main_activity_tab_short under its
 * ConstraintLayout root, including rvTab and the two SubTabRecycleView lists rvQuotes and rvNews.
 * inflate builds the tree and passes it to bind. bind checks the children one by one in a fixed
 * order. It either returns a fully filled binding or throws for the first missing ID, so no field
 * of a built instance is null.
 */
package com.evretra.bls.maincontainer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.maincontainer.R;
import com.evretra.bls.maincontainer.tab.view.MainTabRecycleView;
import com.evretra.bls.maincontainer.tab.view.SubTabRecycleView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RFrameLayout;
import com.ruffian.library.widget.RLinearLayout;

public final class MainActivityTabShortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RFrameLayout bottomLayout;

  @NonNull
  public final ConstraintLayout dragContainer;

  @NonNull
  public final RLinearLayout dragView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final AppCompatImageView ivDrag;

  /**
   * rvNews and rvQuotes share the type SubTabRecycleView, while rvTab below uses
   * MainTabRecycleView; bind must find views of exactly these classes.
   */
  @NonNull
  public final SubTabRecycleView rvNews;

  @NonNull
  public final SubTabRecycleView rvQuotes;

  @NonNull
  public final MainTabRecycleView rvTab;

  @NonNull
  public final GoogleTextView tips;

  @NonNull
  public final GoogleTextView tvDrag;

  @NonNull
  public final GoogleTextView tvNewsTitle;

  @NonNull
  public final GoogleTextView tvQuoteTitle;

  /**
   * Typed as plain View, so whatever class the layout uses under v_com is accepted.
   */
  @NonNull
  public final View vCom;

  /**
   * Private: only bind calls this, after every argument has been found, so the non-null
   * annotations hold.
   */
  private MainActivityTabShortBinding(@NonNull ConstraintLayout rootView,
      @NonNull RFrameLayout bottomLayout, @NonNull ConstraintLayout dragContainer,
      @NonNull RLinearLayout dragView, @NonNull FrameLayout flActionbar,
      @NonNull AppCompatImageView ivDrag, @NonNull SubTabRecycleView rvNews,
      @NonNull SubTabRecycleView rvQuotes, @NonNull MainTabRecycleView rvTab,
      @NonNull GoogleTextView tips, @NonNull GoogleTextView tvDrag,
      @NonNull GoogleTextView tvNewsTitle, @NonNull GoogleTextView tvQuoteTitle,
      @NonNull View vCom) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.dragContainer = dragContainer;
    this.dragView = dragView;
    this.flActionbar = flActionbar;
    this.ivDrag = ivDrag;
    this.rvNews = rvNews;
    this.rvQuotes = rvQuotes;
    this.rvTab = rvTab;
    this.tips = tips;
    this.tvDrag = tvDrag;
    this.tvNewsTitle = tvNewsTitle;
    this.tvQuoteTitle = tvQuoteTitle;
    this.vCom = vCom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityTabShortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityTabShortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the root is bound the same way whether or not a parent is
    // given. Passing parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.main_activity_tab_short, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityTabShortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block stands in for a chain of nested ifs. Any null lookup breaks out to the
    // error code below, with id still set to the ID it was searching for.
    missingId: {
      id = R.id.bottom_layout;
      // findChildViewById is generic, so a view that exists under this ID but has another class
      // fails with ClassCastException at this assignment, not with the missing-ID message below.
      RFrameLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.drag_container;
      ConstraintLayout dragContainer = ViewBindings.findChildViewById(rootView, id);
      if (dragContainer == null) {
        break missingId;
      }

      id = R.id.drag_view;
      RLinearLayout dragView = ViewBindings.findChildViewById(rootView, id);
      if (dragView == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.iv_drag;
      AppCompatImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
      if (ivDrag == null) {
        break missingId;
      }

      id = R.id.rv_news;
      SubTabRecycleView rvNews = ViewBindings.findChildViewById(rootView, id);
      if (rvNews == null) {
        break missingId;
      }

      id = R.id.rv_quotes;
      SubTabRecycleView rvQuotes = ViewBindings.findChildViewById(rootView, id);
      if (rvQuotes == null) {
        break missingId;
      }

      id = R.id.rv_tab;
      MainTabRecycleView rvTab = ViewBindings.findChildViewById(rootView, id);
      if (rvTab == null) {
        break missingId;
      }

      id = R.id.tips;
      GoogleTextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_drag;
      GoogleTextView tvDrag = ViewBindings.findChildViewById(rootView, id);
      if (tvDrag == null) {
        break missingId;
      }

      id = R.id.tv_news_title;
      GoogleTextView tvNewsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNewsTitle == null) {
        break missingId;
      }

      id = R.id.tv_quote_title;
      GoogleTextView tvQuoteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuoteTitle == null) {
        break missingId;
      }

      id = R.id.v_com;
      View vCom = ViewBindings.findChildViewById(rootView, id);
      if (vCom == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new MainActivityTabShortBinding((ConstraintLayout) rootView, bottomLayout,
          dragContainer, dragView, flActionbar, ivDrag, rvNews, rvQuotes, rvTab, tips, tvDrag,
          tvNewsTitle, tvQuoteTitle, vCom);
    }
    // Lookups run in the order written, so only the first missing view is reported. For example,
    // if bottom_layout through tips are found but tv_drag is absent, id still holds R.id.tv_drag.
    // The message then ends with that ID's full resource name, even if tv_news_title is missing
    // too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
