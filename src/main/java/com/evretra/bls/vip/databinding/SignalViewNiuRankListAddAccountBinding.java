/*
 * Binds a LinearLayout-rooted view tree whose one looked-up child is an included add/create
 * account section, wrapped in that section's own binding. Both inflate overloads end in bind,
 * which throws if the include is absent.
 */
package com.evretra.bls.vip.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.uilib.databinding.UilibAccountAddCreateBinding;
import com.evretra.bls.vip.R;

public final class SignalViewNiuRankListAddAccountBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UilibAccountAddCreateBinding includeAdd;

  @NonNull
  public final LinearLayout llAddAccount;

  private SignalViewNiuRankListAddAccountBinding(@NonNull LinearLayout rootView,
      @NonNull UilibAccountAddCreateBinding includeAdd, @NonNull LinearLayout llAddAccount) {
    this.rootView = rootView;
    this.includeAdd = includeAdd;
    this.llAddAccount = llAddAccount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignalViewNiuRankListAddAccountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignalViewNiuRankListAddAccountBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it instead, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.signal_view_niu_rank_list_add_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignalViewNiuRankListAddAccountBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id still set to the missing ID, which the
    // error path below reports.
    missingId: {
      id = R.id.include_add;
      View includeAdd = ViewBindings.findChildViewById(rootView, id);
      if (includeAdd == null) {
        break missingId;
      }
      UilibAccountAddCreateBinding binding_includeAdd = UilibAccountAddCreateBinding.bind(includeAdd);

      // llAddAccount is the root itself, so it shares one object with rootView.
      LinearLayout llAddAccount = (LinearLayout) rootView;

      return new SignalViewNiuRankListAddAccountBinding((LinearLayout) rootView, binding_includeAdd,
          llAddAccount);
    }
    // getResourceName turns the int ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
