/*
 * Gives typed access to the views of layout mine_fragment_two_factor_authentication_link_fb, whose
 * root is a LinearLayout. inflate creates the tree and hands it to bind, which finds six required
 * children by id and builds the binding only when all are present. A missing child stops bind with
 * a NullPointerException naming that view's resource. Callers read the public fields after
 * construction; the class itself attaches no listeners and sets no content.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineFragmentTwoFactorAuthenticationLinkFbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final ImageView ivCopyKey;

  @NonNull
  public final ImageView ivQrNum;

  /**
   * A nested LinearLayout inside the root, found by id like the other children; it is a different
   * object from the root that getRoot returns.
   */
  @NonNull
  public final LinearLayout llKey;

  @NonNull
  public final GoogleTextView tvKey;

  @NonNull
  public final GoogleRTextView tvNext;

  /**
   * Private, so bind is the only way to get an instance, and it passes only references it has
   * already checked for null.
   */
  private MineFragmentTwoFactorAuthenticationLinkFbBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull ImageView ivCopyKey,
      @NonNull ImageView ivQrNum, @NonNull LinearLayout llKey, @NonNull GoogleTextView tvKey,
      @NonNull GoogleRTextView tvNext) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivCopyKey = ivCopyKey;
    this.ivQrNum = ivQrNum;
    this.llKey = llKey;
    this.tvKey = tvKey;
    this.tvNext = tvNext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationLinkFbBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationLinkFbBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that attaching stays under this method's control;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.mine_fragment_two_factor_authentication_link_fb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentTwoFactorAuthenticationLinkFbBinding bind(@NonNull View rootView) {
    int id;
    // The id variable is updated before each lookup, so on any break it names the view whose
    // lookup came back null.
    missingId: {
      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_copy_key;
      ImageView ivCopyKey = ViewBindings.findChildViewById(rootView, id);
      if (ivCopyKey == null) {
        break missingId;
      }

      id = R.id.iv_qr_num;
      ImageView ivQrNum = ViewBindings.findChildViewById(rootView, id);
      if (ivQrNum == null) {
        break missingId;
      }

      // Looked up with the same search as the views, so a view rather than a layout carrying id
      // ll_key would not match this type.
      id = R.id.ll_key;
      LinearLayout llKey = ViewBindings.findChildViewById(rootView, id);
      if (llKey == null) {
        break missingId;
      }

      id = R.id.tv_key;
      GoogleTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_next;
      GoogleRTextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      // The root cast to LinearLayout throws ClassCastException if bind is handed a tree with a
      // different root type.
      return new MineFragmentTwoFactorAuthenticationLinkFbBinding((LinearLayout) rootView, ivClose,
          ivCopyKey, ivQrNum, llKey, tvKey, tvNext);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
