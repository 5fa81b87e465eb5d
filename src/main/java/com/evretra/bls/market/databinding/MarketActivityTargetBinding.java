/*
 * Binds the target screen's layout to typed fields, keeping the root as a plain View so it is not
 * cast to any layout type. bind requires four children (an action-bar container, two RecyclerViews
 * and a text view) and throws naming the first one absent. contentView and tvSave are looked up as
 * well but are stored as null when missing. Callers must null-check those two fields before use.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleTextView;

public final class MarketActivityTargetBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Null when the bound layout has no contentView child.
   */
  @Nullable
  public final LinearLayout contentView;

  @NonNull
  public final FrameLayout flActionbar;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvReversion;

  @NonNull
  public final GoogleTextView tvReversion;

  /**
   * Null when the bound layout has no tv_save child; unlike tvReversion, its absence does not stop
   * binding.
   */
  @Nullable
  public final GoogleTextView tvSave;

  private MarketActivityTargetBinding(@NonNull View rootView, @Nullable LinearLayout contentView,
      @NonNull FrameLayout flActionbar, @NonNull RecyclerView rvContent,
      @NonNull RecyclerView rvReversion, @NonNull GoogleTextView tvReversion,
      @Nullable GoogleTextView tvSave) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.flActionbar = flActionbar;
    this.rvContent = rvContent;
    this.rvReversion = rvReversion;
    this.tvReversion = tvReversion;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MarketActivityTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MarketActivityTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.market_activity_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MarketActivityTargetBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing id is reported.
    // contentView and tvSave are optional and may be null.
    int id;
    missingId: {
      // No null check follows, so a missing contentView never reaches the throw; id is overwritten
      // by the next lookup.
      id = R.id.contentView;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);

      id = R.id.fl_actionbar;
      FrameLayout flActionbar = ViewBindings.findChildViewById(rootView, id);
      if (flActionbar == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = ViewBindings.findChildViewById(rootView, id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.rv_reversion;
      RecyclerView rvReversion = ViewBindings.findChildViewById(rootView, id);
      if (rvReversion == null) {
        break missingId;
      }

      id = R.id.tv_reversion;
      GoogleTextView tvReversion = ViewBindings.findChildViewById(rootView, id);
      if (tvReversion == null) {
        break missingId;
      }

      id = R.id.tv_save;
      // As with contentView, a null result is passed straight to the constructor.
      GoogleTextView tvSave = ViewBindings.findChildViewById(rootView, id);

      // No cast is needed because the root field is typed as View.
      return new MarketActivityTargetBinding(rootView, contentView, flActionbar, rvContent,
          rvReversion, tvReversion, tvSave);
    }
    // id here is always one of the four required ids, since only their checks break out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
