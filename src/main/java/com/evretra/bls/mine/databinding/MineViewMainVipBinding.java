/*
 * Binds the VIP banner view, one MirrorImageView and three text views found inside a given root.
 * inflate always adds the layout to the supplied parent and then binds that parent, so the
 * binding's root is the caller's container and not a new view. bind resolves the four ids in order
 * and throws with the first one it cannot find.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MineViewMainVipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView ivVipBg;

  @NonNull
  public final GoogleTextView tvVipBuy;

  @NonNull
  public final GoogleTextView tvVipDate;

  @NonNull
  public final GoogleTextView tvVipFb;

  private MineViewMainVipBinding(@NonNull View rootView, @NonNull MirrorImageView ivVipBg,
      @NonNull GoogleTextView tvVipBuy, @NonNull GoogleTextView tvVipDate,
      @NonNull GoogleTextView tvVipFb) {
    this.rootView = rootView;
    this.ivVipBg = ivVipBg;
    this.tvVipBuy = tvVipBuy;
    this.tvVipDate = tvVipDate;
    this.tvVipFb = tvVipFb;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineViewMainVipBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException with the message "parent"
    // before any inflation. A parent is needed because the layout is inflated straight into it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, LayoutInflater attaches the inflated views to
    // parent. That is why the children are then looked up under parent itself.
    inflater.inflate(R.layout.mine_view_main_vip, parent);
    return bind(parent);
  }

  @NonNull
  public static MineViewMainVipBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.iv_vip_bg;
      MirrorImageView ivVipBg = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.tv_vip_buy;
      GoogleTextView tvVipBuy = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBuy == null) {
        break missingId;
      }

      id = R.id.tv_vip_date;
      GoogleTextView tvVipDate = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDate == null) {
        break missingId;
      }

      id = R.id.tv_vip_fb;
      GoogleTextView tvVipFb = ViewBindings.findChildViewById(rootView, id);
      if (tvVipFb == null) {
        break missingId;
      }

      // rootView is stored as given, with no cast, so any View type is accepted as the root.
      return new MineViewMainVipBinding(rootView, ivVipBg, tvVipBuy, tvVipDate, tvVipFb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
