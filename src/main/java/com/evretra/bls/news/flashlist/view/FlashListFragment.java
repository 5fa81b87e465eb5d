/*
 * Android fragment that shows the paged flash-news list as the view side of an MVP pair with
 * ImpFlashListPresenter. bindView reads the "action_tag" and "nav_data" arguments to set up the
 * settings buttons, the optional sub-tabs and the tag ids the presenter loads by. initView wires
 * the list, refresh header and footer, sticky date decoration, scroll listeners and ads, and
 * onLazyLoad starts the first load. The presenter answers through the p2v* methods to fill, extend
 * or refresh the list, report errors and drive the share helper. isShowError is shared by those
 * callbacks, the scroll listener and the network banner.
 */
package com.evretra.bls.news.flashlist.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.calendardate.view.CalendarDateActivity;
import com.evretra.bls.news.databinding.NewsFragmentFlashListBinding;
import com.evretra.bls.news.entity.AINewsNavListBean;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.flashlist.interfaces.FlashListMVP;
import com.evretra.bls.news.flashlist.presenter.ImpFlashListPresenter;
import com.evretra.bls.news.flashmain.FlashMainFragment;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.newsmain.view.NewsMainFragment;
import com.evretra.bls.news.widget.NewsSettingNewDialog;
import com.evretra.bls.uilib.ad.bean.AdInfo;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseLazyFragment;
import com.evretra.bls.uilib.dialog.VarietiesDialog;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.guideview.NoviceGuideHelper;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.AnimalUtils;
import com.evretra.bls.uilib.utils.ClipboardUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.net.NetUnableHelper;
import com.evretra.bls.uilib.utils.time.BLDateFormat;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshFooter;
import com.evretra.bls.uilib.widget.listdataview.BlsRefreshHeader;
import com.evretra.bls.uilib.widget.listdataview.ListDataConfig;
import com.evretra.bls.uilib.widget.listdataview.OnListDataViewEventListener;
import com.evretra.bls.uilib.widget.tab.SingleTabSelectView;
import com.evretra.bls.uilib.widget.textselect.SelectableTextManager;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe :  快讯列表页面
 */
@SimpleRouterClassRegister(key = "FLASH_FRAGMENT_KEY", type = 1)
public class FlashListFragment extends StatisticsBaseLazyFragment implements FlashListMVP.IView {

    /**
     * Built with this fragment as its view; attachPresenter hands the same instance to the base
     * class, so every v2p call here and in the adapter and share helper reaches one presenter.
     */
    protected FlashListMVP.IPresenter iPresenter = new ImpFlashListPresenter(this);
    protected FlashPageListAdapter mAdapter;
    protected boolean showInsteadOFClicking = true;
    private NewsFragmentFlashListBinding binding;
    private FlashShareHelper helper;
    private FlashListDecoration mDecoration;

    private AINewsNavListBean navBean;
    private NetUnableHelper netUnableHelper;
    /**
     * VIP state captured in initView and after each onResume; a mismatch in onResume means the
     * state changed while the page was away, so the top bar and decoration are restyled.
     */
    private boolean oldIsVip = false;
    /**
     * 是否是单独的快讯列表，决定是否显示设置按钮
     */
    private boolean single = false;
    /**
     * True after p2vUpdateNetFailure and false after p2vUpdateFirstList; while true the scroll
     * listener leaves the sticky bar alone and the network banner is kept hidden.
     */
    private boolean isShowError = false;

    /**
     * Set on the first showGuide call, so onResume shows the guide only once per fragment
     * instance.
     */
    boolean showGuide = false;

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void bindView(Object baseData, View bindView) {
        binding = NewsFragmentFlashListBinding.bind(bindView);

        if (getArguments() != null) {
            single = getArguments().getBoolean("action_tag");
            navBean = getArguments().getParcelable("nav_data");
        }

        // In the standalone list both the clicking icon and the settings icon open the same filter
        // dialog.
        if (single) {
            binding.ivClicking.setVisibility(View.VISIBLE);
            View ivSet = bindView.findViewById(R.id.iv_setting);
            ivSet.setVisibility(View.VISIBLE);

            binding.ivClicking.setOnClickListener(v -> {
                clickFlashFilter();
            });

            ivSet.setOnClickListener(v -> {
                clickFlashFilter();
            });
        }

        // With sub-tabs, picking a tab swaps the presenter's tags and reloads from the first page;
        // the loading view is only shown when no pull-to-refresh is already running, to avoid two
        // indicators.
        if (navBean != null && navBean.getNavs() != null && !navBean.getNavs().isEmpty()) {
            //有子tab
            binding.subTab.setVisibility(View.VISIBLE);
            binding.subTab.setData(navBean.getSingleSelectedTab());
            binding.subTab.addItemDecoration(new SingleTabSelectView.SimpleItemDecoration());
            binding.subTab.setOnSelectedListener(item -> {
                Object data = item.getData();
                if (data instanceof AINewsNavListBean) {
                    iPresenter.setTags(((AINewsNavListBean) data).getTagIds()); //修改 navBean tag
                    if (!binding.dataListView.isRefreshing()) {
                        p2vShowLoading();
                    }
                    iPresenter.v2pGetFirst(false);
                }
                return null;
            });

            //设置列表数据
            AINewsNavListBean selectNav = navBean.getSelectedNav();
            // The navs list was checked non-empty above, so get(0) is safe as the fallback when
            // nothing is preselected.
            if (selectNav == null) {
                //默认选中第一项
                iPresenter.setTags(navBean.getNavs().get(0).getTagIds());
            } else {
                iPresenter.setTags(selectNav.getTagIds());
            }

        } else {
            //没有子tab
            if (navBean != null) {
                // When navBean is null the presenter keeps whatever tags it already had.
                iPresenter.setTags(navBean.getTagIds());
            }
        }

        // The helper gets the presenter, and its share view is handed to the presenter; the later
        // p2vShowNewsWithImage, p2vShowFlash and p2vShowQrcode calls all forward to this same
        // helper.
        helper = new FlashShareHelper(requireContext(), iPresenter);
        iPresenter.v2pGetShareView(helper.getShareView());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.news_fragment_flash_list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化View的一些基本配置放第一句
        initView();
        // Subclasses returning false from isShowNetError leave netUnableHelper null, which turns
        // every null-checked helper call below into a no-op.
        if (isShowNetError()) {
            initNetListener(view);
        }
    }

    @Override
    protected void onLazyLoad() {
        // initView dereferences binding and reads navBean, both assigned in bindView, so bindView
        // must already have run.
        binding.dataListView.startAnim();
        iPresenter.v2pInitData();
    }

    protected void initView() {
        // VIP users get a transparent sticky bar, others the main colour; onResume repeats this
        // when the VIP state flips.
        binding.top.vTop.setBackgroundColor(ContextCompat.getColor(requireContext(), LoginUtil.isVip() ? R.color.transparent : R.color.main_c5));
        oldIsVip = LoginUtil.isVip();

        // The new-message banner starts collapsed at height 0; p2vUpdateFirstList expands it to
        // 40dp and collapses it again.
        AnimalUtils.setHeight(binding.tvNewMsg, 0);

        // Ads in the list are enabled only when navBean exists and asks for them.
        mAdapter = new FlashPageListAdapter(iPresenter, navBean != null && navBean.isShowAd());
        mAdapter.setOnClickCalendarTag((v, bean) -> {
            VarietiesDialog dialog = new VarietiesDialog(p2vGetContext()).builder(v, bean);
            dialog.show();
        });
        binding.dataListView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.dataListView.setAdapter(mAdapter);
        binding.dataListView.setLoadingByAuto(false);
        ListDataConfig config = binding.dataListView.getConfig();
        BlsRefreshHeader header = new BlsRefreshHeader(p2vGetContext());
        header.setNeedShowComplete(false);
        config.setHeader(header);
        config.setFooter(new BlsRefreshFooter(p2vGetContext(), 1));
        config.setFinishByPageSize(false); //不根据列表数据条数来判断是否还有更多
        binding.dataListView.setConfig(config);
        // Retry and refresh both reload the first page, but only the pull-to-refresh path passes
        // true; load-more asks the presenter for the next page.
        binding.dataListView.setListener(new OnListDataViewEventListener() {
            @Override
            public void onRetry() {
                binding.dataListView.startAnim();
                iPresenter.v2pGetFirst(false);
            }

            @Override
            public void onLoadMore() {
                iPresenter.v2pGetNext();
            }

            @Override
            public void onRefresh() {
                iPresenter.v2pGetFirst(true);
            }
        });
        // The sticky bar starts hidden and is shown by the scroll listener once the first visible
        // position is no longer 0.
        binding.top.vTop.setVisibility(View.GONE);
        // getTime gives the decoration each item's release time; changeTime writes it with the
        // month-day-weekday format, while the scroll listener writes the same view with the MM_dd
        // format.
        mDecoration = new FlashListDecoration(mActivity, single, new FlashListDecoration.DecorationCallback() {
            @Override
            public long getTime(int adapterPos) {
                // The item at adapterPos must be a FlashBean.
                FlashBean bean = mAdapter.getDatas().get(adapterPos);
                return bean.getReleasedDate();
            }

            @Override
            public void changeTime(long time) {
                binding.top.dataTag.setText(BlsDateFormat.formatDate(time, BLDateFormat.getFormatMdE()));
            }
        });

        binding.dataListView.addItemDecoration(mDecoration);
        binding.dataListView.addFootView();

        binding.dataListView.getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Returns 0 when the layout manager is missing, and -1 from
                // findFirstVisibleItemPosition when the list is empty.
                int top = getFirstVisiblePosition();

                //回到顶部时隐藏吸顶布局
                if (!isShowError) {
                    binding.top.vTop.setVisibility(top == 0 ? View.GONE : View.VISIBLE);
                }
                // 50 ms after a drag starts, SelectableTextManager is told about the scroll only
                // if the list has entered the pull-down-to-refresh state.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    binding.dataListView.postDelayed(() -> {
                        if (binding.dataListView.getState() == RefreshState.PullDownToRefresh) {
                            SelectableTextManager.onScroll();
                        }
                    }, 50);
                }
                // The item at the first visible position must be a FlashBean.
                if (top >= 0 && top < mAdapter.getDatas().size()) {
                    binding.top.dataTag.setText(BlsDateFormat.formatDate(mAdapter.getDatas().get(top).getReleasedDate(), BlsDateFormat.getFORMAT_MM_dd()));
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });

        // Fires on every scroll change, so canShowFlashDialog tracks whether the list is still at
        // its top.
        binding.dataListView.getRecyclerView().setOnScrollChangeListener((v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            setCanShowFlashDialog();

        });

        // The VIP tips strip starts hidden; a tap sends guests to login and non-VIP users to the
        // VIP application.
        binding.top.llVipTips.setVisibility(View.GONE);
        binding.top.llVipTips.setOnClickListener(v -> clickVipTips());

        // Ad loading runs in this fragment's lifecycle scope and passes the result to the adapter;
        // returning null satisfies the Unit-typed Kotlin callback.
        FlashAdManager.INSTANCE.configAd(LifecycleOwnerKt.getLifecycleScope(this), new Function1<List<AdInfo>, Unit>() {
            @Override
            public Unit invoke(List<AdInfo> adInfos) {
                mAdapter.configAd(adInfos);
                return null;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        setCanShowFlashDialog();
        if (!showGuide) {
            showGuide();
        }
        // mDecoration is null until initView runs, so the restyle is skipped before the view
        // exists.
        if (oldIsVip != LoginUtil.isVip() && mDecoration != null) {
            binding.top.llVipTips.setVisibility(View.GONE);
            binding.top.vTop.setBackgroundColor(ContextCompat.getColor(requireContext(), LoginUtil.isVip() ? R.color.transparent : R.color.main_c5));
            mDecoration.reset(mActivity);
        }
        oldIsVip = LoginUtil.isVip();
        if (netUnableHelper != null) {
            netUnableHelper.onStart();
        }

    }


    private void showGuide() {
        showGuide = true;
        if (single) {
            // Missing arguments count as the flash-share case. The guide offset is 90 for that
            // case and 150 otherwise, plus 70 when a banner shows, e.g. action_data 3 with a
            // banner gives 160.
            boolean isFlashShare = (getArguments() == null || getArguments().getInt("action_data") == 3);
            View newsMainBanner = requireActivity().findViewById(R.id.banner);
            boolean existBanner = newsMainBanner != null && newsMainBanner.getVisibility() == View.VISIBLE;
            existBanner = existBanner || NewsMainFragment.existBanner;

            int offsetY = isFlashShare ? 90 : 150;
            if (existBanner) {
                offsetY += 70;
            }
            //快讯页面 添加滤镜按钮引导
            NoviceGuideHelper.showGuideNewsSet(
                    binding.ivClicking,
                    getActivity(), true,
                    offsetY,
                    mActivity.isShowFreeFormState()
            );
        } else {
            // Outside the standalone list, the parent FlashMainFragment shows the guide, and only
            // when it is that type.
            if (getParentFragment() != null && getParentFragment() instanceof FlashMainFragment) {
                ((FlashMainFragment) getParentFragment()).showFlashListGuide();
            }
        }
    }

    /**
     * canShowFlashDialog becomes true whenever the first visible position is not 0, including -1
     * for an empty list, and false at the top of the list.
     */
    private void setCanShowFlashDialog() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) binding.dataListView.getLayoutManager();
        int firstCompletelyVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
        mActivity.canShowFlashDialog = firstCompletelyVisibleItemPosition != 0;

    }


    @Override
    public void p2vUpdateFirstList(int unreadSize, List<FlashBean> list) {
        // A callback arriving after the fragment left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        // A successful first page clears the error flag and lets the network banner show again.
        isShowError = false;
        netErrorChange();
        binding.dataListView.setFirstData(list);
        // 100 ms after the data is set, the banner reports unread items: -1 shows nothing, 0 shows
        // the no-news text, and 5 fills 5 into the count text. It grows to 40dp and collapses 2000
        // ms later.
        binding.dataListView.postDelayed(() -> {
            if (unreadSize != -1) {
                if (unreadSize == 0) {
                    binding.tvNewMsg.setText(R.string.news_no_newmsg);
                } else if (unreadSize > 0) {
                    binding.tvNewMsg.setText(String.format(binding.tvNewMsg.getContext().getString(R.string.news_newmsg), unreadSize));
                }
                AnimalUtils.doAnimationByChangeHeight(binding.tvNewMsg, 0, ScreenUtil.dp2px(40), 10);
                binding.tvNewMsg.postDelayed(() -> AnimalUtils.doAnimationByChangeHeight(binding.tvNewMsg, ScreenUtil.dp2px(40), 0, 200), 2000);
            }
        }, 100);
    }

    @Override
    public void p2vUpdateMoreList(List<FlashBean> list) {
        // The adapter also refreshes its ad slots for the appended page.
        binding.dataListView.addMoreData(list);
        mAdapter.refreshAdWhenAddMoreData(list);
    }

    @Override
    public void p2vRefreshData() {
        if (getActivity() == null) {
            return;
        }
        // Posted through runOnUiThread so the adapter is notified on the main thread whichever
        // thread the presenter calls from.
        getActivity().runOnUiThread(() -> mAdapter.notifyDataSetChanged());
    }

    /**
     * @param index 刷新分类的指定数据,防止刷新数据导致页面闪烁
     */
    @Override
    public void p2vRefreshDataByIndex(int index) {
        if (getActivity() == null) {
            return;
        }
        // The "PlatChange" payload reaches the adapter's payload binding, so only that part of the
        // item is rebound.
        getActivity().runOnUiThread(() -> mAdapter.notifyItemChanged(index,"PlatChange"));
    }

    @Override
    public void p2vUpdateNetFailure(boolean isNetError) {
        // Flags the error first so the network banner is held back while the list shows its own
        // error page.
        isShowError = true;
        netErrorChange();
        binding.dataListView.showError(isNetError);
        binding.top.vTop.setVisibility(View.GONE);
    }

    @Override
    public void p2vFinishLoad(String noMoreTips) {
        // noMoreTips is not used; the list just ends its loading state.
        binding.dataListView.finishLoad();
    }

    @Override
    public void p2vSetRadioConfig(boolean checkWebLiveEntrance) {
    }

    @Override
    public void p2vSearch(String keyWord) {
        PageJumpUtil.startSearch(0, keyWord);
    }

    @Override
    public void p2vOpenRadio() {
        PageJumpUtil.startRadio();
    }

    @Override
    public void p2vShowContentLoading() {
        binding.dataListView.showLoading();
    }

    @Override
    public void p2vOpenFlashShare(FlashBean data) {
        if (getContext() == null) {
            return;
        }
        FlashShareActivity.openSelf(getContext(), data, false);

    }


    /**
     * Returns 0, read as the top of the list, when the recycler or its layout manager is missing
     * or not linear.
     */
    private int getFirstVisiblePosition() {
        if (binding.dataListView.getRecyclerView() == null || binding.dataListView.getRecyclerView().getLayoutManager() == null) {
            return 0;
        }
        RecyclerView.LayoutManager layoutManager = binding.dataListView.getRecyclerView().getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }
        return 0;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible re-applies the banner rule for the current error state.
        if (isVisibleToUser) {
            netErrorChange();
        }
    }

    private void netErrorChange() {
        p2vChangeNetErrorStatus(isShowError);
    }

    /**
     * 显示快讯列表设置
     */
    public void clickFlashFilter() {
        // The dialog's choice goes straight to the presenter's v2pChangeImportant.
        NewsSettingNewDialog dialog = new NewsSettingNewDialog(p2vGetContext()).builder().setData();
        dialog.setListener(iPresenter::v2pChangeImportant);
        dialog.show();
    }

    /**
     * Before initView creates the adapter these market toggles do nothing.
     */
    public void openMarket() {
        if (mAdapter != null) {
            mAdapter.clickMarket(true);
        }
    }

    public void closeMarket() {
        if (mAdapter != null) {
            mAdapter.clickMarket(false);
        }
    }

    /**
     * The helper is started as soon as it is built, and again on each onStart and onResume.
     */
    private void initNetListener(View mainView) {
        netUnableHelper = new NetUnableHelper();
        netUnableHelper.init(getActivity(), mainView);
        netUnableHelper.onStart();
    }

    @Override
    public void onDestroyView() {
        // The helper is released before the base class tears down the view it was given.
        if (netUnableHelper != null) {
            netUnableHelper.release();
        }
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (netUnableHelper != null) {
            netUnableHelper.onStart();
        }
    }

    protected boolean isShowNetError() {
        return true;
    }

    /**
     * 处理是否显示网络异常条
     *
     * @param isShowError true：列表已显示错误页，不显示网络异常条，否则允许显示
     */
    @Override
    public void p2vChangeNetErrorStatus(boolean isShowError) {
        if (netUnableHelper != null) {
            netUnableHelper.setCanShow(!isShowError);
        }
    }

    @Override
    public void p2vShowNewsWithImage(FlashBean data) {
        // The helper renders the image share view and then fills its date and title from the same
        // item.
        helper.showNewsWithImage(data);
        setDateAndTitle(data);
    }

    private void setDateAndTitle(FlashBean data) {
        helper.setDateAndTitle(data);
    }

    @Override
    public void p2vShowFlash(FlashBean data) {
        helper.p2vShowFlash(data);
    }

    @Override
    public void p2vShowQrcode(Bitmap bitmap) {
        helper.showQrcode(bitmap);
    }

    @Override
    public void p2vOpenDetail(CalendarDataBean itemData) {
        if (getActivity() == null) {
            return;
        }
        // Needs an attached activity even though mActivity is what gets passed.
        CalendarDateActivity.openSelf(mActivity, itemData);
    }

    @Override
    public void v2pCopyToClipboard(String text) {
        // The toast confirms the copy using the library's shared message.
        ClipboardUtils.copyText(requireContext(), text);
        ToastUtil.show(getString(R.string.uilib_toast_copy_success));
    }

    public void clickVipTips() {
        // Logged-in VIP users fall through with no action.
        if (!LoginUtil.isLogin()) {
            PageJumpUtil.startLogin(2);
        } else if (!LoginUtil.isVip()) {
            PageJumpUtil.startApplyVip();
        }
    }

    public void onClickRefresh() {
        // The sticky bar is hidden and the list jumps to position 0; the automatic refresh starts
        // 150 ms later.
        if (binding.dataListView != null) {
            binding.top.vTop.setVisibility(View.GONE);

            binding.dataListView.getRecyclerView().scrollToPosition(0);
            binding.dataListView.postDelayed(() -> binding.dataListView.autoRefresh(), 150);
        }
    }

    /**
     * Delivered by EventBus on the main thread; any event string other than the colour change is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarketSettingChangeEvent(String event) {
        if (TextUtils.equals(event, "MARKET_K_COLOR_CHANGE") && mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }
}
