/*
 * Binds the news_fragment_calendar_date layout, a ConstraintLayout root with nine required
 * children (text views, a GridView, a LinearLayout, a nested ConstraintLayout and four
 * MirrorImageView), to final fields. inflate creates the tree and passes its root to bind, which
 * resolves the children in a fixed order and stops at the first one missing. The holder is built
 * only after all nine are found, so every public field is non-null once construction succeeds.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsFragmentCalendarDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView btnBackToToday;

  @NonNull
  public final GridView calGv;

  @NonNull
  public final MirrorImageView leftIv;

  @NonNull
  public final MirrorImageView leftIv2;

  @NonNull
  public final LinearLayout llWeek;

  @NonNull
  public final MirrorImageView rightIv;

  @NonNull
  public final MirrorImageView rightIv2;

  @NonNull
  public final GoogleTextView tvYear;

  /**
   * vYearAndMonth is a nested ConstraintLayout looked up by ID, separate from the root held
   * privately in rootView.
   */
  @NonNull
  public final ConstraintLayout vYearAndMonth;

  private NewsFragmentCalendarDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView btnBackToToday, @NonNull GridView calGv,
      @NonNull MirrorImageView leftIv, @NonNull MirrorImageView leftIv2,
      @NonNull LinearLayout llWeek, @NonNull MirrorImageView rightIv,
      @NonNull MirrorImageView rightIv2, @NonNull GoogleTextView tvYear,
      @NonNull ConstraintLayout vYearAndMonth) {
    this.rootView = rootView;
    this.btnBackToToday = btnBackToToday;
    this.calGv = calGv;
    this.leftIv = leftIv;
    this.leftIv2 = leftIv2;
    this.llWeek = llWeek;
    this.rightIv = rightIv;
    this.rightIv2 = rightIv2;
    this.tvYear = tvYear;
    this.vYearAndMonth = vYearAndMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentCalendarDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentCalendarDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root rather than parent, while parent still gives it
    // matching layout params; addView then attaches it, which requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_fragment_calendar_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentCalendarDateBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each sets id first, so if leftIv2 is missing while
    // btn_back_to_today, calGv and leftIv exist, the break leaves id at leftIv2 and only that name
    // is reported; later children are never searched.
    missingId: {
      id = R.id.btn_back_to_today;
      GoogleTextView btnBackToToday = ViewBindings.findChildViewById(rootView, id);
      if (btnBackToToday == null) {
        break missingId;
      }

      id = R.id.calGv;
      GridView calGv = ViewBindings.findChildViewById(rootView, id);
      if (calGv == null) {
        break missingId;
      }

      id = R.id.leftIv;
      MirrorImageView leftIv = ViewBindings.findChildViewById(rootView, id);
      if (leftIv == null) {
        break missingId;
      }

      id = R.id.leftIv2;
      MirrorImageView leftIv2 = ViewBindings.findChildViewById(rootView, id);
      if (leftIv2 == null) {
        break missingId;
      }

      id = R.id.ll_week;
      LinearLayout llWeek = ViewBindings.findChildViewById(rootView, id);
      if (llWeek == null) {
        break missingId;
      }

      id = R.id.rightIv;
      MirrorImageView rightIv = ViewBindings.findChildViewById(rootView, id);
      if (rightIv == null) {
        break missingId;
      }

      id = R.id.rightIv2;
      MirrorImageView rightIv2 = ViewBindings.findChildViewById(rootView, id);
      if (rightIv2 == null) {
        break missingId;
      }

      id = R.id.tv_year;
      GoogleTextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.v_year_and_month;
      ConstraintLayout vYearAndMonth = ViewBindings.findChildViewById(rootView, id);
      if (vYearAndMonth == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a ConstraintLayout; otherwise a
      // ClassCastException is thrown after all nine children were found.
      return new NewsFragmentCalendarDateBinding((ConstraintLayout) rootView, btnBackToToday, calGv,
          leftIv, leftIv2, llWeek, rightIv, rightIv2, tvYear, vYearAndMonth);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
