/*
 * Binds the trade-type list screen of the personal info page: a LinearLayout root holding a
 * RecyclerView, a BLStateLayout and a SmartRefreshLayout. inflate builds the layout and passes it
 * to bind. bind looks the three children up by id in order and throws at the first absent one,
 * naming its id. An instance is returned only when all three are found.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 个人主页信息交易品种
 */
public final class ChatFragmentPersonalInfoTradeTypeBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind assumes the layout's root is a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvType;

  @NonNull
  public final BLStateLayout slType;

  @NonNull
  public final SmartRefreshLayout srlType;

  private ChatFragmentPersonalInfoTradeTypeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvType, @NonNull BLStateLayout slType,
      @NonNull SmartRefreshLayout srlType) {
    this.rootView = rootView;
    this.rvType = rvType;
    this.slType = slType;
    this.srlType = srlType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentPersonalInfoTradeTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentPersonalInfoTradeTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params. The root joins parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_fragment_personal_info_trade_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentPersonalInfoTradeTypeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this order, so if both rvType and srlType were missing, only rvType would
      // be reported.
      id = R.id.rvType;
      RecyclerView rvType = ViewBindings.findChildViewById(rootView, id);
      if (rvType == null) {
        break missingId;
      }

      id = R.id.slType;
      BLStateLayout slType = ViewBindings.findChildViewById(rootView, id);
      if (slType == null) {
        break missingId;
      }

      id = R.id.srlType;
      SmartRefreshLayout srlType = ViewBindings.findChildViewById(rootView, id);
      if (srlType == null) {
        break missingId;
      }

      // The root cast happens only after all lookups pass; a root that is not a LinearLayout then
      // fails with ClassCastException rather than the missing-id error.
      return new ChatFragmentPersonalInfoTradeTypeBinding((LinearLayout) rootView, rvType, slType,
          srlType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
