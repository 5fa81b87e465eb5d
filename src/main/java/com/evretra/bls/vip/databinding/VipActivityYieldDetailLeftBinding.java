/*
 * Binds the vip_activity_yield_detail_left layout, a ConstraintLayout holding a title text view
 * and a description text view. inflate creates the tree and passes its root to bind, which finds
 * tv_desc and then tv_title. The first one missing ends the search with a NullPointerException
 * naming that id. When both are found they are held in final public fields.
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

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipActivityYieldDetailLeftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvDesc;

  @NonNull
  public final GoogleTextView tvTitle;

  private VipActivityYieldDetailLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvDesc, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityYieldDetailLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityYieldDetailLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only provides layout params. Attaching, when
    // requested, is done separately, and a null parent then throws a NullPointerException.
    View root = inflater.inflate(R.layout.vip_activity_yield_detail_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityYieldDetailLeftBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.tv_desc;
      GoogleTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout's root to be a ConstraintLayout, otherwise this cast throws
      // ClassCastException.
      return new VipActivityYieldDetailLeftBinding((ConstraintLayout) rootView, tvDesc, tvTitle);
    }
    // id still holds the last id tried. If tv_desc is absent, tv_title is never looked up and
    // tv_desc is named in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
