/*
 * Wraps the mine_fragment_main layout, whose root is a ConstraintLayout, holding three images, a
 * RecyclerView, a MineMainVipView, an AdView and two nested bindings for included layouts. bind
 * resolves the direct views by id. For v_account_add and v_account_info, it finds the included
 * root and hands it to MineFragmentAddTradeAccountBinding.bind and
 * MineFragmentTradeAccountBinding.bind, so one call checks the whole tree, inner views included.
 * The first missing view, at either level, stops binding with NullPointerException.
 */
package com.evretra.bls.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.minemain.view.MineMainVipView;
import com.evretra.bls.uilib.ad.widget.AdView;

public final class MineFragmentMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * vAccountAdd and vAccountInfo arrive as bindings already built by bind, not as raw views.
     */
    private MineFragmentMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivCustomerService, @NonNull AppCompatImageView ivSetting,
            @NonNull AppCompatImageView ivThemeSetting, @NonNull RecyclerView recycleMineList,
            @NonNull MineFragmentAddTradeAccountBinding vAccountAdd,
            @NonNull MineFragmentTradeAccountBinding vAccountInfo,
            @NonNull MineMainVipView vVipCard, @NonNull AdView viewAd) {
        this.rootView = rootView;
        this.ivCustomerService = ivCustomerService;
        this.ivSetting = ivSetting;
        this.ivThemeSetting = ivThemeSetting;
        this.recycleMineList = recycleMineList;
        this.vAccountAdd = vAccountAdd;
        this.vAccountInfo = vAccountInfo;
        this.vVipCard = vVipCard;
        this.viewAd = viewAd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MineFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps root pointing at mine_fragment_main's own root, which bind
        // needs. Attachment, if requested, happens next and requires parent to be non-null.
        View root = inflater.inflate(R.layout.mine_fragment_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MineFragmentMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId:
        {
            id = R.id.iv_customer_service;
            AppCompatImageView ivCustomerService = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomerService == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_theme_setting;
            AppCompatImageView ivThemeSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivThemeSetting == null) {
                break missingId;
            }

            id = R.id.recycle_mine_list;
            RecyclerView recycleMineList = ViewBindings.findChildViewById(rootView, id);
            if (recycleMineList == null) {
                break missingId;
            }

            id = R.id.v_account_add;
            // Looked up as a plain View because only its presence is checked here; its children
            // are checked by the nested bind on the next line.
            View vAccountAdd = ViewBindings.findChildViewById(rootView, id);
            if (vAccountAdd == null) {
                break missingId;
            }
            // The nested bind runs immediately. A missing view inside the included layout
            // therefore throws from MineFragmentAddTradeAccountBinding.bind with that inner id,
            // before v_account_info is even searched.
            MineFragmentAddTradeAccountBinding binding_vAccountAdd = MineFragmentAddTradeAccountBinding.bind(vAccountAdd);

            id = R.id.v_account_info;
            View vAccountInfo = ViewBindings.findChildViewById(rootView, id);
            if (vAccountInfo == null) {
                break missingId;
            }
            // Same pattern for the second included layout; its own bind decides what counts as
            // missing inside it.
            MineFragmentTradeAccountBinding binding_vAccountInfo = MineFragmentTradeAccountBinding.bind(vAccountInfo);

            id = R.id.v_vip_card;
            MineMainVipView vVipCard = ViewBindings.findChildViewById(rootView, id);
            if (vVipCard == null) {
                break missingId;
            }

            id = R.id.view_ad;
            AdView viewAd = ViewBindings.findChildViewById(rootView, id);
            if (viewAd == null) {
                break missingId;
            }

            // The cast happens last, so a root that is not a ConstraintLayout surfaces as
            // ClassCastException only when every lookup, nested ones included, succeeded.
            return new MineFragmentMainBinding((ConstraintLayout) rootView, ivCustomerService,
                    ivSetting, ivThemeSetting, recycleMineList, binding_vAccountAdd,
                    binding_vAccountInfo, vVipCard, viewAd);
        }
        // Covers only the direct lookups. For example, a layout without view_ad passes the seven
        // earlier checks and then reports R.id.view_ad, while failures inside the two included
        // layouts never reach this line.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public final AppCompatImageView ivCustomerService;

    @NonNull
    public final AppCompatImageView ivSetting;

    @NonNull
    public final AppCompatImageView ivThemeSetting;

    @NonNull
    public final RecyclerView recycleMineList;

    /**
     * Nested binding of the included v_account_add layout; its views are reached as
     * vAccountAdd.ivClose and so on.
     */
    @NonNull
    public final MineFragmentAddTradeAccountBinding vAccountAdd;

    @NonNull
    public final MineFragmentTradeAccountBinding vAccountInfo;

    @NonNull
    public final MineMainVipView vVipCard;

    @NonNull
    public final AdView viewAd;
}
