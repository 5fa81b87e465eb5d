/*
 * Screen for setting up a price alert on one stock: two price inputs, two range inputs capped at
 * 1000 and 100, and a reminder frequency. A confirm button sends all four strings and the
 * frequency position to the presenter. User actions go to the presenter through v2p calls, and the
 * presenter pushes results back through the p2v methods here. The launching intent picks the
 * starting mode: stock search, a stock passed from a detail screen, or an existing alert to
 * refill. Three annotated handlers reach their real bodies only through an AspectJ around advice,
 * each by way of a closure that calls a static body method.
 */
package com.evretra.bls.market.reminder.main.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.addselection.view.AddSelectionActivity;
import com.evretra.bls.market.detail.selectdialog.MarketChartSelectDialog;
import com.evretra.bls.market.entity.MarketStockBaseBean;
import com.evretra.bls.market.entity.MarketStockDataBean;
import com.evretra.bls.market.entity.MarketStockValueBean;
import com.evretra.bls.market.marketmain.other.view.MarketItemViewHelper;
import com.evretra.bls.market.reminder.entity.MyNoticeModel;
import com.evretra.bls.market.reminder.entity.NoticeItem;
import com.evretra.bls.market.reminder.entity.StockNoticeModel;
import com.evretra.bls.market.reminder.main.interfaces.MarketNewReminderMVP;
import com.evretra.bls.market.reminder.main.presenter.ImpMarketNewReminderPresenter;
import com.evretra.bls.market.utils.MarketHelper;
import com.evretra.bls.market.widget.FrequencySelectDialog;
import com.evretra.bls.market.widget.MarketRemindInputItemView;
import com.evretra.bls.market.widget.VerticalImageSpan;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.market.MarketUiHelper;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.math.BigDecimal;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class MarketNewRemindActivity extends BaseSwipeBackActivity implements MarketNewReminderMVP.IView {
    TextView tvValue;
    TextView tvCn;
    TextView tvEn;
    TextView tvOffPercent;
    TextView tvRemindDes;
    /**
     * Four inputs in screen order, matching notice types 1 to 4 in every switch below; the first
     * two feed the chart picker, and the last two use the range listener.
     */
    MarketRemindInputItemView mAskItemViewOne;
    MarketRemindInputItemView mBidItemViewTwo;
    MarketRemindInputItemView mUpItemViewThree;
    MarketRemindInputItemView mDownItemViewfour;
    TextView tvRemindNumber;
    TextView btnConfirm;
    /**
     * Block with the stock quote and inputs, always shown or hidden opposite mSearchView, by
     * initData and by the presenter callbacks.
     */
    ConstraintLayout clContent;

    private ActionBar actionBar;
    /**
     * Built together with the activity and shared by every listener and callback here;
     * attachPresenter hands this same instance to the base class.
     */
    final MarketNewReminderMVP.IPresenter iPresenter = new ImpMarketNewReminderPresenter(this);


    /**
     * Position in remindSettingArray of the chosen frequency: it starts at 0, p2vSetFrequencyOnce
     * sets 0, p2vSetFrequencyEveryDay sets 1, and the save click sends it to the presenter.
     */
    private int remindSettingPos;
    private String[] remindSettingArray;
    private MarketItemViewHelper helper;

    private static final int TIME_BGSHOW = 1000;
    View mSearchView;
    /**
     * Last chart dialog built; it is kept only so a new request can tell whether one is still
     * showing.
     */
    MarketChartSelectDialog dialog;
    /**
     * Filled from the quote precision in p2vGetMarketStockSuccess.
     */
    int decimalPlaces = 0;//精度

    // AspectJ join point data for the @BLFastClickLimit methods
    private static Annotation ajc$anno$0;
    /**
     * Each annotation cache starts null and is filled by reflection on the first call of its
     * method, then reused on later calls.
     */
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;
    /**
     * Signature descriptions of the three annotated methods, built once in ajc$preClinit and
     * shared by every join point made for that method.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    private static JoinPoint.StaticPart ajc$tjp_1;
    private static JoinPoint.StaticPart ajc$tjp_2;

    static {
        // Runs at class load, so the static parts exist before any handler can be called.
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        // Each static part is tagged with this source file and class and describes a method
        // execution, with its parameter types and names and a void return.
        Factory factory = new Factory("MarketNewRemindActivity.java", MarketNewRemindActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "p2vOpenStockChartDialog",
                        "com.evretra.bls.market.reminder.main.view.MarketNewRemindActivity",
                        "com.evretra.bls.market.entity.MarketStockBaseBean:int:java.lang.String", "bean:remindType:value", "",
                        "void"), 197);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickRemindSet",
                        "com.evretra.bls.market.reminder.main.view.MarketNewRemindActivity", "android.view.View", "v", "",
                        "void"), 380);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickSearch",
                        "com.evretra.bls.market.reminder.main.view.MarketNewRemindActivity", "android.view.View", "v", "",
                        "void"), 387);
    }

    public MarketNewRemindActivity() {
        // The final request code is set here; onClickSearch_aroundBody4 passes it to the search
        // screen, and onActivityResult matches it to read the picked stock.
        REQCODE_ADD_NEW_REMIND = 3;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_market_remind_create;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void bindView(Object viewDataBinding, View view) {

        tvValue = view.findViewById(R.id.tv_value);
        tvCn = view.findViewById(R.id.tv_cn);
        tvEn = view.findViewById(R.id.tv_en);
        tvOffPercent = view.findViewById(R.id.tv_off_percent);
        mSearchView = view.findViewById(R.id.rl_search);
        tvRemindDes = view.findViewById(R.id.tv_remind_des);
        clContent = view.findViewById(R.id.v_content);
        mAskItemViewOne = view.findViewById(R.id.item_view_one);
        mBidItemViewTwo = view.findViewById(R.id.item_view_two);
        mUpItemViewThree = view.findViewById(R.id.item_view_three);
        mDownItemViewfour = view.findViewById(R.id.item_view_four);
        tvRemindNumber = view.findViewById(R.id.tv_remind_number);
        // Both rows call the annotated handlers, so clicks pass through the around advice rather
        // than straight to the body methods.
        view.findViewById(R.id.rl_remind_setting).setOnClickListener(this::onClickRemindSet);
        view.findViewById(R.id.rl_search).setOnClickListener(this::onClickSearch);
        // The quote row view is looked up on the activity rather than on the passed view.
        helper = new MarketItemViewHelper(findViewById(R.id.v_content));
    }


    /**
     * With no extras, initData shows the search entry and asks the presenter for a new alert.
     */
    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, MarketNewRemindActivity.class);
        activity.startActivity(intent);
    }

    /**
     * initData picks this mode by the myNoticeModelItems key and reads both models back with
     * getSerializable.
     */
    public static void openSelf(Activity activity, MyNoticeModel noticeModels, StockNoticeModel stock) {
        Intent intent = new Intent(activity, MarketNewRemindActivity.class);
        intent.putExtra("stockNoticeModel", stock);
        intent.putExtra("myNoticeModelItems", noticeModels);
        activity.startActivity(intent);
    }

    private final int REQCODE_ADD_NEW_REMIND;

    /**
     * Started for a result: a nonzero color tints the price text in initData, and a successful
     * save sets RESULT_OK before finishing.
     */
    public static void openSelfFromDetail(Activity activity, MarketStockBaseBean bean, int color, int reqcode) {
        Intent intent = new Intent(activity, MarketNewRemindActivity.class);
        intent.putExtra("model", bean);
        intent.putExtra("color", color);
        activity.startActivityForResult(intent, reqcode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initActionBar binds btnConfirm, which the input listeners set up in initView toggle, so
        // it runs first; MarketHelper is initialised before initData so quote values can be read
        // from it.
        initActionBar();
        MarketHelper.getInstance().init();
        initView();
        initData();
        // Keeps the keyboard hidden on entry and leaves the layout unmoved when it opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

    }

    protected void initView() {
        showDes();
        initRemindSettingStr();
        // Both price inputs allow at most 16 characters, and their right-side view opens the chart
        // picker with remind type 1 or 2 respectively.
        mAskItemViewOne.setInputLimit(16);
        mAskItemViewOne.getRightV().setOnClickListener(getChartClickListener(1, mAskItemViewOne));
        mAskItemViewOne.setOnChangeListener(getValueChangeListener());
        mBidItemViewTwo.setInputLimit(16);
        mBidItemViewTwo.getRightV().setOnClickListener(getChartClickListener(2, mBidItemViewTwo));
        mBidItemViewTwo.setOnChangeListener(getValueChangeListener());

        // The first range input warns above 1000 and the second above 100; see
        // getOnRangeChangeListener for the checks.
        mUpItemViewThree.setOnChangeListener(getOnRangeChangeListener(1000, getResources().getString(R.string.market_remind_over_rang_up)));
        mUpItemViewThree.setHint(getString(R.string.market_remind_up_hint));
        mDownItemViewfour.setOnChangeListener(getOnRangeChangeListener(100, getResources().getString(R.string.market_remind_over_range)));
        mDownItemViewfour.setHint(getString(R.string.market_remind_down_hint));
        initColor();
        // Shows placeholders for price and change until quote data arrives.
        p2vShowNoData();
    }


    private void initColor() {
        tvValue.setTextColor(MarketUiHelper.getInstance().getUnchangeBgColor());
    }

    private View.OnClickListener getChartClickListener(int i, MarketRemindInputItemView itemView) {
        // Reads the input when clicked, not when the listener is built, so the picker gets the
        // current text.
        return v -> iPresenter.v2pOpenStockChartDialog(i, itemView.getInputString());
    }

    /**
     * Called from the closure's run. A dialog is built only when none exists or the last one is
     * closed, so a request while one is showing does nothing. A picked value goes back to the
     * presenter with the same remind type, and dismissing the dialog calls v2pOnResume on the
     * presenter.
     */
    static final void p2vOpenStockChartDialog_aroundBody0(MarketNewRemindActivity activity, MarketStockBaseBean bean,
            int remindType, String remindValue, JoinPoint joinPoint) {
        if (activity.dialog == null || !activity.dialog.isShowing()) {
            activity.dialog = new MarketChartSelectDialog(activity)
                    .builder()
                    .setData(bean, remindType, remindValue)
                    .setLisenter(new MarketChartSelectDialog.OnDialogLisenter() {


                        @Override
                        public void selectValue(String value) {
                            activity.iPresenter.v2pSetValueFromChart(remindType, value);
                        }

                        @Override
                        public void onDismiss() {
                            activity.iPresenter.v2pOnResume();
                        }
                    });
            activity.dialog.show();
        }
    }

    /**
     * Builds a join point and a closure holding the arguments, with remindType boxed, and hands
     * them to AopFastClickLimit.aroundJoinPointMethod together with the BLFastClickLimit
     * annotation. The annotation is looked up once and cached in ajc$anno$0, and any throwable,
     * checked ones included, leaves through rethrow unchanged.
     */
    @Override
    @BLFastClickLimit
    public void p2vOpenStockChartDialog(MarketStockBaseBean bean, int remindType, String remindValue) {
        // Runs the body through the fast click limit aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this,
                    new Object[]{bean, Conversions.intObject(remindType), remindValue});
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, bean, Conversions.intObject(remindType), remindValue, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MarketNewRemindActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = MarketNewRemindActivity.class
                        .getDeclaredMethod("p2vOpenStockChartDialog", MarketStockBaseBean.class, int.class, String.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public void p2vSetValueFromChart(int remindType, String value) {
        // Types 1 to 4 fill the inputs in screen order; any other type is ignored.
        switch (remindType) {
            case 1:
                mAskItemViewOne.setInputText(value);
                break;
            case 2:
                mBidItemViewTwo.setInputText(value);
                break;
            case 3:
                mUpItemViewThree.setInputText(value);
                break;
            case 4:
                mDownItemViewfour.setInputText(value);
                break;
        }
    }

    /**
     * 输入有效性检测
     */
    private MarketRemindInputItemView.OnChangeListener getValueChangeListener() {
        // An input is invalid only when empty; every text change re-checks whether the save button
        // may be clicked, and no error text is ever returned.
        return new MarketRemindInputItemView.OnChangeListener() {

            @Override
            public boolean checkInvalid(String str) {
                return TextUtils.isEmpty(str);
            }

            @Override
            public String checkTextAndShowErr(MarketRemindInputItemView itemView, Editable s) {
                setBtnSettingsState(isEnableSetting());
                return null;
            }
        };
    }

    /**
     * 范围校验
     */
    private MarketRemindInputItemView.OnChangeListener getOnRangeChangeListener(final int limit, String warn) {
        return new MarketRemindInputItemView.OnChangeListener() {

            @Override
            public boolean checkInvalid(String str) {
                // Invalid unless the text is non-empty, parses, and is at most the limit; with
                // limit 100, "100" passes, while "100.5", "abc" and "" fail.
                boolean rtValue = true;
                try {
                    if (!TextUtils.isEmpty(str) && !(Double.parseDouble(str) > limit)) {
                        rtValue = false;
                    }
                } catch (Exception e) {
                }
                return rtValue;
            }

            @Override
            public String checkTextAndShowErr(MarketRemindInputItemView itemView, Editable s) {
                setBtnSettingsState(isEnableSetting());
                String inputStr = s.toString();
                // Runs after the save button update, so the button reflects the text as it was
                // before trimming.
                int index = inputStr.indexOf(".");
                //限制输入两位小数
                if (index != -1 && (inputStr.length() - index) > 3) {
                    // For "12.3456" the dot is at index 2 and the length is 7, so 7 - 2 = 5 > 3
                    // and everything from index 5 on is cut, leaving "12.34".
                    s.delete(index + 3, inputStr.length());
                }
                String text = s.toString();
                if (TextUtils.isEmpty(text)) {
                    return null;
                }
                try {
                    // Only a value above the limit returns the warning; text that does not parse,
                    // such as a lone ".", returns null.
                    if (Double.parseDouble(text) > limit) {
                        return warn;
                    }
                } catch (Exception ex) {
                }
                return null;
            }
        };
    }

    private void initActionBar() {
        // The right text action opens the alert list page.
        actionBar = new ActionBar.Builder(this, findViewById(R.id.fl_actionbar))
                .setTitle(R.string.market_remind_create_str)
                .setRightTxt1(R.string.mine_my_remind, (v) -> PageJumpUtil.startMarketRemind())
                .create();
        actionBar.getIvLeft().setImageResource(R.drawable.uilib_ic_top_return);

        btnConfirm = findViewById(R.id.confirmSave);
        // Focus leaves all four inputs before their current strings and remindSettingPos are read
        // and sent to the presenter.
        btnConfirm.setOnClickListener(v -> {
            clearEtFocus();
            iPresenter.v2pSaveMyNotice(mAskItemViewOne.getInputString(), mBidItemViewTwo.getInputString(), mUpItemViewThree.getInputString(), mDownItemViewfour.getInputString(), remindSettingPos);
        });
    }

    private void showDes() {

        Drawable rightPriceDrawable = getResources().getDrawable(R.drawable.market_ic_right_price);
        // The icon is drawn square, 11 dp on each side.
        int dp2 = ScreenUtil.dp2px(11.0F);
        rightPriceDrawable.setBounds(0, 0, dp2, dp2);

        VerticalImageSpan rightPriceSpan = new VerticalImageSpan(rightPriceDrawable);
        StringBuilder sb = new StringBuilder(BLResUtils.getString(R.string.market_remind_tips_detail_str));
        SpannableString spannableString = new SpannableString(sb);
        String img1 = getString(R.string.market_remind_tips_detail_image);
        try {
            // If the placeholder text is missing, indexOf gives -1 and setSpan throws; the catch
            // then keeps the tip as plain text.
            int start1 = sb.indexOf(img1);
            spannableString.setSpan(rightPriceSpan, start1, start1 + img1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvRemindDes.setText(spannableString);
    }

    private void initRemindSettingStr() {
        remindSettingArray = getResources().getStringArray(R.array.remind_setting_select_array);
        // remindSettingPos is still 0 here, so the first array entry is shown.
        tvRemindNumber.setText(remindSettingArray[remindSettingPos]);
    }

    /**
     * Chooses the mode from the intent extras, checked in this order: none, then "model", then
     * "myNoticeModelItems"; extras with neither key leave the screen as initView set it.
     */
    protected void initData() {
        if (getIntent() == null) return;
        if (getIntent().getExtras() == null) {
            iPresenter.v2pInitNewNotice();
            clContent.setVisibility(View.GONE);
            mSearchView.setVisibility(View.VISIBLE);
        } else if (getIntent().getExtras().containsKey("model")) {
            iPresenter.v2pInitDataFromMarketDetail((MarketStockBaseBean) getIntent().getSerializableExtra("model"));
            int color = getIntent().getIntExtra("color", 0);
            if (color != 0) {
                tvValue.setTextColor(color);
            }
            clContent.setVisibility(View.VISIBLE);
            mSearchView.setVisibility(View.GONE);
        } else if (getIntent().getExtras().containsKey("myNoticeModelItems")) {
            StockNoticeModel stockNoticeModel = (StockNoticeModel) getIntent().getExtras().getSerializable("stockNoticeModel");
            MyNoticeModel myNoticeModelItems = (MyNoticeModel) getIntent().getExtras().getSerializable("myNoticeModelItems");
            iPresenter.v2pInitDataFromMyNotice(stockNoticeModel, myNoticeModelItems);
            clContent.setVisibility(View.VISIBLE);
            mSearchView.setVisibility(View.GONE);
        }


    }


    private void clearEtFocus() {
        mAskItemViewOne.clearFocus();
        mBidItemViewTwo.clearFocus();
        mUpItemViewThree.clearFocus();
        mDownItemViewfour.clearFocus();
    }

    /**
     * Called from the closure's run; clears input focus, then opens the frequency picker.
     */
    static final void onClickRemindSet_aroundBody2(MarketNewRemindActivity activity, View v, JoinPoint joinPoint) {
        activity.clearEtFocus();
        activity.showRemindSettingSelect();
    }

    /**
     * Same path as p2vOpenStockChartDialog, using ajc$tjp_1, closure 3 and the cache in
     * ajc$anno$1.
     */
    @BLFastClickLimit
    public void onClickRemindSet(View v) {
        // Runs the body through the fast click limit aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, v);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MarketNewRemindActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = MarketNewRemindActivity.class.getDeclaredMethod("onClickRemindSet", View.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$1 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Called from the closure's run; opens the stock search for a result, which onActivityResult
     * then reads under REQCODE_ADD_NEW_REMIND.
     */
    static final void onClickSearch_aroundBody4(MarketNewRemindActivity activity, View v, JoinPoint joinPoint) {
        activity.clearEtFocus();
        AddSelectionActivity.openSelf(activity, activity.REQCODE_ADD_NEW_REMIND);


    }

    /**
     * Same path as p2vOpenStockChartDialog, using ajc$tjp_2, closure 5 and the cache in
     * ajc$anno$2.
     */
    @BLFastClickLimit
    public void onClickSearch(View v) {
        // Runs the body through the fast click limit aspect
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, v);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, v, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MarketNewRemindActivity$AjcClosure5(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = MarketNewRemindActivity.class.getDeclaredMethod("onClickSearch", View.class)
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$2 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    private void showRemindSettingSelect() {
        // The keyboard is hidden first, and the dialog is posted 100 ms later on mHandler; it is
        // given the presenter and starts at the current position.
        hideSoftInput();
        mHandler.postDelayed(() ->
                new FrequencySelectDialog(this, iPresenter).Builder().initData(remindSettingPos).show(), 100);
    }

    private void showFrequency() {
        tvRemindNumber.setText(remindSettingArray[remindSettingPos]);
    }

    /**
     * Results without extras are ignored. Request code 1 carries remindType (default 1) and
     * remindValue, and types 1 and 2 check and fill the matching price input.
     * REQCODE_ADD_NEW_REMIND carries the picked stock under "action_tag", and its base bean goes
     * to the presenter.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getExtras() != null) {
            if (requestCode == 1) {
                int remindType = data.getIntExtra("remindType", 1);
                if (remindType == 1) {
                    mAskItemViewOne.setChecked();
                    mAskItemViewOne.setInputText(data.getStringExtra("remindValue"));
                } else if (remindType == 2) {
                    mBidItemViewTwo.setChecked();
                    mBidItemViewTwo.setInputText(data.getStringExtra("remindValue"));
                }

            } else if (requestCode == REQCODE_ADD_NEW_REMIND) {
                MarketStockDataBean bean = (MarketStockDataBean) data.getSerializableExtra("action_tag");
                iPresenter.v2pShowAddedMarketStock(bean.getBaseBean());
            }
        }
    }

    /**
     * Stores position 0 and shows that entry of remind_setting_select_array.
     */
    @Override
    public void p2vSetFrequencyOnce() {
        remindSettingPos = 0;
        showFrequency();
    }

    /**
     * Stores position 1 and shows that entry of remind_setting_select_array.
     */
    @Override
    public void p2vSetFrequencyEveryDay() {
        remindSettingPos = 1;
        showFrequency();
    }

    @Override
    public void p2vInitFromMyNotice(StockNoticeModel stockNoticeModel, MyNoticeModel myNoticeModelItems) {
        if (stockNoticeModel != null) {
            mSearchView.setVisibility(View.GONE);
            tvCn.setText(stockNoticeModel.stockShowName());
            tvEn.setText(stockNoticeModel.symbolShowName());
        }
        p2vShowNoData();
        for (int i = 0; i < myNoticeModelItems.getItems().size(); i++) {
            String remindValue = myNoticeModelItems.getItems().get(i).getNumberStr();
            switch (myNoticeModelItems.getItems().get(i).getNoticeType()) {
                case 1:
                    mAskItemViewOne.setInputText(remindValue);
                    break;
                case 2:
                    mBidItemViewTwo.setInputText(remindValue);
                    break;
                case 3:
                    mUpItemViewThree.setInputText(remindValue);
                    break;
                case 4:
                    mDownItemViewfour.setInputText(remindValue);
                    break;
            }
        }

        if (myNoticeModelItems.getNoticeFreq() == 0) {
            p2vSetFrequencyOnce();
        } else {
            p2vSetFrequencyEveryDay();
        }
    }

    @Override
    public void p2vShowNew() {
        mSearchView.setVisibility(View.VISIBLE);
        clContent.setVisibility(View.GONE);
    }

    @Override
    public void p2vGetMarketStockSuccess(MarketStockValueBean stockValueBean) {
        tvCn.setText(stockValueBean.stockShowName());
        tvEn.setText(stockValueBean.symbolShowName());
        tvOffPercent.setText(TextUtils.isEmpty(stockValueBean.getChangeRate()) ? getString(R.string.market_value_default) : stockValueBean.getChangeRate() + "%");
        tvValue.setText(TextUtils.isEmpty(String.valueOf(stockValueBean.getCurPrice())) ? getString(R.string.market_value_default) : String.valueOf(stockValueBean.getCurPrice()));
        decimalPlaces = stockValueBean.getPrecision();
    }

    /**
     * Price fields return to placeholders before the error is shown.
     */
    @Override
    public void p2vGetMarketStockFail(String error) {
        p2vShowNoData();
        p2vShowMessage(error);

    }

    /**
     * Fills inputs by notice type as p2vInitFromMyNotice does, but leaves the frequency and the
     * stock labels as they are.
     */
    @Override
    public void p2vGetMyNoticeSuccess(MyNoticeModel noticeModel) {
        for (NoticeItem item : noticeModel.getItems()) {
            switch (item.getNoticeType()) {
                case 1:
                    mAskItemViewOne.setInputText(item.getNumberStr());
                    break;
                case 2:
                    mBidItemViewTwo.setInputText(item.getNumberStr());
                    break;
                case 3:
                    mUpItemViewThree.setInputText(item.getNumberStr());
                    break;
                case 4:
                    mDownItemViewfour.setInputText(item.getNumberStr());
                    break;
            }
        }
    }

    @Override
    public void p2vGetMyNoticieFail(String error) {
        p2vShowMessage(error);
        p2vHideLoading();
    }

    @Override
    public void p2vInitStockData(MarketStockBaseBean bean) {
        tvCn.setText(bean.stockShowName());
        tvEn.setText(bean.symbolShowName());
        MarketStockValueBean valueBean = MarketHelper.getInstance().getValueBean(bean.getStockId());
        helper.bindData(valueBean, valueBean.getPrecision(), 39);
    }

    @Override
    public void p2vSaveNoticesSuccess() {
        p2vHideLoading();
        p2vShowMessage(getResources().getString(R.string.market_remind_set_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void p2vSaveNoticesFail(String error) {
        p2vHideLoading();
        p2vShowMessage(error);
    }

    @Override
    public void p2vShowNoNotice() {
        p2vHideLoading();
        mAskItemViewOne.setInputText("");
        mBidItemViewTwo.setInputText("");
        mUpItemViewThree.setInputText("");
        mDownItemViewfour.setInputText("");
    }

    @Override
    public void p2vShowAddedMarketStock(MarketStockBaseBean bean) {
        mSearchView.setVisibility(View.GONE);
        clContent.setVisibility(View.VISIBLE);
        p2vInitStockData(bean);
    }

    @Override
    protected void onResume() {
        super.onResume();
        iPresenter.v2pOnResume();
        setBtnSettingsState(isEnableSetting());
    }

    @Override
    protected void onPause() {
        super.onPause();
        iPresenter.v2pOnPause();
    }

    @Override
    protected boolean isInitSwipeBack() {
        if (isShowFreeFormState()) {
            return false;
        }
        return super.isInitSwipeBack();
    }

    @Override
    protected boolean canShowSmallWindow() {
        return true;
    }

    @Override
    public void p2vShowNoData() {
        tvOffPercent.setText(R.string.market_value_default);
        tvValue.setText(R.string.market_value_default);
    }

    /**
     * True when at least one of the four inputs has text; the save button is clickable only then.
     */
    private boolean isEnableSetting() {
        if (!TextUtils.isEmpty(mAskItemViewOne.getInputString()) || !TextUtils.isEmpty(mBidItemViewTwo.getInputString())
                || !TextUtils.isEmpty(mUpItemViewThree.getInputString()) || !TextUtils.isEmpty(mDownItemViewfour.getInputString())) {
            return true;
        }
        return false;
    }

    private void setBtnSettingsState(boolean isEnalbe) {
        // Only clickability changes; the look of the button is not touched here.
        btnConfirm.setClickable(isEnalbe);
    }

    private String formatWithDecimalPlaces(String number) {
        try {
            BigDecimal source = BigDecimal.valueOf(Double.parseDouble(number));
            BigDecimal finaly = source.setScale(decimalPlaces, BigDecimal.ROUND_FLOOR);
            return finaly.toString();
        } catch (Exception e) {
            return "";
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because T is inferred as an unchecked type where it is called, checked throwables leave
        // methods that do not declare them; the RuntimeException return type only lets callers
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
