/*
 * Hosts a two-page economics screen: a ViewPager2 holding an OptionalFragment and a country-list
 * fragment, kept in step with a MagicIndicator tab strip whose labels come from a string-array
 * resource. onCreate loads those labels, sets the action bar title from the intent extra, then
 * builds the indicator and the pager. At runtime an EventBus subscriber takes ChangeTabNameEvent,
 * renames the first entry of the shared productBeans list and asks the navigator to redraw.
 */
package com.evretra.bls.data.economics.more.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.data.economics.add.main.view.OptionalFragment;
import com.evretra.bls.data.economics.more.countrylist.view.EconomicsCountryListFragment;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.mvp.IBaseView;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.ViewPagerHelper2;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@SimpleRouterClassRegister(key = "ECONOMICS_MAIN_ACTIVITY", type = 0)
public class EconomicsMainActivity extends BaseSwipeBackActivity implements IBaseView {
    MagicIndicator magicIndicator;
    ViewPager2 viewPager;
    String[] macroDataTopItems;
    List<IndicatorTypeBean> productBeans;

    /**
     * Starts this activity with the given title in the "title" extra, which onCreate reads back.
     */
    public static void openSelf(Activity context,String title){
        Intent intent = new Intent(context,EconomicsMainActivity.class);
        intent.putExtra("title",title);
        context.startActivity(intent);
    }
    @Override
    protected void bindView(Object bindingView, View decorView) {
        this.magicIndicator = (MagicIndicator) decorView.findViewById(R.id.magic_indicator);
        this.viewPager = (ViewPager2) decorView.findViewById(R.id.vp_macro_eco);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_activity_economics_more;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Labels are in page order, because tapping tab i moves the pager to page i: index 0
        // labels the OptionalFragment page and index 1 the country list.
        macroDataTopItems = BLAndroidUtils.app().getResources().getStringArray(R.array.macro_data_enconomics_items);
        String title = getIntent().getStringExtra("title");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one, so openSelf(ctx,
        // "") still shows the default economics title.
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar)).setTitle(TextUtils.isEmpty(title) ? BLResUtils.getString(R.string.macrodata_economic) : title).create();
        initView();
    }

    private void initView() {
        // initIndicator fills productBeans, and modifyTabName depends on that list later, so the
        // indicator has to be built here.
        initIndicator();
        initViewEvent();
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new OptionalFragment());
        fragments.add(EconomicsCountryListFragment.create(0));
        viewPager.setAdapter(new Viewpager2Adapter(this, fragments));
        // The limit equals the page count, here 2, so both pages stay created while the user
        // swipes between tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
    }

    private void initIndicator() {
        productBeans = new ArrayList<>();
        for (String item : macroDataTopItems) {
            productBeans.add(new IndicatorTypeBean(item));
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the tabs share the navigator width. Japanese labels skip it and keep
        // their own measured widths.
        if (!LanguageUtil.isJa()) {
            commonNavigator.setAdjustMode(true);
        }
        commonNavigator.setSkimOver(true);
        // The adapter reads names from productBeans, so changing an element of that list changes
        // the tab label after the navigator is notified.
        commonNavigator.setAdapter(new CollectNavigationAdapter(index -> viewPager.setCurrentItem(index, true), productBeans));
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper2.bind(magicIndicator, viewPager);
    }

    private void initViewEvent() {
        // Forwards scroll, selection and scroll-state changes to the indicator so its highlight
        // follows swipes as well as taps.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }

    /**
     * Runs on the main thread because it changes views. hasSelect true gives the first tab the
     * add-list label and false gives it the add-recommend label. notifyDataSetChanged then
     * rebuilds the tab views. get(0) needs initIndicator to have run and the label array to be
     * non-empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void modifyTabName(ChangeTabNameEvent event) {
        if (event.hasSelect) {
            productBeans.get(0).setName(BLStringUtils.getString(R.string.macrodata_title_add_list));
        } else {
            productBeans.get(0).setName(BLStringUtils.getString(R.string.web_market_add_recommend));
        }
        magicIndicator.getNavigator().notifyDataSetChanged();
    }


    /**
     * This activity only hosts fragments, so it has no presenter and returns null here.
     */
    @Override
    public IBasePresenter attachPresenter() {
        return null;
    }
}
