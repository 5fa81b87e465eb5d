/*
 * Inflates or binds the flash list layout, whose LinearLayout root holds a data list, a tab view,
 * a new-message bar and two included layouts. bind checks seven ids in order and stops at the
 * first one missing. The included net and top views are wrapped in their own binding classes by
 * calling their bind, so callers reach those children through nested bindings. The root is also
 * exposed as vRoot.
 */
package com.evretra.bls.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.news.R;
import com.evretra.bls.uilib.databinding.UilibViewNetUnableBinding;
import com.evretra.bls.uilib.widget.BlsDataListView;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.tab.SingleTabSelectView;

public final class NewsFragmentFlashListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BlsDataListView dataListView;

  /**
   * Looked up as a plain View, so any view type with id iv_clicking satisfies bind.
   */
  @NonNull
  public final View ivClicking;

  /**
   * A nested binding for the included view with id net, built by UilibViewNetUnableBinding.bind on
   * the view found under that id.
   */
  @NonNull
  public final UilibViewNetUnableBinding net;

  @NonNull
  public final SingleTabSelectView subTab;

  /**
   * A nested binding for the included view with id top, built by NewsItemVipTopSingleBinding.bind.
   */
  @NonNull
  public final NewsItemVipTopSingleBinding top;

  @NonNull
  public final GoogleTextView tvNewMsg;

  @NonNull
  public final RelativeLayout vNewmsg;

  /**
   * The root itself, cast in bind with no id lookup, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout vRoot;

  private NewsFragmentFlashListBinding(@NonNull LinearLayout rootView,
      @NonNull BlsDataListView dataListView, @NonNull View ivClicking,
      @NonNull UilibViewNetUnableBinding net, @NonNull SingleTabSelectView subTab,
      @NonNull NewsItemVipTopSingleBinding top, @NonNull GoogleTextView tvNewMsg,
      @NonNull RelativeLayout vNewmsg, @NonNull LinearLayout vRoot) {
    this.rootView = rootView;
    this.dataListView = dataListView;
    this.ivClicking = ivClicking;
    this.net = net;
    this.subTab = subTab;
    this.top = top;
    this.tvNewMsg = tvNewMsg;
    this.vNewmsg = vNewmsg;
    this.vRoot = vRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewsFragmentFlashListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewsFragmentFlashListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout parameters here. The add below runs when attachToParent is true
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.news_fragment_flash_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewsFragmentFlashListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup so that the value left after a break is the one that
    // failed. Example: if data_list_view, iv_clicking and net are found but sub_tab is not, id is
    // R.id.sub_tab when the block exits, and top, tv_new_msg and v_newmsg are never looked up.
    missingId: {
      id = R.id.data_list_view;
      BlsDataListView dataListView = ViewBindings.findChildViewById(rootView, id);
      if (dataListView == null) {
        break missingId;
      }

      id = R.id.iv_clicking;
      View ivClicking = ViewBindings.findChildViewById(rootView, id);
      if (ivClicking == null) {
        break missingId;
      }

      id = R.id.net;
      // The included layout is first found as a plain View so that it can be null-checked before
      // being wrapped.
      View net = ViewBindings.findChildViewById(rootView, id);
      if (net == null) {
        break missingId;
      }
      // Hands the found view to the included layout's own binding; this runs before sub_tab is
      // checked.
      UilibViewNetUnableBinding binding_net = UilibViewNetUnableBinding.bind(net);

      id = R.id.sub_tab;
      SingleTabSelectView subTab = ViewBindings.findChildViewById(rootView, id);
      if (subTab == null) {
        break missingId;
      }

      id = R.id.top;
      View top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }
      // Wraps the included top view in its own binding, as was done for net.
      NewsItemVipTopSingleBinding binding_top = NewsItemVipTopSingleBinding.bind(top);

      id = R.id.tv_new_msg;
      GoogleTextView tvNewMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvNewMsg == null) {
        break missingId;
      }

      id = R.id.v_newmsg;
      RelativeLayout vNewmsg = ViewBindings.findChildViewById(rootView, id);
      if (vNewmsg == null) {
        break missingId;
      }

      // vRoot is the root cast once more, so it is not checked against an id.
      LinearLayout vRoot = (LinearLayout) rootView;

      // Reached only after all seven lookups succeed. Both casts throw ClassCastException if the
      // root is not a LinearLayout.
      return new NewsFragmentFlashListBinding((LinearLayout) rootView, dataListView, ivClicking,
          binding_net, subTab, binding_top, tvNewMsg, vNewmsg, vRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
