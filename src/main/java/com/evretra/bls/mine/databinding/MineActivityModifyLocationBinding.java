/*
 * Binds the views of the mine_activity_modify_location layout to typed final fields, so callers
 * can reach them without looking up ids themselves. Callers get an instance from either inflate
 * method, which inflates the layout and passes its root to bind, or by calling bind on a root they
 * already hold. bind looks up thirteen child views in a fixed order and wraps the included search
 * layout in its own binding. It calls the private constructor only after every lookup succeeds, so
 * each public field is set once and is never null. If any lookup fails, no instance is built and a
 * NullPointerException names the first missing id.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.databinding.UilibIncludeSearchBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SideBar;

public final class MineActivityModifyLocationBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot. bind casts it to ConstraintLayout, so a root
   * of any other type fails with a ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flActionbar;

  /**
   * This is a nested binding for the included search layout, not a plain view, so that layout's
   * inner views are reached through this object.
   */
  @NonNull
  public final UilibIncludeSearchBinding llSearch;

  @NonNull
  public final RecyclerView rvCountry;

  /**
   * A ConstraintLayout Group draws nothing itself. Changing its visibility applies to every view
   * it references, so those views are shown or hidden together.
   */
  @NonNull
  public final Group searchEmptyTips;

  @NonNull
  public final SideBar sideBarCountry;

  @NonNull
  public final GoogleTextView tvCurrent;

  @NonNull
  public final GoogleTextView tvLetter;

  @NonNull
  public final GoogleTextView tvMinePosition;

  @NonNull
  public final GoogleTextView tvSearchCountryNo1;

  @NonNull
  public final GoogleTextView tvSearchCountryNo2;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewWidthLine;

  /**
   * The constructor is private, so instances come only from bind, after bind has found every
   * argument non-null.
   */
  private MineActivityModifyLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flActionbar,
      @NonNull UilibIncludeSearchBinding llSearch, @NonNull RecyclerView rvCountry,
      @NonNull Group searchEmptyTips, @NonNull SideBar sideBarCountry,
      @NonNull GoogleTextView tvCurrent, @NonNull GoogleTextView tvLetter,
      @NonNull GoogleTextView tvMinePosition, @NonNull GoogleTextView tvSearchCountryNo1,
      @NonNull GoogleTextView tvSearchCountryNo2, @NonNull View viewLine,
      @NonNull View viewWidthLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flActionbar = flActionbar;
    this.llSearch = llSearch;
    this.rvCountry = rvCountry;
    this.searchEmptyTips = searchEmptyTips;
    this.sideBarCountry = sideBarCountry;
    this.tvCurrent = tvCurrent;
    this.tvLetter = tvLetter;
    this.tvMinePosition = tvMinePosition;
    this.tvSearchCountryNo1 = tvSearchCountryNo1;
    this.tvSearchCountryNo2 = tvSearchCountryNo2;
    this.viewLine = viewLine;
    this.viewWidthLine = viewWidthLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout params are not resolved against any container
   * and the root stays detached.
   */
  @NonNull
  public static MineActivityModifyLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityModifyLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. A non-null parent only supplies layout params for the root,
    // and attaching is done separately just below.
    View root = inflater.inflate(R.layout.mine_activity_modify_location, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Views are checked in the order below, and only the first missing one is reported. For example,
   * if tv_letter and view_line are both absent, the message names tv_letter.
   */
  @NonNull
  public static MineActivityModifyLocationBinding bind(@NonNull View rootView) {
    // Each lookup records its id, so the first missing view can be reported by name.
    int id;
    // Breaking out of this labelled block skips the constructor call and drops to the error path,
    // with id still holding the failed lookup's id.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ll_search;
      View llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }
      // The included search root is wrapped in its own binding before the next lookup starts.
      UilibIncludeSearchBinding binding_llSearch = UilibIncludeSearchBinding.bind(llSearch);

      id = R.id.rv_country;
      RecyclerView rvCountry = ViewBindings.findChildViewById(rootView, id);
      if (rvCountry == null) {
        break missingId;
      }

      id = R.id.search_empty_tips;
      Group searchEmptyTips = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTips == null) {
        break missingId;
      }

      id = R.id.side_bar_country;
      SideBar sideBarCountry = ViewBindings.findChildViewById(rootView, id);
      if (sideBarCountry == null) {
        break missingId;
      }

      id = R.id.tv_current;
      GoogleTextView tvCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrent == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      GoogleTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_mine_position;
      GoogleTextView tvMinePosition = ViewBindings.findChildViewById(rootView, id);
      if (tvMinePosition == null) {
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

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_width_line;
      View viewWidthLine = ViewBindings.findChildViewById(rootView, id);
      if (viewWidthLine == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast requires the root itself to be a
      // ConstraintLayout.
      return new MineActivityModifyLocationBinding((ConstraintLayout) rootView, clContent,
          flActionbar, binding_llSearch, rvCountry, searchEmptyTips, sideBarCountry, tvCurrent,
          tvLetter, tvMinePosition, tvSearchCountryNo1, tvSearchCountryNo2, viewLine, viewWidthLine);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // The method throws rather than returning null, so a caller never receives a partly bound
    // object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
