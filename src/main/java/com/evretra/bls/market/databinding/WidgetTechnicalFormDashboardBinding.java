/*
 * Gives typed access to the views of the widget_technical_form_dashboard layout: the buy, neutral
 * and sell labels with their counts and count rows, the strong buy and strong sell labels, a
 * status image and status text, and a summary title. Both inflate overloads end in bind, and
 * callers with an already inflated view can call bind directly. bind looks up every view under the
 * root and builds the binding only when all of them are present. Every field is final and set
 * once, so a binding refers to exactly one inflated hierarchy.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot without knowing the
 * layout.
 */
public final class WidgetTechnicalFormDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with its concrete ConstraintLayout type instead of
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView buy;

  @NonNull
  public final GoogleTextView buyCount;

  @NonNull
  public final LinearLayoutCompat buyCountLinear;

  @NonNull
  public final GoogleTextView buyCountTitle;

  @NonNull
  public final GoogleTextView buyStrong;

  @NonNull
  public final MirrorImageView dashboardStatus;

  @NonNull
  public final GoogleTextView neutral;

  @NonNull
  public final GoogleTextView neutralCount;

  @NonNull
  public final LinearLayoutCompat neutralCountLinear;

  @NonNull
  public final GoogleTextView neutralCountTitle;

  @NonNull
  public final GoogleTextView sell;

  @NonNull
  public final GoogleTextView sellCount;

  @NonNull
  public final LinearLayoutCompat sellCountLinear;

  @NonNull
  public final GoogleTextView sellCountTitle;

  @NonNull
  public final GoogleTextView sellStrong;

  @NonNull
  public final SuperTextView status;

  @NonNull
  public final GoogleTextView summarizeTitle;

  /**
   * Private, so instances come only from bind, and only after every lookup has found its view; no
   * field can hold null.
   */
  private WidgetTechnicalFormDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView buy, @NonNull GoogleTextView buyCount,
      @NonNull LinearLayoutCompat buyCountLinear, @NonNull GoogleTextView buyCountTitle,
      @NonNull GoogleTextView buyStrong, @NonNull MirrorImageView dashboardStatus,
      @NonNull GoogleTextView neutral, @NonNull GoogleTextView neutralCount,
      @NonNull LinearLayoutCompat neutralCountLinear,
      @NonNull GoogleTextView neutralCountTitle, @NonNull GoogleTextView sell,
      @NonNull GoogleTextView sellCount, @NonNull LinearLayoutCompat sellCountLinear,
      @NonNull GoogleTextView sellCountTitle, @NonNull GoogleTextView sellStrong,
      @NonNull SuperTextView status, @NonNull GoogleTextView summarizeTitle) {
    this.rootView = rootView;
    this.buy = buy;
    this.buyCount = buyCount;
    this.buyCountLinear = buyCountLinear;
    this.buyCountTitle = buyCountTitle;
    this.buyStrong = buyStrong;
    this.dashboardStatus = dashboardStatus;
    this.neutral = neutral;
    this.neutralCount = neutralCount;
    this.neutralCountLinear = neutralCountLinear;
    this.neutralCountTitle = neutralCountTitle;
    this.sell = sell;
    this.sellCount = sellCount;
    this.sellCountLinear = sellCountLinear;
    this.sellCountTitle = sellCountTitle;
    this.sellStrong = sellStrong;
    this.status = status;
    this.summarizeTitle = summarizeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout params from a container are not applied to
   * the root.
   */
  @NonNull
  public static WidgetTechnicalFormDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetTechnicalFormDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the returned view is the layout root and not
    // the parent; the parent only supplies layout params here.
    View root = inflater.inflate(R.layout.widget_technical_form_dashboard, parent, false);
    // Attaching is done by hand so the binding still wraps the inflated root; passing true
    // requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the views in the order the fields are declared and stops at the first one not found,
   * so at most one missing id is reported per call.
   */
  @NonNull
  public static WidgetTechnicalFormDashboardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    // Each failed lookup breaks out of this labelled block, skipping the return so control falls
    // through to the error path with id still set to the failing id.
    missingId: {
      id = R.id.buy;
      GoogleTextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.buyCount;
      GoogleTextView buyCount = ViewBindings.findChildViewById(rootView, id);
      if (buyCount == null) {
        break missingId;
      }

      id = R.id.buyCountLinear;
      LinearLayoutCompat buyCountLinear = ViewBindings.findChildViewById(rootView, id);
      if (buyCountLinear == null) {
        break missingId;
      }

      id = R.id.buyCountTitle;
      GoogleTextView buyCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyCountTitle == null) {
        break missingId;
      }

      id = R.id.buyStrong;
      GoogleTextView buyStrong = ViewBindings.findChildViewById(rootView, id);
      if (buyStrong == null) {
        break missingId;
      }

      id = R.id.dashboardStatus;
      MirrorImageView dashboardStatus = ViewBindings.findChildViewById(rootView, id);
      if (dashboardStatus == null) {
        break missingId;
      }

      id = R.id.neutral;
      GoogleTextView neutral = ViewBindings.findChildViewById(rootView, id);
      if (neutral == null) {
        break missingId;
      }

      id = R.id.neutralCount;
      GoogleTextView neutralCount = ViewBindings.findChildViewById(rootView, id);
      if (neutralCount == null) {
        break missingId;
      }

      id = R.id.neutralCountLinear;
      LinearLayoutCompat neutralCountLinear = ViewBindings.findChildViewById(rootView, id);
      if (neutralCountLinear == null) {
        break missingId;
      }

      id = R.id.neutralCountTitle;
      GoogleTextView neutralCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (neutralCountTitle == null) {
        break missingId;
      }

      id = R.id.sell;
      GoogleTextView sell = ViewBindings.findChildViewById(rootView, id);
      if (sell == null) {
        break missingId;
      }

      id = R.id.sellCount;
      GoogleTextView sellCount = ViewBindings.findChildViewById(rootView, id);
      if (sellCount == null) {
        break missingId;
      }

      id = R.id.sellCountLinear;
      LinearLayoutCompat sellCountLinear = ViewBindings.findChildViewById(rootView, id);
      if (sellCountLinear == null) {
        break missingId;
      }

      id = R.id.sellCountTitle;
      GoogleTextView sellCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (sellCountTitle == null) {
        break missingId;
      }

      id = R.id.sellStrong;
      GoogleTextView sellStrong = ViewBindings.findChildViewById(rootView, id);
      if (sellStrong == null) {
        break missingId;
      }

      id = R.id.status;
      SuperTextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.summarizeTitle;
      GoogleTextView summarizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (summarizeTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is some other type
      // throws ClassCastException.
      return new WidgetTechnicalFormDashboardBinding((ConstraintLayout) rootView, buy, buyCount,
          buyCountLinear, buyCountTitle, buyStrong, dashboardStatus, neutral, neutralCount,
          neutralCountLinear, neutralCountTitle, sell, sellCount, sellCountLinear, sellCountTitle,
          sellStrong, status, summarizeTitle);
    }
    // Turns the numeric id into its full resource name; for example, if every view before
    // sellCount is found but sellCount is not, the message ends with the package name followed by
    // ":id/sellCount".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
