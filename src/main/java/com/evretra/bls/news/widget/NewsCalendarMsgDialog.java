/*
 * Floating notification for a calendar-type flash item. getFloatViewByInflater builds the view and
 * a CalendarDataHolder over it. setMsgDialogInfo fills it from a FlashBean: it shows the voice
 * animation only when voice push, speech support and overlay permission all hold, copies the first
 * named symbol from the calendar model's up/down list into the bean, and binds a CalendarDataBean
 * made from that bean. setMsgDialogInfo uses views assigned in getFloatViewByInflater, so that
 * method has to run first. A tap opens the share screen for the stored bean.
 */
package com.evretra.bls.news.widget;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.news.calendarlist.view.CalendarDataHolder;
import com.evretra.bls.news.entity.CalendarDataBean;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.news.entity.CalendarUpDowns;
import com.evretra.bls.uilib.voice.VoiceUtils;
import com.evretra.bls.uilib.widget.dialog.floatdialog.AbstractBaseFloatDialog;
import com.google.android.gms.common.util.CollectionUtils;
import com.galvenia.common.permission.BLPermissionUtils;
import com.galvenia.common.utils.BLResUtils;

public class NewsCalendarMsgDialog extends AbstractBaseFloatDialog {
    private LottieAnimationView mIvVoice;
    private FlashBean newsBean;
    private CalendarDataHolder dataHolder;
    private TextView tvTitle;
    TextView tvActual;
    ConstraintLayout root;

    public NewsCalendarMsgDialog(Activity activity) {
        super(activity, 1,
                activity.getResources().getDimensionPixelOffset(R.dimen.news_calendar_float_height2));
    }

    @NonNull
    @Override
    protected View getFloatViewByInflater(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.news_dialog_msg_calendar, null, false);
        root = view.findViewById(R.id.v_calendar);
        mIvVoice = view.findViewById(R.id.iv_voice);
        tvTitle = view.findViewById(R.id.tv_title);
        tvActual = view.findViewById(R.id.tv_actual);
        dataHolder = new CalendarDataHolder(view);
        return view;
    }

    public NewsCalendarMsgDialog setMsgDialogInfo(FlashBean data) {
        // The bean is stored and the title set even when data is null, and onclickFloat then
        // passes that null on.
        newsBean = data;
        tvTitle.setText(BLResUtils.getString(R.string.news_flash));

        if (data != null) {
            if (NewsSpUtil.isPushVoice() && VoiceUtils.getInstance().isSupportSpeech() &&
                    BLPermissionUtils.hasFloatViewPermission(mIvVoice.getContext())) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoice.playAnimation();
            } else {
                mIvVoice.setVisibility(View.GONE);
            }

            dataHolder.resetActualPosition(false);
            // Takes the first up/down entry whose symbol name is non-empty. For example, entries
            // [null, "", "X"] set the show symbol to "X". If no entry qualifies, the bean's show
            // symbol is left as it was.
            if (data.getCalendarModel() != null && !CollectionUtils.isEmpty(data.getCalendarModel().getUpDowns())) {
                for (CalendarUpDowns upDowns : data.getCalendarModel().getUpDowns()) {
                    if (upDowns != null && !TextUtils.isEmpty(upDowns.getSymbolName())) {
                        data.setShowSymbol(upDowns.getSymbolName());
                        break;
                    }
                }
            }
            // Time display is enabled before bindData so the holder applies it while binding. The
            // wrapper is built after setShowSymbol, so it is made from the updated bean.
            dataHolder.setShowTime(true);
            dataHolder.bindData(new CalendarDataBean(data));
        }
        return this;
    }


    @Override
    protected void onclickFloat() {
        FlashShareActivity.openSelfNewTask(newsBean,true);
    }
}
