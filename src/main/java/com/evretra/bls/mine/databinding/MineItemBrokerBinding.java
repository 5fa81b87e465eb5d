/*
 * Binds the mine_item_broker layout to typed references for a round logo image and for status and
 * title text views. The layout's views are added straight into a parent supplied by the caller,
 * and the binding is made against that parent, so getRoot returns the parent rather than a new
 * view. bind searches the given view for the three ids in order and throws naming the first one it
 * cannot find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.galvenia.common.ui.STLRoundImageView;

public final class MineItemBrokerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final STLRoundImageView ivLogo;

  @NonNull
  public final GoogleTextView tvStatus;

  @NonNull
  public final GoogleTextView tvTitle;

  private MineItemBrokerBinding(@NonNull View rootView, @NonNull STLRoundImageView ivLogo,
      @NonNull GoogleTextView tvStatus, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemBrokerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the inflated views are placed into it, so a null parent is
    // rejected before inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent. That is why bind searches
    // the parent, which the binding then keeps as its root.
    inflater.inflate(R.layout.mine_item_broker, parent);
    return bind(parent);
  }

  @NonNull
  public static MineItemBrokerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // A failed lookup breaks out of this block to the throw, with id left at that lookup's id.
    missingId: {
      id = R.id.ivLogo;
      STLRoundImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      GoogleTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new MineItemBrokerBinding(rootView, ivLogo, tvStatus, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
