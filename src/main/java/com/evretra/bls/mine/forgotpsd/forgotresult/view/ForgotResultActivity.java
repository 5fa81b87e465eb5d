/*
 * Screen shown after a password-reset email has been sent. It shows the masked address and lets
 * the user resend or go to sign-in. The email arrives as the "action_tag" extra set by openSelf
 * and is read in onCreate. A resend first asks CheckSliderUtil whether a slider check is needed:
 * if so, it launches the slider page and sends once that page returns a request; if not, it sends
 * at once. The presenter then reports the result through the view methods. Both click paths pass
 * through the AopFastClickLimit aspect before their bodies run.
 */
package com.evretra.bls.mine.forgotpsd.forgotresult.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.forgotpsd.forgotresult.interfaces.ForgotResultMVP;
import com.evretra.bls.mine.forgotpsd.forgotresult.presenter.ImpForgotResultPresenter;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.CheckSliderUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgotResultActivity extends BaseSwipeBackActivity implements ForgotResultMVP.IView {
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;

    /**
     * Created in the constructor before any lifecycle call, so attachPresenter never returns null.
     */
    private final ForgotResultMVP.IPresenter iPresenter;
    TextView tvSign;
    TextView tvNotice;
    /**
     * Set in onCreate from the intent extra. It is null if the activity was started without
     * "action_tag".
     */
    private String email;

    /**
     * Registered in bindView. Its result callback reads email at the time the result arrives.
     */
    private ActivityResultLauncher<Intent> sliderAuthLauncher;

    static {
        ajc$preClinit();
    }

    public ForgotResultActivity() {
        iPresenter = new ImpForgotResultPresenter(this);
    }

    // Join point descriptors for the fast-click aspect
    private static void ajc$preClinit() {
        Factory factory = new Factory("ForgotResultActivity.java", ForgotResultActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onClickReSend",
                "com.evretra.bls.mine.forgotpsd.forgotresult.view.ForgotResultActivity", "", "", "", "void"), 71);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "toSignIn",
                "com.evretra.bls.mine.forgotpsd.forgotresult.view.ForgotResultActivity", "", "", "", "void"), 135);
    }

    public static void openSelf(Activity activity, String email) {
        Intent intent = new Intent(activity, ForgotResultActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("action_tag", email);
        activity.startActivity(intent);

    }

    @Override
    protected void bindView(Object savedData, View contentView) {
        tvSign = contentView.findViewById(R.id.tv_sign);
        tvNotice = contentView.findViewById(R.id.tv_notice);

        // Routed through onClickReSend so that every tap passes the fast-click wrapper.
        findViewById(R.id.tv_re_send).setOnClickListener(v->onClickReSend());

        // AndroidX requires this registration before the activity is started, so bindView must
        // keep running during creation.
        sliderAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),result -> {
            // A cancelled slider page, or one that returns no data, sends nothing and leaves the
            // screen as it is.
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null){
                iPresenter.v2pSendEmailCode(email, result.getData().getParcelableExtra("SliderReq"));
            }
        });
    }

    static final void onClickReSend_aroundBody0(ForgotResultActivity activity, JoinPoint point) {
        activity.p2vShowLoading();
        // Loading covers only the slider check. It is hidden before branching, and the presenter
        // shows it again when the send starts.
        CheckSliderUtil.checkSliderOfEmail(needSliderAuth -> {
            activity.p2vHideLoading();
            if (needSliderAuth) {
                activity.sliderAuthLauncher.launch(PageJumpUtil.getSliderWebAuthIntent(1));
            } else {
                // Without a slider check, the request goes out with a null slider bean.
                activity.iPresenter.v2pSendEmailCode(activity.email, null);
            }
        });
    }

    @BLFastClickLimit
    void onClickReSend() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint closurePoint = new ForgotResultActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            // The BLFastClickLimit annotation is read by reflection on the first call and cached
            // in a static field, so later clicks skip the lookup.
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = ForgotResultActivity.class.getDeclaredMethod("onClickReSend")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            // The resend body runs only if the aspect proceeds the closure; the annotation is
            // passed along with it.
            limit.aroundJoinPointMethod(closurePoint, (BLFastClickLimit) annotation);
        } catch (Throwable undeclared$) {
            // Catches the checked NoSuchMethodException from reflection and anything the aspect
            // throws, and rethrows each unchanged.
            throw rethrow$(undeclared$);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_forgot_result;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new ActionBar.Builder(this, findViewById(R.id.fl_actionbar)).setTitle(BLResUtils.getString(R.string.mine_sign_forgot_psd_title)).create();

        email = getIntent().getStringExtra("action_tag");

        // initView must run after email is set and after bindView has assigned tvNotice and
        // tvSign, since it uses all three.
        initView();
    }

    private void initView() {
        tvNotice.setText(String.format(BLResUtils.getString(R.string.mine_forgot_psd_notice), ArabicUtils.setTextNotRtl(StringUtil.getHideEmail(email))));

        String strSign = BLResUtils.getString(R.string.mine_forgot_psd_sign);
        String mineSignIn = BLResUtils.getString(R.string.mine_sign_in);

        SpannableString spannableString = new SpannableString(mineSignIn);
        ClickableSpan clickableSpan = new ForgotResultActivity$1(this);
        // The span covers the whole sign-in string, from index 0 to its length.
        spannableString.setSpan(clickableSpan, 0, mineSignIn.length(), SpannableString.SPAN_INCLUSIVE_EXCLUSIVE);

        // Logged-in users get no sign-in link at all.
        if (LoginUtil.isLogin()) {
            tvSign.setVisibility(View.GONE);
        } else {
            // A transparent highlight removes the tinted background shown when the link is tapped.
            tvSign.setHighlightColor(BLResUtils.getColor(android.R.color.transparent));
            tvSign.setText(strSign);
            tvSign.append(" ");
            tvSign.append(spannableString);
            // Without LinkMovementMethod, the TextView would not pass touches to the
            // ClickableSpan.
            tvSign.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Reached from the span's click, so one sign-in tap passes two fast-click checks: the span's
     * onClick and this method.
     */
    @BLFastClickLimit
    final void toSignIn() {
        try {
            JoinPoint point = Factory.makeJP(ajc$tjp_1, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, point};
            ProceedingJoinPoint closurePoint = new ForgotResultActivity$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = ForgotResultActivity.class.getDeclaredMethod("toSignIn")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$1 = annotation;
            }
            limit.aroundJoinPointMethod(closurePoint, (BLFastClickLimit) annotation);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    static final void toSignIn_aroundBody2(ForgotResultActivity activity, JoinPoint point) {
        // Opens login through PageJumpUtil. This activity is not finished here.
        PageJumpUtil.startLogin(1);
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
