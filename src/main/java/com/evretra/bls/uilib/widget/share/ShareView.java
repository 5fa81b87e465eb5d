/*
 * A LinearLayout share bar that inflates one of two button layouts depending on the app language
 * and reports which share target was tapped. Each tap goes through onClick, which wraps the real
 * handler in a ShareViewClickClosure and passes it to the AopFastClickLimit aspect; the closure in
 * turn calls onClickAroundBody. That method maps the clicked view id to a new IShare instance and
 * passes it to the listener set with setiShareListener. With no listener set, taps do nothing.
 */
package com.evretra.bls.uilib.widget.share;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.galvenia.common.fastcheck.AopFastClickLimit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 分享
 */

public class ShareView extends LinearLayout implements View.OnClickListener {
    /**
     * Static description of the onClick method, built once in the static initializer and reused to
     * create a join point on every click.
     */
    private static JoinPoint.StaticPart onClickStaticPart = null;
    /**
     * Receiver of the chosen IShare; it may be null, in which case clicks are ignored.
     */
    private IShareListener iShareListener;

    static {
        initJoinPoints();
    }

    // Describes onClick for the fast-click aspect
    private static void initJoinPoints() {
        // The Factory signature describes the public void onClick(View v) method of this class, so
        // the aspect sees the click as that method's execution.
        Factory factory = new Factory("ShareView.java", ShareView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evretra.bls.uilib.widget.share.ShareView",
                        "android.view.View", "v", "", "void"), 65);
    }

    public ShareView(Context context) {
        super(context);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor runs this, so the buttons exist and have listeners no matter how the view
     * is created.
     */
    private void init(Context context) {
        // Chinese builds show the download and two WeChat buttons; all other languages show
        // download, Facebook, Twitter, Line, LinkedIn and email, so only those ids can reach
        // onClickAroundBody.
        if (LanguageUtil.isChinese()) {
            View shareView = LayoutInflater.from(context).inflate(R.layout.uilib_view_share, this, true);
            shareView.findViewById(R.id.iv_share_down).setOnClickListener(this);
            shareView.findViewById(R.id.iv_share_wechat).setOnClickListener(this);
            shareView.findViewById(R.id.iv_share_wechat_circle).setOnClickListener(this);
        } else {
            View inView = LayoutInflater.from(context).inflate(R.layout.uilib_view_share_internal, this, true);
            inView.findViewById(R.id.iv_share_down).setOnClickListener(this);
            inView.findViewById(R.id.iv_share_facebook).setOnClickListener(this);
            inView.findViewById(R.id.iv_share_twitter).setOnClickListener(this);
            inView.findViewById(R.id.iv_share_line).setOnClickListener(this);
            inView.findViewById(R.id.iv_share_linked_in).setOnClickListener(this);
            inView.findViewById(R.id.iv_share_email).setOnClickListener(this);
        }
    }

    /**
     * Set this before the user taps, because a tap made while it is null produces no share.
     */
    public void setiShareListener(IShareListener iShareListener) {
        this.iShareListener = iShareListener;
    }

    /**
     * The actual click logic, run by ShareViewClickClosure; each matching view id creates a fresh
     * IShare, and an unknown id does nothing.
     */
    static final void onClickAroundBody(ShareView shareView, View v, JoinPoint joinPoint) {
        if (shareView.iShareListener == null) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.iv_share_down) {
            // The download share is given this view's context as its activity.
            shareView.iShareListener.clickShare(new DownShare().setActivity(shareView.getContext()));
        } else if (viewId == R.id.iv_share_wechat) {
            // The boolean chooses WeChat's plain mode (false) or circle mode (true), which
            // WechatShare maps to different platform codes.
            shareView.iShareListener.clickShare(new WechatShare(false));
        } else if (viewId == R.id.iv_share_wechat_circle) {
            shareView.iShareListener.clickShare(new WechatShare(true));
        } else if (viewId == R.id.iv_share_facebook) {
            shareView.iShareListener.clickShare(new FacebookShare());
        } else if (viewId == R.id.iv_share_twitter) {
            shareView.iShareListener.clickShare(new TwitterShare());
        } else if (viewId == R.id.iv_share_line) {
            shareView.iShareListener.clickShare(new LineShare());
        } else if (viewId == R.id.iv_share_linked_in) {
            shareView.iShareListener.clickShare(new LinkInedShare());
        } else if (viewId == R.id.iv_share_email) {
            shareView.iShareListener.clickShare(new EmailShare());
        }
    }

    // Click handling runs through the fast-click limiting aspect
    @Override
    public void onClick(View v) {
        try {
            // The join point records this view as both this and target, with the clicked view as
            // the argument.
            JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, v, joinPoint};
            // The closure gets this view, the clicked view and the join point; around advice
            // decides whether to proceed to onClickAroundBody.
            limit.aroundJoinPoint(new ShareViewClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the aspect throws without wrapping it, checked exceptions
            // included.
            throw sneakyThrow(throwable);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Callback that receives the IShare picked by the tap; the caller then shares its ShareBean
     * through it.
     */
    public interface IShareListener {
        void clickShare(IShare iShare);
    }

}
