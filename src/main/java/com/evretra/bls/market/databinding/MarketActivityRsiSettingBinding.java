/*
 * Binds the RSI settings layout, giving typed access to its action-bar frame, two recycler views
 * and three text views used as titles and a reset control. inflate creates the tree from
 * market_activity_rsi_setting and delegates to bind, which also serves trees inflated elsewhere.
 * bind resolves the six children in order and throws at the first one it cannot find, so a
 * returned binding always has every field set.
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

public final class MarketActivityRsiSettingBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as ConstraintLayout after the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView rvLinePeroid;

  @NonNull
  public final RecyclerView rvSciPeroid;

  @NonNull
  public final GoogleTextView tvLineTitle;

  @NonNull
  public final GoogleTextView tvPeriodTitle;

  @NonNull
  public final GoogleTextView tvReset;

  private MarketActivityRsiSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView rvLinePeroid,
      @NonNull RecyclerView rvSciPeroid, @NonNull GoogleTextView tvLineTitle,
      @NonNull GoogleTextView tvPeriodTitle, @NonNull GoogleTextView tvReset) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.rvLinePeroid = rvLinePeroid;
    this.rvSciPeroid = rvSciPeroid;
    this.tvLineTitle = tvLineTitle;
    this.tvPeriodTitle = tvPeriodTitle;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityRsiSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so default layout params apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityRsiSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false lets the inflater size layout params for parent while
    // attaching stays under the caller's control; attachToParent true with a null parent cannot
    // succeed.
    View root = inflater.inflate(R.layout.market_activity_rsi_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityRsiSettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Six lookups in order; each overwrites id before searching. If rv_sci_peroid and tv_reset are
    // both absent, the break after rv_sci_peroid leaves id there, so only that one is reported.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_line_peroid;
      RecyclerView rvLinePeroid = ViewBindings.findChildViewById(rootView, id);
      if (rvLinePeroid == null) {
        break missingId;
      }

      id = R.id.rv_sci_peroid;
      RecyclerView rvSciPeroid = ViewBindings.findChildViewById(rootView, id);
      if (rvSciPeroid == null) {
        break missingId;
      }

      id = R.id.tv_line_title;
      GoogleTextView tvLineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLineTitle == null) {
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

      // Only reached when all six views were found; a root of any type other than ConstraintLayout
      // throws ClassCastException here.
      return new MarketActivityRsiSettingBinding((ConstraintLayout) rootView, flActionbar,
          rvLinePeroid, rvSciPeroid, tvLineTitle, tvPeriodTitle, tvReset);
    }
    // getResourceName converts the int id held at the break into its resource name so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
