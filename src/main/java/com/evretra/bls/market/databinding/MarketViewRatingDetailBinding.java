/*
 * Holds typed references to the views of the market_view_rating_detail layout, so callers reach
 * its rating texts, price texts, arrow view and stock list without repeating id lookups. Instances
 * come only from bind, which looks up 22 required ids in a fixed order. It stops at the first id
 * it cannot find and throws a NullPointerException naming that id's resource. inflate first adds
 * the layout's views into the given parent and then binds against that parent, so the parent
 * itself becomes the root.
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
import com.evretra.bls.market.detail.main.tab.information.rating.detail.RatingArrowView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.ruffian.library.widget.RConstraintLayout;

public final class MarketViewRatingDetailBinding implements ViewBinding {
  /**
   * The view passed to bind, not necessarily the layout's own top view: after inflate it is the
   * caller's parent, which also holds every bound child.
   */
  @NonNull
  private final View rootView;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RConstraintLayout ratingInfo;

  @NonNull
  public final RatingArrowView ratingLine;

  @NonNull
  public final RecyclerView rvStock;

  @NonNull
  public final GoogleTextView tvAnalyst;

  @NonNull
  public final GoogleTextView tvAnalystTitle;

  @NonNull
  public final GoogleTextView tvChg;

  @NonNull
  public final GoogleTextView tvChgTitle;

  @NonNull
  public final GoogleTextView tvCurPrice;

  @NonNull
  public final GoogleTextView tvCurPriceTitle;

  @NonNull
  public final GoogleTextView tvCurRating;

  @NonNull
  public final GoogleTextView tvLastPrice;

  @NonNull
  public final GoogleTextView tvLastPriceTitle;

  @NonNull
  public final GoogleTextView tvLastRating;

  @NonNull
  public final GoogleTextView tvRatingChange;

  @NonNull
  public final GoogleTextView tvRatingOrg;

  @NonNull
  public final GoogleTextView tvRatingOrgTitle;

  @NonNull
  public final GoogleTextView tvTargetPrice;

  @NonNull
  public final GoogleTextView tvTargetPriceTitle;

  @NonNull
  public final GoogleTextView tvTime;

  @NonNull
  public final GoogleTextView tvTitle;

  @NonNull
  public final GoogleTextView tvUpDown;

  private MarketViewRatingDetailBinding(@NonNull View rootView, @NonNull View line,
      @NonNull RConstraintLayout ratingInfo, @NonNull RatingArrowView ratingLine,
      @NonNull RecyclerView rvStock, @NonNull GoogleTextView tvAnalyst,
      @NonNull GoogleTextView tvAnalystTitle, @NonNull GoogleTextView tvChg,
      @NonNull GoogleTextView tvChgTitle, @NonNull GoogleTextView tvCurPrice,
      @NonNull GoogleTextView tvCurPriceTitle, @NonNull GoogleTextView tvCurRating,
      @NonNull GoogleTextView tvLastPrice, @NonNull GoogleTextView tvLastPriceTitle,
      @NonNull GoogleTextView tvLastRating, @NonNull GoogleTextView tvRatingChange,
      @NonNull GoogleTextView tvRatingOrg, @NonNull GoogleTextView tvRatingOrgTitle,
      @NonNull GoogleTextView tvTargetPrice, @NonNull GoogleTextView tvTargetPriceTitle,
      @NonNull GoogleTextView tvTime, @NonNull GoogleTextView tvTitle,
      @NonNull GoogleTextView tvUpDown) {
    this.rootView = rootView;
    this.line = line;
    this.ratingInfo = ratingInfo;
    this.ratingLine = ratingLine;
    this.rvStock = rvStock;
    this.tvAnalyst = tvAnalyst;
    this.tvAnalystTitle = tvAnalystTitle;
    this.tvChg = tvChg;
    this.tvChgTitle = tvChgTitle;
    this.tvCurPrice = tvCurPrice;
    this.tvCurPriceTitle = tvCurPriceTitle;
    this.tvCurRating = tvCurRating;
    this.tvLastPrice = tvLastPrice;
    this.tvLastPriceTitle = tvLastPriceTitle;
    this.tvLastRating = tvLastRating;
    this.tvRatingChange = tvRatingChange;
    this.tvRatingOrg = tvRatingOrg;
    this.tvRatingOrgTitle = tvRatingOrgTitle;
    this.tvTargetPrice = tvTargetPrice;
    this.tvTargetPriceTitle = tvTargetPriceTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvUpDown = tvUpDown;
  }

  /**
   * Returns the same view bind received, so after inflate this is the caller's parent rather than
   * a newly created view.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Both arguments are required; there is no variant that inflates without attaching, so the
   * layout's views always end up inside parent.
   */
  @NonNull
  public static MarketViewRatingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is only an annotation with no runtime check, so a null parent is rejected here,
    // before any inflation can change state.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root, this inflate overload attaches the new views to parent; the returned
    // view is ignored because bind searches from parent.
    inflater.inflate(R.layout.market_view_rating_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static MarketViewRatingDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that failed; the
    // error message below depends on this.
    int id;
    // Every failed lookup breaks to the throw after this block; full success returns from inside
    // it, so the code after the block runs only on failure.
    missingId: {
      id = R.id.line;
      // findChildViewById is generic, so the result is cast to the variable's type; a view of
      // another class under this id would fail with ClassCastException instead of this null path.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rating_info;
      // Lookups run in declaration order, so if several ids are missing only the first one in this
      // sequence is reported.
      RConstraintLayout ratingInfo = ViewBindings.findChildViewById(rootView, id);
      if (ratingInfo == null) {
        break missingId;
      }

      id = R.id.rating_line;
      RatingArrowView ratingLine = ViewBindings.findChildViewById(rootView, id);
      if (ratingLine == null) {
        break missingId;
      }

      id = R.id.rv_stock;
      RecyclerView rvStock = ViewBindings.findChildViewById(rootView, id);
      if (rvStock == null) {
        break missingId;
      }

      id = R.id.tv_analyst;
      GoogleTextView tvAnalyst = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyst == null) {
        break missingId;
      }

      id = R.id.tv_analyst_title;
      GoogleTextView tvAnalystTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalystTitle == null) {
        break missingId;
      }

      id = R.id.tv_chg;
      GoogleTextView tvChg = ViewBindings.findChildViewById(rootView, id);
      if (tvChg == null) {
        break missingId;
      }

      id = R.id.tv_chg_title;
      GoogleTextView tvChgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChgTitle == null) {
        break missingId;
      }

      id = R.id.tv_cur_price;
      GoogleTextView tvCurPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPrice == null) {
        break missingId;
      }

      id = R.id.tv_cur_price_title;
      GoogleTextView tvCurPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCurPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_cur_rating;
      GoogleTextView tvCurRating = ViewBindings.findChildViewById(rootView, id);
      if (tvCurRating == null) {
        break missingId;
      }

      id = R.id.tv_last_price;
      GoogleTextView tvLastPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPrice == null) {
        break missingId;
      }

      id = R.id.tv_last_price_title;
      GoogleTextView tvLastPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_last_rating;
      GoogleTextView tvLastRating = ViewBindings.findChildViewById(rootView, id);
      if (tvLastRating == null) {
        break missingId;
      }

      id = R.id.tv_rating_change;
      GoogleTextView tvRatingChange = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingChange == null) {
        break missingId;
      }

      id = R.id.tv_rating_org;
      GoogleTextView tvRatingOrg = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingOrg == null) {
        break missingId;
      }

      id = R.id.tv_rating_org_title;
      GoogleTextView tvRatingOrgTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingOrgTitle == null) {
        break missingId;
      }

      id = R.id.tv_target_price;
      GoogleTextView tvTargetPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPrice == null) {
        break missingId;
      }

      id = R.id.tv_target_price_title;
      GoogleTextView tvTargetPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTargetPriceTitle == null) {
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

      id = R.id.tv_up_down;
      GoogleTextView tvUpDown = ViewBindings.findChildViewById(rootView, id);
      if (tvUpDown == null) {
        break missingId;
      }

      // Reached only when all 22 lookups returned a view, so no argument here is null.
      return new MarketViewRatingDetailBinding(rootView, line, ratingInfo, ratingLine, rvStock,
          tvAnalyst, tvAnalystTitle, tvChg, tvChgTitle, tvCurPrice, tvCurPriceTitle, tvCurRating,
          tvLastPrice, tvLastPriceTitle, tvLastRating, tvRatingChange, tvRatingOrg,
          tvRatingOrgTitle, tvTargetPrice, tvTargetPriceTitle, tvTime, tvTitle, tvUpDown);
    }
    // Turns the numeric id into its full resource name. For example, if rating_line is absent, the
    // first two lookups succeed, id is R.id.rating_line when the third breaks, and the message
    // ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException, not a checked exception, so a layout missing any id
    // fails at bind time rather than at first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
