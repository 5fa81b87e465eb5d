/*
 * Binds the uilib_guide_strategy layout, with a ConstraintLayout root, an AppCompatImageView guide
 * image and two GoogleTextView children. inflate creates the views, optionally attaches them to a
 * parent, and passes the root to bind. bind resolves the three ids in sequence, and the last one
 * uses camel-case naming while the first two use snake case. The holder is built only after every
 * lookup succeeds, and otherwise an exception names the first id not found.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibGuideStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGuide;

  @NonNull
  public final GoogleTextView tvNotice;

  /**
   * tvSubscribe shares its type with tvNotice, so each field's meaning comes only from the id it
   * was looked up by.
   */
  @NonNull
  public final GoogleTextView tvSubscribe;

  private UilibGuideStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGuide, @NonNull GoogleTextView tvNotice,
      @NonNull GoogleTextView tvSubscribe) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
    this.tvNotice = tvNotice;
    this.tvSubscribe = tvSubscribe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibGuideStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibGuideStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view equal to the layout root,
    // which bind needs in order to find the children and to cast the root.
    View root = inflater.inflate(R.layout.uilib_guide_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibGuideStrategyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_guide;
      AppCompatImageView ivGuide = ViewBindings.findChildViewById(rootView, id);
      if (ivGuide == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      GoogleTextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }

      // The id here is R.id.tvSubscribe, written in camel case, which is a different resource from
      // a snake-case tv_subscribe. Renaming it in the layout requires changing this line as well.
      id = R.id.tvSubscribe;
      GoogleTextView tvSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribe == null) {
        break missingId;
      }

      return new UilibGuideStrategyBinding((ConstraintLayout) rootView, ivGuide, tvNotice,
          tvSubscribe);
    }
    // With the guide image and notice found but the subscribe view missing, id still holds
    // R.id.tvSubscribe, and the message reports that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
