/*
 * Binds one flash-news row to a FlashBean, showing its time, member badge, voice indicator, share
 * button and rich content. The constructor looks up every child view first, then hands the content
 * views to a FlashContentHolder, which bindData later feeds the same bean. Share and long-press
 * copy go to the presenter, while a tap on the whole row opens FlashShareActivity. The holder is
 * recycled, so each bindData call resets visibility, animation and listeners for the new bean.
 */
package com.evretra.bls.news.flashlist.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.evretra.bls.news.R;
import com.evretra.bls.news.flashlist.interfaces.FlashListMVP;
import com.evretra.bls.news.flashshare.view.FlashShareActivity;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.uilib.entity.FlashBean;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.DateUtils;
import com.evretra.bls.uilib.utils.ViewExtKt;
import com.evretra.commonlib.utils.ScreenUtil;

public class FlashTitleAndImgHolder extends RecyclerView.ViewHolder {
    FlashListMVP.IPresenter iPresenter;
    TextView tvTime;
    TextView tvContent;
    LottieAnimationView ivVoice;
    RecyclerView vImage;
    TextView btShare;
    ConstraintLayout clNewsInterpretation;
    TextView tvNewsInterpretation, tvStockContent;
    protected View vLineVerticalTop;
    ImageView ivVipStatus;
    TextView tvLink;

    FlashContentHolder contentHolder;

    public FlashTitleAndImgHolder(View itemView, FlashListMVP.IPresenter iPres) {
        super(itemView);
        this.iPresenter = iPres;
        // Must run before the FlashContentHolder is built, because its arguments are the fields
        // this call fills; swapping the order would hand it nulls.
        bindView(this, itemView);
        contentHolder = new FlashContentHolder(iPres, tvContent, vImage, clNewsInterpretation,
               tvNewsInterpretation, tvStockContent, tvLink, ScreenUtil.dp2px(61.5f));
    }

    protected void bindView(Object holderInstance, View view) {
        vLineVerticalTop = view.findViewById(R.id.v_line_vertical_top);
        tvTime = view.findViewById(R.id.tv_time);
        tvContent = view.findViewById(R.id.tv_content);
        ivVoice = view.findViewById(R.id.iv_voice);
        vImage = view.findViewById(R.id.v_image);
        btShare = view.findViewById(R.id.bt_share);
        clNewsInterpretation = view.findViewById(R.id.cl_news_interpretation);
        tvNewsInterpretation =  view.findViewById(R.id.tv_news_interpretation);
        tvStockContent =  view.findViewById(R.id.tv_stock_content);
        ivVipStatus = view.findViewById(R.id.iv_vip_status);
        tvLink = view.findViewById(R.id.tv_link);
    }

    protected void bindData(FlashBean bean, int position) {
        // The top connector line is hidden only for the first row of a VIP user; every other row,
        // and every non-VIP user, sees it.
        vLineVerticalTop.setVisibility(position == 0 && LoginUtil.isVip() ? View.GONE : View.VISIBLE);
        tvTime.setText(getFormatTime(bean));
        ivVipStatus.setImageResource(R.drawable.news_ic_vip_status);
        if (bean.isMember()){
            ivVipStatus.setVisibility(View.VISIBLE);
        }else {
            ivVipStatus.setVisibility(View.GONE);
        }
        // Only the row whose news id matches the item NewsHelper is speaking animates. Other rows
        // cancel first, so a recycled row stops an animation left from its earlier bean.
        if (TextUtils.equals(bean.getNewsId(), NewsHelper.getInstance().getSpeakId())) {
            ivVoice.setVisibility(View.VISIBLE);
            ivVoice.playAnimation();
        } else {
            ivVoice.cancelAnimation();
            ivVoice.setVisibility(View.GONE);
        }
        // Listeners are set again on every bind so the lambdas capture this bean rather than the
        // one the recycled view last showed.
        btShare.setOnClickListener(v -> {
            iPresenter.v2pGetShareType(bean);
            iPresenter.v2pOnClickShare(bean);
        });
        ViewExtKt.singleOnClick(itemView,view -> {
            FlashShareActivity.openSelfNewTask(bean,false);
        });
        contentHolder.bindData(bean);
        // Returning true marks the long press as handled, so no click follows it.
        tvContent.setOnLongClickListener(v -> {
            iPresenter.v2pCopyToClipboard(bean.getNewsTitle());
            return true;
        });
    }

    /**
     * Protected so a subclass can change the shown time; with the pattern HH:mm:ss, a release at
     * 9:05:07 in the evening gives 21:05:07.
     */
    protected String getFormatTime(FlashBean bean) {
        return DateUtils.date2Str(bean.getReleasedDate(),"HH:mm:ss");
    }
}
