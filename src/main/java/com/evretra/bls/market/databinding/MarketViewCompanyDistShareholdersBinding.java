/*
 * Binds the shareholder distribution section, which is inflated into a caller-supplied parent that
 * then serves as the root. Its fields give the arrow image, a separate click view, a divider view,
 * three text views and a RecyclerView. bind checks all seven children in a fixed order and throws
 * on the first one it cannot find, so a constructed binding always has every field set.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketViewCompanyDistShareholdersBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final GoogleTextView tvDate;

  @NonNull
  public final GoogleTextView tvInfo;

  @NonNull
  public final GoogleTextView tvShareholdersTitle;

  @NonNull
  public final View vArrowClick;

  @NonNull
  public final View vLine;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private MarketViewCompanyDistShareholdersBinding(@NonNull View rootView,
      @NonNull MirrorImageView ivArrow, @NonNull RecyclerView recycler,
      @NonNull GoogleTextView tvDate, @NonNull GoogleTextView tvInfo,
      @NonNull GoogleTextView tvShareholdersTitle, @NonNull View vArrowClick, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.recycler = recycler;
    this.tvDate = tvDate;
    this.tvInfo = tvInfo;
    this.tvShareholdersTitle = tvShareholdersTitle;
    this.vArrowClick = vArrowClick;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewCompanyDistShareholdersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked at runtime, since @NonNull alone does not stop a null parent from reaching inflate.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, which is why parent, not the
    // returned view, is passed to bind.
    inflater.inflate(R.layout.market_view_company_dist_shareholders, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewCompanyDistShareholdersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      // The same recycler id is used by the indicator binding; lookup is scoped to rootView, so
      // only views under this parent count.
      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.tv_date;
      GoogleTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_info;
      GoogleTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_shareholders_title;
      GoogleTextView tvShareholdersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareholdersTitle == null) {
        break missingId;
      }

      id = R.id.v_arrow_click;
      View vArrowClick = ViewBindings.findChildViewById(rootView, id);
      if (vArrowClick == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      return new MarketViewCompanyDistShareholdersBinding(rootView, ivArrow, recycler, tvDate, tvInfo,
          tvShareholdersTitle, vArrowClick, vLine);
    }
    // For example, if only v_line is absent, six lookups pass and the message reports the v_line
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
