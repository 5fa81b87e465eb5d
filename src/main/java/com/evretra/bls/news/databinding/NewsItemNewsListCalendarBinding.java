/*
 * Binds the news_item_news_list_calendar layout: a ConstraintLayout root holding an image view, a
 * Lottie animation view, a GoogleTextView, several plain views and an included block that has its
 * own binding class. bind resolves each child by id in a fixed order. For v_calendar it finds the
 * included view and immediately builds a NewsItemCalendarDataListBinding from it, so vCalendar
 * exposes that nested binding rather than a raw view. Any absent id ends the lookups and is
 * reported in the thrown exception.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.uilib.databinding.NewsItemCalendarDataListBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsItemNewsListCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCircle;

  @NonNull
  public final LottieAnimationView ivVoice;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final View vBottom;

  /**
   * Nested binding built in bind from the view with id v_calendar; reach the included block's
   * children through it rather than through this class.
   */
  @NonNull
  public final NewsItemCalendarDataListBinding vCalendar;

  @NonNull
  public final View vLineHorizal;

  @NonNull
  public final View vLineVertical;

  @NonNull
  public final View vLineVerticalTop;

  private NewsItemNewsListCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCircle, @NonNull LottieAnimationView ivVoice,
      @NonNull GoogleTextView tvTime, @NonNull View vBottom,
      @NonNull NewsItemCalendarDataListBinding vCalendar, @NonNull View vLineHorizal,
      @NonNull View vLineVertical, @NonNull View vLineVerticalTop) {
    this.rootView = rootView;
    this.ivCircle = ivCircle;
    this.ivVoice = ivVoice;
    this.tvTime = tvTime;
    this.vBottom = vBottom;
    this.vCalendar = vCalendar;
    this.vLineHorizal = vLineHorizal;
    this.vLineVertical = vLineVertical;
    this.vLineVerticalTop = vLineVerticalTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsItemNewsListCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsItemNewsListCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, with parent used only for layout params. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.news_item_news_list_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsItemNewsListCalendarBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks here with id left at the failing id, so the message below names that
    // view. For example, with v_bottom missing, iv_circle, iv_voice and tv_time resolve and the
    // error names v_bottom.
    missingId: {
      id = R.id.iv_circle;
      AppCompatImageView ivCircle = ViewBindings.findChildViewById(rootView, id);
      if (ivCircle == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      LottieAnimationView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.v_bottom;
      View vBottom = ViewBindings.findChildViewById(rootView, id);
      if (vBottom == null) {
        break missingId;
      }

      id = R.id.v_calendar;
      // The included block is first found as a plain View and then bound separately below.
      View vCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vCalendar == null) {
        break missingId;
      }
      // The nested bind runs before the v_line lookups. Any exception it throws is not caught
      // here, so it propagates straight out of this method and is reported ahead of a missing line
      // view.
      NewsItemCalendarDataListBinding binding_vCalendar =
          NewsItemCalendarDataListBinding.bind(vCalendar);

      id = R.id.v_line_horizal;
      View vLineHorizal = ViewBindings.findChildViewById(rootView, id);
      if (vLineHorizal == null) {
        break missingId;
      }

      id = R.id.v_line_vertical;
      View vLineVertical = ViewBindings.findChildViewById(rootView, id);
      if (vLineVertical == null) {
        break missingId;
      }

      id = R.id.v_line_vertical_top;
      View vLineVerticalTop = ViewBindings.findChildViewById(rootView, id);
      if (vLineVerticalTop == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new NewsItemNewsListCalendarBinding((ConstraintLayout) rootView, ivCircle, ivVoice,
          tvTime, vBottom, binding_vCalendar, vLineHorizal, vLineVertical, vLineVerticalTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
