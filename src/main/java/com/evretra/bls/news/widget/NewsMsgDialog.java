/*
 * Floating notification for a plain flash item. getFloatViewByInflater inflates the layout and
 * keeps its content, title and voice views. setMsgDialogInfo writes the news title and shows or
 * hides the voice animation, and a tap opens the share screen for the stored bean.
 * setMsgDialogInfo uses those views, so inflation has to happen first.
 */
package com.evretra.bls.news.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.voice.VoiceUtils;
import com.evretra.bls.uilib.widget.dialog.floatdialog.AbstractBaseFloatDialog;
import com.galvenia.common.utils.BLResUtils;

public class NewsMsgDialog extends AbstractBaseFloatDialog {
    private TextView mTvContent;
    private LottieAnimationView mIvVoice;
    private FlashBean newsBean;
    private TextView tvTitle;

    public NewsMsgDialog(Activity activity) {
        super(activity, 1,
                activity.getResources().getDimensionPixelOffset(R.dimen.news_float_height2));
    }

    @NonNull
    @Override
    protected View getFloatViewByInflater(@NonNull LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.news_dialog_msg, null, false);
        mTvContent = view.findViewById(R.id.tv_content);
        mIvVoice = view.findViewById(R.id.iv_voice);
        tvTitle = view.findViewById(R.id.tv_title);
        return view;
    }

    public NewsMsgDialog setMsgDialogInfo(FlashBean data) {
        // The bean is stored and the title set even when data is null, and onclickFloat then
        // passes that null bean on.
        newsBean = data;
        tvTitle.setText(BLResUtils.getString(R.string.news_flash));

        if (data != null) {
            mTvContent.setText(data.getNewsTitle());
            // Unlike the calendar float, this voice icon depends only on the voice-push setting
            // and speech support, not on overlay permission.
            if (NewsSpUtil.isPushVoice() && VoiceUtils.getInstance().isSupportSpeech()) {
                mIvVoice.setVisibility(View.VISIBLE);
                mIvVoice.playAnimation();
            } else {
                mIvVoice.setVisibility(View.GONE);
            }
        }

        return this;
    }

    @Override
    protected void onclickFloat() {
        FlashShareActivity.openSelfNewTask(newsBean,true);
    }
}
