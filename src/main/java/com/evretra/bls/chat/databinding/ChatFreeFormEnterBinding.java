/*
 * Gives typed access to the views of the chat_free_form_enter layout: three LinearLayouts and four
 * text views under a ConstraintLayout root. Each inflate overload inflates the layout and passes
 * the root to bind. bind resolves the seven ids in declaration order and either returns a fully
 * populated binding or throws a NullPointerException naming the first id it could not find.
 * ChatGuideDialogBinding reuses bind on an included view of this layout, so the ids checked here
 * also have to exist inside that dialog's layout.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

public final class ChatFreeFormEnterBinding implements ViewBinding {
  /**
   * The view passed to bind, kept so getRoot can hand it back, for example to a parent that adds
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout calendarLayout;

  @NonNull
  public final LinearLayout newsLayout;

  @NonNull
  public final LinearLayout quoteLayout;

  @NonNull
  public final GoogleTextView tvCalendar;

  @NonNull
  public final SuperTextView tvCalendarNewsCount;

  @NonNull
  public final GoogleTextView tvNews;

  @NonNull
  public final GoogleTextView tvQuote;

  /**
   * Receives only views that bind has already checked for null, in the same order as the fields.
   */
  private ChatFreeFormEnterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout calendarLayout, @NonNull LinearLayout newsLayout,
      @NonNull LinearLayout quoteLayout, @NonNull GoogleTextView tvCalendar,
      @NonNull SuperTextView tvCalendarNewsCount, @NonNull GoogleTextView tvNews,
      @NonNull GoogleTextView tvQuote) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.newsLayout = newsLayout;
    this.quoteLayout = quoteLayout;
    this.tvCalendar = tvCalendar;
    this.tvCalendarNewsCount = tvCalendarNewsCount;
    this.tvNews = tvNews;
    this.tvQuote = tvQuote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFreeFormEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false, the caller must add getRoot to a container itself. With true, a
   * non-null parent is required.
   */
  @NonNull
  public static ChatFreeFormEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so inflate itself never attaches. The caller's flag is
    // applied only through the addView below.
    View root = inflater.inflate(R.layout.chat_free_form_enter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called from both inflate overloads and from ChatGuideDialogBinding.bind with the view that has
   * the chat_free_form_enter id.
   */
  @NonNull
  public static ChatFreeFormEnterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Example: when calendar_layout, news_layout and quote_layout resolve but tv_calendar does
    // not, the exception names tv_calendar, and tv_calendar_news_count is never looked up.
    missingId: {
      id = R.id.calendar_layout;
      LinearLayout calendarLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.news_layout;
      LinearLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
      if (newsLayout == null) {
        break missingId;
      }

      id = R.id.quote_layout;
      LinearLayout quoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (quoteLayout == null) {
        break missingId;
      }

      id = R.id.tv_calendar;
      GoogleTextView tvCalendar = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendar == null) {
        break missingId;
      }

      id = R.id.tv_calendar_news_count;
      SuperTextView tvCalendarNewsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCalendarNewsCount == null) {
        break missingId;
      }

      id = R.id.tv_news;
      GoogleTextView tvNews = ViewBindings.findChildViewById(rootView, id);
      if (tvNews == null) {
        break missingId;
      }

      id = R.id.tv_quote;
      GoogleTextView tvQuote = ViewBindings.findChildViewById(rootView, id);
      if (tvQuote == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. A root that is not a
      // ConstraintLayout then throws ClassCastException here.
      return new ChatFreeFormEnterBinding((ConstraintLayout) rootView, calendarLayout, newsLayout,
          quoteLayout, tvCalendar, tvCalendarNewsCount, tvNews, tvQuote);
    }
    // The name is looked up only on failure, so a successful bind does no resource-name lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
