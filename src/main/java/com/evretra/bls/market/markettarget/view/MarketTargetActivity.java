/*
 * Shows the list of target settings and routes taps to the per-target settings, help and manager
 * screens. onCreate builds the action bar, the list and an optional reversion chooser, then asks
 * the presenter for data. The presenter answers through p2vShowData or p2vShowEmpty, and it
 * forwards item, help and manager taps back to the p2vOpen methods. Each p2vOpen method wraps its
 * real work in an AspectJ join point and an around closure, so the fast-click aspect governs
 * whether the body runs. The join point descriptors are built once in the static initializer, and
 * the annotations are cached on first use.
 */
package com.evretra.bls.market.markettarget.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evretra.bls.market.R;
import com.evretra.bls.market.entity.SciSettingModel;
import com.evretra.bls.market.markettarget.interfaces.MarketTargetMVP;
import com.evretra.bls.market.markettarget.presenter.ImpMarketTargetPresenter;
import com.evretra.bls.market.markettarget.targetmanager.view.MarketTargetManagerActivity;
import com.evretra.bls.market.setting.helper.view.MarketHelperActivity;
import com.evretra.bls.market.setting.view.ATRSettingActivity;
import com.evretra.bls.market.setting.view.ArbrSciSettingActivity;
import com.evretra.bls.market.setting.view.BollSciSettingActivity;
import com.evretra.bls.market.setting.view.CrSciSettingActivity;
import com.evretra.bls.market.setting.view.DmaSciSettingActivity;
import com.evretra.bls.market.setting.view.DmiSciSettingActivity;
import com.evretra.bls.market.setting.view.EmaSettingActivity;
import com.evretra.bls.market.setting.view.KdjSciSettingActivity;
import com.evretra.bls.market.setting.view.MaSettingActivity;
import com.evretra.bls.market.setting.view.MacdSciSettingActivity;
import com.evretra.bls.market.setting.view.RsiSettingActivity;
import com.evretra.bls.market.setting.view.SarSciSettingActivity;
import com.evretra.bls.market.setting.view.SuperTrendSettingActivity;
import com.evretra.bls.market.utils.MarketSpUtil;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.market.Reversion;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.FloatingDecoration;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class MarketTargetActivity extends BaseSwipeBackActivity implements MarketTargetMVP.IView {

    /**
     * Intent extra carrying the isTrade flag from openSelf. initView reads it with a default of
     * false, so the reversion chooser stays hidden unless a caller passes true.
     */
    private static final String EX_STATUS_KEY = "ex_status_key";

    /**
     * Created with this activity as its view and also returned from attachPresenter, so the base
     * class and the click handlers share one presenter.
     */
    private final MarketTargetMVP.IPresenter iPresenter = new ImpMarketTargetPresenter(this);
    /**
     * Replaced on each p2vShowData call. The floating header callback reads it to label rows.
     */
    private MarketTargetAdapter adapter;
    private StateLayout stateLayout;

    RecyclerView rvContent;

    private RecyclerView reversionRv;

    /**
     * initView and initReversionView dereference both list views, so these assignments must have
     * happened before those methods run.
     */
    @Override
    protected void bindView(Object v, View mView) {
        this.rvContent = mView.findViewById(R.id.rv_content);
        this.reversionRv = mView.findViewById(R.id.rv_reversion);

    }

    public static void openSelf(Context context, boolean isTrade) {
        Intent intent = new Intent(context, MarketTargetActivity.class).putExtra(EX_STATUS_KEY, isTrade);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.market_activity_target;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // In the LanguageUtil.isIn case, the manager action goes on the separate tv_save view and
        // the action bar carries only the title. Otherwise tv_save is hidden, with a null guard,
        // and the manager action sits in the action bar's right text. Both paths end in
        // v2pOnClickManager.
        if (LanguageUtil.isIn()) {
            findViewById(R.id.tv_save).setVisibility(View.VISIBLE);
            findViewById(R.id.tv_save).setOnClickListener(v -> iPresenter.v2pOnClickManager());
            new ActionBar.Builder(this,(FrameLayout) findViewById(R.id.fl_actionbar))
                    .setTitle(R.string.market_target_title)
                    .create();
        } else {
            View view = findViewById(R.id.tv_save);
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            new ActionBar.Builder(this,(FrameLayout) findViewById(R.id.fl_actionbar))
                    .setTitle(R.string.market_target_title)
                    .setRightTxt1(R.string.market_target_manager, R.color.font_1, v -> iPresenter.v2pOnClickManager())
                    .create();
        }
        // initView runs before v2pInitData so that stateLayout exists when the presenter reports
        // data or emptiness.
        initView();
        iPresenter.v2pInitData();
    }

    private void initReversionView() {
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(this);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        //子view的起点是由JustifyContent确定的，子view的间隔是由AlignItems确定的
        //JUSTIFY_CONTENT_START相当于 LEFT，JUSTIFY_CONTENT_END 相当于 RIGHT
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        reversionRv.setLayoutManager(layoutManager);

        // This local adapter shadows the field, so the target list adapter is left untouched.
        ReversionRvAdapter adapter = new ReversionRvAdapter();
        reversionRv.setAdapter(adapter);
        // Two options, codes 1 then 0, each marked selected when it equals the stored current
        // reversion. For example, a stored 0 selects the second option, and any other value
        // selects neither.
        ArrayList<ReversionRvAdapter.ReversionBean> list = new ArrayList<>();
        list.add(new ReversionRvAdapter.ReversionBean(1, MarketSpUtil.getCurrentReversion() == 1, Reversion.getReversionName(1)));
        list.add(new ReversionRvAdapter.ReversionBean(0, MarketSpUtil.getCurrentReversion() == 0, Reversion.getReversionName(0)));
        adapter.submitData(list);
    }


    private void initView() {
        stateLayout = new StateLayout.Builder(rvContent).create();
        // Header text for a position: null for -1 or past the end of the data. Otherwise it is the
        // main-target title if that row is a main target and the other-target title if not, so
        // rows [main, main, other] give main, main, other.
        FloatingDecoration floatingDecoration = new FloatingDecoration(this, "", (int itemPosition) -> {
            if (itemPosition == -1
                    || itemPosition >= adapter.getDatas().size())
                return null;
            boolean isMainTarget = adapter.getDatas().get(itemPosition).isMainTarget();
            return getString(isMainTarget ? R.string.market_target_main_title : R.string.market_target_other_target);
        });
        rvContent.addItemDecoration(floatingDecoration);
        rvContent.setLayoutManager(new LinearLayoutManager(this));

        // Only a trade entry (openSelf with isTrade true) shows the reversion label and list.
        if (getIntent().getBooleanExtra(EX_STATUS_KEY, false)) {
            findViewById(R.id.tv_reversion).setVisibility(View.VISIBLE);
            reversionRv.setVisibility(View.VISIBLE);
            initReversionView();
        }

    }

    @Override
    public void p2vShowData(List<SciSettingModel> data) {
        stateLayout.showContent();
        // A fresh adapter bound to the same presenter, so item and help taps flow back to
        // iPresenter.
        adapter = new MarketTargetAdapter(iPresenter);
        adapter.setDatas(data);
        rvContent.setAdapter(adapter);
    }

    /**
     * Static descriptor of the p2vOpenTargetDatail execution, filled in by preClinit.
     */
    private static JoinPoint.StaticPart jpTargetDetail = null;

    @BLFastClickLimit
    @Override
    public void p2vOpenTargetDatail(SciSettingModel bean) {
        // Packs this and bean into an around closure and hands it, with this method's
        // BLFastClickLimit annotation, to the fast-click aspect. openTargetDetailBody runs only if
        // the aspect proceeds the join point.
        try {
            JoinPoint jp = Factory.makeJP(jpTargetDetail, this, this, bean);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint pjp = new MarketTargetActivity$AjcClosure1(new Object[]{this, bean, jp}).linkClosureAndJoinPoint(69648);
            Annotation an = annoTargetDetail;
            // The annotation is looked up reflectively on first use and cached in a static field,
            // so later calls skip the reflection. If the lookup yields null, it repeats on every
            // call.
            if (annoTargetDetail == null) {
                an = MarketTargetActivity.class.getDeclaredMethod("p2vOpenTargetDatail", SciSettingModel.class).getAnnotation(BLFastClickLimit.class);
                annoTargetDetail = an;
            }
            aspect.aroundJoinPointMethod(pjp, (BLFastClickLimit) an);
        } catch (Throwable t) {
            // Any throwable from the aspect or the body, checked ones included, propagates
            // unchanged.
            throw rethrow(t);
        }
    }

    private static Annotation annoTargetDetail;

    /**
     * Maps the target code to its settings screen and passes the code and name along; for example,
     * target 4 opens RsiSettingActivity. Codes outside 0 to 12 open nothing, and the join point
     * argument is unused.
     */
    static final void openTargetDetailBody(MarketTargetActivity self, SciSettingModel bean, JoinPoint jp) {
        switch (bean.getTarget()) {
            case 0:
                MaSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 1:
                BollSciSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 2:
                MacdSciSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 3:
                KdjSciSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 4:
                RsiSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 5:
                SarSciSettingActivity.openself(self, bean.getTarget(), bean.getName());
                break;
            case 6:
                EmaSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 7:
                ArbrSciSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 8:
                CrSciSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 9:
                DmaSciSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 10:
                DmiSciSettingActivity.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 11:
                ATRSettingActivity.Companion.openSelf(self, bean.getTarget(), bean.getName());
                break;
            case 12:
                SuperTrendSettingActivity.Companion.openSelf(self, bean.getTarget(), bean.getName());
                break;
        }
    }

    /**
     * Descriptor for p2vOpenHelp, which follows the same wrapping scheme with AjcClosure3 calling
     * openHelpBody.
     */
    private static JoinPoint.StaticPart jpHelp = null;

    @BLFastClickLimit
    @Override
    public void p2vOpenHelp(SciSettingModel bean) {
        try {
            JoinPoint jp = Factory.makeJP(jpHelp, this, this, bean);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint pjp = new MarketTargetActivity$AjcClosure3(new Object[]{this, bean, jp}).linkClosureAndJoinPoint(69648);
            Annotation an = annoHelp;
            if (annoHelp == null) {
                an = MarketTargetActivity.class.getDeclaredMethod("p2vOpenHelp", SciSettingModel.class).getAnnotation(BLFastClickLimit.class);
                annoHelp = an;
            }
            aspect.aroundJoinPointMethod(pjp, (BLFastClickLimit) an);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static Annotation annoHelp;

    static final void openHelpBody(MarketTargetActivity self, SciSettingModel bean, JoinPoint jp) {
        MarketHelperActivity.openSelf(self, bean);
    }

    /**
     * Descriptor for p2vOpenManager. That method takes no arguments, so its closure state holds
     * only the activity and the join point.
     */
    private static JoinPoint.StaticPart jpManager = null;

    @BLFastClickLimit
    @Override
    public void p2vOpenManager() {
        try {
            JoinPoint jp = Factory.makeJP(jpManager, this, this);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            ProceedingJoinPoint pjp = new MarketTargetActivity$AjcClosure5(new Object[]{this, jp}).linkClosureAndJoinPoint(69648);
            Annotation an = annoManager;
            if (annoManager == null) {
                an = MarketTargetActivity.class.getDeclaredMethod("p2vOpenManager").getAnnotation(BLFastClickLimit.class);
                annoManager = an;
            }
            aspect.aroundJoinPointMethod(pjp, (BLFastClickLimit) an);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static Annotation annoManager;

    static final void openManagerBody(MarketTargetActivity self, JoinPoint jp) {
        MarketTargetManagerActivity.openSelf(self);
    }

    /**
     * Shows the no-added-targets message in place of the list.
     */
    @Override
    public void p2vShowEmpty() {
        stateLayout.showEmptyData(BLResUtils.getString(R.string.market_select_no_add));
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

    static {
        // This block comes after the static field declarations, so its assignments are not
        // overwritten by their null initializers.
        preClinit();
    }

    private static void preClinit(){
        // Builds one method-execution static part per wrapped method from its modifiers, name,
        // declaring type, parameter types, parameter names and return type. Each call passes its
        // static part to Factory.makeJP.
        Factory factory = new Factory("MarketTargetActivity.java",MarketTargetActivity.class);
        jpTargetDetail = factory.makeSJP("method-execution",factory.makeMethodSig("1", "p2vOpenTargetDatail", "com.evretra.bls.market.markettarget.view.MarketTargetActivity", "com.evretra.bls.market.entity.SciSettingModel", "bean", "", "void"), 158);
        jpHelp = factory.makeSJP("method-execution",factory.makeMethodSig("1", "p2vOpenHelp", "com.evretra.bls.market.markettarget.view.MarketTargetActivity", "com.evretra.bls.market.entity.SciSettingModel", "bean", "", "void"), 205);
        jpManager = factory.makeSJP("method-execution",factory.makeMethodSig("1", "p2vOpenManager", "com.evretra.bls.market.markettarget.view.MarketTargetActivity", "", "", "", "void"), 211);
    }
}
