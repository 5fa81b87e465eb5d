/*
 * Binds the chat_balance_chart_marker layout, an RLinearLayout root with six named children.
 * inflate loads the layout and hands its root to bind. bind looks up each child in a fixed order
 * and stops at the first one that is absent. It then reports that view's resource name in a
 * NullPointerException; otherwise it returns a binding whose fields all hold non-null views.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RLinearLayout;

public final class ChatBalanceChartMarkerBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final LinearLayout lBottom;

  @NonNull
  public final RLinearLayout lRoot;

  @NonNull
  public final GoogleTextView tvBalance;

  @NonNull
  public final GoogleTextView tvDateTime;

  @NonNull
  public final GoogleTextView tvNetValue;

  @NonNull
  public final GoogleTextView tvValue;

  @NonNull
  public final GoogleTextView tvValueTitle;

  private ChatBalanceChartMarkerBinding(@NonNull RLinearLayout rootView,
      @NonNull LinearLayout lBottom, @NonNull RLinearLayout lRoot, @NonNull GoogleTextView tvBalance,
      @NonNull GoogleTextView tvDateTime, @NonNull GoogleTextView tvNetValue,
      @NonNull GoogleTextView tvValue, @NonNull GoogleTextView tvValueTitle) {
    this.rootView = rootView;
    this.lBottom = lBottom;
    this.lRoot = lRoot;
    this.tvBalance = tvBalance;
    this.tvDateTime = tvDateTime;
    this.tvNetValue = tvNetValue;
    this.tvValue = tvValue;
    this.tvValueTitle = tvValueTitle;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatBalanceChartMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root that depend on a parent's LayoutParams are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatBalanceChartMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root for bind; attaching is done
    // separately, and only when asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.chat_balance_chart_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatBalanceChartMarkerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is reassigned before every lookup, so when a break jumps here it holds the id that was
    // not found. For example, if tv_balance and tv_date_time exist but tv_net_value does not, id
    // is R.id.tv_net_value.
    missingId: {
      id = R.id.l_bottom;
      LinearLayout lBottom = ViewBindings.findChildViewById(rootView, id);
      if (lBottom == null) {
        break missingId;
      }

      // findChildViewById searches only the descendants of rootView, never rootView itself, so
      // lRoot is taken as the root directly and needs no null check. lRoot and getRoot() therefore
      // return the same object.
      RLinearLayout lRoot = (RLinearLayout) rootView;

      id = R.id.tv_balance;
      GoogleTextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      GoogleTextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_net_value;
      GoogleTextView tvNetValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNetValue == null) {
        break missingId;
      }

      id = R.id.tv_value;
      GoogleTextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_value_title;
      GoogleTextView tvValueTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValueTitle == null) {
        break missingId;
      }

      // Reaching here means all six lookups succeeded. The cast throws ClassCastException if the
      // root is not an RLinearLayout.
      return new ChatBalanceChartMarkerBinding((RLinearLayout) rootView, lBottom, lRoot, tvBalance,
          tvDateTime, tvNetValue, tvValue, tvValueTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message names
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
