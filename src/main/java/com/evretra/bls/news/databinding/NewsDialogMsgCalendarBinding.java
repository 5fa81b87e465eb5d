/*
 * Binds the news_dialog_msg_calendar layout to typed fields, including a nested binding for an
 * included calendar list layout. inflate creates the view tree and hands its root to bind. bind
 * finds cl_msg_root, iv_voice, tv_title and v_calendar in that order, wraps v_calendar with
 * NewsItemCalendarDataListBinding.bind, and only then calls the private constructor. A missing id
 * stops the sequence and is reported by resource name.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.uilib.databinding.NewsItemCalendarDataListBinding;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class NewsDialogMsgCalendarBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clMsgRoot;

  @NonNull
  public final LottieAnimationView ivVoice;

  @NonNull
  public final GoogleTextView tvTitle;

  /**
   * Holds a binding object rather than a view, built from the v_calendar view by
   * NewsItemCalendarDataListBinding.bind.
   */
  @NonNull
  public final NewsItemCalendarDataListBinding vCalendar;

  private NewsDialogMsgCalendarBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clMsgRoot, @NonNull LottieAnimationView ivVoice,
      @NonNull GoogleTextView tvTitle, @NonNull NewsItemCalendarDataListBinding vCalendar) {
    this.rootView = rootView;
    this.clMsgRoot = clMsgRoot;
    this.ivVoice = ivVoice;
    this.tvTitle = tvTitle;
    this.vCalendar = vCalendar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsDialogMsgCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsDialogMsgCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.news_dialog_msg_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsDialogMsgCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_msg_root;
      ConstraintLayout clMsgRoot = ViewBindings.findChildViewById(rootView, id);
      if (clMsgRoot == null) {
        break missingId;
      }

      id = R.id.iv_voice;
      LottieAnimationView ivVoice = ViewBindings.findChildViewById(rootView, id);
      if (ivVoice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_calendar;
      // Looked up as a plain View because it is handed on to the nested bind call rather than
      // stored directly.
      View vCalendar = ViewBindings.findChildViewById(rootView, id);
      if (vCalendar == null) {
        break missingId;
      }
      // Runs only after the null check, so the nested bind always receives a non-null view.
      // Anything it throws propagates out of this method unchanged, since nothing here catches it.
      NewsItemCalendarDataListBinding binding_vCalendar = NewsItemCalendarDataListBinding.bind(vCalendar);

      return new NewsDialogMsgCalendarBinding((FrameLayout) rootView, clMsgRoot, ivVoice, tvTitle,
          binding_vCalendar);
    }
    // With v_calendar absent, id still holds R.id.v_calendar, so the message names that view
    // rather than any earlier one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
