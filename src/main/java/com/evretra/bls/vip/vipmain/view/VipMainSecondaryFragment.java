/*
 * Builds a secondary page, registered with the simple router under a key, that shows a toolbar
 * above a view pager holding a single kind page. After the view is bound, onViewCreated styles the
 * toolbar, status bar and icons, fills the pager, wires the search icon and starts ZmqHelper. A
 * tap on the search icon calls clickSearch, which creates one join point on first use and runs it.
 * The join point calls back through the invoke class into the $$AndroidAOP method, which calls
 * PageJumpUtil.startSearch. Every view step reads the shared binding, so bindView must have set it
 * before they run.
 */
package com.evretra.bls.vip.vipmain.view;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.evretra.bls.uilib.adapter.CommonViewPagerAdapter;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.base.statistics.StatisticsBaseFragment;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StatusBarUtil;
import com.evretra.bls.uilib.utils.ZmqHelper;
import com.evretra.bls.vip.R;
import com.evretra.bls.vip.databinding.VipFragmentMainSecondaryBinding;
import com.evretra.bls.vip.vipmain_kind.VipKindFragment;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.flyjingfish.android_aop_annotation.AndroidAopJoinPoint;
import com.flyjingfish.android_aop_annotation.aop_anno.AopKeep;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.List;

@SimpleRouterClassRegister(key = "vip_main_fragment_secondary_key", type = 1)
public class VipMainSecondaryFragment extends StatisticsBaseFragment {
    private VipFragmentMainSecondaryBinding binding;
    /**
     * Join point for clickSearch, created on the first click and reused afterwards; it is volatile
     * so that the unlocked null test in clickSearch sees a fully configured point set by another
     * thread.
     */
    private volatile AndroidAopJoinPoint clickSearch$$f65c68f728325ecd462fcd72100fe0d1$$AndroidAOPField;

    @Override
    protected void bindView(Object savedInstanceState, View view) {
        // initView dereferences this binding for the toolbar and the pager, so it relies on this
        // assignment having happened first.
        binding = VipFragmentMainSecondaryBinding.bind(view);
        binding.toolbar.initAndAdapter(getViewLifecycleOwner());
    }

    @Override
    public IBasePresenter attachPresenter() {
        // Returns no presenter, because this page has no model or presenter layer of its own.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vip_fragment_main_secondary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The kinds' tables and rates read their rise and fall colours from ZmqHelper, as on VipMainFragment.
        ZmqHelper.getInstance().init();
    }

    private void initView(){

        initViewPage();

        binding.toolbar.getBinding().logo.setImageResource(R.drawable.common_img_splash_yellow);
        binding.toolbar.setBackgroundColor(BLResUtils.getColor(R.color.black_2a));
        binding.toolbar.getBinding().ivSearch.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.yellow_d4)));
        binding.toolbar.getBinding().ivNotice.setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(R.color.yellow_d4)));
        StatusBarUtil.setStatusBarBgColor(mActivity,BLResUtils.getColor(R.color.black_2a));
        binding.toolbar.getBinding().ivSearch.setOnClickListener(v->{
            clickSearch();
        });

    }

    private void initViewPage() {
        // Pages live in the child fragment manager, so they are tied to this fragment rather than
        // to the activity.
        binding.vpMain.setAdapter(new CommonViewPagerAdapter(getChildFragmentManager(), getFragments()));
    }
    private List<Fragment> getFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // Only one page is added: the fragment registered under this key is cast to
        // VipKindFragment, so any other type under that key would throw ClassCastException.
        fragments.add((VipKindFragment) PageJumpUtil.getFragment("VIP_KIND_FRAGMENT"));
        return fragments;
    }

    @AopKeep
    public final void clickSearch$$f65c68f728325ecd462fcd72100fe0d1$$AndroidAOP() {
        // This is the body the join point finally runs; it passes 3 to startSearch.
        PageJumpUtil.startSearch(3);
    }

    // Routes the click through the AOP join point so the fast-click limit applies.
    @AopKeep
    @BLFastClickLimit
    public void clickSearch(){
        try {
            // Double-checked locking: the outer test skips the lock once the point exists, and the
            // inner test stops two threads that both saw null from each building a point.
            if (clickSearch$$f65c68f728325ecd462fcd72100fe0d1$$AndroidAOPField == null) {
                synchronized (this) {
                    if (clickSearch$$f65c68f728325ecd462fcd72100fe0d1$$AndroidAOPField == null) {
                        AndroidAopJoinPoint point = new AndroidAopJoinPoint("com_evretra_bls_vip_vipmain_view_VipMainSecondaryFragment$Invoke0a52cfd9c752334b321439e383854f3e",
                                VipMainSecondaryFragment.class, "clickSearch",
                                "clickSearch$$f65c68f728325ecd462fcd72100fe0d1$$AndroidAOP", false, this);
                        // The empty arrays and the void return class describe a method with no
                        // parameters and no result, which matches the wrapped method.
                        point.setCutMatchClassNames(new String[0]);
                        point.setArgClasses(new Class[0]);
                        point.setParamNames(new String[0]);
                        point.setReturnClass(void.class);
                        // The invoke class is how the join point reaches the wrapped method
                        // without reflection.
                        point.setInvokeMethod(new VipMainSecondaryFragment$Invoke0a52cfd9c752334b321439e383854f3e(),
                                false);
                        // The field is published only after the point is fully configured, so
                        // readers never see a half-built point.
                        clickSearch$$f65c68f728325ecd462fcd72100fe0d1$$AndroidAOPField = point;
                    }
                }
            }
            // Every click, including the first, goes through this single call.
            clickSearch$$f65c68f728325ecd462fcd72100fe0d1$$AndroidAOPField.joinPointExecute(null, null);
        } catch (Throwable undeclared$) {
            // Any throwable, checked or not, leaves through rethrow$ unchanged, so callers see the
            // original exception rather than a wrapper.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable unchecked.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // T is erased at run time, so this cast does nothing and the original throwable is thrown
        // as it is; the RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
