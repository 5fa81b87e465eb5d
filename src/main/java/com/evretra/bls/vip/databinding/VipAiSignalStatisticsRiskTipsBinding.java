/*
 * Binds a layout whose views are inflated straight into a given parent, so the parent itself
 * serves as the root and only the disclaimerContent text view is looked up. Unlike the other
 * bindings, it offers no parentless inflate and no attach flag.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.vip.R;

public final class VipAiSignalStatisticsRiskTipsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView disclaimerContent;

  private VipAiSignalStatisticsRiskTipsBinding(@NonNull View rootView,
      @NonNull GoogleTextView disclaimerContent) {
    this.rootView = rootView;
    this.disclaimerContent = disclaimerContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VipAiSignalStatisticsRiskTipsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are added straight into it; a null parent
    // fails here with a NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, LayoutInflater adds the inflated views to parent,
    // which is why bind receives parent rather than the returned view.
    inflater.inflate(R.layout.vip_ai_signal_statistics_risk_tips, parent);
    return bind(parent);
  }

  @NonNull
  public static VipAiSignalStatisticsRiskTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.disclaimerContent;
      GoogleTextView disclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContent == null) {
        break missingId;
      }

      // rootView is stored as a plain View with no cast, so any view that contains
      // disclaimerContent is accepted.
      return new VipAiSignalStatisticsRiskTipsBinding(rootView, disclaimerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
