/*
 * Gives typed access to the six required children of the mine_activity_scan_qr_code layout. These
 * include a DecoratedBarcodeView from the ZXing Android Embedded library. The inflate overloads
 * produce the layout root and pass it to bind. bind finds each child by id in alphabetical order
 * of the id names and builds the instance through the private constructor, or throws on the first
 * id it cannot find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * Binds mine_activity_scan_qr_code, whose root must be a ConstraintLayout.
 */
public final class MineActivityScanQrCodeBinding implements ViewBinding {
  /**
   * This is the same view that bind received, cast to ConstraintLayout, and it is returned by
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * bind casts the found view to the library's DecoratedBarcodeView class, so the layout must use
   * that class or a subclass under barcode_view.
   */
  @NonNull
  public final DecoratedBarcodeView barcodeView;

  @NonNull
  public final ImageView ivAlbum;

  @NonNull
  public final MirrorImageView ivBack;

  @NonNull
  public final ImageView ivFlashLight;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivScan;

  private MineActivityScanQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull DecoratedBarcodeView barcodeView, @NonNull ImageView ivAlbum,
      @NonNull MirrorImageView ivBack, @NonNull ImageView ivFlashLight, @NonNull ImageView ivQrCode,
      @NonNull ImageView ivScan) {
    this.rootView = rootView;
    this.barcodeView = barcodeView;
    this.ivAlbum = ivAlbum;
    this.ivBack = ivBack;
    this.ivFlashLight = ivFlashLight;
    this.ivQrCode = ivQrCode;
    this.ivScan = ivScan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityScanQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attach is false so the returned view is the
    // layout root, which is then added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_scan_qr_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityScanQrCodeBinding bind(@NonNull View rootView) {
    // On the first missing child the labelled block is left early; id then holds that child's id.
    int id;
    // Lookups run barcode_view, iv_album, iv_back, iv_flash_light, iv_qr_code, iv_scan. For
    // example, with iv_album absent, id is R.id.iv_album when the block exits, and the four later
    // ids are not searched.
    missingId: {
      id = R.id.barcode_view;
      DecoratedBarcodeView barcodeView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeView == null) {
        break missingId;
      }

      id = R.id.iv_album;
      ImageView ivAlbum = ViewBindings.findChildViewById(rootView, id);
      if (ivAlbum == null) {
        break missingId;
      }

      id = R.id.iv_back;
      MirrorImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_flash_light;
      ImageView ivFlashLight = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashLight == null) {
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

      // All six children are non-null here; the root cast comes after them.
      return new MineActivityScanQrCodeBinding((ConstraintLayout) rootView, barcodeView, ivAlbum,
          ivBack, ivFlashLight, ivQrCode, ivScan);
    }
    // The exception text carries the resource name, such as one ending in id/iv_album, and not the
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
