/*
 * Binds the market_item_news_announce layout, a ConstraintLayout root with four text views: tv_1,
 * tv_2, tv_title and tv_title_translate. inflate builds the tree and passes its root to bind. bind
 * finds the four ids in that order and constructs the instance only when all four are present;
 * otherwise it throws a NullPointerException naming the first one missing.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemNewsAnnounceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GoogleTextView tv1;

  @NonNull
  public final GoogleTextView tv2;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleTranslate;

  private MarketItemNewsAnnounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull GoogleTextView tv1, @NonNull GoogleTextView tv2, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvTitleTranslate) {
    this.rootView = rootView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTitle = tvTitle;
    this.tvTitleTranslate = tvTitleTranslate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemNewsAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no parent layout params and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemNewsAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, not parent. The manual
    // addView that follows requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.market_item_news_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemNewsAnnounceBinding bind(@NonNull View rootView) {
    // Each lookup leaves early to report the first required id that is missing.
    int id;
    missingId: {
      id = R.id.tv_1;
      GoogleTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      GoogleTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_translate;
      GoogleTextView tvTitleTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTranslate == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException even after all four lookups succeed.
      return new MarketItemNewsAnnounceBinding((ConstraintLayout) rootView, tv1, tv2, tvTitle,
          tvTitleTranslate);
    }
    // For example, if tv_2 is missing, the loop is left with id equal to R.id.tv_2, and that
    // resource's full name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
