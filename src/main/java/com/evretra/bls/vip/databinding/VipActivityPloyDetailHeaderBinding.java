/*
 * Holds typed references to the vip_activity_ploy_detail_header layout: three plain views and one
 * nested binding built on the view under cl_official. bind finds the cl_official view, builds a
 * VipPloyDetailHeaderAskBinding from it, then finds the remaining views and passes everything to
 * the private constructor, and the inflate overloads end in that same bind.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipActivityPloyDetailHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a whole nested binding built from the view under cl_official, rather than that view
   * itself.
   */
  @NonNull
  public final VipPloyDetailHeaderAskBinding clOfficial;

  @NonNull
  public final AppCompatImageView ivHeader;

  @NonNull
  public final GoogleTextView tvDescription;

  @NonNull
  public final GoogleTextView tvUserName;

  private VipActivityPloyDetailHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull VipPloyDetailHeaderAskBinding clOfficial, @NonNull AppCompatImageView ivHeader,
      @NonNull GoogleTextView tvDescription, @NonNull GoogleTextView tvUserName) {
    this.rootView = rootView;
    this.clOfficial = clOfficial;
    this.ivHeader = ivHeader;
    this.tvDescription = tvDescription;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipActivityPloyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipActivityPloyDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vip_activity_ploy_detail_header, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipActivityPloyDetailHeaderBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its id.
    int id;
    missingId: {
      id = R.id.cl_official;
      // Looked up as a plain View, and only its presence is checked here before it is passed to
      // the nested bind.
      View clOfficial = ViewBindings.findChildViewById(rootView, id);
      if (clOfficial == null) {
        break missingId;
      }
      // Runs before iv_header and the others are checked; if this nested bind throws, the
      // exception leaves this method directly instead of through the missing-id path below.
      VipPloyDetailHeaderAskBinding binding_clOfficial = VipPloyDetailHeaderAskBinding.bind(clOfficial);

      id = R.id.iv_header;
      AppCompatImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_description;
      GoogleTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      GoogleTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new VipActivityPloyDetailHeaderBinding((ConstraintLayout) rootView, binding_clOfficial,
          ivHeader, tvDescription, tvUserName);
    }
    // id holds the failed lookup's id, and getResourceName gives its readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
