/*
 * Gives typed access to the income-analysis chat panel. Its ConstraintLayout root holds two image
 * views, two FrameLayouts, a LinearLayout, a RecyclerView, a SingleTabSelectView, five
 * GoogleRTextViews, an IncomeAnalysisChartView and a plain View. Both inflate overloads end in
 * bind, which resolves the fourteen children in declaration order and constructs the binding only
 * once every one is found. A missing child stops the lookups at that point and becomes a
 * NullPointerException naming its resource. Any layout edit that drops one of these ids therefore
 * makes every bind of this layout fail.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.chat.personal.accounthome.view.IncomeAnalysisChartView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.tab.SingleTabSelectView;

public final class ChatViewIncomeAnalysisBinding implements ViewBinding {
  /**
   * Private root; getRoot hands out this same instance, which is the view a caller adds to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBar;

  @NonNull
  public final AppCompatImageView ivDatalist;

  @NonNull
  public final FrameLayout layoutChart;

  @NonNull
  public final FrameLayout layoutTable;

  @NonNull
  public final LinearLayout llTableTitle;

  @NonNull
  public final RecyclerView rvTable;

  @NonNull
  public final SingleTabSelectView rvTimes;

  /**
   * textView1 through textView4 are four separate required children, each with its own lookup in
   * bind; none of them is optional.
   */
  @NonNull
  public final GoogleRTextView textView1;

  @NonNull
  public final GoogleRTextView textView2;

  @NonNull
  public final GoogleRTextView textView3;

  @NonNull
  public final GoogleRTextView textView4;

  @NonNull
  public final GoogleRTextView tvTitle;

  @NonNull
  public final IncomeAnalysisChartView vIncomeAnalysisChart;

  @NonNull
  public final View viewLine;

  private ChatViewIncomeAnalysisBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBar, @NonNull AppCompatImageView ivDatalist,
      @NonNull FrameLayout layoutChart, @NonNull FrameLayout layoutTable,
      @NonNull LinearLayout llTableTitle, @NonNull RecyclerView rvTable,
      @NonNull SingleTabSelectView rvTimes, @NonNull GoogleRTextView textView1,
      @NonNull GoogleRTextView textView2, @NonNull GoogleRTextView textView3,
      @NonNull GoogleRTextView textView4, @NonNull GoogleRTextView tvTitle,
      @NonNull IncomeAnalysisChartView vIncomeAnalysisChart, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivBar = ivBar;
    this.ivDatalist = ivDatalist;
    this.layoutChart = layoutChart;
    this.layoutTable = layoutTable;
    this.llTableTitle = llTableTitle;
    this.rvTable = rvTable;
    this.rvTimes = rvTimes;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.tvTitle = tvTitle;
    this.vIncomeAnalysisChart = vIncomeAnalysisChart;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatViewIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form for building a detached view; the root gets no parent-derived layout params and
    // is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatViewIncomeAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded: the layout is inflated detached and added below, which
    // needs parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.chat_view_income_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatViewIncomeAnalysisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivBar;
      AppCompatImageView ivBar = ViewBindings.findChildViewById(rootView, id);
      if (ivBar == null) {
        break missingId;
      }

      id = R.id.ivDatalist;
      AppCompatImageView ivDatalist = ViewBindings.findChildViewById(rootView, id);
      if (ivDatalist == null) {
        break missingId;
      }

      id = R.id.layoutChart;
      FrameLayout layoutChart = ViewBindings.findChildViewById(rootView, id);
      if (layoutChart == null) {
        break missingId;
      }

      id = R.id.layoutTable;
      FrameLayout layoutTable = ViewBindings.findChildViewById(rootView, id);
      if (layoutTable == null) {
        break missingId;
      }

      id = R.id.llTableTitle;
      LinearLayout llTableTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTableTitle == null) {
        break missingId;
      }

      id = R.id.rvTable;
      RecyclerView rvTable = ViewBindings.findChildViewById(rootView, id);
      if (rvTable == null) {
        break missingId;
      }

      id = R.id.rvTimes;
      // findChildViewById is generic, so the cast to SingleTabSelectView happens at this
      // assignment; a view of another type under this id throws ClassCastException here instead of
      // yielding null.
      SingleTabSelectView rvTimes = ViewBindings.findChildViewById(rootView, id);
      if (rvTimes == null) {
        break missingId;
      }

      id = R.id.textView1;
      GoogleRTextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.textView2;
      GoogleRTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      GoogleRTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      GoogleRTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleRTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vIncomeAnalysisChart;
      IncomeAnalysisChartView vIncomeAnalysisChart = ViewBindings.findChildViewById(rootView, id);
      if (vIncomeAnalysisChart == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // Every argument here is non-null, since each lookup that returned null left the block
      // before reaching this return.
      return new ChatViewIncomeAnalysisBinding((ConstraintLayout) rootView, ivBar, ivDatalist,
          layoutChart, layoutTable, llTableTitle, rvTable, rvTimes, textView1, textView2, textView3,
          textView4, tvTitle, vIncomeAnalysisChart, viewLine);
    }
    // Example: if the first ten lookups succeed and textView4 is absent, id equals R.id.textView4,
    // getResourceName returns its qualified name, and the message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
