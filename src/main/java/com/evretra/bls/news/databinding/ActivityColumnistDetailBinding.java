/*
 * Binds the three required views of the activity_columnist_detail layout: two FrameLayouts and a
 * MagicIndicator. The inflate overloads create the tree and hand its root to bind, which finds
 * each view by id in order and builds the binding only when all are present. Otherwise it throws,
 * naming the first missing id, and getRoot returns the ConstraintLayout root.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 专栏作者详情页
 */
public final class ActivityColumnistDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final FrameLayout flContainer;

  @NonNull
  public final MagicIndicator indicatorContainer;

  /**
   * Called only from bind after all three lookups succeed, so no field is null on a returned
   * instance.
   */
  private ActivityColumnistDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flActionbar, @NonNull FrameLayout flContainer,
      @NonNull MagicIndicator indicatorContainer) {
    this.rootView = rootView;
    this.flActionbar = flActionbar;
    this.flContainer = flContainer;
    this.indicatorContainer = indicatorContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColumnistDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColumnistDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the view returned is the layout root; the parent, if given, only
    // shapes its layout params.
    View root = inflater.inflate(R.layout.activity_columnist_detail, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColumnistDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A null lookup breaks to the throw below with id still set to the failing id; success returns
    // from inside the block.
    missingId: {
      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.fl_container;
      FrameLayout flContainer = ViewBindings.findChildViewById(rootView, id);
      if (flContainer == null) {
        break missingId;
      }

      id = R.id.indicator_container;
      MagicIndicator indicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (indicatorContainer == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so a root of another class fails with
      // ClassCastException.
      return new ActivityColumnistDetailBinding((ConstraintLayout) rootView, flActionbar,
          flContainer, indicatorContainer);
    }
    // For a missing indicator_container, this gives a name of the form
    // package:id/indicator_container, which becomes part of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
