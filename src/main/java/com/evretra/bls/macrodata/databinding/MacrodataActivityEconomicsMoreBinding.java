/*
 * Inflates the "economics more" layout under a ConstraintLayout root and binds an action-bar
 * frame, a MagicIndicator, a top spacer view and a ViewPager2. Both inflate overloads pass the
 * inflated view to bind. bind resolves each child by id in order and throws on the first absent
 * one, so a returned binding has all four fields set.
 */
package com.evretra.bls.macrodata.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.macrodata.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class MacrodataActivityEconomicsMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  /**
   * Declared as plain View, so the lookup accepts whatever view class has this id.
   */
  @NonNull
  public final View vTopSpace;

  @NonNull
  public final ViewPager2 vpMacroEco;

  /**
   * Private, so an instance exists only after bind has found every child.
   */
  private MacrodataActivityEconomicsMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull MagicIndicator magicIndicator,
      @NonNull View vTopSpace, @NonNull ViewPager2 vpMacroEco) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.magicIndicator = magicIndicator;
    this.vTopSpace = vTopSpace;
    this.vpMacroEco = vpMacroEco;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivityEconomicsMoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root built with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivityEconomicsMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater here but by the addView below. A true attachToParent
    // with a null parent fails there.
    View root = inflater.inflate(R.layout.macrodata_activity_economics_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivityEconomicsMoreBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its id can be reported.
    int id;
    // The lookup order is fl_actionbar, magic_indicator, v_top_space, vp_macro_eco, and the first
    // null stops the sequence.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.v_top_space;
      View vTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (vTopSpace == null) {
        break missingId;
      }

      id = R.id.vp_macro_eco;
      ViewPager2 vpMacroEco = ViewBindings.findChildViewById(rootView, id);
      if (vpMacroEco == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new MacrodataActivityEconomicsMoreBinding((ConstraintLayout) rootView, flActionbar,
          magicIndicator, vTopSpace, vpMacroEco);
    }
    // For example, with only vp_macro_eco absent, the first three lookups succeed and the message
    // names ":id/vp_macro_eco".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
