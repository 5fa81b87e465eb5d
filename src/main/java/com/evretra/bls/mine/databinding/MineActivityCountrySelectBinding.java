/*
 * Holds typed references to every view with an id in the country-selection layout, so callers can
 * reach them without calling findViewById. inflate builds the layout and hands its root to bind,
 * and bind can also be called directly on a root that already exists. bind looks up each id in
 * alphabetical order and stops at the first one that is absent. The root must be a
 * ConstraintLayout, and it also serves as clMain. The included search row is exposed as its own
 * binding rather than as a bare view.
 */
package com.evretra.bls.mine.databinding;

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

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.databinding.UilibIncludeSearchNewBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SideBar;

public final class MineActivityCountrySelectBinding implements ViewBinding {
  /**
   * The layout root, which getRoot returns; it is the same object as clMain.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ConstraintLayout clLetterRoot;

  /**
   * Not looked up by id: bind assigns the root itself here, so clMain and getRoot() return the
   * same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final LinearLayout llLocation;

  /**
   * Binding of the included search layout, built by bind from the view found under ll_search; that
   * layout's child views are reached through this object.
   */
  @NonNull
  public final UilibIncludeSearchNewBinding llSearch;

  @NonNull
  public final RecyclerView revCountry;

  @NonNull
  public final SideBar sideBarCountry;

  @NonNull
  public final GoogleTextView tvLetter;

  @NonNull
  public final GoogleTextView tvLocation;

  @NonNull
  public final GoogleTextView tvSearchCountryNo1;

  @NonNull
  public final GoogleTextView tvSearchCountryNo2;

  @NonNull
  public final View vSearchLine;

  private MineActivityCountrySelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ConstraintLayout clLetterRoot,
      @NonNull ConstraintLayout clMain, @NonNull FrameLayout flActionbar,
      @NonNull LinearLayout llLocation, @NonNull UilibIncludeSearchNewBinding llSearch,
      @NonNull RecyclerView revCountry, @NonNull SideBar sideBarCountry,
      @NonNull GoogleTextView tvLetter, @NonNull GoogleTextView tvLocation,
      @NonNull GoogleTextView tvSearchCountryNo1, @NonNull GoogleTextView tvSearchCountryNo2,
      @NonNull View vSearchLine) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.clLetterRoot = clLetterRoot;
    this.clMain = clMain;
    this.flActionbar = flActionbar;
    this.llLocation = llLocation;
    this.llSearch = llSearch;
    this.revCountry = revCountry;
    this.sideBarCountry = sideBarCountry;
    this.tvLetter = tvLetter;
    this.tvLocation = tvLocation;
    this.tvSearchCountryNo1 = tvSearchCountryNo1;
    this.tvSearchCountryNo2 = tvSearchCountryNo2;
    this.vSearchLine = vSearchLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCountrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument form when the view will be placed in one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCountrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done below, so the value returned here is always the layout root that bind expects; with
    // attach set to true, LayoutInflater would return the parent instead.
    View root = inflater.inflate(R.layout.mine_activity_country_select, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCountrySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each found view falls through to the next lookup, and any null breaks out of this block to
    // the throw below with id still naming the missing view. So when several views are absent,
    // only the first in this order is reported: cl_content before cl_letter_root, and so on.
    missingId: {
      id = R.id.cl_content;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.cl_letter_root;
      ConstraintLayout clLetterRoot = ViewBindings.findChildViewById(rootView, id);
      if (clLetterRoot == null) {
        break missingId;
      }

      // The root is cast rather than looked up; if the layout root is not a ConstraintLayout this
      // throws ClassCastException before any later lookup runs.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = ViewBindings.findChildViewById(rootView, id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_search;
      View llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }
      // The include is wrapped right after its null check, so its binding is built before the
      // remaining ids are checked.
      UilibIncludeSearchNewBinding binding_llSearch = UilibIncludeSearchNewBinding.bind(llSearch);

      id = R.id.rev_country;
      RecyclerView revCountry = ViewBindings.findChildViewById(rootView, id);
      if (revCountry == null) {
        break missingId;
      }

      id = R.id.side_bar_country;
      SideBar sideBarCountry = ViewBindings.findChildViewById(rootView, id);
      if (sideBarCountry == null) {
        break missingId;
      }

      id = R.id.tv_letter;
      GoogleTextView tvLetter = ViewBindings.findChildViewById(rootView, id);
      if (tvLetter == null) {
        break missingId;
      }

      id = R.id.tv_location;
      GoogleTextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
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

      id = R.id.v_search_line;
      View vSearchLine = ViewBindings.findChildViewById(rootView, id);
      if (vSearchLine == null) {
        break missingId;
      }

      // All twelve lookups succeeded; rootView is cast again to fill the private root field.
      return new MineActivityCountrySelectBinding((ConstraintLayout) rootView, clContent,
          clLetterRoot, clMain, flActionbar, llLocation, binding_llSearch, revCountry,
          sideBarCountry, tvLetter, tvLocation, tvSearchCountryNo1, tvSearchCountryNo2,
          vSearchLine);
    }
    // Reached only through a break: it turns the saved numeric id into its full resource name
    // (package, type and entry), so a missing tv_letter, for example, shows up by that entry name
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
