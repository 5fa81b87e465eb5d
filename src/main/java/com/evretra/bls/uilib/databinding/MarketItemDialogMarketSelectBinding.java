/*
 * Gives typed access to the views of the market_item_dialog_market_select layout, a list-style
 * item with an image, a title, a selection marker and a divider view. inflate creates the tree and
 * passes it to bind. bind resolves each child by ID, in a fixed order, and throws a
 * NullPointerException naming the first ID it cannot find. The content field and getRoot refer to
 * the same ConstraintLayout.
 */
package com.evretra.bls.uilib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RImageView;

public final class MarketItemDialogMarketSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView foxSelected;

  @NonNull
  public final RImageView image;

  @NonNull
  public final View line;

  @NonNull
  public final GoogleTextView title;

  private MarketItemDialogMarketSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView foxSelected,
      @NonNull RImageView image, @NonNull View line, @NonNull GoogleTextView title) {
    this.rootView = rootView;
    this.content = content;
    this.foxSelected = foxSelected;
    this.image = image;
    this.line = line;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemDialogMarketSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the item root is created without layout params from a container such as a
    // list.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemDialogMarketSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the returned view is the item root, not the parent.
    // Adding to the parent happens separately.
    View root = inflater.inflate(R.layout.market_item_dialog_market_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemDialogMarketSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The root itself serves as content. This cast runs before any lookup, so a root of another
      // type fails with a ClassCastException rather than the missing-ID error.
      ConstraintLayout content = (ConstraintLayout) rootView;

      id = R.id.fox_selected;
      AppCompatImageView foxSelected = ViewBindings.findChildViewById(rootView, id);
      if (foxSelected == null) {
        break missingId;
      }

      id = R.id.image;
      RImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.line;
      // line is typed as a plain View, so any view with this ID satisfies the check.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title;
      GoogleTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MarketItemDialogMarketSelectBinding((ConstraintLayout) rootView, content,
          foxSelected, image, line, title);
    }
    // id still holds the last ID tried, which is the one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
