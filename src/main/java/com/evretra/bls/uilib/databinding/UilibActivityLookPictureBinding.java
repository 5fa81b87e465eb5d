/*
 * Gives typed access to the views of the uilib_activity_look_picture layout. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required child by id
 * in a fixed order and either returns a binding holding all five views or throws, naming the first
 * one not found. The private constructor leaves these static methods as the only way to get an
 * instance.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class UilibActivityLookPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final RecyclerView rvAlbum;

  @NonNull
  public final GoogleTextView tvNowPosition;

  private UilibActivityLookPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTop, @NonNull ImageView ivBack, @NonNull ImageView ivDelete,
      @NonNull RecyclerView rvAlbum, @NonNull GoogleTextView tvNowPosition) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.rvAlbum = rvAlbum;
    this.tvNowPosition = tvNowPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibActivityLookPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibActivityLookPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the layout root itself; the parent,
    // when given, only supplies the root's layout params, and attaching is done just below.
    View root = inflater.inflate(R.layout.uilib_activity_look_picture, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibActivityLookPictureBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be named in the error.
    int id;
    // Each failed lookup breaks out with id still holding the missing view's id, so only the first
    // gap is reported: with both iv_back and rv_album absent, the message names iv_back.
    missingId: {
      id = R.id.cl_top;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rv_album;
      RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (rvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_now_position;
      GoogleTextView tvNowPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvNowPosition == null) {
        break missingId;
      }

      // A layout root that is not a ConstraintLayout fails here with a ClassCastException.
      return new UilibActivityLookPictureBinding((ConstraintLayout) rootView, clTop, ivBack,
          ivDelete, rvAlbum, tvNowPosition);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
