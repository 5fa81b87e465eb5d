/*
 * Wraps the vip_strategy_in_header layout so callers reach its children as typed fields: a
 * LinearLayout root holding an EllipsisAnimView, an AppCompatImageView and a GoogleTextView. Both
 * inflate overloads end in bind. bind looks up each required child by id and either builds the
 * binding or throws, naming the first id it could not find.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.ai.common.widget.EllipsisAnimView;

public final class VipStrategyInHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EllipsisAnimView ellipsis;

  @NonNull
  public final AppCompatImageView rotateIcon;

  @NonNull
  public final GoogleTextView tip;

  private VipStrategyInHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull EllipsisAnimView ellipsis, @NonNull AppCompatImageView rotateIcon,
      @NonNull GoogleTextView tip) {
    this.rootView = rootView;
    this.ellipsis = ellipsis;
    this.rotateIcon = rotateIcon;
    this.tip = tip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipStrategyInHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipStrategyInHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the parent supply layout params for the root,
    // while attaching is left to attachToParent. With attachToParent true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.vip_strategy_in_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipStrategyInHeaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.ellipsis;
      EllipsisAnimView ellipsis = ViewBindings.findChildViewById(rootView, id);
      if (ellipsis == null) {
        break missingId;
      }

      id = R.id.rotateIcon;
      AppCompatImageView rotateIcon = ViewBindings.findChildViewById(rootView, id);
      if (rotateIcon == null) {
        break missingId;
      }

      id = R.id.tip;
      GoogleTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new VipStrategyInHeaderBinding((LinearLayout) rootView, ellipsis, rotateIcon, tip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
