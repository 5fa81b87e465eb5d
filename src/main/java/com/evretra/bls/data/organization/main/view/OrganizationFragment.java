/*
 * Shows the organization data screen: a type picker, one or two date fields, and a content area
 * that switches between a line chart, a table and an ETF table. The fragment only forwards clicks
 * to an ImpOrganizationPresenter built with this fragment, and the presenter calls back through
 * the p2v methods to set text, icons and child fragments. Child fragments live in the child
 * fragment manager under fixed tags; each is created on first use, then hidden, shown and
 * refreshed with changeData. The two calendar clicks pass through the AopFastClickLimit around
 * advice before they reach the presenter.
 */
package com.evretra.bls.data.organization.main.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.chart.view.OrganizationChartFragment;
import com.evretra.bls.data.organization.cme.view.OrganzationCmeFragment;
import com.evretra.bls.data.organization.etf.view.OrganzationEtfFragment;
import com.evretra.bls.data.organization.main.interfaces.OrganizationMVP;
import com.evretra.bls.data.organization.main.presenter.ImpOrganizationPresenter;
import com.evretra.bls.data.organization.type.entity.OrganzationTempTypeBean;
import com.evretra.bls.data.organization.type.view.OrganizationTypeFragment;
import com.evretra.bls.macrodata.R;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.base.BaseLazyFragment;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.widget.dialog.calendarcomponent.NewsSelectDateDialog;
import com.evretra.bls.uilib.widget.statelayout.StateLayout;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;
import java.util.Calendar;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class OrganizationFragment extends BaseLazyFragment implements OrganizationMVP.IView {

    /**
     * Cached BLFastClickLimit annotations for the two calendar handlers, looked up by reflection
     * on the first click and reused on later clicks.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    /**
     * Static join point descriptors, filled in by ajc$preClinit from the static initializer before
     * any instance exists.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * Built at field initialization, so it already exists when onCreate hands it the tab;
     * attachPresenter returns this same instance.
     */
    private final OrganizationMVP.IPresenter iPresenter = new ImpOrganizationPresenter(this);

    /**
     * View references assigned in bindView; they stay null until it runs.
     */
    TextView tvType;
    ImageView ivType;
    TextView tvCalendar;
    TextView tvCalendarTo;
    TextView tvCalendar2;
    LinearLayout vCalendar;
    ImageView ivLine;
    ImageView ivList;
    FrameLayout vContent;
    FrameLayout vTypeContent;
    View vRoot;

    private StateLayout stateLayout;
    private OrganizationTypeFragment typeFragment;

    /**
     * tags lists only the three content tabs that showFragment hides when another one is shown;
     * tagType is kept out because the type picker sits in its own container.
     */
    private String tagType = "TAB_TYPE";
    private String tagLine = "TAB_LINE";
    private String tagEtf = "TAB_ETF";
    private String tagTable = "TAB_TABLE";
    private String[] tags = new String[]{tagLine, tagTable, tagEtf};

    static {
        ajc$preClinit();
    }

    // AspectJ join point setup for the fast-click limited methods
    private static void ajc$preClinit() {
        // Describes the execution join points of the two calendar handlers: public, no parameters,
        // returning void.
        Factory factory = new Factory("OrganizationFragment.java", OrganizationFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickCalendar",
                        "com.evretra.bls.data.organization.main.view.OrganizationFragment", "", "", "", "void"), 156);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickCalendar2",
                        "com.evretra.bls.data.organization.main.view.OrganizationFragment", "", "", "", "void"), 161);
    }

    @Override
    protected void bindView(Object action, View rootView) {
        tvType = rootView.findViewById(R.id.tv_type);
        ivType = rootView.findViewById(R.id.iv_type);
        tvCalendar = rootView.findViewById(R.id.tv_calendar);
        tvCalendarTo = rootView.findViewById(R.id.tv_calendar_to);
        tvCalendar2 = rootView.findViewById(R.id.tv_calendar2);
        vCalendar = rootView.findViewById(R.id.v_calendar);
        ivLine = rootView.findViewById(R.id.iv_line);
        ivList = rootView.findViewById(R.id.iv_list);
        vContent = rootView.findViewById(R.id.v_content);
        vTypeContent = rootView.findViewById(R.id.v_type_content);
        vRoot = rootView.findViewById(R.id.v_root);
        // The listeners call the public methods, so the calendar clicks go through the fast-click
        // limit path rather than straight to the presenter.
        rootView.findViewById(R.id.v_type).setOnClickListener(v -> onClickType());
       rootView.findViewById(R.id.tv_calendar).setOnClickListener(v -> onClickCalendar());
       rootView.findViewById(R.id.tv_calendar2).setOnClickListener(v -> onClickCalendar2());
       rootView.findViewById(R.id.iv_line).setOnClickListener(v -> onClickLine());
       rootView.findViewById(R.id.iv_list).setOnClickListener(v -> onClickList());
    }

    /**
     * The tab is stored under "action_tag", the key onCreate reads back; OrganzationActivity
     * passes its own intent extra through here.
     */
    public static OrganizationFragment create(int tab) {
        Bundle bundle = new Bundle();
        bundle.putInt("action_tag", tab);
        OrganizationFragment fragment = new OrganizationFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int action = 0;
        // Missing arguments or a missing key both fall back to tab 0.
        if (getArguments() != null) action = getArguments().getInt("action_tag", 0);
        iPresenter.v2pSetInitData(action);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_organization;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // The state layout wraps vRoot and starts in the loading state; retry shows loading again
        // and repeats the same presenter request as onLazyLoad.
        stateLayout = new StateLayout.Builder(vRoot).setLoadingLayout(R.layout.uilib_layout_state_loading).setOnRetryClick(view1 -> {
            stateLayout.showLoadingData();
            iPresenter.v2pInitData();
        }).create();
        stateLayout.showLoadingData();
    }

    private void initView() {
        vContent.setVisibility(View.VISIBLE);
        // performClick fires the listener set in bindView, so the presenter receives
        // v2pOnClickList as if the user had tapped the list icon.
        ivList.performClick();
    }

    @Override
    protected void onLazyLoad() {
        // The data request is made here rather than in onCreate; the retry button in onViewCreated
        // repeats this call.
        iPresenter.v2pInitData();
    }

    public void onClickType() {
        iPresenter.v2pOnClickType();
    }

    /**
     * Body of onClickCalendar, run by the closure when the aspect proceeds; true marks the
     * tv_calendar click, and onClickCalendar2 passes false for tv_calendar2.
     */
    static final void onClickCalendar_aroundBody0(OrganizationFragment fragment, JoinPoint point) {
        fragment.iPresenter.v2pOnClickCalendar(true);
    }

    // Woven by AspectJ: the body runs through the fast-click limit aspect
    @BLFastClickLimit
    public void onClickCalendar() {
        try {
            // The fragment is both the this and the target of the join point.
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            // The closure captures this and the join point, so proceeding on the returned point
            // runs onClickCalendar_aroundBody0; the presenter is reached only if the aspect
            // proceeds.
            ProceedingJoinPoint proceedingPoint = new OrganizationFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            // Read once via getDeclaredMethod and kept in the static field, so reflection happens
            // only on the first click.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = OrganizationFragment.class.getDeclaredMethod("onClickCalendar")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            // aroundJoinPointMethod may throw any Throwable; rethrow$ passes it on unchanged
            // instead of wrapping it.
            throw rethrow$(thrown);
        }
    }

    static final void onClickCalendar2_aroundBody2(OrganizationFragment fragment, JoinPoint point) {
        fragment.iPresenter.v2pOnClickCalendar(false);
    }

    // Woven by AspectJ: the body runs through the fast-click limit aspect
    @BLFastClickLimit
    public void onClickCalendar2() {
        try {
            // Same path as onClickCalendar, using ajc$tjp_1, OrganizationFragment$AjcClosure3 and
            // ajc$anno$1, and ending in v2pOnClickCalendar(false).
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new OrganizationFragment$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = OrganizationFragment.class.getDeclaredMethod("onClickCalendar2")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$1 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    public void onClickLine() {
        iPresenter.v2pOnClickLine();
    }

    public void onClickList() {
        iPresenter.v2pOnClickList();
    }

    @Override
    public void p2vHideType() {
        // Rotation 0 turns the type arrow back, undoing the 180 set in p2vShowType; typeFragment
        // must already have been set by an earlier p2vShowType.
        ivType.setRotation(0);
        getChildFragmentManager().beginTransaction().hide(typeFragment).commit();

    }

    @Override
    public void p2vHideTypeWithAnim() {
        // Leaves hiding to the type fragment's own animation.
        typeFragment.hideWithAnim(-1, -1, -1);
    }


    @Override
    public void p2vShowType(OrganzationTempTypeBean tempTypeBean) {
        // Rotation 180 flips the arrow while the picker is open.
        ivType.setRotation(180);
        FragmentManager fm = getChildFragmentManager();
        // The fragment is looked up by tag rather than taken from the field, so a restored or
        // already added picker is reused instead of being added twice.
        Fragment fragment = fm.findFragmentByTag(tagType);
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_tag", tempTypeBean);
        if (fragment == null) {
            typeFragment = new OrganizationTypeFragment();
            typeFragment.setArguments(bundle);
            fm.beginTransaction().add(R.id.v_type_content, typeFragment, tagType).commit();
        } else {
            typeFragment = (OrganizationTypeFragment) fragment;
            // A reused picker also receives the new bean as its arguments before it is shown.
            typeFragment.setArguments(bundle);
            fm.beginTransaction().show(typeFragment).commit();
        }
    }

    @Override
    public void p2vShowTypeAndTime(String typeTitle, String t1, String t2) {
        // Both overloads switch the state layout to content, ending the loading view started in
        // onViewCreated.
        stateLayout.showContent();
        tvType.setText(typeTitle);
        p2vShowTime1(t1);
        p2vShowTime2(t2);
    }

    @Override
    public void p2vShowTypeAndTime(String typeTitle, String t1) {
        stateLayout.showContent();
        tvType.setText(typeTitle);
        p2vShowTime1(t1);
    }

    /**
     * 显示table 和line
     */
    private void showFragment(String tag, OrganzationDataBean dataBean) {

        // One transaction hides every other visible content tab and adds or shows the target.
        // Example: showing TAB_ETF while TAB_LINE is visible hides TAB_LINE and skips TAB_TABLE if
        // it is absent or hidden. On the first call TAB_ETF is missing, so it is created with the
        // bean as its argument; later calls pass the bean through changeData instead.
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(tag);
        FragmentTransaction transaction = fm.beginTransaction();

        for (String t : tags) {
            if (!TextUtils.equals(tag, t)) {
                Fragment f = fm.findFragmentByTag(t);
                // Tabs never added come back null and are skipped, and hidden ones are left alone.
                if (f != null && !f.isHidden()) transaction.hide(f);
            }
        }

        if (fragment == null) {
            fragment = createFragment(tag);
            Bundle bundle = new Bundle();
            bundle.putSerializable("action_tag", dataBean);
            fragment.setArguments(bundle);
            transaction.add(R.id.v_content, fragment, tag).commit();
        } else {

            // Each of the three content types is refreshed through its own changeData, because the
            // lookup returns a plain Fragment.
            if (fragment instanceof OrganzationCmeFragment) {
                ((OrganzationCmeFragment) fragment).changeData(dataBean);
            } else if (fragment instanceof OrganzationEtfFragment) {
                ((OrganzationEtfFragment) fragment).changeData(dataBean);
            } else if (fragment instanceof OrganizationChartFragment) {
                ((OrganizationChartFragment) fragment).changeData(dataBean);
            }
            transaction.show(fragment).commit();
        }
    }

    /**
     * tagTable maps to OrganzationCmeFragment, tagEtf to OrganzationEtfFragment, and any other
     * tag, including tagLine, to OrganizationChartFragment.
     */
    private BaseFragment createFragment(String tag) {
        if (tag.equals(tagTable)) {
            return new OrganzationCmeFragment();
        } else if (tag.equals(tagEtf)) {
            return new OrganzationEtfFragment();
        }
        return new OrganizationChartFragment();
    }

    @Override
    public void p2vShowLineData(OrganzationDataBean dataBean) {
        // Line mode selects the line icon and shows the second date field with its "to" label;
        // showTab does the opposite for both table tabs.
        ivList.setImageResource(R.drawable.macro_ic_list);
        ivLine.setImageResource(R.drawable.macro_ic_line_sel);
        tvCalendarTo.setVisibility(View.VISIBLE);
        tvCalendar2.setVisibility(View.VISIBLE);
        showFragment(tagLine, dataBean);
    }

    @Override
    public void p2vShowEtfTable(OrganzationDataBean dataBean) {
        showTab(tagEtf,dataBean);
    }

    private void showTab(String tag,OrganzationDataBean dataBean) {
        // Both table tabs hide the second date field and its label, since their date selection
        // uses only tvCalendar.
        ivList.setImageResource(R.drawable.macro_ic_list_sel);
        ivLine.setImageResource(R.drawable.macro_ic_line);
        tvCalendarTo.setVisibility(View.GONE);
        tvCalendar2.setVisibility(View.GONE);
        showFragment(tag,dataBean);

    }

    @Override
    public void p2vShowTable(OrganzationDataBean dataBean) {
        showTab(tagTable,dataBean);
    }

    @Override
    public void p2vShowError(boolean isNetworkError) {
        // The flag passes straight to the state layout, which chooses how the error is shown.
        stateLayout.showNoNetwork(isNetworkError);
    }

    @Override
    public void p2vShowTime1(String input) {
        tvCalendar.setText(input);
    }

    @Override
    public void p2vShowTime2(String input) {
        tvCalendar2.setText(input);
    }

    @Override
    public void p2vShowTimeDialog(long selectTime, List<String> timeList) {
        // The dialog preselects selectTime and enables only the dates in timeList; back-to-today
        // is turned off.
        new NewsSelectDateDialog(getActivity()).Builder()
                .setSelect(selectTime)
                .setEnableTimes(timeList)
                .showBack2Today(false)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar selectCal) {
                        // The chosen date goes back to the presenter in epoch milliseconds.
                        iPresenter.v2pOnClickTime(selectCal.getTimeInMillis());
                    }

                    @Override
                    public boolean checkValid(Calendar selectCal) {
                        // Every selection is accepted, so date limits come only from
                        // setEnableTimes.
                        return true;
                    }
                }).show();
    }

    /**
     * The cast to T is erased, so the original Throwable, checked or not, is thrown unchanged
     * without a throws clause; the return type lets callers write throw rethrow$(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
