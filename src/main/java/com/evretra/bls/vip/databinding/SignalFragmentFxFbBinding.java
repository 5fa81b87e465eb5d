/*
 * Binds the signal fragment layout, giving typed access to a MagicIndicator, an AdView and a
 * ViewPager2. They sit under a ConstraintLayout root that is also exposed as clContent. inflate
 * creates the layout and hands it to bind. bind casts the root first, then checks each child and
 * throws with the resource name of the first one missing.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.ad.widget.AdView;
import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class SignalFragmentFxFbBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final AdView viewAdSignal;

  @NonNull
  public final ViewPager2 viewpager2;

  private SignalFragmentFxFbBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull MagicIndicator indicator,
      @NonNull AdView viewAdSignal, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.indicator = indicator;
    this.viewAdSignal = viewAdSignal;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalFragmentFxFbBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalFragmentFxFbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attachment is done by the addView below.
    View root = inflater.inflate(R.layout.signal_fragment_fx_fb, parent, false);
    // A null parent with attachToParent true makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalFragmentFxFbBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of another type throws ClassCastException before
    // any child is checked.
    ConstraintLayout clContent = (ConstraintLayout) rootView;

    int id;
    // id tracks the current lookup, so a break reports that ID.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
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

      // rootView is cast again here; it is the same object as clContent.
      return new SignalFragmentFxFbBinding((ConstraintLayout) rootView, clContent, indicator,
          viewAdSignal, viewpager2);
    }
    // Reached only if one of the three lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
