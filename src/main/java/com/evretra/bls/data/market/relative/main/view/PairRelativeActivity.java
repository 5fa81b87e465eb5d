/*
 * Hosts the pair screen: a title dropdown for picking a type, and a content area that switches
 * between a bar fragment and a line fragment. The presenter is created in the constructor.
 * onCreate builds the action bar and a StateLayout showing loading, reads an optional "action_tag"
 * extra as the preferred stock id, then starts the load. The presenter drives the screen through
 * the p2v methods: content, error and empty switch the StateLayout, and p2vShowTab swaps fragments
 * and hands them the selected type. Retry and refresh re-run the load with the same stockId, and
 * onStop saves the selection.
 */
package com.evretra.bls.data.market.relative.main.view;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.data.market.relative.bar.view.PairRelativeBarFragment;
import com.evretra.bls.data.market.relative.line.view.PairRelativeLineFragment;
import com.evretra.bls.data.market.relative.main.interfaces.PairRelativeMVP;
import com.evretra.bls.data.market.relative.main.presenter.ImpPairRelativePresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.GoogleTextView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.util.List;

/**
 * Registers this screen with the router under this key, so it can be opened without a direct class
 * reference.
 */
@SimpleRouterClassRegister(key = "PAIRRELATIVE_ACTIVITY", type = 0)
public class PairRelativeActivity extends BaseActivity implements PairRelativeMVP.IView {

    /**
     * These values are the positions used by tags and createFragment.
     */
    public static final int TAB_BAR = 0;
    public static final int TAB_LINE = 1;

    /**
     * Created in the constructor, so it already exists when the base class asks attachPresenter
     * for it.
     */
    private final PairRelativeMVP.IPresenter iPresenter;
    private StateLayout stateLayout;
    private ActionBar actionBar;

    ImageView ivTitleType;
    TextView tvTitleType;
    View vRoot;
    GoogleTextView tvRefreshTime;

    /**
     * Indexed by tab position; the tags let showFragment find fragments it added earlier instead
     * of adding duplicates.
     */
    private final String[] tags = {"TAB_BAR", "TAB_LINE"};

    public static void openSelf(Activity activity) {
        activity.startActivity(new Intent(activity, PairRelativeActivity.class));
    }

    public PairRelativeActivity() {
        super();
        iPresenter = new ImpPairRelativePresenter(this);
    }

    /**
     * Set from the intent extra and reused by retry and refresh; while it is null, the presenter
     * uses its cached id.
     */
    String stockId = null;

    @Override
    protected void bindView(Object bindObject, View rootView) {
       // vRoot must be set before onCreate hands it to the StateLayout builder, and tvRefreshTime
       // before p2vShowRefreshTime runs.
       vRoot = rootView.findViewById(R.id.v_root);
       tvRefreshTime = rootView.findViewById(R.id.tv_refresh_time);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_pair_relative;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initActionBar();
        // Retry shows loading again and reloads with showRefreshLoading false, as the first load
        // does.
        stateLayout = new StateLayout.Builder(vRoot)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pInitData(stockId, false);
                })
                .create();
        stateLayout.showLoadingData();
        // getStringExtra returns null when the extra is absent, which leaves stockId null.
        if (getIntent().getStringExtra("action_tag") != null) {
            stockId = getIntent().getStringExtra("action_tag");
        }
        iPresenter.v2pInitData(stockId, false);
    }

    @Override
    protected void onStop() {
        // Saving before super.onStop stores the selection each time the screen leaves the
        // foreground.
        iPresenter.v2pSaveCache();
        super.onStop();
    }

    private void initActionBar() {
        View view = View.inflate(this, R.layout.uilib_actionbar_title_style2, null);
        TextView tvTheme = view.findViewById(R.id.tv_title);
        tvTheme.setText(R.string.macrodata_pairrelative_title);

        tvTitleType = view.findViewById(R.id.tv_title_type);
        // Placeholder text until the first successful load calls p2vShowType.
        tvTitleType.setText(R.string.market_value_default);
        ivTitleType = view.findViewById(R.id.iv_title_type);
        // The presenter ignores this tap until a non-empty type list is loaded.
        view.findViewById(R.id.v_title_type).setOnClickListener(v -> iPresenter.v2pOnClickType());

        actionBar = new ActionBar.Builder(PairRelativeActivity.this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setCenterCustomView(view)
                .showLine()
                .setRightImg1(R.drawable.uilib_ic_top_small_share, v -> iPresenter.v2pOnClickShare())
                .setRightImg2(R.drawable.macro_ic_bar_refresh, v -> onClickRefresh())
                .create();
    }

    @BLFastClickLimit
    private void onClickRefresh() {
        // Reloads with showRefreshLoading true, then spins the second right icon one full turn in
        // 500 ms at a constant rate.
        iPresenter.v2pInitData(stockId, true);
        ObjectAnimator animator = ObjectAnimator.ofFloat(actionBar.getIvRight2(), "rotation", 0f, 360f);
        animator.setDuration(500);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    private void showFragment(int position) {
        // position must be 0 or 1; any other value fails on this array lookup.
        String tag = tags[position];
        FragmentManager fragmentManager = getSupportFragmentManager();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Every other visible tagged fragment is hidden in the same transaction, so only the
        // requested one stays shown.
        for (String tag1 : tags) {
            if (TextUtils.equals(tag, tag1)) continue;
            Fragment f = fragmentManager.findFragmentByTag(tag1);
            if (f != null && !f.isHidden()) {
                transaction.hide(f);
            }
        }
        // On the first show, the selected type goes in as a Serializable "action_tag" argument;
        // later shows go through setType, so a changed selection still reaches an existing
        // fragment.
        if (fragment == null) {
            fragment = createFragment(position);
            Bundle bundle = new Bundle();
            if (fragment instanceof PairRelativeBarFragment || fragment instanceof PairRelativeLineFragment) {
                bundle.putSerializable("action_tag", iPresenter.v2pGetType());
            }
            fragment.setArguments(bundle);
            transaction.add(R.id.v_root, fragment, tag).commit();
        } else {
            if (fragment instanceof PairRelativeBarFragment) {
                ((PairRelativeBarFragment) fragment).setType(iPresenter.v2pGetType());
            } else if (fragment instanceof PairRelativeLineFragment) {
                ((PairRelativeLineFragment) fragment).setType(iPresenter.v2pGetType());
            }
            transaction.show(fragment).commit();
        }
    }

    private BaseFragment createFragment(int position) {
        // Any position other than TAB_BAR produces the line fragment.
        if (position == TAB_BAR) {
            return new PairRelativeBarFragment();
        } else {
            return new PairRelativeLineFragment();
        }
    }

    @Override
    public void p2vShowTab(int position) {
        // The presenter calls this after a load, after a type is picked, and on chart events once
        // loading has started.
        showFragment(position);
    }

    @Override
    public void p2vShowSelectDialog(List<ListDialogBean> dialogBeans, int select) {
        // The arrow stays flipped while the dialog is open and is reset in dismiss.
        ivTitleType.setRotation(180f);
        new ListWithArrowDialog(PairRelativeActivity.this)
                .builder()
                .setDependViewWithOffset(tvTitleType, 0, ScreenUtil.dp2px(16))
                .setData(dialogBeans, select, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleType.setRotation(0f);
                    }

                    @Override
                    public void clickItem(int position, ListDialogBean bean) {
                        // position indexes dialogBeans, which is in the same order as the
                        // presenter's type list.
                        iPresenter.v2pOnSelectType(position, bean.getName());
                    }
                })
                .show();
    }

    @Override
    public void p2vShowType(String name) {
        tvTitleType.setText(name);
    }

    @Override
    public void p2vShowShareDialog(ShareBean bean) {
        // The share type is read from the bean itself.
        AndroidShareUtils.Share(bean.getType(),bean);
    }

    @Override
    public void p2vShowRefreshTime(String value) {
        tvRefreshTime.setText(value);
    }

    @Override
    public void p2vShowError(boolean isNetworkError) {
        // The flag selects the network-error form of the error state.
        stateLayout.showNoNetwork(isNetworkError);
    }

    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData();
    }

    @Override
    public void p2vShowContent() {
        stateLayout.showContent();
    }
}
