/*
 * Binds the views of the mine_include_qr_code_save layout to typed fields, so callers reach the
 * icon, the QR image and the three text views without looking them up again. Both inflate
 * overloads end in bind, which finds each child by id and then either builds the binding or
 * throws, naming the first id it could not find. The single-argument inflate passes no parent, so
 * the layout is inflated with no parent at all. The fields are set once in the private constructor
 * and are never reassigned.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds mine_include_qr_code_save, whose root must be a ConstraintLayout.
 */
public final class MineIncludeQrCodeSaveBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to this type, so a root of any other type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final GoogleTextView tvCode;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvTip;

  private MineIncludeQrCodeSaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivQrCode,
      @NonNull GoogleTextView tvCode, @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivQrCode = ivQrCode;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineIncludeQrCodeSaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineIncludeQrCodeSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view by hand afterwards, so parent still
    // supplies layout params when the view is not attached. When attachToParent is true, parent
    // must not be null, or addView throws.
    View root = inflater.inflate(R.layout.mine_include_qr_code_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineIncludeQrCodeSaveBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    missingId: {
      id = R.id.iv_icon;
      // Each lookup searches below rootView. The order of the lookups decides which missing id is
      // reported first.
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_code;
      GoogleTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_name;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      GoogleTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed.
      return new MineIncludeQrCodeSaveBinding((ConstraintLayout) rootView, ivIcon, ivQrCode, tvCode,
          tvName, tvTip);
    }
    // Example: if iv_icon is found but iv_qr_code is not, id still holds R.id.iv_qr_code, and
    // getResourceName turns it into that entry's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
