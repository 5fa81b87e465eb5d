/*
 * Shows support and resistance levels as one list page per time cycle, under a title that names
 * the selected indicator type and opens a dialog to change it. Creation loads the type names,
 * cycle labels and cycle values from resources and sets up the tab strip. It then hands the
 * intent's cycle and type to the presenter, which calls back p2vShowData to build the pages.
 * Changing the type updates every page in place rather than rebuilding them. Sharing and saving
 * read the cycle value of the page currently shown, and onStop saves the type and cycle.
 */
package com.evretra.bls.data.market.support.main.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.data.entity.SupportTempBean;
import com.evretra.bls.data.market.support.list.view.SupportingResistanceListFragment;
import com.evretra.bls.data.market.support.main.interfaces.SupportingResistanceMVP;
import com.evretra.bls.data.market.support.main.presenter.ImpSupportingResistancePresenter;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.AndroidShareUtils;
import com.evretra.bls.uilib.utils.ViewPagerHelper2;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogBean;
import com.evretra.bls.uilib.widget.dialog.list.ListDialogListener;
import com.evretra.bls.uilib.widget.dialog.listwitharrow.ListWithArrowDialog;
import com.evretra.bls.uilib.widget.share.ShareBean;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

@SimpleRouterClassRegister(key = "SUPPORT_RESISTANCE_ACTIVITY", type = 0)
public class SupportingResistanceActivity extends BaseSwipeBackActivity implements SupportingResistanceMVP.IView {

    private final SupportingResistanceMVP.IPresenter iPresenter = new ImpSupportingResistancePresenter(this);
    TextView tvTitleType;
    ImageView ivTitleType;
    ViewPager2 viewPager;
    MagicIndicator magicIndicator;
    /**
     * Type names, indexed by the presenter's zero-based select.
     */
    String[] macroDataItems;
    String[] macroTimeItems;
    /**
     * Cycle values in tab order. Page i is built from value i, so a position in this array links a
     * tab label, its page and the cycle sent to the presenter.
     */
    int[] macroTimeValueItems;

    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, SupportingResistanceActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_support_resistance;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * Pages kept so the type dialog can reach each fragment; p2vShowData clears and refills the
     * list.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    @Override
    protected void bindView(Object obj, View view) {
        tvTitleType = view.findViewById(R.id.tv_title_type);
        ivTitleType = view.findViewById(R.id.iv_title_type);
        viewPager = view.findViewById(R.id.vp);
        magicIndicator = view.findViewById(R.id.magic_indicator);
        view.findViewById(R.id.iv_right1).setOnClickListener(v -> onClickShare());
        view.findViewById(R.id.iv_left).setOnClickListener(v -> onClickBack());
        view.findViewById(R.id.v_title_type).setOnClickListener(v -> onClickType());
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arrays must be loaded before v2pInitData runs, since p2vShowData indexes them.
        macroDataItems = BLAndroidUtils.app().getResources().getStringArray(R.array.macro_data_support_items);
        macroTimeItems = BLAndroidUtils.app().getResources().getStringArray(R.array.macro_data_support_time_items);
        macroTimeValueItems = BLAndroidUtils.app().getResources().getIntArray(R.array.macro_data_support_time_value_items);
        initView();
        if (getIntent() == null || getIntent().getSerializableExtra("action_tag") == null) {
            iPresenter.v2pInitData(-1, -1);
        } else {
            // Both keys are optional strings, and a missing one stays -1, which sends the
            // presenter to the cache for both values. A non-numeric string makes Integer.parseInt
            // throw NumberFormatException.
            Map<String, String> params = (Map<String, String>) getIntent().getSerializableExtra("action_tag");
            int cycle = -1;
            int select = -1;
            if (params.containsKey("cycle") && params.get("cycle") != null) {
                cycle = Integer.parseInt(params.get("cycle"));
            }
            if (params.containsKey("resistanceType") && params.get("resistanceType") != null) {
                select = Integer.parseInt(params.get("resistanceType"));
            }
            iPresenter.v2pInitData(cycle, select);
        }
    }

    @Override
    protected void onStop() {
        // Saves the selected type and the current page's cycle, so the next launch without
        // parameters restores them.
        iPresenter.v2pSaveCache();
        super.onStop();
    }

    private void initView() {
        ViewPagerHelper2.bind(magicIndicator, viewPager);
        List<IndicatorTypeBean> art2TypeBeans = new ArrayList<>();
        for (String macroTimeItem : macroTimeItems) {
            art2TypeBeans.add(new IndicatorTypeBean(macroTimeItem));
        }
        CommonNavigator commonNavigator = new CommonNavigator(p2vGetContext());
        commonNavigator.setSkimOver(true);
        commonNavigator.setAdjustMode(true);
        // Clicking tab i moves the pager to page i.
        commonNavigator.setAdapter(new CollectNavigationAdapter(i -> viewPager.setCurrentItem(i), art2TypeBeans));
        magicIndicator.setNavigator(commonNavigator);

    }

    @Override
    public void p2vShowData(int cycle, int select) {
        // select indexes macroDataItems directly, so it must be zero-based and within the array.
        showName(macroDataItems[select]);
        fragmentList.clear();
        int pos = 0;
        for (int i = 0; i < macroTimeValueItems.length; i++) {
            SupportingResistanceListFragment macroDataListFragment = new SupportingResistanceListFragment();
            Bundle bundle = new Bundle();
            // Each page receives its own cycle value and the current type under the "action_tag"
            // key.
            SupportTempBean supportTempBean = new SupportTempBean(macroTimeValueItems[i], select);
            bundle.putSerializable("action_tag", supportTempBean);
            macroDataListFragment.setArguments(bundle);
            fragmentList.add(macroDataListFragment);
            // pos ends at the last matching cycle; with no match the pager opens on page 0.
            if (cycle == macroTimeValueItems[i]) {
                pos = i;
            }
        }
        // Swipe-back starts off whenever any page exists. It is then turned on only while page 0
        // is selected, so horizontal swipes on later pages move between pages instead of closing
        // the screen.
        setSwipeBackEnable(fragmentList.size() == 0);
        viewPager.setAdapter(new Viewpager2Adapter(this, fragmentList));
        viewPager.setCurrentItem(pos);
        // Keeps every page alive off screen.
        viewPager.setOffscreenPageLimit(macroTimeValueItems.length);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int i) {
                setSwipeBackEnable(i == 0);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @BLFastClickLimit
    public void onClickShare() {
        // Shares using the cycle value of the page now shown, not the cycle the screen opened
        // with.
        iPresenter.v2pOnClickShare(macroTimeValueItems[viewPager.getCurrentItem()]);
    }


    @Override
    public void p2vShowShareDialog(ShareBean shareBean) {
        AndroidShareUtils.Share(shareBean.getType(), shareBean);
    }


    @Override
    public int p2vGetCycle() {
        return macroTimeValueItems[viewPager.getCurrentItem()];
    }

    public void onClickBack() {
        onBackPressed();
    }

    public void onClickType() {
        iPresenter.v2pOnClickType(macroDataItems);
    }

    @Override
    public void p2vShowSelectDialog(List<ListDialogBean> items, int select) {
        // The arrow stays turned while the dialog is open and is reset in dismiss.
        ivTitleType.setRotation(180f);
        new ListWithArrowDialog(this)
                .builder()
                .setDependViewWithOffset(tvTitleType, 0, ScreenUtil.dp2px(10f))
                .setItemShowNum(items.size())
                .setData(items, select, new ListDialogListener() {
                    @Override
                    public void dismiss() {
                        ivTitleType.setRotation(0f);
                    }

                    @Override
                    public void clickItem(int idx, ListDialogBean listDialogBean) {
                        // A new type updates the presenter's select, the title and each existing
                        // page's tab. The pages are not rebuilt, so each keeps its own cycle.
                        iPresenter.v2pSetTab(idx);
                        showName(listDialogBean.getName());
                        for (int i = 0; i < fragmentList.size(); i++) {
                            ((SupportingResistanceListFragment) fragmentList.get(i)).setTab(idx);
                        }
                    }
                }).show();
    }

    public void showName(String title) {
        tvTitleType.setText(title);
    }
}
