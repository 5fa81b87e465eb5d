/*
 * Hosts the report screen for one mechanism id, read from the action_tag extra, as a ViewPager2 of
 * ReportFragment tabs with a matching top indicator. onCreate builds the action bar first.
 * initView then fills mFragments and mIndicatorList from the ReportDataHelper builder for that id,
 * and initViewPager must run after it because it reads both lists. For mechanism 2 the title holds
 * a type filter whose choice goes into the CFTCReportHelper singleton and out as an
 * OrganizationMenuSelectEvent, while setDropEnable shows a commodity dropdown whose choice goes
 * out as a SelectEvent over EventBus. onDestroy clears the shared helper and presenter state.
 */
package com.evretra.bls.data.report.main;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.data.entity.CommodityBean;
import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.report.entity.OrganizationMenuSelectEvent;
import com.evretra.bls.data.report.entity.SelectEvent;
import com.evretra.bls.data.report.fragment.presenter.ImpReportPresenter;
import com.evretra.bls.data.report.fragment.view.ReportFragment;
import com.evretra.bls.data.report.helper.CFTCReportHelper;
import com.evretra.bls.data.report.helper.ReportDataHelper;
import com.evretra.bls.data.report.main.entity.ReportIndicatorBean;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.LineNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IIndicatorBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.ViewPagerHelper2;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.FilterArrowView;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.utils.BLCollectionUtils;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;

@SimpleRouterClassRegister(key = "CFTC_ACTIVITY", type = 0)
public class ReportActivity extends BaseSwipeBackActivity {


    FrameLayout actionbar;

    ViewPager2 viewPager;

    MagicIndicator indicator;

    FilterArrowView filterCurrency;

    View vTitle;

    /**
     * Default commodity for the mechanism 1 tabs. It stays 0 unless the Intent carries a
     * commodityId extra, which openSelf does not set.
     */
    int commodityId;

    /**
     * Index of the page on screen. Both the tab click handler and the page callback keep it
     * current, so a click on the current tab does nothing.
     */
    private int curTab = 0;
    /**
     * CFTC 类型筛选
     */

    private  FilterArrowView filterArrowView;

    @Override
    protected boolean isInitSwipeBack() {
        return false;
    }

    @Override
    protected void bindView(Object viewDataBinding, View rootView) {
        actionbar = rootView.findViewById(R.id.fl_actionbar);
        viewPager = rootView.findViewById(R.id.view_pager);
        indicator = rootView.findViewById(R.id.indicator);
        filterCurrency = rootView.findViewById(R.id.filter_currency);
    }

    public static void openSelf(Activity activity,int action_tag,String title) {
        Intent intent = new Intent(activity, ReportActivity.class);
        intent.putExtra("action_tag",action_tag);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    /**
     * Selects which ReportDataHelper builder and which notice dialog are used; only the values 1
     * to 4 have builders.
     */
    private int mMechanismId=1;
    /**
     * Type id last passed to setDropEnable while the dropdown was hidden. It is sent with each
     * OrganizationMenuSelectEvent and stays 0 until such a call.
     */
    private int typeId;
    List<IIndicatorBean> mIndicatorList = new ArrayList<>();
    List<Fragment> mFragments = new ArrayList<>();
    /**
     * True for the Ms, In and Vi languages, and the non-mechanism-2 branch of onCreate adds Th as
     * well. It widens the title in resetTvTitleLocation and turns on the 10-character cut in the
     * dropdown.
     */
    boolean isLong = LanguageUtil.isMs() || LanguageUtil.isIn() || LanguageUtil.isVi();

    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_report;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra("title");
        // A missing extra gives 1, which selects the mechanism 1 tabs.
        mMechanismId=getIntent().getIntExtra("action_tag",1);
        commodityId=getIntent().getIntExtra("commodityId", commodityId);
        // Mechanism 2 gets a custom title view that holds both the notice icon and the type
        // filter; the other ids use the plain action bar title.
        if(mMechanismId==2){
            boolean alignStart = LanguageUtil.isMs() || LanguageUtil.isIn() || LanguageUtil.isVi();
            vTitle = View.inflate(this, R.layout.uilib_actionbar_title_style3, null);
            TextView textView = vTitle.findViewById(R.id.tv_title);
            Drawable drawable = BLResUtils.getDrawable(R.drawable.uilib_ic_notice);
            drawable.setTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.font_3)));
            drawable.setBounds(0, 0, ScreenUtil.dp2px(16), ScreenUtil.dp2px(16));
            textView.setText(title);
            // setCompoundDrawables uses absolute sides, so under isAr the icon sits on the left,
            // and in every other language on the right.
            if (LanguageUtil.isAr()) {
                textView.setCompoundDrawables(drawable, null, null, null);
            } else {
                textView.setCompoundDrawables(null, null, drawable, null);
            }
            textView.setCompoundDrawablePadding(ScreenUtil.dp2px(4));
            textView.setOnClickListener(view -> {

                showNoticeBottomDialog();
            });
            filterArrowView = vTitle.findViewById(R.id.filter_view);
            new ActionBar.Builder(this, actionbar, alignStart).setCenterCustomView(vTitle)
                    .setTitle(title).create();

            // initFilter needs filterArrowView, which is found in vTitle just above.
            initFilter();
        }else{
            isLong = isLong || LanguageUtil.isTh();
            boolean alignStart = LanguageUtil.isTh() || LanguageUtil.isMs() || LanguageUtil.isIn();
            ActionBar actionBar = new ActionBar.Builder(this, actionbar, alignStart).setTitle(title).create();
            TextView titleView = actionBar.getTitle();
            if (alignStart) {
                titleView.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
            }
            Drawable drawable = BLResUtils.getDrawable(R.drawable.uilib_ic_notice);
            drawable.setTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.font_3)));
            drawable.setBounds(0, 0, ScreenUtil.dp2px(16), ScreenUtil.dp2px(16));
            titleView.setCompoundDrawablePadding(ScreenUtil.dp2px(4));

            if (LanguageUtil.isAr()) {
                titleView.setCompoundDrawables(drawable, null, null, null);
            } else {
                titleView.setCompoundDrawables(null, null, drawable, null);
            }

            titleView.setOnClickListener(view -> showNoticeBottomDialog());
        }
        initView();
        initViewPager();
    }

    private void initFilter() {
        List<CommodityBean> dateList = ReportDataHelper.createMenuList();
        List<ListDialogBean> lists = new ArrayList<>();
        for (int i = 0; i < dateList.size(); i++) {
            lists.add(new ListDialogBean(dateList.get(i).getCommodityName()));
        }
        filterArrowView.setLeftOffset(ScreenUtil.dp2px(30));
        // Picking an entry clears every remembered commodity through setCftcType before the event
        // is posted, so listeners see the new type with no stored selection.
        filterArrowView.setFilter(lists, 0, i -> {
            CFTCReportHelper.getInstance().setCftcType(dateList.get(i).getCommodityId());
            EventBus.getDefault().post(new OrganizationMenuSelectEvent(mMechanismId,typeId,dateList.get(i).getCommodityId()));
        });

    }

    /**
     * 设置标题位置
     */
    private void resetTvTitleLocation(boolean isLong) {
        // Only mechanism 2 creates vTitle, so for the other ids this does nothing. The title uses
        // WRAP_CONTENT when isLong is passed and MATCH_PARENT otherwise.
        if (vTitle != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vTitle.getLayoutParams();
            int width = isLong ? FrameLayout.LayoutParams.WRAP_CONTENT : FrameLayout.LayoutParams.MATCH_PARENT;
            lp.width = width;
            vTitle.setLayoutParams(lp);
        }
    }

    private void initView() {
        mFragments.clear();
        mIndicatorList.clear();
        List<OrganzationDataBean> organzationDataBeans=new ArrayList<>();
        // An id outside 1 to 4 leaves the list empty, which gives no tabs.
        switch (mMechanismId){
            case 1:
                organzationDataBeans= ReportDataHelper.buildSpeculativeData(commodityId);
                break;
            case 2:
                organzationDataBeans=ReportDataHelper.buildPendandpositionData();
                break;
            case 3:
                organzationDataBeans=ReportDataHelper.buildSupportingrResistanceData();
                break;
            case 4:
                organzationDataBeans=ReportDataHelper.buildOtherData();
                break;
        }

        for (OrganzationDataBean organzationDataBean:organzationDataBeans){
            mFragments.add(ReportFragment.create(organzationDataBean));
            // Each tab is titled with its first type's name; every builder supplies exactly one
            // type per bean.
            mIndicatorList.add(new ReportIndicatorBean(organzationDataBean.getTypes().get(0).getTypeName()));
        }

        // Cuts text longer than 10 characters when isLong is set: a 14-character name becomes its
        // first 10 characters plus two dots, 12 in all. The check runs on each inserted chunk, so
        // it acts on whole names set through setText.
        InputFilter filter = (charSequence, start, end, dest, dstart, dend) -> {
            if (isLong && charSequence.length() > 10) {
                charSequence = charSequence.subSequence(0, 10) + "..";
            }
            return charSequence;
        };
        filterCurrency.getTextView().setFilters(new InputFilter[]{filter});
    }

    private void initViewPager() {
        Viewpager2Adapter adapter = new Viewpager2Adapter(this, mFragments);
        viewPager.setAdapter(adapter);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setSkimOver(true);
        // A tap on the tab already shown is ignored; any other tap scrolls the pager with
        // animation.
        LineNavigationAdapter navigationAdapter = new LineNavigationAdapter(index -> {
            if (curTab != index) {
                curTab = index;
                viewPager.setCurrentItem(index, true);
            }
        }, mIndicatorList, ScreenUtil.getWidth());

        commonNavigator.setAdapter(navigationAdapter);
        indicator.setNavigator(commonNavigator);
        ViewPagerHelper2.bind(indicator, viewPager);
        // Keeps every tab's fragment alive off screen, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // Passes the pager's scroll state to the indicator and keeps curTab equal to the page the
        // user swiped to.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                indicator.onPageSelected(position);
                curTab = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                indicator.onPageScrollStateChanged(state);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The static and singleton state outlive this Activity, so both are cleared here;
        // otherwise the next screen would start with the old data and selections.
        ImpReportPresenter.dataBeans=null;
        CFTCReportHelper.getInstance().reSet();
    }


    /**
     * Guards the one-time jump to the action_data tab in setDropEnable.
     */
    private boolean isInit = false;

    /**
     * 设置品种筛选是否显示，定位默认商品
     *
     * @param enable 是否显示
     */
    public void setDropEnable(boolean enable, int typeId, int defalutIndex, List<CommodityBean> dataBeans) {
        // An empty list takes the hidden branch, just as enable false does.
        if (enable && !BLCollectionUtils.isEmpty(dataBeans)) {
            filterCurrency.setVisibility(View.VISIBLE);
            List<ListDialogBean> commoditysData = new ArrayList<>();
            for (int i = 0; i < dataBeans.size(); i++) {
                commoditysData.add(new ListDialogBean(dataBeans.get(i).getCommodityName()));
            }
            // For mechanism 2 the chosen id is stored under the current cftcType so that
            // getSelectIndex can restore it later. Every mechanism then posts a SelectEvent with
            // that id.
            filterCurrency.setFilter(commoditysData, defalutIndex, i -> {
                if(mMechanismId==2){
                    CFTCReportHelper.getInstance().setSelectCommodityId(dataBeans.get(i).getCommodityId());
                }
                EventBus.getDefault().post(new SelectEvent(dataBeans.get(i).getCommodityId()));
            });
            resetTvTitleLocation(isLong);
        } else {
            filterCurrency.setVisibility(View.GONE);
            // typeId is updated only on this branch, so while the dropdown is visible the previous
            // value is kept.
            this.typeId = typeId;
            resetTvTitleLocation(false);
        }
        if (!isInit) {
            // action_data is a tab index, and 0 or a missing extra keeps the first tab. It is
            // applied on the first call only, so later calls do not pull the pager back.
            int action_data = getIntent().getIntExtra("action_data", 0);
            if (action_data != 0) {
                curTab = action_data;
                viewPager.setCurrentItem(action_data, true);
            }
            isInit = true;
        }
    }


    /**
     * 展示须知底部dialog
     */
    private void showNoticeBottomDialog() {
        // The mechanism id chooses the content of the dialog.
        ReportDialogFragment.get(mMechanismId).show(getSupportFragmentManager());
    }

}
