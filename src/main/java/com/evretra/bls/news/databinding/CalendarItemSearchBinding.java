/*
 * Binds one calendar search result row: a country image, an importance rating bar, the content
 * text, a divider line and a flag view under a ConstraintLayout root. bind looks up the five
 * children by ID in declared order, and the first absent one stops the search. Its resource name
 * then goes into the thrown exception. The inflate overloads only create the view tree, and they
 * rely on bind for all lookups and checks, so a binding never exists with a null field.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.widget.MyRatingBar;

/**
 *CalendarItemSearchBinding public class 
 */
public final class CalendarItemSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCalendarCountry;

  @NonNull
  public final MyRatingBar rbCalendarImportant;

  @NonNull
  public final TextView tvCalendarContent;

  @NonNull
  public final View vLine;

  @NonNull
  public final View vNationFlag;

  private CalendarItemSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCalendarCountry, @NonNull MyRatingBar rbCalendarImportant,
      @NonNull TextView tvCalendarContent, @NonNull View vLine, @NonNull View vNationFlag) {
    this.rootView = rootView;
    this.ivCalendarCountry = ivCalendarCountry;
    this.rbCalendarImportant = rbCalendarImportant;
    this.tvCalendarContent = tvCalendarContent;
    this.vLine = vLine;
    this.vNationFlag = vNationFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload neither attaches nor uses a parent, so the returned root has no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root against it;
    // addView below then attaches it if asked.
    View root = inflater.inflate(R.layout.calendar_item_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarItemSearchBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.iv_calendar_country;
      ImageView ivCalendarCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarCountry == null) {
        break missingId;
      }

      id = R.id.rb_calendar_important;
      // The result must be a MyRatingBar; a view of another class with this ID fails the checked
      // cast.
      MyRatingBar rbCalendarImportant = ViewBindings.findChildViewById(rootView, id);
      if (rbCalendarImportant == null) {
        break missingId;
      }

      id = R.id.tv_calendar_content;
      TextView tvCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarContent == null) {
        break missingId;
      }

      // The plain View type accepts any view class with this ID, so only absence can fail this
      // step.
      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // Checked last, so v_nation_flag is reported only when all four earlier children were found.
      id = R.id.v_nation_flag;
      View vNationFlag = ViewBindings.findChildViewById(rootView, id);
      if (vNationFlag == null) {
        break missingId;
      }

      return new CalendarItemSearchBinding((ConstraintLayout) rootView, ivCalendarCountry,
          rbCalendarImportant, tvCalendarContent, vLine, vNationFlag);
    }
    // The failing ID is turned into its resource name, so the message names the layout entry and
    // not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
