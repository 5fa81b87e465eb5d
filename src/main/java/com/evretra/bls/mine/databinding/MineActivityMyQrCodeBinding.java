/*
 * Gives typed access to the views of the mine_activity_my_qr_code layout. Either inflate overload
 * builds the tree and passes its root to bind. bind searches for each required child by id in
 * alphabetical order of the id names and wraps the cl_save child in its own
 * MineIncludeQrCodeSaveBinding. It then builds the instance through the private constructor. The
 * first child that cannot be found aborts binding with an exception that names that child's id.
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
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * Binds mine_activity_my_qr_code, whose root must be a ConstraintLayout.
 */
public final class MineActivityMyQrCodeBinding implements ViewBinding {
  /**
   * This holds the view given to bind, after its cast to ConstraintLayout, and it is the value
   * getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a nested binding built from the cl_save child, so it is a binding object and not
   * a View.
   */
  @NonNull
  public final MineIncludeQrCodeSaveBinding clSave;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScan;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final GoogleTextView tvCode;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvScan;

  /**
   * bind casts the view under tv_share to GoogleRTextView, while the other text fields use
   * GoogleTextView. A layout that swaps the two classes fails with ClassCastException.
   */
  @NonNull
  public final GoogleRTextView tvShare;

  /**
   * The constructor is private so that every instance passes through bind's checks; it only stores
   * its arguments.
   */
  private MineActivityMyQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MineIncludeQrCodeSaveBinding clSave, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivIcon, @NonNull ImageView ivMore, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivScan, @NonNull AppCompatImageView ivShare,
      @NonNull GoogleTextView tvCode, @NonNull GoogleTextView tvName,
      @NonNull GoogleTextView tvScan, @NonNull GoogleRTextView tvShare) {
    this.rootView = rootView;
    this.clSave = clSave;
    this.ivClose = ivClose;
    this.ivIcon = ivIcon;
    this.ivMore = ivMore;
    this.ivQrCode = ivQrCode;
    this.ivScan = ivScan;
    this.ivShare = ivShare;
    this.tvCode = tvCode;
    this.tvName = tvName;
    this.tvScan = tvScan;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root element are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityMyQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only, with attach false, so the returned view
    // is the layout root that bind expects. Adding it to the parent is done separately.
    View root = inflater.inflate(R.layout.mine_activity_my_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityMyQrCodeBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    // Eleven lookups run here, from cl_save to tv_share. For example, if iv_scan is missing, the
    // block exits with id equal to R.id.iv_scan, and iv_share, tv_code, tv_name, tv_scan and
    // tv_share are not searched.
    missingId: {
      id = R.id.cl_save;
      View clSave = ViewBindings.findChildViewById(rootView, id);
      if (clSave == null) {
        break missingId;
      }
      // The included layout is bound here, before iv_close is looked up.
      MineIncludeQrCodeSaveBinding binding_clSave = MineIncludeQrCodeSaveBinding.bind(clSave);

      id = R.id.iv_close;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_scan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.tv_scan;
      GoogleTextView tvScan = ViewBindings.findChildViewById(rootView, id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_share;
      GoogleRTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Every child is non-null at this point. The root is cast last, so a missing child is
      // reported before a wrong root type.
      return new MineActivityMyQrCodeBinding((ConstraintLayout) rootView, binding_clSave, ivClose,
          ivIcon, ivMore, ivQrCode, ivScan, ivShare, tvCode, tvName, tvScan, tvShare);
    }
    // The id is converted to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
