/*
 * Binds the vip_ploy_detail_header_ask layout, whose ConstraintLayout root holds two required
 * GoogleTextView children. inflate creates the root and hands it to bind, which returns an
 * instance only when both ids are found. Otherwise it throws a NullPointerException carrying the
 * missing id's name.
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

public final class VipPloyDetailHeaderAskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tvOnlineTime;

  @NonNull
  public final GoogleTextView tvToAsk;

  private VipPloyDetailHeaderAskBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tvOnlineTime, @NonNull GoogleTextView tvToAsk) {
    this.rootView = rootView;
    this.tvOnlineTime = tvOnlineTime;
    this.tvToAsk = tvToAsk;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipPloyDetailHeaderAskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipPloyDetailHeaderAskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false and then calls addView only when attachToParent is true, which
    // needs a non-null parent or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.vip_ploy_detail_header_ask, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipPloyDetailHeaderAskBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run tv_online_time, then tv_to_ask; if both are absent, only tv_online_time is named
    // in the exception.
    missingId: {
      id = R.id.tv_online_time;
      GoogleTextView tvOnlineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineTime == null) {
        break missingId;
      }

      id = R.id.tv_to_ask;
      GoogleTextView tvToAsk = ViewBindings.findChildViewById(rootView, id);
      if (tvToAsk == null) {
        break missingId;
      }

      // The root is cast only after both lookups, so a root of another type with both children
      // present fails here with ClassCastException.
      return new VipPloyDetailHeaderAskBinding((ConstraintLayout) rootView, tvOnlineTime, tvToAsk);
    }
    // The full resource name of the failing id, such as one ending in id/tv_to_ask, is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
