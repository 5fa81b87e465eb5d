/*
 * Shows two indicator tabs in a ViewPager2 linked to a MagicIndicator, fills them from the
 * presenter, and sends both tabs' lists back when save is tapped. onCreate asks the presenter for
 * data, and the presenter answers through p2vShowData, which builds one fragment per tab title. A
 * save tap goes through onClickSave. It wraps the real body in a join point and a closure and
 * passes them to the AopFastClickLimit around advice, which decides whether
 * onClickSave_aroundBody0 runs.
 */
package com.evretra.bls.market.markettarget.targetmanager.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.market.R;
import com.evretra.bls.market.markettarget.targetmanager.fragment.view.MarketTargetFragment;
import com.evretra.bls.market.markettarget.targetmanager.interfaces.MarketTargetManagerMVP;
import com.evretra.bls.market.markettarget.targetmanager.presenter.ImpMarketTargetManagerPresenter;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.indicatoradapter.CollectNavigationAdapter;
import com.evretra.bls.uilib.indicatoradapter.model.IndicatorTypeBean;
import com.evretra.bls.uilib.widget.viewpager2.Viewpager2Adapter;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MarketTargetManagerActivity extends BaseSwipeBackActivity  implements MarketTargetManagerMVP.IView{
    /**
     * Filled on the first save tap after one reflective lookup, then reused.
     */
    private static Annotation saveClickAnnotation;
    /**
     * Built once in the static block, so every save tap reuses the same join-point description.
     */
    private static JoinPoint.StaticPart saveClickStaticPart = null;
    /**
     * Created with this during field initialization, before onCreate asks it for data.
     */
    private final MarketTargetManagerMVP.IPresenter iPresenter=new ImpMarketTargetManagerPresenter(this);
    private MagicIndicator magicIndicator;
    ViewPager2 mViewPager;
    List<Fragment> fragments;

    static {
        initJoinPoints();
    }

    //点击保存的切面连接点
    private static void initJoinPoints() {
        Factory factory = new Factory("MarketTargetManagerActivity.java", MarketTargetManagerActivity.class);
        saveClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickSave",
                        "com.evretra.bls.market.markettarget.targetmanager.view.MarketTargetManagerActivity", "", "", "", "void"),
                138);
    }

    @Override
    protected void bindView(Object bindView, View decorView) {
        mViewPager = (ViewPager2) decorView.findViewById(R.id.vp);
        // The listener calls onClickSave rather than the body directly, so every tap passes
        // through the advice.
        decorView.findViewById(R.id.tv_save).setOnClickListener(v->onClickSave());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_target_manager;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }
    public static void openSelf(Context context){
        context.startActivity(new Intent(context,MarketTargetManagerActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        magicIndicator = (MagicIndicator) findViewById(R.id.v_indicator);

        findViewById(R.id.iv_left).setOnClickListener(v->onBackPressed());

        // mViewPager is assigned only in bindView, so bindView must already have run inside
        // super.onCreate before this call dereferences it.
        initVpListener();

        iPresenter.v2pInitData();
    }

    private void initVpListener() {
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // Back swipe is on only for the first page, so on later pages horizontal swipes
                // are left to the pager.
                setSwipeBackEnable(position==0);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
    private void initIndicator(List<IndicatorTypeBean> indicatorTypeBeans) {
        //vp 改变tab 联动
        CommonNavigator mNavigator = new CommonNavigator(p2vGetContext());
        mNavigator.setSkimOver(true);
        int maxLen=0;
        for (IndicatorTypeBean indicatorTypeBean:indicatorTypeBeans){
            maxLen=Math.max(indicatorTypeBean.getName().length(),maxLen);
        }

        //设置单个item的宽度
        int itemWidth = 148+20*2;
        if (maxLen > 12) {
            itemWidth = 288+20*2;
        } else if (maxLen > 10) {
            itemWidth = 248+20*2;
        } else if (maxLen > 6) {
            itemWidth = 208+20*2;
        }
        // Tapping a tab moves the pager to that index, and the pager callback then updates the
        // indicator, which keeps the two in step.
        mNavigator.setAdapter(new CollectNavigationAdapter(index->mViewPager.setCurrentItem(index),indicatorTypeBeans, ScreenUtil.dp2px(itemWidth)));
        magicIndicator.setNavigator(mNavigator);
    }


    @Override
    public void p2vShowData(List<IndicatorTypeBean> indicatorTypeBeans, List<Bundle> fragmentData) {
        initIndicator(indicatorTypeBeans);
        fragments = new ArrayList<>();
        // fragmentData must hold at least as many bundles as there are titles, and bundle i
        // becomes the arguments of tab i.
        for (int i = 0; i < indicatorTypeBeans.size(); i++) {
            MarketTargetFragment fragment = new MarketTargetFragment();
            fragment.setArguments(fragmentData.get(i));
            fragments.add(fragment);
        }
        // With any page present, back swipe starts off here; onPageSelected turns it on whenever
        // page 0 is selected.
        setSwipeBackEnable(fragments.size()==0);

        mViewPager.setAdapter(new Viewpager2Adapter(this,fragments));
        // The offscreen limit equals the page count so every tab fragment is kept, and the save
        // path reads fragments 0 and 1 directly.
        mViewPager.setOffscreenPageLimit(indicatorTypeBeans.size());
    }

    /**
     * Runs only through the closure and assumes at least two fragments, with main at index 0 and
     * other at index 1. It shows the success message and finishes even when the presenter found no
     * change and saved nothing.
     */
    static final void onClickSave_aroundBody0(MarketTargetManagerActivity activity, JoinPoint joinPoint) {
        //遍历fragment 取出数据
        activity.iPresenter.v2pOnClickSave(((MarketTargetFragment) activity.fragments.get(0)).getData(),((MarketTargetFragment) activity.fragments.get(1)).getData() );
        activity.p2vShowMessage(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_toast_save_success));
        activity.finish();
    }

    //经由防快速点击切面执行保存
    @BLFastClickLimit
    public void onClickSave() {
        try {
            JoinPoint joinPoint = Factory.makeJP(saveClickStaticPart, this, this);
            AopFastClickLimit clickLimit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure carries this activity and the join point, so proceeding from the advice
            // reaches onClickSave_aroundBody0.
            ProceedingJoinPoint proceedingJoinPoint = new MarketTargetManagerActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = saveClickAnnotation;
            if (annotation == null) {
                annotation = MarketTargetManagerActivity.class.getDeclaredMethod("onClickSave")
                        .getAnnotation(BLFastClickLimit.class);
                saveClickAnnotation = annotation;
            }
            clickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, leaves this method unwrapped.
            throw rethrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
