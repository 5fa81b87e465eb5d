/*
 * Fragment that shows one organization's report data in one of three child fragments inside
 * v_content: a line chart, a CME table or an ETF table. It talks to its MVP presenter in both
 * directions. The presenter gets the argument bean in onCreate and is asked for data in
 * onViewCreated. It answers through the p2v methods, which set the date labels, switch the line
 * and list icons, and swap the child fragment. Taps on the two date labels pass through
 * AopFastClickLimit's around advice before they reach the presenter. That path uses the closure
 * classes and the static join points built when the class loads.
 */
package com.evretra.bls.data.report.fragment.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.evretra.bls.data.entity.OrganzationDataBean;
import com.evretra.bls.data.organization.chart.view.OrganizationChartFragment;
import com.evretra.bls.data.organization.cme.view.OrganzationCmeFragment;
import com.evretra.bls.data.organization.etf.view.OrganzationEtfFragment;
import com.evretra.bls.data.report.fragment.interfaces.ReportMVP;
import com.evretra.bls.data.report.fragment.presenter.ImpReportPresenter;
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

public class ReportFragment extends BaseLazyFragment implements ReportMVP.IView {
    /**
     * Cached BLFastClickLimit annotations for the two click methods, null until the first click on
     * each, then reused on every later click.
     */
    private static Annotation calendarClickAnnotation;
    private static Annotation calendar2ClickAnnotation;
    /**
     * Describe the execution of the no-argument void onClickCalendar and onClickCalendar2, and are
     * assigned once in the static initializer.
     */
    private static JoinPoint.StaticPart calendarClickPart = null;
    private static JoinPoint.StaticPart calendar2ClickPart = null;
    /**
     * Built at field initialization with this view, so it already exists when onCreate hands it
     * the argument bean.
     */
    private final ReportMVP.IPresenter iPresenter = new ImpReportPresenter(this);
    ImageView ivCalendar;
    TextView tvCalendar;
    TextView tvCalendarTo;
    TextView tvCalendar2;
    LinearLayout vCalendar;
    ImageView ivLine;
    ImageView ivList;
    FrameLayout vContent;
    ConstraintLayout vRoot;
    private StateLayout stateLayout;
    private OrganzationDataBean mOrganzationDataBean;
    /**
     * Tags name the child fragments in the child FragmentManager; showFragment walks tags to hide
     * every child other than the one requested.
     */
    private String tagLine = "TAB_LINE";
    private String tagEtf = "TAB_ETF";
    private String tagTable = "TAB_TABLE";
    private String[] tags = {tagLine, tagTable, tagEtf};

    static {
        // Runs once at class load, so both static parts are set before any click can build a join
        // point from them.
        initJoinPoints();
    }

    // Static join point descriptions used by the fast-click limit aspect
    private static void initJoinPoints() {
        Factory factory = new Factory("ReportFragment.java", ReportFragment.class);
        calendarClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickCalendar", "com.evretra.bls.data.report.fragment.view.ReportFragment",
                        "", "", "", "void"), 153);
        calendar2ClickPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickCalendar2",
                        "com.evretra.bls.data.report.fragment.view.ReportFragment", "", "", "", "void"), 158);
    }

    @Override
    protected void bindView(Object target, View view) {
        // Casts assume the layout's view types; a mismatch throws ClassCastException here.
        ivCalendar = (ImageView) view.findViewById(R.id.iv_calendar);
        tvCalendar = (TextView) view.findViewById(R.id.tv_calendar);
        tvCalendarTo = (TextView) view.findViewById(R.id.tv_calendar_to);
        tvCalendar2 = (TextView) view.findViewById(R.id.tv_calendar2);
        vCalendar = (LinearLayout) view.findViewById(R.id.v_calendar);
        ivLine = (ImageView) view.findViewById(R.id.iv_line);
        ivList = (ImageView) view.findViewById(R.id.iv_list);
        vContent = (FrameLayout) view.findViewById(R.id.v_content);
        vRoot = (ConstraintLayout) view.findViewById(R.id.v_root);
        // Date-label taps go through the aspect-wrapped methods, while line and list taps call the
        // presenter directly.
        view.findViewById(R.id.tv_calendar).setOnClickListener(v -> onClickCalendar());
        view.findViewById(R.id.tv_calendar2).setOnClickListener(v -> onClickCalendar2());
        view.findViewById(R.id.iv_line).setOnClickListener(v -> onClickLine());
        view.findViewById(R.id.iv_list).setOnClickListener(v -> onClickList());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.macrodata_fragment_report;
    }

    public static ReportFragment create(OrganzationDataBean chartData) {
        // Stores the bean under "action_data", the same key onCreate reads back, so the bean must
        // be Serializable.
        ReportFragment sealSurroundTabFragment = new ReportFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("action_data", chartData);
        sealSurroundTabFragment.setArguments(bundle);
        return sealSurroundTabFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires construction through create(): without arguments getArguments() is null and
        // this line throws.
        mOrganzationDataBean = (OrganzationDataBean) getArguments().getSerializable("action_data");
        iPresenter.v2pSetInitData(mOrganzationDataBean);
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs first because it builds stateLayout, which p2vShowTime and p2vShowError
        // use when the presenter answers.
        initView();
        initData();
    }

    private void initView() {
        vContent.setVisibility(View.VISIBLE);
        // Fires the list listener set in bindView, so the presenter picks the first child view;
        // this happens before stateLayout is assigned.
        ivList.performClick();
        stateLayout = new StateLayout.Builder(vRoot)
                .setLoadingLayout(R.layout.uilib_layout_state_loading)
                .setOnRetryClick(v -> {
                    // Retry simply asks the presenter to load the data again.
                    initData();
                }).create();
    }

    private void initData() {
        iPresenter.v2pInitData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume passes the current activity to the presenter again for the drop menu.
        iPresenter.v2pSetDropMenu(getActivity());
    }

    /**
     * Left empty: loading starts in onViewCreated instead of on lazy load.
     */
    @Override
    protected void onLazyLoad() {

    }

    /**
     * Body the aspect reaches through OnClickCalendarClosure; true tells the presenter the first
     * date label was tapped.
     */
    static final void onClickCalendarAroundBody(ReportFragment fragment, JoinPoint point) {
        fragment.iPresenter.v2pOnClickCalendar(true);
    }

    @BLFastClickLimit()
    public void onClickCalendar() {
        try {
            // The state array order {this, point} matches what the closure reads as state[0] and
            // state[1].
            JoinPoint point = Factory.makeJP(calendarClickPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new OnClickCalendarClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = calendarClickAnnotation;
            // The first call looks the annotation up by reflection on the no-argument method;
            // later calls use the cached copy.
            if (annotation == null) {
                annotation = ReportFragment.class.getDeclaredMethod("onClickCalendar")
                        .getAnnotation(BLFastClickLimit.class);
                calendarClickAnnotation = annotation;
            }
            // The aspect decides whether the tap goes through; if it proceeds, the closure's run
            // calls onClickCalendarAroundBody and so the presenter.
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            // Any throwable, checked ones such as NoSuchMethodException included, leaves unchanged
            // and unwrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Same path as the first label, but false marks the second date label.
     */
    static final void onClickCalendar2AroundBody(ReportFragment fragment, JoinPoint point) {
        fragment.iPresenter.v2pOnClickCalendar(false);
    }

    @BLFastClickLimit()
    public void onClickCalendar2() {
        try {
            JoinPoint point = Factory.makeJP(calendar2ClickPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint proceedingPoint = new OnClickCalendar2Closure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = calendar2ClickAnnotation;
            if (annotation == null) {
                annotation = ReportFragment.class.getDeclaredMethod("onClickCalendar2")
                        .getAnnotation(BLFastClickLimit.class);
                calendar2ClickAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public void onClickLine() {
        iPresenter.v2pOnClickLine();
    }

    public void onClickList() {
        iPresenter.v2pOnClickList();
    }

    @Override
    public void p2vShowTime(String s) {
        // Switches the state layout from loading or error to content before writing the single
        // date.
        stateLayout.showContent();
        p2vShowTime1(s);
    }

    private void showFragment(String tag, OrganzationDataBean organzationDataBean) {
        // One transaction hides every other visible tagged child, then adds or updates the
        // requested one. Example: tag TAB_ETF while the line child is showing hides the line
        // child; if no ETF child exists yet, one is created and added.
        FragmentManager cFM = getChildFragmentManager();
        Fragment mFragment = cFM.findFragmentByTag(tag);
        FragmentTransaction mTr = cFM.beginTransaction();
        for (String s :
                tags) {
            if (!TextUtils.equals(tag, s)) {
                Fragment f = cFM.findFragmentByTag(s);
                if (f != null && !f.isHidden()) {
                    mTr.hide(f);
                }
            }
        }
        if (mFragment == null) {
            // Any tag other than the table and ETF tags, tagLine included, yields a chart
            // fragment.
            mFragment = createFragment(tag);
            Bundle bundle = new Bundle();
            // New children read the bean under "action_tag", not the "action_data" key this
            // fragment uses.
            bundle.putSerializable("action_tag", organzationDataBean);
            mFragment.setArguments(bundle);
            mTr.add(R.id.v_content, mFragment, tag).commit();
        } else {
            // A child found under the tag gets the new bean through its own update method before
            // it is shown again; a child of another type is only shown.
            if (mFragment instanceof OrganzationCmeFragment) {
                ((OrganzationCmeFragment) mFragment).changeCTFCData(organzationDataBean);
            } else if (mFragment instanceof OrganzationEtfFragment) {
                ((OrganzationEtfFragment) mFragment).changeData(organzationDataBean);
            } else if (mFragment instanceof OrganizationChartFragment) {
                ((OrganizationChartFragment) mFragment).changeData(organzationDataBean);
            }
            mTr.show(mFragment).commit();
        }
    }

    private BaseFragment createFragment(String tag) {

        // tag must not be null, since equals is called on it.
        if (tag.equals(tagTable)) {
            return new OrganzationCmeFragment();
        } else if (tag.equals(tagEtf)) {
            return new OrganzationEtfFragment();
        } else {
            return new OrganizationChartFragment();
        }
    }

    @Override
    public void p2vShowLineData(OrganzationDataBean organzationDataBean) {
        // Line mode selects the line icon and shows the "to" label and the second date, so two
        // dates are visible.
        ivList.setImageResource(R.drawable.macro_ic_list);
        ivLine.setImageResource(R.drawable.macro_ic_line_sel);
        tvCalendarTo.setVisibility(View.VISIBLE);
        tvCalendar2.setVisibility(View.VISIBLE);
        showFragment(tagLine, organzationDataBean);
    }

    @Override
    public void p2vShowEtfTable(OrganzationDataBean organzationDataBean) {
        showTab(tagEtf, organzationDataBean);
    }

    private void showTab(String tag, OrganzationDataBean organzationDataBean) {
        // Both table modes select the list icon and hide the second date, leaving one date.
        ivList.setImageResource(R.drawable.macro_ic_list_sel);
        ivLine.setImageResource(R.drawable.macro_ic_line);
        tvCalendarTo.setVisibility(View.GONE);
        tvCalendar2.setVisibility(View.GONE);
        showFragment(tag, organzationDataBean);
    }

    @Override
    public void p2vShowTable(OrganzationDataBean organzationDataBean) {
        showTab(tagTable, organzationDataBean);
    }

    @Override
    public void p2vShowError(boolean haveData) {
        // haveData is passed straight to the state layout's no-network state.
        stateLayout.showNoNetwork(haveData);
    }

    @Override
    public void p2vShowTime1(String s) {
        tvCalendar.setText(s);
    }

    @Override
    public void p2vShowTime2(String s) {
        tvCalendar2.setText(s);
    }

    @Override
    public void p2vShowTime(String time1, String time2) {
        // Shows content, then sets both date labels in order.
        stateLayout.showContent();
        p2vShowTime1(time1);
        p2vShowTime2(time2);
    }

    @Override
    public void p2vSetDropMenu() {
        iPresenter.v2pSetDropMenu(getActivity());
    }

    @Override
    public void p2vShowTimeDialog(long time, List<String> pList) {
        // Preselects time, enables only the dates in pList and hides the back-to-today option; the
        // dismiss listener sends the chosen date in milliseconds to the presenter.
        NewsSelectDateDialog calendarDialog = new NewsSelectDateDialog(getActivity());
        calendarDialog.Builder()
                .setSelect(time)
                .setEnableTimes(pList)
                .showBack2Today(false)
                .setLisenter(new NewsSelectDateDialog.OnDialogDismissLisenter() {
                    @Override
                    public void onCalendarDialogDismiss(Calendar calendar) {
                        iPresenter.v2pOnClickTime(calendar.getTimeInMillis());
                    }

                    @Override
                    public boolean checkValid(Calendar calendar) {
                        // Accepts every date the dialog offers, so the enabled list alone limits
                        // the choice.
                        return true;
                    }
                }).show();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the original throwable is thrown;
        // the RuntimeException return type only lets callers write throw rethrow(...), and no
        // value is ever returned.
        throw (T) thrown;
    }
}
