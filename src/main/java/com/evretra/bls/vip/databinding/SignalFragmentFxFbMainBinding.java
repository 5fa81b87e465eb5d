/*
 * Binds a layout rooted in a LinearLayout to typed references for its tab indicator, page header,
 * ad view and ViewPager2. Either inflate overload inflates the layout and hands the root to bind,
 * which looks up each required child by ID and builds the binding. bind can also be called
 * directly on a view that is already inflated. If a child is missing, no binding is built and the
 * exception names that child's ID.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SignalFragmentFxFbMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final CommonPageHeader toolbar;

  @NonNull
  public final AdView viewAdSignal;

  @NonNull
  public final ViewPager2 viewpager2;

  private SignalFragmentFxFbMainBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull CommonPageHeader toolbar,
      @NonNull AdView viewAdSignal, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.viewAdSignal = viewAdSignal;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalFragmentFxFbMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the parent only supplies layout parameters, then adds
   * the root by hand when asked. Passing true with a null parent fails at addView.
   */
  @NonNull
  public static SignalFragmentFxFbMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.signal_fragment_fx_fb_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalFragmentFxFbMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this block leaves id
    // holding the first child that was not found, and the message below names it.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_ad_signal;
      AdView viewAdSignal = ViewBindings.findChildViewById(rootView, id);
      if (viewAdSignal == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new SignalFragmentFxFbMainBinding((LinearLayout) rootView, indicator, toolbar,
          viewAdSignal, viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
