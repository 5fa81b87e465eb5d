/*
 * Binds market_item_announce, a ConstraintLayout holding two AppCompatImageViews, iv_calendar and
 * iv_icon, and the tv_quotation_notice text view. bind resolves them in that order and constructs
 * the binding only if all three are found. A missing one ends the search and raises
 * NullPointerException with that view's resource name. Both inflate overloads go through bind, so
 * an inflated layout lacking any of the three fails at once instead of yielding null fields.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketItemAnnounceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ivCalendar and ivIcon share one type, so only the id tells them apart. Swapping the ids in the
   * layout would still bind without error but would reverse the two fields.
   */
  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final GoogleTextView tvQuotationNotice;

  private MarketItemAnnounceBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCalendar, @NonNull AppCompatImageView ivIcon,
      @NonNull GoogleTextView tvQuotationNotice) {
    this.rootView = rootView;
    this.ivCalendar = ivCalendar;
    this.ivIcon = ivIcon;
    this.tvQuotationNotice = tvQuotationNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketItemAnnounceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketItemAnnounceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_item_announce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketItemAnnounceBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, on break, it names the one that failed. For example,
    // with iv_icon missing, id ends as R.id.iv_icon and tv_quotation_notice is never searched.
    missingId: {
      id = R.id.iv_calendar;
      AppCompatImageView ivCalendar = ViewBindings.findChildViewById(rootView, id);
      if (ivCalendar == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_quotation_notice;
      GoogleTextView tvQuotationNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvQuotationNotice == null) {
        break missingId;
      }

      return new MarketItemAnnounceBinding((ConstraintLayout) rootView, ivCalendar, ivIcon,
          tvQuotationNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
