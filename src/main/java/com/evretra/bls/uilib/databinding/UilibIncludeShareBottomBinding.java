/*
 * Wraps the uilib_include_share_bottom layout, whose root is a RelativeLayout, in typed
 * references. inflate builds the tree and passes the root to bind. bind finds six descendants by
 * id and returns them in one binding. If any is absent, it throws naming the first id that failed.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibIncludeShareBottomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView marketScreen;

  @NonNull
  public final GoogleTextView tvDes;

  @NonNull
  public final GoogleTextView tvSlogan;

  /**
   * Found by id below the RelativeLayout root. Despite its name, it is not the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout vRoot;

  /**
   * Private, so bind is the only path that creates an instance, after every view has been found.
   */
  private UilibIncludeShareBottomBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivLogo, @NonNull ImageView ivQrCode, @NonNull ImageView marketScreen,
      @NonNull GoogleTextView tvDes, @NonNull GoogleTextView tvSlogan,
      @NonNull ConstraintLayout vRoot) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.marketScreen = marketScreen;
    this.tvDes = tvDes;
    this.tvSlogan = tvSlogan;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibIncludeShareBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibIncludeShareBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.uilib_include_share_bottom, parent, false);
    if (attachToParent) {
      // Setting attachToParent to true needs a non-null parent; the add is done here rather than
      // by the inflater, which was told not to attach.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibIncludeShareBottomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    // id is assigned before each search, so after a break it still holds the id that was not
    // found, for example R.id.iv_qr_code if that lookup returned null.
    missingId: {
      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.market_screen;
      ImageView marketScreen = ViewBindings.findChildViewById(rootView, id);
      if (marketScreen == null) {
        break missingId;
      }

      id = R.id.tv_des;
      GoogleTextView tvDes = ViewBindings.findChildViewById(rootView, id);
      if (tvDes == null) {
        break missingId;
      }

      id = R.id.tv_slogan;
      GoogleTextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      id = R.id.v_root;
      ConstraintLayout vRoot = ViewBindings.findChildViewById(rootView, id);
      if (vRoot == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all six lookups. A missing child is
      // therefore reported before a root of the wrong type throws ClassCastException.
      return new UilibIncludeShareBottomBinding((RelativeLayout) rootView, ivLogo, ivQrCode,
          marketScreen, tvDes, tvSlogan, vRoot);
    }
    // Builds the message from the missing id's resource name, which throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
