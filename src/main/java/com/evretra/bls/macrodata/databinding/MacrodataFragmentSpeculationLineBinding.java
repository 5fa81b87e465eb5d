/*
 * Wraps layout macrodata_fragment_speculation_line, exposing a MagicIndicator and a ViewPager2
 * plus the root ConstraintLayout under the name vRoot. Both inflate overloads end in bind, which
 * looks up the indicator and the pager by id and throws NullPointerException naming the first one
 * missing.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.macrodata.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MacrodataFragmentSpeculationLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Holds the same object as rootView, so changes made through vRoot and through getRoot act on
   * one view.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  @NonNull
  public final ViewPager2 vp;

  private MacrodataFragmentSpeculationLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ConstraintLayout vRoot,
      @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.vRoot = vRoot;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataFragmentSpeculationLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataFragmentSpeculationLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and added by hand afterwards, since attaching during inflation
    // would return the parent; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.macrodata_fragment_speculation_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataFragmentSpeculationLineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      // The root layout itself is exposed as vRoot.
      ConstraintLayout vRoot = (ConstraintLayout) rootView;

      // The root cast above runs before this lookup, so a root of the wrong type fails with
      // ClassCastException even if vp is also missing.
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      return new MacrodataFragmentSpeculationLineBinding((ConstraintLayout) rootView, magicIndicator,
          vRoot, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
