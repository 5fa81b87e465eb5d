/*
 * A bottom-anchored dialog lets the user pick how many minutes before a calendar event a reminder
 * should fire, then adds or deletes that reminder through CalendarSysAlarmHelper. builder() must
 * run before show(), and setCalendarData builds the dialog itself if needed, then fills the event
 * details and the reminder preview. A wheel selection goes through showTime, which posts a message
 * that MyHandler hands back to handMsg; the handler converts the label to a minute offset in
 * reduceTime and redraws the preview. The delete button is routed through an AspectJ click-limit
 * aspect before deleteAlarmReminder runs, while the confirm button calls addAlarmReminder
 * directly.
 */
package com.evretra.bls.news.widget;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.evretra.bls.news.R;
import com.evretra.bls.news.entity.CalendarReminderBean;
import com.evretra.bls.news.utils.CalendarAlarmHelper;
import com.evretra.bls.news.utils.CalendarSysAlarmHelper;
import com.evretra.bls.uilib.module.news.db.AlarmBean;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ImageLoadUtils;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.MyHandler;
import com.evretra.bls.uilib.utils.time.BlsDateFormat;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.evretra.bls.uilib.widget.wheel.adapter.Wheel3DAdapter;
import com.evretra.bls.uilib.widget.wheel.view.Wheel3DView;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * @Des: 日历闹钟提醒dialog
 */
public class NewsTimerReminderDialog implements MyHandler.OnHandle {
    // Join point metadata for the click-limit aspect woven around onClick
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        // Builds the static description of onClick(View) once per class load; onClick reuses it
        // for every join point it creates.
        Factory factory = new Factory("NewsTimerReminderDialog.java", NewsTimerReminderDialog.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "onClick", "com.evretra.bls.news.widget.NewsTimerReminderDialog",
                        "android.view.View", "v", "", "void"), 278);
    }

    private Activity mContext;

    private TextView mTvEventTitle, mTvReleaseTime, mTvRemindTime;
    private ImageView mIvCountry;

    private Dialog mDialog;
    /**
     * Stays null until setCalendarData runs, and addAlarmReminder does nothing while it is null.
     */
    private CalendarReminderBean model;
    private RatingBar mRb;
    private OnDialogDismissListener mLisenter;
    private Wheel3DView wheelView;
    private List<String> mOptionsItems = new ArrayList<>();

    /**
     * Signed minute offset from curTime, negative for "earlier"; -5 matches wheel index 0, so the
     * first preview agrees with the wheel's initial item.
     */
    private int reduceTime = -5;
    /**
     * Release time of the event in epoch milliseconds, copied from the model in setCalendarData.
     */
    private long curTime;
    /**
     * Filled by getTime: mShowTime holds HH:mm and mShowDay holds either the "today" string or a
     * month-day date.
     */
    private String mShowTime, mShowDay;

    //用于标识数据源
    private int calendaTypeDefine = 1;
    //默认提前时间为"五分钟"
    private int currentIndex = 0;

    /**
     * Passes this as the OnHandle callback, so messages sent by showTime come back to handMsg.
     */
    private MyHandler handler = new MyHandler(this);

    public NewsTimerReminderDialog(Activity context) {
        mContext = context;
    }

    @Override
    public void handMsg(Message msg) {
        /**
         * 使用消息处理机制更新UI
         */
        if (msg.what == 1) {
            // Only what == 1 is handled, and showTime is what sends it, with the wheel label
            // stored under "time".
            Bundle data = msg.getData();
            String currentTime = data.getString("time");
            // A missing label leaves the previous reduceTime in place, but the preview is still
            // redrawn.
            if (currentTime != null) {
                reduceTime = getReduceTimeByStr(currentTime);
            }
            setTime();
        }
    }

    /**
     * showTime must occur inside string, because its first occurrence gives the span bounds; the
     * suffix is appended after string, so those indices stay valid in the builder.
     */
    private void setRemindTimeText(String string, String showTime, String suffix) {
        SpannableStringBuilder spannableBuilder = new SpannableStringBuilder(string)
                .append(" ")
                .append(suffix);
        int start = string.indexOf(showTime);
        int end = start + showTime.length();
        // Bold, colour and 16dp size cover only the time; EXCLUSIVE_INCLUSIVE also lets any text
        // typed right after the time inherit the style.
        spannableBuilder.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.font_1)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spannableBuilder.setSpan(new AbsoluteSizeSpan(ScreenUtil.dp2px(16.0F)), start, end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        mTvRemindTime.setText(spannableBuilder);
    }

    private void setTvRemindTime() {
        String dateAndTime;
        // For Thai the time comes before the day (for example "09:45 today"); for every other
        // non-English language the day comes first.
        if (LanguageUtil.isTh()) {
            dateAndTime = mShowTime + " " + mShowDay;
        } else {
            dateAndTime = mShowDay + " " + mShowTime;
        }
        String nextNotTodayTips = BLResUtils.getString(R.string.news_calendar_alarm_not_today_push_prefix);
        // The prefix resource is a format string whose single placeholder receives the combined
        // day and time.
        String string = String.format(nextNotTodayTips, dateAndTime);
        String suffix = BLResUtils.getString(R.string.news_calendar_alarm_final_time_suffix);
        setRemindTimeText(string, mShowTime, suffix);
    }

    /**
     * getTime refreshes mShowTime and mShowDay first, because both branches below read them.
     */
    private void setTime() {
        getTime();

        /************ 适配多语言日期格式START ************/
        if (LanguageUtil.isEn()) {
            // For English the day becomes a trailing " on <date>" suffix; reduceTime * 60000L
            // turns minutes into milliseconds, so -15 subtracts 900000 ms from curTime.
            setRemindTimeText(
                    BLResUtils.getString(R.string.news_calendar_alarm_not_today_push_prefix, " " + mShowTime),
                    mShowTime,
                    " on " + DateUtils.date2StrInternational(curTime + reduceTime * 60000L, BlsDateFormat.getFORMAT_MM_dd()));
        } else {
            setTvRemindTime();
        }
        /************* 适配多语言日期格式END **************/
    }

    /**
     * Returns the full reminder timestamp as text, which addAlarmReminder stores as the clock time
     * and later parses back with str2Date.
     */
    private String getTime() {
        Calendar calRemind = Calendar.getInstance();
        calRemind.setTimeInMillis(curTime);
        // Calendar.add handles day rollover: an event at 00:10 with -15 gives 23:55 on the
        // previous day, so mShowDay falls back to a date unless that day is today.
        calRemind.add(Calendar.MINUTE, reduceTime);
        Date date = calRemind.getTime();
        mShowTime = DateUtils.date2Str(date, "HH:mm");
        if (DateUtils.isToday(date.getTime())) {
            mShowDay = mContext.getString(R.string.news_calendar_alarm_today);
        } else {
            mShowDay = DateUtils.date2Str(date, BlsDateFormat.getFORMAT_MM_dd_2());
        }
        return DateUtils.date2Str(date);
    }

    public NewsTimerReminderDialog setLisenter(OnDialogDismissListener lisenter) {
        mLisenter = lisenter;
        return this;
    }

    /**
     * Each call inflates a new layout, creates a new Dialog and appends the five wheel labels to
     * mOptionsItems; setCalendarData calls it only while mDialog is null.
     */
    public NewsTimerReminderDialog builder() {
        // 获取Dialog布局
        View view = View.inflate(mContext, R.layout.news_dialog_calendar_timer_reminder, null);
        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);
        // dismiss() checks the owner activity before closing, so setting it here is what allows
        // the dialog to be closed.
        mDialog.setOwnerActivity(mContext);

        mDialog.setContentView(view);
        // Every dismissal, whatever triggered it, notifies the listener if one is set.
        mDialog.setOnDismissListener(dialog -> {
            if (mLisenter != null) {
                mLisenter.onCalendarDialogDismiss();
            }
        });

        DialogTitleBar mTitleBar = view.findViewById(R.id.v_titlebar);
        mTitleBar.setTitle(mContext.getString(R.string.news_calendar_alarm_set_reminder));
        mTitleBar.setCloseListener(view1 -> dismiss());
        TextView cancel = view.findViewById(R.id.btn_delete_remind);
        TextView sure = view.findViewById(R.id.btn_sure);
        // The delete button goes through onClick so the click-limit aspect can run before
        // deleteAlarmReminder.
        cancel.setOnClickListener(this::onClick);
        sure.setOnClickListener(v -> addAlarmReminder());

        // ==============滚轮==========================
        wheelView = view.findViewById(R.id.wheelview);
        wheelView.setDividerType(Wheel3DView.DividerType.FILL);
        wheelView.setCyclic(false);
        // The order of these five labels sets the wheel indices 0 to 4, and getReduceTimeByStr
        // maps the same strings to -5, -10, -15, -30 and -60.
        mOptionsItems.add(mContext.getResources().getString(R.string.news_calendar_alarm_advance_5_minutes));
        mOptionsItems.add(mContext.getResources().getString(R.string.news_calendar_alarm_advance_10_minutes));
        mOptionsItems.add(mContext.getResources().getString(R.string.news_calendar_alarm_advance_15_minutes));
        mOptionsItems.add(mContext.getResources().getString(R.string.news_calendar_alarm_advance_30_minutes));
        mOptionsItems.add(mContext.getResources().getString(R.string.news_calendar_alarm_advance_1_hour));

        wheelView.setAdapter(new Wheel3DAdapter() {
            @Override
            public int getItemsCount() {
                return mOptionsItems.size();
            }

            @Override
            public Object getItem(int index) {
                return mOptionsItems.get(index);
            }

            @Override
            public int indexOf(Object o) {
                return mOptionsItems.indexOf(o);
            }
        });
        // Stores the index and sends the label on to handMsg, which recomputes reduceTime and
        // redraws the preview.
        wheelView.setOnItemSelectedListener(index -> {
            currentIndex = index;
            showTime(mOptionsItems.get(index));
        });
        // The bounds check keeps an out-of-range currentIndex from reaching setCurrentItem.
        if (currentIndex < mOptionsItems.size() && currentIndex >= 0) {
            wheelView.setCurrentItem(currentIndex);
        }

        //============ 从此处开始为详细内容区域 ===========
        mRb = view.findViewById(R.id.rb_important);
        mTvEventTitle = view.findViewById(R.id.tv_event_title);
        mTvReleaseTime = view.findViewById(R.id.tv_time);
        mTvRemindTime = view.findViewById(R.id.tv_final_remind_time);
        mIvCountry = view.findViewById(R.id.iv_country);

        return this;
    }

    public NewsTimerReminderDialog setCalendarData(CalendarReminderBean model){
        // If builder() has not run yet, the dialog is built first and model is then applied.
        if (mDialog == null) {
            builder();
        }

        this.model = model;
        // curTime and calendaTypeDefine must be set before setTime and before any add or delete,
        // since the preview time and the alarm id are derived from them.
        curTime = model.getReleasedDate();
        calendaTypeDefine = model.getType();
        //判断发布时间是不是今天, 显示对应的时间格式
        if (DateUtils.isToday(model.getReleasedDate())) {
            mTvReleaseTime.setText(String.format(mContext.getResources().getString(R.string.news_calendar_alarm_today_release),
                    DateUtils.date2StrInternational(curTime, BlsDateFormat.getFORMAT_HHmm())));
        } else {
            mTvReleaseTime.setText(String.format(mContext.getString(R.string.news_calendar_alarm_not_today_release),
                    DateUtils.date2StrInternational(curTime, BlsDateFormat.getFORMAT_MM_ddHHmm())));
        }

        mRb.setRating(model.getStar());
        // A star rating of 2 or less uses the yellow drawable; 3 or more uses red.
        if (model.getStar() <= 2) {
            mRb.setProgressDrawableTiled(mRb.getContext().getDrawable(R.drawable.uilib_selector_rb_yellow));
        } else {
            mRb.setProgressDrawableTiled(mRb.getContext().getDrawable(R.drawable.uilib_selector_rb_red));
        }
        mTvEventTitle.setText(model.getTitle());
        ImageLoadUtils.showImageView(mIvCountry.getContext(), model.getCountryImg(), mIvCountry,
                com.evretra.bls.uilib.R.drawable.uilib_country_default_country);
        // Redraws the preview using whatever reduceTime is current, which is -5 until the wheel
        // changes it.
        setTime();
        return this;
    }

    /**
     * builder() or setCalendarData must have run first, or mDialog is null.
     */
    public void show() {
        setLayout();
        mDialog.show();
    }

    /**
     * 设置Dialog显示的位置，并修改宽度为全屏
     */
    private void setLayout() {
        // Anchors the window to the bottom and stretches it to MATCH_PARENT in both directions;
        // nothing is changed when no window exists.
        Window window = mDialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }

    private void dismiss() {
        // A dialog without an owner activity is left open.
        if (mDialog.getOwnerActivity() != null) {
            mDialog.dismiss();
        }
    }

    // Runs deleteAlarmReminder through the fast-click limiting aspect
    private void onClick(View v) {
        try {
            // Creates a join point for this call from ajc$tjp_0, with this as both the executing
            // object and the target, and v as the argument.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            // The closure's run reads this array by position: dialog, view, join point.
            Object[] state = {this, v, joinPoint};
            limit.aroundJoinPoint(new NewsTimerReminderDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow throws the original Throwable itself, so a checked exception from the advice
            // leaves onClick without a throws clause.
            throw rethrow(throwable);
        }
    }

    /**
     * Body that the aspect invokes through the closure; the view and the join point are passed
     * along but not used.
     */
    static final void onClick_aroundBody0(NewsTimerReminderDialog dialog, View v, JoinPoint joinPoint) {
        dialog.deleteAlarmReminder();
    }

    public interface OnDialogDismissListener {
        void onCalendarDialogDismiss();
    }

    /**
     * The label travels in a Bundle under "time" with what = 1, the only case handMsg accepts.
     */
    private void showTime(String time) {
        Message msg = new Message();
        Bundle bundle = new Bundle();
        bundle.putString("time", time);
        msg.setData(bundle);
        msg.what = 1;
        handler.sendMessage(msg);
    }

    /**
     * Compares the label with each resource string; for example the 10-minute label returns -10.
     */
    private int getReduceTimeByStr(String time) {
        int reduceTime = 0;
        if (time.equals(mContext.getResources().getString(R.string.news_calendar_alarm_advance_5_minutes))) {
            reduceTime = -5;
        } else if (time.equals(mContext.getResources().getString(R.string.news_calendar_alarm_advance_10_minutes))) {
            reduceTime = -10;
        } else if (time.equals(mContext.getResources().getString(R.string.news_calendar_alarm_advance_15_minutes))) {
            reduceTime = -15;
        } else if (time.equals(mContext.getResources().getString(R.string.news_calendar_alarm_advance_30_minutes))) {
            reduceTime = -30;
        } else if (time.equals(mContext.getResources().getString(R.string.news_calendar_alarm_advance_1_hour))) {
            reduceTime = -60;
        } else {
            // Any label that is not recognised falls back to -5.
            reduceTime = -5;
        }
        return reduceTime;
    }

    /**
     * 通过提醒的分钟数 获取 提醒情况描点文案
     *
     * @return 返回的是提醒描述
     */
    private String getDesByReduceTime() {
        // Inverse of getReduceTimeByStr: -30 gives the 30-minute label, and any offset outside the
        // five known values gives the 5-minute label.
        String reduceDes = "";
        if (reduceTime == -5) {
            reduceDes = mContext.getResources().getString(R.string.news_calendar_alarm_advance_5_minutes);
        } else if (reduceTime == -10) {
            reduceDes = mContext.getResources().getString(R.string.news_calendar_alarm_advance_10_minutes);
        } else if (reduceTime == -15) {
            reduceDes = mContext.getResources().getString(R.string.news_calendar_alarm_advance_15_minutes);
        } else if (reduceTime == -30) {
            reduceDes = mContext.getResources().getString(R.string.news_calendar_alarm_advance_30_minutes);
        } else if (reduceTime == -60) {
            reduceDes = mContext.getResources().getString(R.string.news_calendar_alarm_advance_1_hour);
        } else {
            //默认提前时间为"五分钟"
            reduceDes = mContext.getResources().getString(R.string.news_calendar_alarm_advance_5_minutes);
        }

        return reduceDes;
    }

    /**
     * 添加提醒
     */
    private void addAlarmReminder() {
        //设置提前时间
        int reduceTime = this.reduceTime;
        //本次设置提醒描点文案
        String reduceDes = getDesByReduceTime();

        if (model != null) {
            AlarmBean alarmBean = new AlarmBean();
            // getTime both computes the clock time and refreshes mShowTime and mShowDay as a side
            // effect.
            alarmBean.setClockTime(getTime());
            alarmBean.setTime(curTime);
            alarmBean.setContent(model.getTitle());
            // Built from the same type and calendar id as in deleteAlarmReminder and
            // isReminderExist, so all three refer to the same reminder.
            alarmBean.setId(CalendarAlarmHelper.getInstance().getId(calendaTypeDefine, model.getCalendarId()));
            // The stored offset is positive, so reduceTime -15 is saved as 15.
            alarmBean.setReduceTime(-reduceTime);
            alarmBean.setReduceDes(reduceDes);
            // A reminder time already in the past is rejected and the dialog stays open: an event
            // at 10:00 with a 5-minute offset gives 09:55, which fails if it is now 09:58.
            if (DateUtils.str2Date(alarmBean.getClockTime())
                    .before(new Date())) {
                ToastUtil.show(BLResUtils.getString(R.string.news_calendar_alarm_time_invalid));
                return;
            }
            // Success closes the dialog; a false result shows the permission toast and leaves it
            // open.
            if (CalendarSysAlarmHelper.getInstance().addCalendar(mContext, alarmBean)) {
                ToastUtil.show(BLResUtils.getString(R.string.news_calendar_alarm_success));
                dismiss();
            } else ToastUtil.show(BLResUtils.getString(R.string.news_calendar_alarm_permission_add));
        }
    }

    /**
     * model must have been set through setCalendarData, because the id is built from it.
     */
    private void deleteAlarmReminder() {
        String id = CalendarAlarmHelper.getInstance().getId(calendaTypeDefine, model.getCalendarId());
        AlarmBean alarmBean = CalendarAlarmHelper.getInstance().findAlarmBean(id);

        // If no reminder is stored for this id, the dialog simply closes without any toast.
        if (alarmBean == null) {
            dismiss();
            return;
        }
        // Without calendar permission, the dialog stays open with the permission toast.
        if (CalendarSysAlarmHelper.getInstance().delCalendar(mContext, id)) {
            ToastUtil.show(BLResUtils.getString(R.string.news_calendar_alarm_delete_success));
            dismiss();
        } else ToastUtil.show(BLResUtils.getString(R.string.news_calendar_alarm_permission_delete));
    }

    /**
     * 本地存在提醒事件且提醒时间在当前时间之后，则判断为设置提醒完成
     */
    private boolean isReminderExist() {
        // Looks up the stored reminder with the same id scheme that addAlarmReminder uses.
        AlarmBean alarmBean = CalendarAlarmHelper.getInstance().findAlarmBean(
                CalendarAlarmHelper.getInstance().getId(calendaTypeDefine, model.getCalendarId()));
        // A reminder whose clock time has already passed counts as not existing.
        return alarmBean != null &&
                DateUtils.getMills() < DateUtils.str2Date(alarmBean.getClockTime()).getTime();
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the Throwable passes through unchanged; the
        // RuntimeException return type only lets callers write throw rethrow(t), and the method
        // never returns normally.
        throw (T) thrown;
    }

}
