/*
 * Bottom-sheet picker for a reminder frequency, where 0 means once and 1 means every day. Callers
 * chain the constructor, Builder to inflate and find the views, optionally initData, and then show
 * to wire the clicks and display the sheet. setFrequency touches the views, so Builder must come
 * before initData. Tapping complete passes the chosen value to the presenter and dismisses the
 * sheet.
 */
package com.evretra.bls.market.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evretra.bls.market.R;
import com.evretra.bls.market.reminder.main.interfaces.MarketNewReminderMVP;
import com.evretra.bls.uilib.widget.bottomsheetdialog.CommonBottomSheetDialog;

public class FrequencySelectDialog {

    private Context mContext;
    private Dialog mDialog;
    private TextView tvComplete;
    private ImageView ivClose;
    private ImageView ivOnce;
    private ImageView ivEveryDay;
    private ConstraintLayout clOnce;
    private ConstraintLayout clEveryday;
    private TextView tvChckOnce;
    private TextView tvChckEverDay;
    /**
     * Starts at 0, the once option.
     */
    private int frequency = 0;

    private MarketNewReminderMVP.IPresenter iPresenter;


    public FrequencySelectDialog(Activity context, MarketNewReminderMVP.IPresenter iPresenter) {
        mContext = context;
        this.iPresenter = iPresenter;
    }


    @SuppressLint("InflateParams")
    public FrequencySelectDialog Builder() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.market_dialog_frequency_select, null);
        mDialog = new CommonBottomSheetDialog(mContext);
        mDialog.setContentView(view);
        tvComplete = view.findViewById(R.id.tv_mine_dialog_complete);
        ivClose = view.findViewById(R.id.iv_mine_dialog_close);
        ivOnce = view.findViewById(R.id.iv_check_man);
        ivEveryDay = view.findViewById(R.id.iv_check_woman);
        clOnce = view.findViewById(R.id.cl_market_contain_once);
        clEveryday = view.findViewById(R.id.cl_market_contain_everyday);
        tvChckOnce = view.findViewById(R.id.tv_check_once);
        tvChckEverDay = view.findViewById(R.id.tv_check_every_day);
        return this;
    }
    public FrequencySelectDialog show() {
        // Listeners are attached at show time, after Builder has found the views.
        initEvent();
        mDialog.show();
        return this;
    }

    private void initEvent() {
        ivClose.setOnClickListener(view -> mDialog.dismiss());
        tvComplete.setOnClickListener(view -> {
            // Any value other than 0 or 1 closes the sheet without telling the presenter.
            if(frequency==0){
                iPresenter.v2pSetFrequencyOnce();
            }else if(frequency==1){
                iPresenter.v2pSetFrequenEveryDay();
            }
            mDialog.dismiss();
        });

        clOnce.setOnClickListener(view -> setFrequency(0));
        clEveryday.setOnClickListener(view -> setFrequency(1));
    }

    public FrequencySelectDialog initData(int fre){
        setFrequency(fre);
        return this;
    }

    private void setFrequency(int fre) {
        // Views change only when the value changes. A fresh instance already holds 0, so
        // initData(0) leaves the views as the layout inflates them.
        if (frequency != fre) {
            frequency = fre;
            // The selected option shows its check icon and font_5 text; the other option hides its
            // icon and uses font_1.
            if (fre == 0) {
                ivEveryDay.setVisibility(View.GONE);
                ivOnce.setVisibility(View.VISIBLE);
                tvChckOnce.setTextColor(mContext.getColor(R.color.font_5));
                tvChckEverDay.setTextColor(mContext.getColor(R.color.font_1));
            } else if (fre == 1) {
                ivEveryDay.setVisibility(View.VISIBLE);
                ivOnce.setVisibility(View.GONE);
                tvChckOnce.setTextColor(mContext.getColor(R.color.font_1));
                tvChckEverDay.setTextColor(mContext.getColor(R.color.font_5));
            }
        }
    }
}
