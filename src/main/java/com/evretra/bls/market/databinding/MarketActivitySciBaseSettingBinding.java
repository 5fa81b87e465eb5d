/*
 * Binds the indicator base-settings layout: an action-bar frame, three recycler views and four
 * text views for titles and reset. inflate builds the tree from market_activity_sci_base_setting
 * and delegates to bind, which also accepts an already inflated tree. bind looks up the eight
 * children in a fixed order and creates a binding only when all are present. The first absent
 * child ends the lookups and produces an exception naming it.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivitySciBaseSettingBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it as the ConstraintLayout bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView rvPeriod;

  @NonNull
  public final RecyclerView rvSciPeroid;

  @NonNull
  public final RecyclerView rvShowSci;

  @NonNull
  public final GoogleTextView tvPeriodTitle;

  @NonNull
  public final GoogleTextView tvReset;

  @NonNull
  public final GoogleTextView tvSciTitle;

  @NonNull
  public final GoogleTextView tvTitle1;

  private MarketActivitySciBaseSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView rvPeriod,
      @NonNull RecyclerView rvSciPeroid, @NonNull RecyclerView rvShowSci,
      @NonNull GoogleTextView tvPeriodTitle, @NonNull GoogleTextView tvReset,
      @NonNull GoogleTextView tvSciTitle, @NonNull GoogleTextView tvTitle1) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.rvPeriod = rvPeriod;
    this.rvSciPeroid = rvSciPeroid;
    this.rvShowSci = rvShowSci;
    this.tvPeriodTitle = tvPeriodTitle;
    this.tvReset = tvReset;
    this.tvSciTitle = tvSciTitle;
    this.tvTitle1 = tvTitle1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivitySciBaseSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivitySciBaseSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params, and false keeps attaching to the explicit addView
    // below; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.market_activity_sci_base_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivitySciBaseSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups follow field order, and the first null breaks out. For example, with only tv_title1
    // missing, seven lookups succeed, the eighth sets id to tv_title1 and fails, and the exception
    // names tv_title1.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_period;
      RecyclerView rvPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rvPeriod == null) {
        break missingId;
      }

      id = R.id.rv_sci_peroid;
      RecyclerView rvSciPeroid = ViewBindings.findChildViewById(rootView, id);
      if (rvSciPeroid == null) {
        break missingId;
      }

      id = R.id.rv_show_sci;
      RecyclerView rvShowSci = ViewBindings.findChildViewById(rootView, id);
      if (rvShowSci == null) {
        break missingId;
      }

      id = R.id.tv_period_title;
      GoogleTextView tvPeriodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodTitle == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      GoogleTextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_sci_title;
      GoogleTextView tvSciTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSciTitle == null) {
        break missingId;
      }

      id = R.id.tv_title1;
      GoogleTextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      // Requires all eight lookups to succeed and the root to be a ConstraintLayout; any other
      // root type throws ClassCastException here.
      return new MarketActivitySciBaseSettingBinding((ConstraintLayout) rootView, flActionbar,
          rvPeriod, rvSciPeroid, rvShowSci, tvPeriodTitle, tvReset, tvSciTitle, tvTitle1);
    }
    // Reached only via break; getResourceName renders the stored id as package:type/entry for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
