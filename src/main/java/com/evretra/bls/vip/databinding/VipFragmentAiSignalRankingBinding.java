/*
 * Gives typed access to the vip_fragment_ai_signal_ranking layout: a LinearLayout root holding a
 * MagicIndicator, a plain View and a ViewPager2. The inflate overloads create the tree and pass it
 * to bind. bind checks the three children in that order and builds the object only when all are
 * present.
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

import com.evretra.bls.vip.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class VipFragmentAiSignalRankingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final View line;

  /**
   * Bound as ViewPager2; nothing in this class connects it to indicator.
   */
  @NonNull
  public final ViewPager2 viewpager2;

  private VipFragmentAiSignalRankingBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator indicator, @NonNull View line, @NonNull ViewPager2 viewpager2) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.line = line;
    this.viewpager2 = viewpager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipFragmentAiSignalRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipFragmentAiSignalRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added afterwards only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.vip_fragment_ai_signal_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipFragmentAiSignalRankingBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup exits the block with id still naming that view. A layout without line reports
    // line, and viewpager2 is never checked.
    missingId: {
      id = R.id.indicator;
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.viewpager2;
      ViewPager2 viewpager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewpager2 == null) {
        break missingId;
      }

      return new VipFragmentAiSignalRankingBinding((LinearLayout) rootView, indicator, line,
          viewpager2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
