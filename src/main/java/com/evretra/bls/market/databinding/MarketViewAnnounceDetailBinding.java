/*
 * Binds the ten views of the market_view_announce_detail layout: title and content texts with
 * their translated counterparts, a time text, a disclaimer title and body, a file label, and two
 * RecyclerViews. inflate adds the layout into a given parent and binds that parent, so the parent
 * becomes the root. bind finds every view by id in a fixed order and throws on the first one that
 * is absent, so a constructed binding has all fields set. Callers that already hold an inflated
 * hierarchy can call bind directly.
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
import com.evretra.bls.uilib.widget.GoogleTextView;

/**
 * CHECKSTYLE:OFF
 */
public final class MarketViewAnnounceDetailBinding implements ViewBinding {
  /**
   * Root that all ten lookups searched under; getRoot returns it as-is.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final GoogleTextView disclaimerContent;

  @NonNull
  public final GoogleTextView disclaimerTitle;

  @NonNull
  public final RecyclerView rvAnnounceFile;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final GoogleTextView tvAnnounceFile;

  @NonNull
  public final GoogleTextView tvContent;

  @NonNull
  public final GoogleTextView tvContentTranslate;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvTitleTranslate;

  /**
   * Eight of the ten parameters share a view type, so argument order must match bind exactly; a
   * swap would compile and silently cross-wire the text views or the two lists.
   */
  private MarketViewAnnounceDetailBinding(@NonNull View rootView,
      @NonNull GoogleTextView disclaimerContent, @NonNull GoogleTextView disclaimerTitle,
      @NonNull RecyclerView rvAnnounceFile, @NonNull RecyclerView rvStock,
      @NonNull GoogleTextView tvAnnounceFile, @NonNull GoogleTextView tvContent,
      @NonNull GoogleTextView tvContentTranslate, @NonNull GoogleTextView tvTime,
      @NonNull GoogleTextView tvTitle, @NonNull GoogleTextView tvTitleTranslate) {
    this.rootView = rootView;
    this.disclaimerContent = disclaimerContent;
    this.disclaimerTitle = disclaimerTitle;
    this.rvAnnounceFile = rvAnnounceFile;
    this.rvStock = rvStock;
    this.tvAnnounceFile = tvAnnounceFile;
    this.tvContent = tvContent;
    this.tvContentTranslate = tvContentTranslate;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleTranslate = tvTitleTranslate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketViewAnnounceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with a named exception, since the annotation gives no run-time check.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Two-argument inflate attaches the views to parent, which is why parent, not a returned view,
    // is bound next.
    inflater.inflate(R.layout.market_view_announce_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewAnnounceDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first id is assigned before any lookup so that id always names the view being searched
      // when a break happens.
      id = R.id.disclaimerContent;
      GoogleTextView disclaimerContent = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerContent == null) {
        break missingId;
      }

      id = R.id.disclaimerTitle;
      GoogleTextView disclaimerTitle = ViewBindings.findChildViewById(rootView, id);
      if (disclaimerTitle == null) {
        break missingId;
      }

      id = R.id.rv_announce_file;
      RecyclerView rvAnnounceFile = ViewBindings.findChildViewById(rootView, id);
      if (rvAnnounceFile == null) {
        break missingId;
      }

      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.tv_announce_file;
      GoogleTextView tvAnnounceFile = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnounceFile == null) {
        break missingId;
      }

      id = R.id.tv_content;
      GoogleTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The translated title and content views are required just like the untranslated ones; a
      // layout without them makes bind throw.
      id = R.id.tv_content_translate;
      GoogleTextView tvContentTranslate = ViewBindings.findChildViewById(rootView, id);
      if (tvContentTranslate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      GoogleTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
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

      // Reached only when none of the ten lookups returned null.
      return new MarketViewAnnounceDetailBinding(rootView, disclaimerContent, disclaimerTitle,
          rvAnnounceFile, rvStock, tvAnnounceFile, tvContent, tvContentTranslate, tvTime, tvTitle,
          tvTitleTranslate);
    }
    // The readable resource name of the first missing id is put into the exception message in
    // place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
