/*
 * Attaches the market_view_table layout to a required parent and binds six views: a
 * TableHeaderTitle, a RecyclerView, a FrameLayout, a MirrorImageView, a GoogleTextView and a plain
 * View. inflate adds the layout to parent and hands parent to bind, which checks each ID in turn
 * and stops at the first one absent.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.utils.MirrorImageView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.TableHeaderTitle;

public final class MarketViewTableBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View headerLine;

  @NonNull
  public final TableHeaderTitle headerTitle;

  @NonNull
  public final MirrorImageView ivArrow;

  @NonNull
  public final RecyclerView table;

  /**
   * Although its ID is tv_bar, the lookup casts it to FrameLayout, so the layout must declare a
   * FrameLayout or subclass with that ID, or bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout tvBar;

  @NonNull
  public final GoogleTextView tvTitle;

  private MarketViewTableBinding(@NonNull View rootView, @NonNull View headerLine,
      @NonNull TableHeaderTitle headerTitle, @NonNull MirrorImageView ivArrow,
      @NonNull RecyclerView table, @NonNull FrameLayout tvBar, @NonNull GoogleTextView tvTitle) {
    this.rootView = rootView;
    this.headerLine = headerLine;
    this.headerTitle = headerTitle;
    this.ivArrow = ivArrow;
    this.table = table;
    this.tvBar = tvBar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewTableBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Calling inflate twice on the same parent adds the views twice, and bind would then return
    // the first matching view for each ID.
    inflater.inflate(R.layout.market_view_table, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewTableBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run header_line, header_title, iv_arrow, table, tv_bar, tv_title; with the first
    // four present and tv_bar absent, id still holds R.id.tv_bar when the block is left, so the
    // message names tv_bar.
    missingId: {
      id = R.id.header_line;
      View headerLine = ViewBindings.findChildViewById(rootView, id);
      if (headerLine == null) {
        break missingId;
      }

      id = R.id.header_title;
      TableHeaderTitle headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      MirrorImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.table;
      RecyclerView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.tv_bar;
      FrameLayout tvBar = ViewBindings.findChildViewById(rootView, id);
      if (tvBar == null) {
        break missingId;
      }

      id = R.id.tv_title;
      GoogleTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every field is non-null here, because each lookup above breaks out on null.
      return new MarketViewTableBinding(rootView, headerLine, headerTitle, ivArrow, table, tvBar,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
