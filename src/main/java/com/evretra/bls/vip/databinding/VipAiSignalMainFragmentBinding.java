/*
 * Binds the main signal fragment layout, whose root is a LinearLayout, to three children: a
 * MagicIndicator, a CommonPageHeader toolbar and a ViewPager2. Both inflate overloads pass their
 * result to bind. bind finds the children in a fixed order and returns the holder only when all
 * three exist; otherwise it throws with the name of the first missing ID.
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

import com.evretra.bls.uilib.widget.CommonPageHeader;
import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * The holder keeps no state beyond these final references, and getRoot returns the LinearLayout as
 * its own type.
 */
public final class VipAiSignalMainFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final CommonPageHeader toolbar;

  @NonNull
  public final ViewPager2 viewpager2;

  private VipAiSignalMainFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull CommonPageHeader toolbar,
      @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.toolbar = toolbar;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipAiSignalMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachment off here, bind receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.vip_ai_signal_main_fragment, parent, false);
    if (attachToParent) {
      // A null parent together with attachToParent true fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipAiSignalMainFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If both toolbar and viewpager2 are missing, the message names toolbar, because it is checked
    // first.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      // The view with the ID toolbar must be a CommonPageHeader, because the result is stored
      // straight into a variable of that type.
      id = R.id.toolbar;
      CommonPageHeader toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new VipAiSignalMainFragmentBinding((LinearLayout) rootView, indicator, toolbar,
          viewpager2);
    }
    // Because id holds the last lookup tried, it names the missing view and not an earlier one
    // that was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
