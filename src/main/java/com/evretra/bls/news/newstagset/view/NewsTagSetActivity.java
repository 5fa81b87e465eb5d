/*
 * Hosts the tag-setup screen in one of two modes, chosen by the "action_tag" extra: a first-time
 * flow with a skip button and a visible title, or a settings flow with a back button and the title
 * in the action bar. It sends clicks to the presenter and carries out its p2v callbacks. Showing
 * data rebuilds the group adapter, a refresh notifies it, and an error switches the state layout.
 * The presenter is built during field setup with this activity and returned from attachPresenter.
 */
package com.evretra.bls.news.newstagset.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.newstagset.entity.NewsTagTypeBean;
import com.evretra.bls.news.newstagset.interfaces.NewsTagSetMVP;
import com.evretra.bls.news.newstagset.presenter.ImpNewsTagSetPresenter;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.google.android.material.appbar.AppBarLayout;
import com.galvenia.common.utils.BLResUtils;

import java.util.List;
import java.util.Objects;

/**
 * description：新闻主题设置
 */
@SimpleRouterClassRegister(
        key = "NEWS_TAG_KEY",
        type = 0
)
public class NewsTagSetActivity extends BaseSwipeBackActivity implements NewsTagSetMVP.IView {

    private static final int SETTING_FLASH_TAG_PAGE = 1;//从设置页面进来
    private static final int FIRST_FLASH_TAG_PAGE = 0;//主界面提示进来
    FrameLayout flActionbar;
    TextView tvTitle;
    TextView tvDes;
    TextView btSure;
    LinearLayout vTop;
    AppBarLayout appbarLayout;
    RecyclerView rvContent;
    private ActionBar actionBar;
    private final NewsTagSetMVP.IPresenter iPresenter = new ImpNewsTagSetPresenter(this);
    private StateLayout stateLayout;
    private NewsTagTypeAdapter adapter;
    /**
     * Holds FIRST_FLASH_TAG_PAGE or SETTING_FLASH_TAG_PAGE; it decides the toolbar layout and the
     * flag passed to the presenter.
     */
    private int curPageType;//当前页面类型
    @Override
    protected void bindView(Object MVP, View rootView) {
        flActionbar = rootView.findViewById(R.id.fl_actionbar);
        tvTitle = rootView.findViewById(R.id.tv_title);
        tvDes = rootView.findViewById(R.id.tv_des);
        btSure = rootView.findViewById(R.id.bt_sure);
        vTop = rootView.findViewById(R.id.v_top);
        appbarLayout = rootView.findViewById(R.id.appbar_layout);
        rvContent = rootView.findViewById(R.id.rv_content);
        // The sure button leads to v2pClickFinish.
        rootView.findViewById(R.id.bt_sure).setOnClickListener(v -> onClickSure());
    }

    /**
     * Passing true opens the first-time flow.
     */
    public static void openSelf(Context context, boolean show) {
        Intent intent = new Intent(context, NewsTagSetActivity.class)
                .putExtra("action_tag", show);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_activity_news_tag_set;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The state layout covers the list. Retry shows loading again and reloads through
        // v2pRefreshData.
        stateLayout = new StateLayout.Builder(rvContent).setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(view -> {
                    stateLayout.showLoadingData();
                    iPresenter.v2pRefreshData();
                })
                .create();
        stateLayout.showLoadingData();
        Intent intent = getIntent();
        // With no extra the value is false, which selects the settings flow.
        boolean isAuthShow = intent.getBooleanExtra("action_tag", false);
        if (isAuthShow) {
            curPageType = FIRST_FLASH_TAG_PAGE;
        } else {
            curPageType = SETTING_FLASH_TAG_PAGE;
        }
        initToolbar();
        iPresenter.v2pInitData(curPageType == FIRST_FLASH_TAG_PAGE);
    }

    private void initToolbar() {
        //引导页设置
        if (curPageType == FIRST_FLASH_TAG_PAGE) {
            // In the first-time flow the left text is a skip button that calls v2pClickJump. The
            // right checkbox asks for the opposite of its current selected state, which
            // p2vShowEnable keeps in step with the data.
            actionBar = new ActionBar.Builder(this, flActionbar)
                    .setLeftTxt(BLResUtils.getString(R.string.news_skip))
                    .setLeftClick(v -> iPresenter.v2pClickJump())
                    .setRightCheckBox(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_select_all), v ->
                            iPresenter.v2pSelectAll(!actionBar.getCbRight().isSelected()))
                    .create();
            actionBar.getTvLeft().setTextColor(BLResUtils.getColor(R.color.font_2));
            tvTitle.setVisibility(View.VISIBLE);
            return;
        }
        //设置页面
        actionBar = new ActionBar.Builder(this, flActionbar, LanguageUtil.isVi() || LanguageUtil.isMs()||LanguageUtil.isIn())
                .setTitle(R.string.news_tag_title)
                .setLeftClick((v) -> finish())
                .setRightCheckBox(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_select_all), v ->
                        iPresenter.v2pSelectAll(!actionBar.getCbRight().isSelected()))
                .create();
        // The settings flow puts its title in the action bar, so the separate title view is
        // hidden.
        tvTitle.setVisibility(View.GONE);
    }

    public void onClickSure() {
        iPresenter.v2pClickFinish();
    }

    @Override
    public void p2vOpenHome() {
        PageJumpUtil.startHome(0);
    }

    /**
     * Back just closes the screen in both modes, without saving the selection or updating push
     * tags.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void p2vFinish() {
        finish();
    }

    @Override
    public void p2vShowEnable(String btnText, boolean isSelectAll) {
        btSure.setText(btnText);
        // The checkbox's selected state mirrors whether every tag is checked.
        actionBar.getCbRight().setSelected(isSelectAll);
    }

    @Override
    public void p2vShowData(List<NewsTagTypeBean> data) {
        // Each call creates a new layout manager and a new adapter over the given list.
        stateLayout.showContent();
        rvContent.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewsTagTypeAdapter(data, iPresenter,this);
        rvContent.setAdapter(adapter);
    }

    @Override
    public void p2vRefresh(int poistion) {
        // Collapses the app bar and redraws, then scrolls so the expanded group sits at the top of
        // the list.
        appbarLayout.setExpanded(false);
        adapter.notifyDataSetChanged();
        ((LinearLayoutManager) Objects.requireNonNull(rvContent.getLayoutManager())).scrollToPositionWithOffset(poistion, 0);
    }

    @Override
    public void p2vRefresh() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void p2vShowError(boolean isNetError) {
        stateLayout.showNoNetwork(isNetError);
    }

    @Override
    protected boolean isInitSwipeBack() {
        // Swipe-back is turned off while the free-form state is shown.
        return !isShowFreeFormState() && super.isInitSwipeBack();
    }

    @Override
    protected boolean canShowSmallWindow() {
        return true;
    }
}
