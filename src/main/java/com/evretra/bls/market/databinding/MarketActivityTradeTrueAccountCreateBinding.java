/*
 * Binds the views of the market_activity_trade_true_account_create layout to final, typed fields
 * so that callers reach each widget without doing their own lookups. The inflate overloads build
 * the view tree and pass its root to bind. bind looks up every field's id beneath that root in a
 * fixed order and stops at the first id that is absent, throwing with that id's resource name.
 * When every id is found, bind passes the views to the private constructor. Because all references
 * are final, the object reflects the tree as it was at bind time, and views that are replaced
 * later are not picked up.
 */
package com.evretra.bls.market.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evretra.bls.market.R;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.SuperTextView;
import com.ruffian.library.widget.RView;

/**
 * Instances come only from bind, because the constructor is private. Each public field is
 * therefore non-null once the object exists, and callers need no null checks.
 */
public final class MarketActivityTradeTrueAccountCreateBinding implements ViewBinding {
    /**
     * This is the same view that was passed to bind, cast to LinearLayout. It is kept private and
     * exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout actionBar;

    @NonNull
    public final LinearLayout contentView;

    @NonNull
    public final SuperTextView createButton;

    @NonNull
    public final GoogleEditText edPwd;

    @NonNull
    public final AppCompatImageView ivCurrency;

    @NonNull
    public final AppCompatImageView ivShariah;

    @NonNull
    public final GoogleTextView leverageText;

    @NonNull
    public final LinearLayout llAccountType;

    @NonNull
    public final LinearLayout llCurrency;

    @NonNull
    public final LinearLayout llPlatform;

    @NonNull
    public final LinearLayout llRegulatory;

    @NonNull
    public final LinearLayout llRegulatoryMore;

    @NonNull
    public final LinearLayout llShariah;

    @NonNull
    public final LinearLayout llTradePwd;

    /**
     * Its layout id is written in camelCase, as is the id for tvCurrencyTitle, while the other ids
     * are snake_case. The lookup in bind must use the exact resource name.
     */
    @NonNull
    public final NestedScrollView nestedScrollView;

    @NonNull
    public final GoogleEditText nickNameEdit;

    /**
     * bind sets no adapter or layout manager on the three RecyclerViews; any such setup is left to
     * the code that holds the binding.
     */
    @NonNull
    public final RecyclerView rvAccountType;

    @NonNull
    public final RecyclerView rvRegulatory;

    @NonNull
    public final RecyclerView rvTradingPlatform;

    @NonNull
    public final GoogleTextView tvAccountType;

    @NonNull
    public final GoogleTextView tvCurrency;

    @NonNull
    public final GoogleTextView tvCurrencyTitle;

    @NonNull
    public final GoogleTextView tvNameWarn;

    @NonNull
    public final GoogleTextView tvRegulatory;

    @NonNull
    public final GoogleTextView tvRegulatoryDetail;

    @NonNull
    public final GoogleTextView tvRegulatoryMore;

    /**
     * The numbered fields map one-to-one to the ids tv_rule1 to tv_rule4 and v_rule1 to v_rule4.
     * Adding another needs a layout id, a field, a constructor parameter and a lookup in bind, all
     * kept in step.
     */
    @NonNull
    public final GoogleTextView tvRule1;

    @NonNull
    public final GoogleTextView tvRule2;

    @NonNull
    public final GoogleTextView tvRule3;

    @NonNull
    public final GoogleTextView tvRule4;

    @NonNull
    public final GoogleTextView tvTradingPlatform;

    @NonNull
    public final RView vRule1;

    @NonNull
    public final RView vRule2;

    @NonNull
    public final RView vRule3;

    @NonNull
    public final RView vRule4;

    /**
     * The constructor only stores references and performs no checks, so nullness rests on bind
     * having rejected every missing view first. Many parameters share a type, so a swapped
     * argument in bind would compile but wire the wrong view. The parameter order here must match
     * that call.
     */
    private MarketActivityTradeTrueAccountCreateBinding(@NonNull LinearLayout rootView,
            @NonNull FrameLayout actionBar, @NonNull LinearLayout contentView,
            @NonNull SuperTextView createButton, @NonNull GoogleEditText edPwd,
            @NonNull AppCompatImageView ivCurrency, @NonNull AppCompatImageView ivShariah,
            @NonNull GoogleTextView leverageText, @NonNull LinearLayout llAccountType,
            @NonNull LinearLayout llCurrency, @NonNull LinearLayout llPlatform,
            @NonNull LinearLayout llRegulatory, @NonNull LinearLayout llRegulatoryMore,
            @NonNull LinearLayout llShariah, @NonNull LinearLayout llTradePwd,
            @NonNull NestedScrollView nestedScrollView, @NonNull GoogleEditText nickNameEdit,
            @NonNull RecyclerView rvAccountType, @NonNull RecyclerView rvRegulatory,
            @NonNull RecyclerView rvTradingPlatform, @NonNull GoogleTextView tvAccountType,
            @NonNull GoogleTextView tvCurrency, @NonNull GoogleTextView tvCurrencyTitle,
            @NonNull GoogleTextView tvNameWarn, @NonNull GoogleTextView tvRegulatory,
            @NonNull GoogleTextView tvRegulatoryDetail, @NonNull GoogleTextView tvRegulatoryMore,
            @NonNull GoogleTextView tvRule1, @NonNull GoogleTextView tvRule2,
            @NonNull GoogleTextView tvRule3, @NonNull GoogleTextView tvRule4,
            @NonNull GoogleTextView tvTradingPlatform, @NonNull RView vRule1,
            @NonNull RView vRule2, @NonNull RView vRule3, @NonNull RView vRule4) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.contentView = contentView;
        this.createButton = createButton;
        this.edPwd = edPwd;
        this.ivCurrency = ivCurrency;
        this.ivShariah = ivShariah;
        this.leverageText = leverageText;
        this.llAccountType = llAccountType;
        this.llCurrency = llCurrency;
        this.llPlatform = llPlatform;
        this.llRegulatory = llRegulatory;
        this.llRegulatoryMore = llRegulatoryMore;
        this.llShariah = llShariah;
        this.llTradePwd = llTradePwd;
        this.nestedScrollView = nestedScrollView;
        this.nickNameEdit = nickNameEdit;
        this.rvAccountType = rvAccountType;
        this.rvRegulatory = rvRegulatory;
        this.rvTradingPlatform = rvTradingPlatform;
        this.tvAccountType = tvAccountType;
        this.tvCurrency = tvCurrency;
        this.tvCurrencyTitle = tvCurrencyTitle;
        this.tvNameWarn = tvNameWarn;
        this.tvRegulatory = tvRegulatory;
        this.tvRegulatoryDetail = tvRegulatoryDetail;
        this.tvRegulatoryMore = tvRegulatoryMore;
        this.tvRule1 = tvRule1;
        this.tvRule2 = tvRule2;
        this.tvRule3 = tvRule3;
        this.tvRule4 = tvRule4;
        this.tvTradingPlatform = tvTradingPlatform;
        this.vRule1 = vRule1;
        this.vRule2 = vRule2;
        this.vRule3 = vRule3;
        this.vRule4 = vRule4;
    }

    /**
     * Returns LinearLayout rather than View, narrowing the ViewBinding return type so callers get
     * the concrete root without a cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_ attributes are not turned
     * into layout params. Use the three-argument form when a container's params matter.
     */
    @NonNull
    public static MarketActivityTradeTrueAccountCreateBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater only so that the root's layout_ attributes become params
     * for that parent's type. Attaching is done separately by addView, and only when
     * attachToParent is true; in that case parent must be non-null, or addView throws a
     * NullPointerException.
     */
    @NonNull
    public static MarketActivityTradeTrueAccountCreateBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.market_activity_trade_true_account_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so if a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById, which searches the root's children and
     * their descendants but not the root itself. It returns null when the root is not a ViewGroup,
     * and in that case action_bar, the first id, is the one reported.
     */
    @NonNull
    public static MarketActivityTradeTrueAccountCreateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first view that is not found.
        int id;
        // This labeled block replaces nested ifs. Each failed lookup breaks out of the block,
        // while full success returns from inside it, so the statements after the block run only on
        // failure.
        missingId: {
            // id is assigned before each lookup, never after, so that on a break it names the view
            // that failed. Moving an assignment below its lookup would report the previous view
            // instead.
            id = R.id.action_bar;
            FrameLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.content_view;
            LinearLayout contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            id = R.id.create_button;
            SuperTextView createButton = ViewBindings.findChildViewById(rootView, id);
            if (createButton == null) {
                break missingId;
            }

            // Example: if the layout lacks ed_pwd, the lookups for action_bar, content_view and
            // create_button succeed. id is then set to ed_pwd and the lookup returns null, so the
            // break skips every later lookup. The message names ed_pwd, and any further missing
            // ids go unreported until it is restored.
            id = R.id.ed_pwd;
            GoogleEditText edPwd = ViewBindings.findChildViewById(rootView, id);
            if (edPwd == null) {
                break missingId;
            }

            id = R.id.iv_currency;
            AppCompatImageView ivCurrency = ViewBindings.findChildViewById(rootView, id);
            if (ivCurrency == null) {
                break missingId;
            }

            id = R.id.iv_shariah;
            AppCompatImageView ivShariah = ViewBindings.findChildViewById(rootView, id);
            if (ivShariah == null) {
                break missingId;
            }

            id = R.id.leverage_text;
            GoogleTextView leverageText = ViewBindings.findChildViewById(rootView, id);
            if (leverageText == null) {
                break missingId;
            }

            id = R.id.ll_account_type;
            LinearLayout llAccountType = ViewBindings.findChildViewById(rootView, id);
            if (llAccountType == null) {
                break missingId;
            }

            id = R.id.ll_currency;
            LinearLayout llCurrency = ViewBindings.findChildViewById(rootView, id);
            if (llCurrency == null) {
                break missingId;
            }

            id = R.id.ll_platform;
            LinearLayout llPlatform = ViewBindings.findChildViewById(rootView, id);
            if (llPlatform == null) {
                break missingId;
            }

            id = R.id.ll_regulatory;
            LinearLayout llRegulatory = ViewBindings.findChildViewById(rootView, id);
            if (llRegulatory == null) {
                break missingId;
            }

            id = R.id.ll_regulatory_more;
            LinearLayout llRegulatoryMore = ViewBindings.findChildViewById(rootView, id);
            if (llRegulatoryMore == null) {
                break missingId;
            }

            id = R.id.ll_shariah;
            LinearLayout llShariah = ViewBindings.findChildViewById(rootView, id);
            if (llShariah == null) {
                break missingId;
            }

            id = R.id.ll_trade_pwd;
            LinearLayout llTradePwd = ViewBindings.findChildViewById(rootView, id);
            if (llTradePwd == null) {
                break missingId;
            }

            id = R.id.nestedScrollView;
            NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
            if (nestedScrollView == null) {
                break missingId;
            }

            id = R.id.nick_name_edit;
            GoogleEditText nickNameEdit = ViewBindings.findChildViewById(rootView, id);
            if (nickNameEdit == null) {
                break missingId;
            }

            id = R.id.rv_account_type;
            RecyclerView rvAccountType = ViewBindings.findChildViewById(rootView, id);
            if (rvAccountType == null) {
                break missingId;
            }

            id = R.id.rv_regulatory;
            RecyclerView rvRegulatory = ViewBindings.findChildViewById(rootView, id);
            if (rvRegulatory == null) {
                break missingId;
            }

            id = R.id.rv_trading_platform;
            RecyclerView rvTradingPlatform = ViewBindings.findChildViewById(rootView, id);
            if (rvTradingPlatform == null) {
                break missingId;
            }

            id = R.id.tv_account_type;
            GoogleTextView tvAccountType = ViewBindings.findChildViewById(rootView, id);
            if (tvAccountType == null) {
                break missingId;
            }

            id = R.id.tv_currency;
            GoogleTextView tvCurrency = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrency == null) {
                break missingId;
            }

            id = R.id.tvCurrencyTitle;
            GoogleTextView tvCurrencyTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyTitle == null) {
                break missingId;
            }

            id = R.id.tv_name_warn;
            GoogleTextView tvNameWarn = ViewBindings.findChildViewById(rootView, id);
            if (tvNameWarn == null) {
                break missingId;
            }

            id = R.id.tv_regulatory;
            GoogleTextView tvRegulatory = ViewBindings.findChildViewById(rootView, id);
            if (tvRegulatory == null) {
                break missingId;
            }

            id = R.id.tv_regulatory_detail;
            GoogleTextView tvRegulatoryDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvRegulatoryDetail == null) {
                break missingId;
            }

            id = R.id.tv_regulatory_more;
            GoogleTextView tvRegulatoryMore = ViewBindings.findChildViewById(rootView, id);
            if (tvRegulatoryMore == null) {
                break missingId;
            }

            id = R.id.tv_rule1;
            GoogleTextView tvRule1 = ViewBindings.findChildViewById(rootView, id);
            if (tvRule1 == null) {
                break missingId;
            }

            id = R.id.tv_rule2;
            GoogleTextView tvRule2 = ViewBindings.findChildViewById(rootView, id);
            if (tvRule2 == null) {
                break missingId;
            }

            id = R.id.tv_rule3;
            GoogleTextView tvRule3 = ViewBindings.findChildViewById(rootView, id);
            if (tvRule3 == null) {
                break missingId;
            }

            id = R.id.tv_rule4;
            GoogleTextView tvRule4 = ViewBindings.findChildViewById(rootView, id);
            if (tvRule4 == null) {
                break missingId;
            }

            id = R.id.tv_trading_platform;
            GoogleTextView tvTradingPlatform = ViewBindings.findChildViewById(rootView, id);
            if (tvTradingPlatform == null) {
                break missingId;
            }

            id = R.id.v_rule1;
            RView vRule1 = ViewBindings.findChildViewById(rootView, id);
            if (vRule1 == null) {
                break missingId;
            }

            id = R.id.v_rule2;
            RView vRule2 = ViewBindings.findChildViewById(rootView, id);
            if (vRule2 == null) {
                break missingId;
            }

            id = R.id.v_rule3;
            RView vRule3 = ViewBindings.findChildViewById(rootView, id);
            if (vRule3 == null) {
                break missingId;
            }

            id = R.id.v_rule4;
            RView vRule4 = ViewBindings.findChildViewById(rootView, id);
            if (vRule4 == null) {
                break missingId;
            }

            // The cast happens only after every lookup has succeeded. A root of another type
            // therefore passes all the checks and then fails here with ClassCastException instead
            // of the missing-view message.
            return new MarketActivityTradeTrueAccountCreateBinding((LinearLayout) rootView, actionBar,
                    contentView, createButton, edPwd, ivCurrency, ivShariah, leverageText,
                    llAccountType, llCurrency, llPlatform, llRegulatory, llRegulatoryMore,
                    llShariah, llTradePwd, nestedScrollView, nickNameEdit, rvAccountType,
                    rvRegulatory, rvTradingPlatform, tvAccountType, tvCurrency, tvCurrencyTitle,
                    tvNameWarn, tvRegulatory, tvRegulatoryDetail, tvRegulatoryMore, tvRule1,
                    tvRule2, tvRule3, tvRule4, tvTradingPlatform, vRule1, vRule2, vRule3,
                    vRule4);
        }
        // Reached only through a break. getResourceName gives the full name in package:type/entry
        // form, ending for example in id/ed_pwd, so the message points at the exact layout id to
        // restore.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws rather than returning null, so bind's @NonNull result holds and a partly bound
        // object is never built.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
