/*
 * Binds a flash-news row like the title-and-image row, adding a line that compares speed with
 * another website and a selection notice that leads to login. Child views are looked up once in
 * the constructor and partly shared with a FlashContentHolder; each bindData resets visibility,
 * animations and listeners for the recycled row. A tap on the notice calls toApplyVip, which
 * routes the call through the around advice of AopFastClickLimit. FlashVipTipsHolder$AjcClosure1
 * carries the holder and join point on to toApplyVip_aroundBody0, using static state prepared once
 * when the class loads.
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
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.ViewExtKt;
import com.evretra.commonlib.utils.ScreenUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FlashVipTipsHolder extends RecyclerView.ViewHolder {
    FlashListMVP.IPresenter iPresenter;
    TextView tvContent;
    ConstraintLayout clSelection;
    LottieAnimationView ivVoice;
    RecyclerView vImage;
    TextView tvWebCompare;
    TextView btShare;
    ConstraintLayout clNewsInterpretation;
    TextView tvNewsInterpretation, tvStockContent;
    protected TextView tvTime;
    protected View vLineVerticalTop;
    ImageView ivVipStatus;
    TextView tvLink;

    FlashContentHolder contentHolder;

    public FlashVipTipsHolder(View itemView, FlashListMVP.IPresenter iPres) {
        super(itemView);
        this.iPresenter = iPres;
        // Must come before the FlashContentHolder is made, because its arguments are the fields
        // this lookup fills.
        bindView(itemView);
        contentHolder = new FlashContentHolder(iPres, tvContent, vImage, clNewsInterpretation,
                tvNewsInterpretation, tvStockContent, tvLink, ScreenUtil.dp2px(61.5f));
    }

    protected void bindView(View view) {
        vLineVerticalTop = view.findViewById(R.id.v_line_vertical_top);
        tvTime = view.findViewById(R.id.tv_time);
        tvContent = view.findViewById(R.id.tv_content);
        ivVoice = view.findViewById(R.id.iv_voice);
        vImage = view.findViewById(R.id.v_image);
        tvWebCompare =  view.findViewById(R.id.tv_web_compare);
        btShare = view.findViewById(R.id.bt_share);
        clSelection = view.findViewById(R.id.cl_selection_notice);
        clNewsInterpretation = view.findViewById(R.id.cl_news_interpretation);
        tvNewsInterpretation =  view.findViewById(R.id.tv_news_interpretation);
        tvStockContent =  view.findViewById(R.id.tv_stock_content);
        ivVipStatus = view.findViewById(R.id.iv_vip_status);
        tvLink = view.findViewById(R.id.tv_link);
    }

    protected void bindData(FlashBean bean, int pos) {
        tvTime.setText(getFormatTime(bean));
        vLineVerticalTop.setVisibility(pos == 0 && LoginUtil.isVip() ? View.GONE : View.VISIBLE);
        ivVipStatus.setImageResource(R.drawable.news_ic_vip_status);
        if (bean.isMember()){
            ivVipStatus.setVisibility(View.VISIBLE);
        }else {
            ivVipStatus.setVisibility(View.GONE);
        }
        // Animates only the row NewsHelper is speaking; cancelling before hiding stops an
        // animation left from the bean this view held before.
        if (TextUtils.equals(bean.getNewsId(), NewsHelper.getInstance().getSpeakId())) {
            ivVoice.setVisibility(View.VISIBLE);
            ivVoice.playAnimation();
        } else {
            ivVoice.cancelAnimation();
            ivVoice.setVisibility(View.GONE);
        }
        btShare.setOnClickListener(v -> {
            iPresenter.v2pGetShareType(bean);
            iPresenter.v2pOnClickShare(bean);
        });

        // The comparison shows only when there is a website name and getSlowSecond() is positive.
        // The value is divided by 1000 before formatting, so 4000 is shown as 4. The text is
        // cleared whenever the line is hidden, so a recycled row keeps none of it.
        if (TextUtils.isEmpty(bean.getSimWebsiteName())) {
            tvWebCompare.setText("");
            tvWebCompare.setVisibility(View.GONE);
        } else {
            if (bean.getSlowSecond() > 0) {
                //顯示快多少秒
                tvWebCompare.setText(String.format(tvWebCompare.getContext().getString(R.string.news_compare_second),
                        bean.getSimWebsiteName(),bean.getSlowSecond()/1000));
                tvWebCompare.setVisibility(View.VISIBLE);
            } else {
                tvWebCompare.setText("");
                tvWebCompare.setVisibility(View.GONE);
            }
        }

        ViewExtKt.singleOnClick(itemView,view -> {
            FlashShareActivity.openSelfNewTask(bean,false);
        });
        contentHolder.bindData(bean);
        tvContent.setOnLongClickListener(v -> {
            iPresenter.v2pCopyToClipboard(bean.getNewsTitle());
            return true;
        });

        clSelection.setOnClickListener(v -> toApplyVip());
    }

    protected String getFormatTime(FlashBean bean) {
        return DateUtils.date2Str(bean.getReleasedDate(),"HH:mm:ss");
    }

    // Woven by AspectJ: the call goes through the fast-click limit aspect before reaching toApplyVip_aroundBody0
    @BLFastClickLimit
    private void toApplyVip() {
        try {
            // ajc$tjp_0 must already be set by the static initializer, since it describes this
            // method to the join point.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit fastClickLimit = AopFastClickLimit.aspectOf();
            Object[] closureState = {this, joinPoint};
            // The closure holds this holder and the join point; calling its run is the only path
            // to the real click action.
            ProceedingJoinPoint proceedingJoinPoint = new FlashVipTipsHolder$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is found by reflection on the first call only, then kept in the
            // static ajc$anno$0 for later clicks.
            if (annotation == null) {
                annotation = FlashVipTipsHolder.class.getDeclaredMethod("toApplyVip")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            // Whether the click reaches PageJumpUtil.applyToLogin depends on this advice
            // proceeding through the closure.
            fastClickLimit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any throwable, including the checked exceptions reflection can raise, leaves
            // unchanged rather than wrapped.
            throw rethrow$(throwable);
        }
    }

    private static Annotation ajc$anno$0;

    /**
     * Static initializers run in text order, so this null is written before the static block below
     * calls ajc$preClinit. Moving that block above this line would leave the field null.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    private static void ajc$preClinit() {
        Factory factory = new Factory("FlashVipTipsHolder.java", FlashVipTipsHolder.class);
        // Describes the execution of toApplyVip for the join point built on each click.
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("2", "toApplyVip", "com.evretra.bls.news.flashlist.view.FlashVipTipsHolder", "", "", "", "void"), 137);
    }

    /**
     * Holds the real click action and is reached through FlashVipTipsHolder$AjcClosure1.run.
     */
    static final void toApplyVip_aroundBody0(FlashVipTipsHolder flashVipTipsHolder,JoinPoint joinPoint) {
        PageJumpUtil.applyToLogin();
    }

    // Rethrows any throwable unchecked
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable itself is thrown with no
        // wrapper; the RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    static {
        ajc$preClinit();
    }


}
