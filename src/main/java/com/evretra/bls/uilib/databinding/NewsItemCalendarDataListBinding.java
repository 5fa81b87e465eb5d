/*
 * Binds the news_item_calendar_data_list layout, a ConstraintLayout row, to twenty-two public
 * fields plus the private root. inflate creates the tree and hands its root to bind, which looks
 * up each required child by ID in a fixed order, aborting with a NullPointerException that names
 * the first missing ID. One child, v_calendar_value, is an included layout: bind finds its root
 * and delegates to NewsIncludeCalendarValueBinding.bind, storing the resulting holder instead of
 * the raw view. vCalendar is the root itself, so it and getRoot() return the same object.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.MyRatingBar;
import com.ruffian.library.widget.RConstraintLayout;

public final class NewsItemCalendarDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * barrier, barrier1 and barrier2 are ConstraintLayout Barrier helpers; they are found by ID like
   * ordinary children, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final RConstraintLayout clTagContain;

  @NonNull
  public final AppCompatImageView ivCalendarCountry;

  @NonNull
  public final AppCompatImageView ivCalendarRemind;

  @NonNull
  public final MirrorImageView ivPlat;

  @NonNull
  public final AppCompatImageView ivUps;

  @NonNull
  public final MyRatingBar rbCalendarImportant;

  /**
   * remindGroup is a ConstraintLayout Group; visibility set on it is pushed to every view it
   * references during layout, overriding visibility set on those views directly.
   */
  @NonNull
  public final Group remindGroup;

  @NonNull
  public final AppCompatImageView spinnerIcon;

  @NonNull
  public final GoogleTextView symbol;

  @NonNull
  public final LinearLayout symbolLinear;

  @NonNull
  public final GoogleTextView tvCalendarContent;

  @NonNull
  public final TextView tvCalendarRemind;

  @NonNull
  public final TextView tvCalendarTag;

  @NonNull
  public final GoogleTextView tvCalendarTime;

  @NonNull
  public final GoogleTextView upDownStatus;

  /**
   * vCalendar is the root cast, not a looked-up child, so the same ConstraintLayout is reachable
   * as vCalendar and getRoot().
   */
  @NonNull
  public final ConstraintLayout vCalendar;

  /**
   * vCalendarRemind and vNationFlag are typed as plain View, so only View methods are available on
   * them without a cast.
   */
  @NonNull
  public final View vCalendarRemind;

  /**
   * vCalendarValue holds a nested binding, not a view; its root is vCalendarValue.getRoot() and
   * its children are reached through its own fields.
   */
  @NonNull
  public final NewsIncludeCalendarValueBinding vCalendarValue;

  @NonNull
  public final View vNationFlag;

  /**
   * Private: instances come only from bind, which has already found every argument.
   */
  private NewsItemCalendarDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull RConstraintLayout clTagContain, @NonNull AppCompatImageView ivCalendarCountry,
      @NonNull AppCompatImageView ivCalendarRemind, @NonNull MirrorImageView ivPlat,
      @NonNull AppCompatImageView ivUps, @NonNull MyRatingBar rbCalendarImportant,
      @NonNull Group remindGroup, @NonNull AppCompatImageView spinnerIcon,
      @NonNull GoogleTextView symbol, @NonNull LinearLayout symbolLinear,
      @NonNull GoogleTextView tvCalendarContent, @NonNull TextView tvCalendarRemind,
      @NonNull TextView tvCalendarTag, @NonNull GoogleTextView tvCalendarTime,
      @NonNull GoogleTextView upDownStatus, @NonNull ConstraintLayout vCalendar,
      @NonNull View vCalendarRemind, @NonNull NewsIncludeCalendarValueBinding vCalendarValue,
      @NonNull View vNationFlag) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.barrier1 = barrier1;
    this.barrier2 = barrier2;
    this.clTagContain = clTagContain;
    this.ivCalendarCountry = ivCalendarCountry;
    this.ivCalendarRemind = ivCalendarRemind;
    this.ivPlat = ivPlat;
    this.ivUps = ivUps;
    this.rbCalendarImportant = rbCalendarImportant;
    this.remindGroup = remindGroup;
    this.spinnerIcon = spinnerIcon;
    this.symbol = symbol;
    this.symbolLinear = symbolLinear;
    this.tvCalendarContent = tvCalendarContent;
    this.tvCalendarRemind = tvCalendarRemind;
    this.tvCalendarTag = tvCalendarTag;
    this.tvCalendarTime = tvCalendarTime;
    this.upDownStatus = upDownStatus;
    this.vCalendar = vCalendar;
    this.vCalendarRemind = vCalendarRemind;
    this.vCalendarValue = vCalendarValue;
    this.vNationFlag = vNationFlag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemCalendarDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemCalendarDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the row root, so bind can cast it; parent still
    // provides layout params for it. With attachToParent true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.news_item_calendar_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemCalendarDataListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break reports the first absent child in declaration order;
    // if iv_plat is missing after the six earlier lookups succeed, the message names iv_plat and
    // nothing after it is searched.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.barrier2;
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.cl_tag_contain;
      RConstraintLayout clTagContain = ViewBindings.findChildViewById(rootView, id);
      if (clTagContain == null) {
        break missingId;
      }

      id = R.id.iv_calendar_country;
      AppCompatImageView ivCalendarCountry = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarCountry == null) {
        break missingId;
      }

      id = R.id.iv_calendar_remind;
      AppCompatImageView ivCalendarRemind = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendarRemind == null) {
        break missingId;
      }

      id = R.id.iv_plat;
      MirrorImageView ivPlat = ViewBindings.findChildViewById(rootView, id);
      if (ivPlat == null) {
        break missingId;
      }

      id = R.id.iv_ups;
      AppCompatImageView ivUps = ViewBindings.findChildViewById(rootView, id);
      if (ivUps == null) {
        break missingId;
      }

      id = R.id.rb_calendar_important;
      MyRatingBar rbCalendarImportant = ViewBindings.findChildViewById(rootView, id);
      if (rbCalendarImportant == null) {
        break missingId;
      }

      id = R.id.remindGroup;
      Group remindGroup = ViewBindings.findChildViewById(rootView, id);
      if (remindGroup == null) {
        break missingId;
      }

      id = R.id.spinnerIcon;
      AppCompatImageView spinnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerIcon == null) {
        break missingId;
      }

      id = R.id.symbol;
      GoogleTextView symbol = ViewBindings.findChildViewById(rootView, id);
      if (symbol == null) {
        break missingId;
      }

      id = R.id.symbolLinear;
      LinearLayout symbolLinear = ViewBindings.findChildViewById(rootView, id);
      if (symbolLinear == null) {
        break missingId;
      }

      id = R.id.tv_calendar_content;
      GoogleTextView tvCalendarContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarContent == null) {
        break missingId;
      }

      id = R.id.tv_calendar_remind;
      TextView tvCalendarRemind = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarRemind == null) {
        break missingId;
      }

      id = R.id.tv_calendar_tag;
      TextView tvCalendarTag = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTag == null) {
        break missingId;
      }

      id = R.id.tv_calendar_time;
      GoogleTextView tvCalendarTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarTime == null) {
        break missingId;
      }

      id = R.id.upDownStatus;
      GoogleTextView upDownStatus = ViewBindings.findChildViewById(rootView, id);
      if (upDownStatus == null) {
        break missingId;
      }

      // The root cast sits between lookups but does not touch id, so a later failure still reports
      // the ID of the lookup that failed; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout vCalendar = (ConstraintLayout) rootView;

      id = R.id.v_calendar_remind;
      View vCalendarRemind = ViewBindings.findChildViewById(rootView, id);
      if (vCalendarRemind == null) {
        break missingId;
      }

      id = R.id.v_calendar_value;
      // Found as a plain View because it is the root of an included layout, which is bound
      // separately below.
      View vCalendarValue = ViewBindings.findChildViewById(rootView, id);
      if (vCalendarValue == null) {
        break missingId;
      }
      // The nested bind searches only inside the included view and throws its own
      // NullPointerException for a missing inner child, such as tv_actual, so the message names
      // the inner ID rather than v_calendar_value; it also casts the included root to
      // ConstraintLayout.
      NewsIncludeCalendarValueBinding bindingVCalendarValue = NewsIncludeCalendarValueBinding.bind(vCalendarValue);

      id = R.id.v_nation_flag;
      View vNationFlag = ViewBindings.findChildViewById(rootView, id);
      if (vNationFlag == null) {
        break missingId;
      }

      return new NewsItemCalendarDataListBinding((ConstraintLayout) rootView, barrier, barrier1,
          barrier2, clTagContain, ivCalendarCountry, ivCalendarRemind, ivPlat, ivUps,
          rbCalendarImportant, remindGroup, spinnerIcon, symbol, symbolLinear, tvCalendarContent,
          tvCalendarRemind, tvCalendarTag, tvCalendarTime, upDownStatus, vCalendar, vCalendarRemind,
          bindingVCalendarValue, vNationFlag);
    }
    // getResourceName converts the int ID left in id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
