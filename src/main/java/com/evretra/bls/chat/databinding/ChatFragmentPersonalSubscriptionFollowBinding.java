/*
 * Binds the views of the chat_fragment_personal_subscription_follow layout, whose root must be a
 * NestedScrollView, to nine typed final fields. Control runs from either inflate overload into
 * bind, which resolves each id in turn and either builds the instance or throws for the first id
 * it cannot find. No further state is kept after construction.
 */
package com.evretra.bls.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.chat.R;
import com.evretra.bls.uilib.niu.view.NiuAccountTagsView;
import com.evretra.bls.uilib.widget.GoogleRTextView;
import com.evretra.bls.uilib.widget.statelayout.BLStateLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ChatFragmentPersonalSubscriptionFollowBinding implements ViewBinding {
  /**
   * The root is not a public field; getRoot returns it already typed as NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MagicIndicator indicator;

  @NonNull
  public final LinearLayout llTag;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final ConstraintLayout rvLayoutNoData;

  @NonNull
  public final BLStateLayout rvStateLayout;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final BLStateLayout stateLayout;

  @NonNull
  public final GoogleRTextView tvNumber;

  @NonNull
  public final NiuAccountTagsView vNiuTag;

  /**
   * Only bind calls this, after confirming that all nine views exist, so every field is set to a
   * real view.
   */
  private ChatFragmentPersonalSubscriptionFollowBinding(@NonNull NestedScrollView rootView,
      @NonNull MagicIndicator indicator, @NonNull LinearLayout llTag, @NonNull RecyclerView rv,
      @NonNull ConstraintLayout rvLayoutNoData, @NonNull BLStateLayout rvStateLayout,
      @NonNull SmartRefreshLayout smartRefresh, @NonNull BLStateLayout stateLayout,
      @NonNull GoogleRTextView tvNumber, @NonNull NiuAccountTagsView vNiuTag) {
    this.rootView = rootView;
    this.indicator = indicator;
    this.llTag = llTag;
    this.rv = rv;
    this.rvLayoutNoData = rvLayoutNoData;
    this.rvStateLayout = rvStateLayout;
    this.smartRefresh = smartRefresh;
    this.stateLayout = stateLayout;
    this.tvNumber = tvNumber;
    this.vNiuTag = vNiuTag;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentPersonalSubscriptionFollowBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The result is a detached view tree that the
    // caller must place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentPersonalSubscriptionFollowBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's root rather than parent, which is the
    // view bind expects. Attaching is done by hand on the next lines.
    View root = inflater.inflate(R.layout.chat_fragment_personal_subscription_follow, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentPersonalSubscriptionFollowBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view, with id naming it.
    int id;
    missingId: {
      id = R.id.indicator;
      // The lookup covers only the descendants of rootView. A null means the id is missing from
      // this layout, and the checks after it are skipped.
      MagicIndicator indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.ll_tag;
      LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
      if (llTag == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.rvLayoutNoData;
      ConstraintLayout rvLayoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (rvLayoutNoData == null) {
        break missingId;
      }

      id = R.id.rvStateLayout;
      BLStateLayout rvStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rvStateLayout == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.stateLayout;
      BLStateLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.tv_number;
      GoogleRTextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.v_niu_tag;
      NiuAccountTagsView vNiuTag = ViewBindings.findChildViewById(rootView, id);
      if (vNiuTag == null) {
        break missingId;
      }

      // All lookups passed at this point. Casting the root throws ClassCastException if the
      // layout's top view is some other type.
      return new ChatFragmentPersonalSubscriptionFollowBinding((NestedScrollView) rootView,
          indicator, llTag, rv, rvLayoutNoData, rvStateLayout, smartRefresh, stateLayout, tvNumber,
          vNiuTag);
    }
    // id names the failing lookup. For example, when v_niu_tag alone is missing, the eight earlier
    // checks pass and the message names R.id.v_niu_tag's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
