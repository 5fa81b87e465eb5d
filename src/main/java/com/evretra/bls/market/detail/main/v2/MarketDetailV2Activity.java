/*
 * Shows one market instrument in a detail screen. The presenter reads the instrument from the
 * launching intent, a tab list is built from the instrument's main type, and each tab id is mapped
 * to one fragment in a ViewPager2 that stays in step with a MagicIndicator navigator. Favourite,
 * alarm and share taps go through AspectJ around-advice. Each private click method builds a join
 * point and a closure and hands them to the fast-click aspect. The closure then calls a static
 * body method that forwards to the presenter, and the alarm path adds a login check in between.
 * The presenter answers through the p2v methods to set the star, the alarm icon, sharing and the
 * VIP dialog. Listeners and ads are attached 200 ms after binding, and pending handler callbacks
 * are dropped on destroy.
 */
package com.evretra.bls.market.detail.main.v2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.market.databinding.MarketActivityDetailV2Binding;
import com.evretra.bls.market.detail.main.tab.oil.view.MarketOilBasicsFragment;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.reminder.main.view.MarketNewRemindActivity;
import com.evretra.bls.uilib.ad.core.AdManager;
import com.evretra.bls.uilib.ad.widget.AdModel;
import com.evretra.bls.uilib.aop.AopCheckLogin;
import com.evretra.bls.uilib.aop.CheckLogin;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.BlsNavigationTitleView;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SimpleRouterClassRegister(key = "MARKET_DETAIL_ACTIVITY_V2", type = 0)
public class MarketDetailV2Activity extends BaseActivity implements MarketDetailV2MVP.IView {

    /**
     * Annotation caches, filled lazily by reflection on the first tap: 0 holds clickMySelect's
     * fast-click limit, 1 holds clickAlarm's CheckLogin, 2 holds clickAlarm's fast-click limit,
     * and 3 holds clickShare's fast-click limit.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;
    private static Annotation ajc$anno$3;
    /**
     * Static join point descriptions for the three click methods, built once in ajc$preClinit from
     * the static initializer, so they exist before any tap reaches makeJP.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    /**
     * Created with this view at construction time and handed to the base class through
     * attachPresenter.
     */
    private final MarketDetailV2MVP.IPresenter iPresenter = new MarketDetailV2Presenter(this);
    private MarketActivityDetailV2Binding binding;
    /**
     * Null when the presenter finds no instrument in the intent; in that case no tabs, pages or
     * mock-trading state are set up.
     */
    private MarketStockBaseBean bean; //交给子fragment 用的数据
    /**
     * An ordered tab list: entry i is both title i in the indicator and page i in the pager, which
     * findTabIndex and the title tap callback rely on.
     */
    private final List<IndicatorTypeBean> mIndicatorList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    // 织入的切点静态信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("MarketDetailV2Activity.java", MarketDetailV2Activity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickMySelect",
                        "com.evretra.bls.market.detail.main.v2.MarketDetailV2Activity", "", "", "", "void"), 284);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickAlarm",
                        "com.evretra.bls.market.detail.main.v2.MarketDetailV2Activity", "", "", "", "void"), 290);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clickShare",
                        "com.evretra.bls.market.detail.main.v2.MarketDetailV2Activity", "", "", "", "void"), 295);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_detail_v2;
    }

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        // The binding must exist before initTabIndicator touches views, and the loading state is
        // shown before the first presenter request starts.
        super.bindView(savedInstanceState, view);
        binding = MarketActivityDetailV2Binding.bind(view);

        p2vShowLoading();
        initTabIndicator();

        // Listeners and ads are deferred, so taps on the bottom bar and action bar do nothing
        // during the first 200 ms.
        lazyInit();
    }

    private void initAd() {
        List<AdModel> adList = new ArrayList<>();
        // Each AdModel pairs a slot id with the view it renders into; the second slot is given no
        // view.
        adList.add(new AdModel("320401", binding.viewAd));
        adList.add(new AdModel("300401", null));
        adList.add(new AdModel("300402", binding.viewAdFloat));

        AdManager.setAds(adList, this, LifecycleOwnerKt.getLifecycleScope(this));
    }

    private void initListener() {
        // Alarm, share and star taps go through the aspect-wrapped click methods below; back,
        // expert and mock trading act directly.
        binding.clBottom.ivAlarm.setOnClickListener(v -> clickAlarm());
        binding.flActionbar.setOnShareClickListener(v -> clickShare());// 分享按鈕
        binding.flActionbar.setBackClickListener(v -> finish());
        binding.clBottom.ivExpert.setOnClickListener(v -> PageJumpUtil.startAskTheExpertActivity());
        binding.clBottom.ivMockTrading.setOnClickListener(v -> iPresenter.v2pGotoMockTrade(MarketDetailV2Activity.this));
        binding.flActionbar.setOnStarClickListener(view -> clickMySelect());// 自選按鈕
    }


    private void initTabIndicator() {
        // Arabic layouts get 20 dp of start and end padding around the tab strip.
        if (LanguageUtil.isAr()){
            binding.tabIndicator.setPaddingRelative(ScreenUtil.dp2px(20),0,ScreenUtil.dp2px(20),0);
        }
        // A null result stops setup here, so the pager never gets an adapter and the mock-trading
        // button keeps its layout state.
        bean = iPresenter.init(getIntent());
        if (bean == null){
            return;
        }
        // Asks whether the instrument is in the favourites; the answer comes back later through
        // p2vShowMyStock.
        iPresenter.getMyStockInfo(bean.getStockId());

        // Chart is always the first tab and news the second; news uses id 84 for non-stocks and 72
        // for stocks, which checkAndReplace later accounts for.
        mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.forex_signal_chart), 71));
        if (!bean.isStock()) {
            mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_news), 84)); //"新闻"
        } else {
            mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.news_news), 72)); //"资讯"
        }
        // A null main type becomes an empty string so the string switch does not throw a
        // NullPointerException. Unknown types, including the empty string, get only the chart and
        // news tabs. For example, "107" with components gives chart, news, constituents and
        // technical: four tabs.
        String mainType = bean.getMainType();
        if (mainType == null) {
            mainType = "";
        }
        switch (mainType) {
            case "101"://外汇
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_basics), 79));
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));
                break;
            case "102"://商品
                // A basics tab is added only when hasBasic holds, using 80 for metals and
                // otherwise 81 for oil; metal is checked first, and a basic item that is neither
                // gets no basics tab.
                if (bean.hasBasic() && bean.isMetal()) {
                    mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_basics), 80));
                } else if (bean.hasBasic() && bean.isOil()) {
                    mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_basics), 81));
                }
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));
                break;
            case "103"://股票
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_quote_detail_company_overview), 77)); //"公司概览"
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));//"技术"
                break;
            case "106"://基金
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));//"技术"
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_finance), 74)); //"财务指标"
                mIndicatorList.add(new IndicatorTypeBean(getString(R.string.vip_kind), 82)); //"投资类别"
                mIndicatorList.add(new IndicatorTypeBean(getString(R.string.fb_foot_company), 75)); //"公司"
                break;
            case "107"://指数
                if (bean.getDetail() != null && bean.getDetail().isComponents()) { //选择性添加
                    mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_Constituent), 76)); //"成份"
                }
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));//"技术"
                break;
            case "109"://期权
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.market_Relevant_Contract), 78)); //"相关合约"
                mIndicatorList.add(new IndicatorTypeBean(BLResUtils.getString(R.string.vip_forex_tech), 73));//"技术"
                break;
        }
        CommonNavigator mNavigator = new CommonNavigator(p2vGetContext());
        mNavigator.setSkimOver(true);
        // A title tap jumps without animation and pushes the selection and a zero offset to the
        // indicator directly; shiftTab repeats these same three calls.
        mNavigator.setAdapter(new CollectNavigationAdapter(position -> {
            binding.viewpager2.setCurrentItem(position, false);
            binding.tabIndicator.onPageSelected(position);
            binding.tabIndicator.onPageScrolled(position, 0, 0);
        }, mIndicatorList) {
            // Both sizes are read once per adapter and not on each getTitleView call.
            final int dp10 = getResources().getDimensionPixelSize(R.dimen.ui_space_10);
            final int dp16 = getResources().getDimensionPixelSize(R.dimen.ui_space_16);
            @Override
            public IPagerTitleView getTitleView(Context c, int index) {
                BlsNavigationTitleView titleView = (BlsNavigationTitleView) super.getTitleView(c, index);
                // Each title gets 16 dp-dimen end padding. In Arabic, index 0 also gets the 10
                // dp-dimen start padding and 6 dp of extra width; every other title has a start
                // padding of 0.
                titleView.setPaddingRelative(LanguageUtil.isAr() && index == 0?dp10:0, titleView.getPaddingTop(), dp16, titleView.getPaddingBottom());
                if (LanguageUtil.isAr()) {
                    if (index == 0) {
                        titleView.setAdditionalWidth(ScreenUtil.dp2px(6));
                    }
                }
                return titleView;
            }
        });
        binding.tabIndicator.setNavigator(mNavigator);
        // Runs after the navigator is attached, so the page callbacks registered there always find
        // the indicator ready.
        initViewPage2(bean, mIndicatorList);

        // Mock trading is disabled when marketType is "9100" or mainType is "109". The colour
        // lines read isEnabled, so they must follow setEnabled.
        binding.clBottom.ivMockTrading.setEnabled(!Objects.equals(bean.marketType, "9100") && !Objects.equals(bean.mainType, "109"));
        binding.clBottom.ivMockTrading.setSolidColor(BLResUtils.getColor(binding.clBottom.ivMockTrading.isEnabled()?R.color.theme_c0:R.color.gray_normal));
        binding.clBottom.ivMockTrading.setTextColor(BLResUtils.getColor(binding.clBottom.ivMockTrading.isEnabled()?R.color.fixed_main_c1:R.color.main_c3));
    }

    private void initViewPage2(MarketStockBaseBean bean, List<IndicatorTypeBean> mIndicatorList) {
        // Builds one fragment per tab in list order. Every id added in initTabIndicator has a case
        // here. A new id without a case would add no page, and every later page would then sit
        // under the wrong title.
        List<Fragment> mFraments = new ArrayList<>(mIndicatorList.size());
        for (IndicatorTypeBean typeBean : mIndicatorList) {
            switch (typeBean.getTabId()) {
                case 71://图表
                    mFraments.add(Helper.getChartFragment(bean));
                    break;

                case 82://投资类别
                    mFraments.add(Helper.getAnalysisFragment(bean));
                    break;

                case 75://公司详情（基金）
                    mFraments.add(Helper.getCompayFragment(bean));

                    break;

                case 76://成份
                // Constituent and related-contract tabs share the same fragment factory; the bean
                // distinguishes them.
                case 78://相关合约
                    mFraments.add(Helper.getConstituentFragment(bean));
                    break;

                case 74: //财务
                    mFraments.add(Helper.getFinanceFragment(bean));
                    break;

                case 72://资讯
                    mFraments.add(Helper.getInformationFragment(bean));
                    break;

                case 84://新闻
                    mFraments.add(Helper.getIndexNewsFragment(bean));
                    break;

                case 73://技术
                    mFraments.add(Helper.getTechnicalFragment(bean));
                    break;

                case 77://公司概览
                    mFraments.add(Helper.getOverviewFragment(bean));
                    break;

                case 79://外汇基本面
                    mFraments.add(Helper.getForexBasicFragment(bean));
                    break;

                case 80://商品贵金属基本面
                    mFraments.add(Helper.getMetalBasicFragment(bean));
                    break;

                case 81://商品能源基本面
                    // The only page built without the bean being passed in.
                    mFraments.add(new MarketOilBasicsFragment());
                    break;
            }
        }
        // Forwards swipe progress, selection and scroll state to the indicator so titles follow
        // finger swipes as well as taps.
        binding.viewpager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                binding.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                binding.tabIndicator.onPageSelected(position);
                //隐藏标题栏
                if (position == 0) {
                    binding.flActionbar.showTitle(binding.flActionbar.isFromChartShowTitle());
                } else {
                    binding.flActionbar.showTitle(true);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                binding.tabIndicator.onPageScrollStateChanged(state);
            }
        });
        // The limit equals the tab count, so every page stays within the offscreen range once
        // created and is not rebuilt while the user swipes.
        binding.viewpager2.setOffscreenPageLimit(mIndicatorList.size());
        binding.viewpager2.setAdapter(new Viewpager2Adapter(this, mFraments));
    }

    @Override
    protected boolean canShowSmallWindow() {
        return true;
    }

    private void lazyInit() {
        mHandler.postDelayed(() -> {
            // If the activity finished within the 200 ms, nothing is attached to its views.
            if (!isDestroyed()) {
                //广告
                initListener();
                initAd();
            }
        }, 200);

    }

    @Override
    protected void onDestroy() {
        // Removes the pending lazyInit runnable and any other queued work before the base class
        // tears down.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the one p2vOpenAlarm passes to the reminder screen, so coming back
        // from it always refreshes the alarm icon, whatever the result code.
        if (requestCode == 1) {
            iPresenter.v2pRefreshAlarm();
        }
    }


    @BLFastClickLimit // 快速点击控制//自选按鈕
    private void clickMySelect() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit fastClickLimit = AopFastClickLimit.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MarketDetailV2Activity$AjcClosure1(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is looked up by reflection only on the first tap; two first taps at
            // once would just both do the lookup and store the same value.
            if (annotation == null) {
                annotation = MarketDetailV2Activity.class.getDeclaredMethod("clickMySelect")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            fastClickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect, checked or not, leaves unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    static final void clickMySelect_aroundBody0(MarketDetailV2Activity activity, JoinPoint joinPoint) {
        activity.iPresenter.v2pOnClickMyStock();
    }

    @BLFastClickLimit // 快速点击控制
    @CheckLogin// 登录检查
    private void clickAlarm() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            AopFastClickLimit fastClickLimit = AopFastClickLimit.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MarketDetailV2Activity$AjcClosure5(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = MarketDetailV2Activity.class.getDeclaredMethod("clickAlarm")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$2 = annotation;
            }
            fastClickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void clickAlarm_aroundBody2(MarketDetailV2Activity activity, JoinPoint joinPoint) {
        activity.iPresenter.v2pOnClickAlarm();
    }

    // 快速点击检查通过后再做登录检查
    static final void clickAlarm_aroundBody4(MarketDetailV2Activity activity, JoinPoint joinPoint) {
        try {
            AopCheckLogin checkLogin = AopCheckLogin.aspectOf();
            Object[] args = {activity, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MarketDetailV2Activity$AjcClosure3(args).linkClosureAndJoinPoint(69648);
            // This cache is separate from ajc$anno$2 because it holds the CheckLogin annotation,
            // not the fast-click one.
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = MarketDetailV2Activity.class.getDeclaredMethod("clickAlarm")
                        .getAnnotation(CheckLogin.class);
                ajc$anno$1 = annotation;
            }
            checkLogin.aroundJoinPoint(proceedingJoinPoint, (CheckLogin) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    @BLFastClickLimit //分享按鈕
    private void clickShare() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            AopFastClickLimit fastClickLimit = AopFastClickLimit.aspectOf();
            Object[] args = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MarketDetailV2Activity$AjcClosure7(args).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$3;
            if (annotation == null) {
                annotation = MarketDetailV2Activity.class.getDeclaredMethod("clickShare")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$3 = annotation;
            }
            fastClickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    static final void clickShare_aroundBody6(MarketDetailV2Activity activity, JoinPoint joinPoint) {
        activity.iPresenter.v2pOnClickShare();
    }


    /**
     * 展示
     */
    @Override
    public void p2vShowMyStock(boolean isAlready) {
        // Sets the star in the action bar to the favourite state the presenter reports.
        binding.flActionbar.setSelect(isAlready);
    }

    /**
     * 打开闹钟界面
     */
    @Override
    public void p2vOpenAlarm(@NonNull MarketStockBaseBean beanBase, int type) {
        // Passes request code 1, which onActivityResult matches to refresh the alarms.
        MarketNewRemindActivity.openSelfFromDetail(this, beanBase, type, 1);
    }

    /**
     * 分享
     */
    @Override
    public void p2vOpenShare(@NonNull MarketStockBaseBean beanBase, @Nullable MarketStockValueBean marketStockValueBean) {
        Helper.share(beanBase, marketStockValueBean);
    }

    /**
     * 无警报
     */
    @Override
    public void p2vShowEmptyAlarm() {
        binding.clBottom.ivAlarm.setImageResource(R.drawable.market_ic_remind);
    }

    /**
     * 有多少警报
     */
    @Override
    public void p2vShowAlarmNum(int num) {
        //有警报
        binding.clBottom.ivAlarm.setImageResource(R.drawable.market_ic_remind_sel);
    }

    @Override
    public void showVipTips() {
        // The dialog cannot be dismissed by back or an outside touch. The close button runs an
        // empty handler, and the positive button opens the VIP application.
        new BlsAlertDialog(MarketDetailV2Activity.this, 1)
                .builder()
                .setMsg(BLStringUtils.getString(R.string.market_my_stock_dialog_vip_tips))
                .setNegativeButton(BLStringUtils.getString(R.string.uilib_close), v -> {
                })
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .setPositiveButton(BLStringUtils.getString(R.string.market_activate_vip), v -> PageJumpUtil.startApplyVip())
                .show();
    }

    /**
     * 切换tab
     */
    public void shiftTab(int tabId) {
        // Example: shiftTab(72) on a forex pair becomes 84, found at index 1. An id not in the
        // list, such as 76 for an index without components, gives -1 and nothing changes.
        int index = findTabIndex(checkAndReplace(tabId));
        if (index != -1) {
            binding.viewpager2.setCurrentItem(index, false);
            binding.tabIndicator.onPageSelected(index);
            binding.tabIndicator.onPageScrolled(index, 0, 0);
        }
    }

    private int checkAndReplace(int tabId){
        // Reads bean, so it may only be called after initTabIndicator has found an instrument.
        if (tabId == 72 && !bean.isStock()){
            tabId = 84;
        }
        return tabId;
    }

    private int findTabIndex(int tabId) {
        // A linear scan that returns the first match; each id is added at most once per screen, so
        // the first match is the only one.
        for (int i = 0; i < mIndicatorList.size(); i++) {
            if (mIndicatorList.get(i).getTabId() == tabId) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 由为首页切换标题
     */
    public void fromChartShowTitle(boolean b) {
        // Stores the flag that onPageSelected reads when the user returns to page 0.
        binding.flActionbar.fromChartShowTitle(b);
    }

    /**
     * 更新头部值
     */
    public void updateTitleValue(int type, MarketStockValueBean valueBean) {
        binding.flActionbar.updateData(type, valueBean);
    }

    /**
     * The cast to T is unchecked and erased at runtime, so the original Throwable is thrown as-is,
     * checked or not, without wrapping. The RuntimeException return type lets callers write throw
     * rethrow$(...), although the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
