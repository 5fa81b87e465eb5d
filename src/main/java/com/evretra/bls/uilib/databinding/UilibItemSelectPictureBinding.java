/*
 * Gives typed access to the uilib_item_select_picture layout: one ImageView in a ConstraintLayout
 * root. The inflate overloads create the view tree and call bind; bind can also wrap a view
 * inflated elsewhere. bind returns only when iv_select_picture is found, otherwise it throws a
 * NullPointerException naming that id.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;

public final class UilibItemSelectPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectPicture;

  private UilibItemSelectPictureBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull ImageView ivSelectPicture) {
    this.rootView = rootView;
    this.ivSelectPicture = ivSelectPicture;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UilibItemSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached, with its layout_ attributes not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UilibItemSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false so the method gets the layout root rather than the parent, and adds it
    // afterwards if asked. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.uilib_item_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UilibItemSelectPictureBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first missing view.
    int id;
    // Only iv_select_picture is searched, so a break always leaves id equal to
    // R.id.iv_select_picture.
    missingId: {
      id = R.id.iv_select_picture;
      ImageView ivSelectPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectPicture == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new UilibItemSelectPictureBinding((ConstraintLayout) rootView, ivSelectPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
