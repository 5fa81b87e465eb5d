/*
 * Binds one row of the vip_item_best_account layout, whose root is an RLinearLayout, and exposes
 * its ivAvatar, llPl, tvName and tvPL views. Callers create it with either inflate overload or,
 * for a view that is already inflated, with bind. Every path ends in bind, which finds each child
 * by id and throws a NullPointerException naming the first one it cannot find.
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
import com.ruffian.library.widget.RLinearLayout;

public final class VipItemBestAccountBinding implements ViewBinding {
  @NonNull
  private final RLinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final LinearLayout llPl;

  @NonNull
  public final GoogleTextView tvName;

  @NonNull
  public final GoogleTextView tvPL;

  private VipItemBestAccountBinding(@NonNull RLinearLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull LinearLayout llPl,
      @NonNull GoogleTextView tvName, @NonNull GoogleTextView tvPL) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.llPl = llPl;
    this.tvName = tvName;
    this.tvPL = tvPL;
  }

  @Override
  @NonNull
  public RLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipItemBestAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated row gets no layout params from a container and is not attached
    // to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipItemBestAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the row's own root rather than the
    // parent. When a parent is given, it still supplies the layout params.
    View root = inflater.inflate(R.layout.vip_item_best_account, parent, false);
    // Attaching is done by hand after inflation. Calling with attachToParent true and a null
    // parent would dereference null here, so callers must pass a parent whenever they ask to
    // attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipItemBestAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first missing id and leave it in id for the error message after the
      // block. For example, a missing ll_pl is reported even when tvName and tvPL are also absent.
      id = R.id.ivAvatar;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_pl;
      LinearLayout llPl = ViewBindings.findChildViewById(rootView, id);
      if (llPl == null) {
        break missingId;
      }

      id = R.id.tvName;
      GoogleTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPL;
      GoogleTextView tvPL = ViewBindings.findChildViewById(rootView, id);
      if (tvPL == null) {
        break missingId;
      }

      // The cast assumes the view passed to bind is the RLinearLayout root itself. Any other view
      // type fails here with a ClassCastException.
      return new VipItemBestAccountBinding((RLinearLayout) rootView, ivAvatar, llPl, tvName, tvPL);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
