/*
 * Turns the macrodata_activity_pend_and_position layout into an object with one typed field per
 * required child view. The two-argument inflate builds the view tree from the layout resource,
 * adds it to a parent if asked, and passes the root to bind. bind finds four descendants by id and
 * hands them, with the root, to the private constructor. bind throws rather than return a partial
 * object, so every field of a returned binding is non-null and stays fixed.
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

public final class MacrodataActivityPendAndPositionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContains;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vp;

  private MacrodataActivityPendAndPositionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContains, @NonNull FrameLayout flActionbar,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.clContains = clContains;
    this.flActionbar = flActionbar;
    this.magicIndicator = magicIndicator;
    this.vp = vp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MacrodataActivityPendAndPositionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MacrodataActivityPendAndPositionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attaching is
    // always false here and is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.macrodata_activity_pend_and_position, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MacrodataActivityPendAndPositionBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A failed lookup leaves this block with id still set to the id just tried. For example, a
    // missing fl_actionbar gives a message ending in id/fl_actionbar, even if vp is also absent.
    missingId: {
      id = R.id.cl_contains;
      ConstraintLayout clContains = ViewBindings.findChildViewById(rootView, id);
      if (clContains == null) {
        break missingId;
      }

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

      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new MacrodataActivityPendAndPositionBinding((ConstraintLayout) rootView, clContains,
          flActionbar, magicIndicator, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
