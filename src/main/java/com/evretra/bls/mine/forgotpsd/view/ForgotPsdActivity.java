/*
 * Shows the forgot-password screen, where the user types an email and taps send. A send tap goes
 * through AopFastClickLimit's around advice, and when that proceeds the presenter validates the
 * email. On success, p2vVerifySuccess asks CheckSliderUtil whether a slider check is needed, then
 * either launches the slider page or sends at once. The slider page's result comes back through
 * sliderAuthLauncher, and its SliderReqBean goes to the presenter. Text changes update the Arabic
 * text direction and the clear icon.
 */
package com.evretra.bls.mine.forgotpsd.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.forgotpsd.interfaces.ForgotPsdMVP;
import com.evretra.bls.mine.forgotpsd.presenter.ImpForgotPsdPresenter;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.utils.CheckSliderUtil;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.arabic.ArabicUtils;
import com.evretra.bls.uilib.widget.ActionBar;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BaseAfterTextWatcher;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ForgotPsdActivity extends BaseSwipeBackActivity implements ForgotPsdMVP.IView {
    /**
     * Caches the BLFastClickLimit annotation of onClickSend after the first reflective lookup, so
     * later clicks skip getDeclaredMethod.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point part for onClickSend; the static initializer fills it before any click can
     * build a join point from it.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    TextView tvSend;
    EditText etEmail;
    ImageView ivDelete;

    /**
     * Created with this during construction; the presenter keeps only the view reference and reads
     * widgets later, once they are bound.
     */
    private final ForgotPsdMVP.IPresenter iPresenter = new ImpForgotPsdPresenter(this);
    private ActivityResultLauncher<Intent> sliderAuthLauncher;

    static {
        ajc$preClinit();
    }

    // Join point for the woven fast-click limit around onClickSend
    private static void ajc$preClinit() {
        Factory factory = new Factory("ForgotPsdActivity.java", ForgotPsdActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onClickSend", "com.evretra.bls.mine.forgotpsd.view.ForgotPsdActivity", "",
                        "", "", "void"), 73);
    }

    /**
     * 启动
     */
    public static void openSelf(Activity activity) {
        Intent intent = new Intent(activity, ForgotPsdActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void bindView(Object bundle, View rootView) {
        tvSend = rootView.findViewById(R.id.tv_send);
        etEmail = rootView.findViewById(R.id.et_email);
        if (LanguageUtil.isAr()) {
            ArabicUtils.setRTLTextDirection(etEmail);
        }
        ivDelete = rootView.findViewById(R.id.iv_delete);

        // Every send tap goes through onClickSend so the AopFastClickLimit advice wraps it; the
        // clear tap calls onClicClear directly.
        tvSend.setOnClickListener(v -> onClickSend());

        ivDelete.setOnClickListener(v -> onClicClear());

        // AndroidX requires launchers to be registered before the activity reaches STARTED. Only a
        // RESULT_OK result carrying data sends the code, using the SliderReqBean stored under
        // "SliderReq". A cancelled or empty result sends nothing, and the loading was already
        // hidden before the launch.
        sliderAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                SliderReqBean sliderReq = result.getData().getParcelableExtra("SliderReq");
                iPresenter.v2pSendEmailCode(sliderReq);
            }
        });
    }

    /**
     * Real body of onClickSend, reached only through the closure's run when the advice proceeds.
     */
    static final void onClickSend_aroundBody0(ForgotPsdActivity activity, JoinPoint joinPoint) {
        activity.iPresenter.v2pCheckOut();
    }

    @BLFastClickLimit
    void onClickSend() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure carries this and the join point as state, so proceeding it calls
            // onClickSend_aroundBody0 for this activity.
            ProceedingJoinPoint proceedingJoinPoint = new ForgotPsdActivity$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                annotation = ForgotPsdActivity.class.getDeclaredMethod("onClickSend")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, is rethrown unchanged; the throw
            // keyword only lets the method end without a return path.
            throw rethrow(thrown);
        }
    }

    void onClicClear() {
        // Clearing the text fires the text watcher, so the presenter then hides the clear icon
        // because the field is empty.
        etEmail.setText("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_forgot_psd;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .setTitle(R.string.fx_login_email_reset_password)
                .create();

        // etEmail must already be bound by bindView here, since initView adds the watcher to it.
        initView();

        // 显示软键盘
        showSoftInput(etEmail);
    }

    private void initView() {
        etEmail.addTextChangedListener(new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // In Arabic, an empty field gets right-to-left direction and typed text gets
                // ArabicUtils.setTextDirection, matching the setup in bindView.
                if (LanguageUtil.isAr()) {
                    if (!TextUtils.isEmpty(etEmail.getText().toString())) {
                        ArabicUtils.setTextDirection(etEmail);
                    } else {
                        ArabicUtils.setRTLTextDirection(etEmail);
                    }
                }
                iPresenter.v2pEditContentChange();
            }
        });
    }

    @Override
    public String p2vGetAccountEditContent() {
        return etEmail.getText().toString();
    }

    @Override
    public void p2vSetDeleteImageVisibility(int visibility) {
        ivDelete.setVisibility(visibility);
    }

    @Override
    public void p2vSetSendEnable(boolean enable) {
        tvSend.setEnabled(enable);
        tvSend.setBackgroundResource(enable ? R.drawable.mine_bg_c1_5 : R.drawable.uilib_bg_btn_enable);
        tvSend.setTextColor(BLResUtils.getColor(enable ? R.color.font_4 : R.color.font_10));
    }

    @Override
    public void p2vHideSoft() {
        hideSoftInput();
    }

    @Override
    public void p2vVerifySuccess() {
        p2vShowLoading();
        // Loading covers only the slider check and is hidden before either branch;
        // v2pSendEmailCode shows it again for the request itself. When no slider is needed, the
        // code is sent with a null SliderReqBean.
        CheckSliderUtil.checkSliderOfEmail(need -> {
            p2vHideLoading();
            if (need) {
                sliderAuthLauncher.launch(PageJumpUtil.getSliderWebAuthIntent(1));
                return;
            }
            iPresenter.v2pSendEmailCode(null);
        });
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Never returns normally, which is why callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
