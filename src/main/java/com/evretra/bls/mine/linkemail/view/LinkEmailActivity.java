/*
 * Serves as the presenter's view for the email link screen. It reads the email and code fields,
 * styles the Link and Get code buttons, shows the resend timer and keyboard, and navigates when
 * binding ends. Each of the three clicks passes through the fast-click aspect as a join point and
 * closure before a static body calls the presenter. When the Get code slider check requires a
 * slider, the result returns through sliderAuthLauncher to v2pSendCode, and the intent extras
 * action_tag and isNeedSetPassword choose the mode and whether set-password follows.
 */
package com.evretra.bls.mine.linkemail.view;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.linkemail.interfaces.LinkEmailMVP;
import com.evretra.bls.mine.linkemail.presenter.ImpLinkEmailPresenter;
import com.evretra.bls.mine.mineset.view.MineSetActivity;
import com.evretra.bls.uilib.base.BaseSwipeBackActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.utils.CheckSliderUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.ActionBar;
import com.evretra.bls.uilib.widget.GoogleEditText;
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BaseAfterTextWatcher;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@SimpleRouterClassRegister(key = "Link_email_ACTIVITY", type = 0)
public class LinkEmailActivity extends BaseSwipeBackActivity implements LinkEmailMVP.IView {

    /**
     * Annotation caches, looked up by reflection on the first click of each handler and reused
     * afterwards.
     */
    private static Annotation clearEditAnnotation;
    private static Annotation checkOutAnnotation;
    private static Annotation getCodeAnnotation;
    /**
     * Static descriptions of the three click methods, built once and used to make a fresh join
     * point on every click.
     */
    private static JoinPoint.StaticPart clearEditStaticPart;
    private static JoinPoint.StaticPart checkOutStaticPart;
    private static JoinPoint.StaticPart getCodeStaticPart;

    static {
        // Must run before any click, because each click handler builds its join point from these
        // static parts.
        initJoinPoints();
    }

    /**
     * Created during field initialization with this activity as the view, so it exists before any
     * lifecycle method runs.
     */
    private final LinkEmailMVP.IPresenter iPresenter = new ImpLinkEmailPresenter(this);

    GoogleEditText etEmail;
    TextView tvLink;
    GoogleEditText etCode;
    ImageView ivClear;
    TextView tvGetCode;
    TextView tvCountDown;

    /**
     * Values of the action_tag extra. Bind mode finishes after binding and requests codes with
     * type 6; reset mode opens MineSetActivity and uses type 3.
     */
    public static final int TYPE_BIND_EMAIL = 0;
    public static final int TYPE_RESET_EMAIL = 1;

    /**
     * Registered in bindView and launched from p2vVerifySuccess when a slider check is required.
     */
    private ActivityResultLauncher<Intent> sliderAuthLauncher;

    private static void initJoinPoints() {
        Factory factory = new Factory("LinkEmailActivity.java", LinkEmailActivity.class);
        clearEditStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickClearEdit", "com.evretra.bls.mine.linkemail.view.LinkEmailActivity",
                "", "", "", "void"), 86);
        checkOutStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickCheckOut", "com.evretra.bls.mine.linkemail.view.LinkEmailActivity",
                "", "", "", "void"), 94);
        getCodeStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClickGetCode", "com.evretra.bls.mine.linkemail.view.LinkEmailActivity", "",
                "", "", "void"), 102);
    }

    /**
     * isNeedSetPassword is not put here, so a screen opened this way never goes on to set a
     * password.
     */
    public static void openSelf(Activity activity, int type){
        activity.startActivity(new Intent(activity, LinkEmailActivity.class).putExtra("action_tag", type));
    }

    @Override
    protected void bindView(Object savedState, View view) {
        etCode = (GoogleEditText) view.findViewById(R.id.et_code);
        tvGetCode = (TextView) view.findViewById(R.id.tv_get_code);
        tvCountDown = (TextView) view.findViewById(R.id.tv_count_down);
        ivClear = (ImageView) view.findViewById(R.id.iv_clear);
        etEmail = (GoogleEditText) view.findViewById(R.id.et_email);
        tvLink = (TextView) view.findViewById(R.id.tv_link);
        // Each listener calls the annotated click method rather than its body, so the fast-click
        // aspect sees every tap.
        view.findViewById(R.id.iv_clear).setOnClickListener(clicked -> onClickClearEdit());
        view.findViewById(R.id.tv_link).setOnClickListener(clicked -> onClickCheckOut());
        view.findViewById(R.id.tv_get_code).setOnClickListener(clicked -> onClickGetCode());
        // Link and Get code follow what is typed in either field.
        BaseAfterTextWatcher editWatcher = new BaseAfterTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                iPresenter.v2pEditChange();
            }
        };
        etEmail.addTextChangedListener(editWatcher);
        etCode.addTextChangedListener(editWatcher);
        // Only an OK result with data sends the code, using its SliderReq parcelable. A cancelled
        // slider changes nothing, and loading was already hidden before launch.
        sliderAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if(result.getResultCode() == Activity.RESULT_OK && result.getData() != null){
                iPresenter.v2pSendCode((SliderReqBean) result.getData().getParcelableExtra("SliderReq"));
            }
        });
    }

    static final void onClickClearEditBody(LinkEmailActivity activity, JoinPoint joinPoint) {
        // Setting the text fires the watcher, which hides the clear icon and disables Link and Get
        // code.
        activity.etEmail.setText("");
    }

    // Runs the click body through the fast-click aspect
    @BLFastClickLimit
    public void onClickClearEdit() {
        // Builds a join point for this call, wraps the body in ClearEditClosure and lets the
        // aspect's around advice decide whether the body runs. The annotation it needs is looked
        // up once and then cached.
        try {
            JoinPoint joinPoint = Factory.makeJP(clearEditStaticPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ClearEditClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clearEditAnnotation;
            if (annotation == null) {
                annotation = LinkEmailActivity.class.getDeclaredMethod("onClickClearEdit")
                        .getAnnotation(BLFastClickLimit.class);
                clearEditAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the advice, checked or not, leaves unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    static final void onClickCheckOutBody(LinkEmailActivity activity, JoinPoint joinPoint) {
        // The Link button leads to v2pLink, which checks both fields before binding.
        activity.iPresenter.v2pLink();
    }

    /**
     * Follows the same sequence as onClickClearEdit, using CheckOutClosure and checkOutAnnotation.
     */
    @BLFastClickLimit
    public void onClickCheckOut() {
        try {
            JoinPoint joinPoint = Factory.makeJP(checkOutStaticPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new CheckOutClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = checkOutAnnotation;
            if (annotation == null) {
                annotation = LinkEmailActivity.class.getDeclaredMethod("onClickCheckOut")
                        .getAnnotation(BLFastClickLimit.class);
                checkOutAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    static final void onClickGetCodeBody(LinkEmailActivity activity, JoinPoint joinPoint) {
        // The Get code button leads to v2pCheckOut, which checks the email and then calls
        // p2vVerifySuccess to run the slider check.
        activity.iPresenter.v2pCheckOut();
    }

    /**
     * Follows the same sequence as onClickClearEdit, using GetCodeClosure and getCodeAnnotation.
     */
    @BLFastClickLimit
    public void onClickGetCode() {
        try {
            JoinPoint joinPoint = Factory.makeJP(getCodeStaticPart, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new GetCodeClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = getCodeAnnotation;
            if (annotation == null) {
                annotation = LinkEmailActivity.class.getDeclaredMethod("onClickGetCode")
                        .getAnnotation(BLFastClickLimit.class);
                getCodeAnnotation = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_link_email;
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    /**
     * Read from the intent in onCreate. The presenter reads it on bind success to decide whether
     * set-password opens.
     */
    public boolean isNeedSetPassword = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        new ActionBar.Builder(this, (FrameLayout) findViewById(R.id.fl_actionbar))
                .create();

        isNeedSetPassword = getIntent().getBooleanExtra("isNeedSetPassword", false);

        // The keyboard opens on the email field first and moves to the code field only after a
        // code is sent.
        showSoftInput(etEmail);

        etEmail.setNotMirrorWithWatcher();
        etCode.setNotMirrorWithWatcher();
        // The buttons start in the state of the empty fields.
        iPresenter.v2pEditChange();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSoftInput();
    }

    @Override
    public String p2vGetEditContent() {
        return etEmail.getText().toString();
    }

    @Override
    public String p2vGetCode() {
        return etCode.getText().toString();
    }

    @Override
    public boolean p2vGetSureButtonEnable() {
        // setButtonState compares against this enabled flag, so the two setters below must keep
        // the flag and the styling together.
        return tvLink.isEnabled();
    }

    @Override
    public void p2vSetSureButtonAble() {
        // Enables Link with the active background and text color; p2vSetSureButtonEnable sets the
        // opposite state.
        tvLink.setEnabled(true);
        tvLink.setBackgroundResource(R.drawable.mine_bg_c1_5);
        tvLink.setTextColor(BLResUtils.getColor(R.color.font_4));
    }

    @Override
    public void p2vSetSureButtonEnable() {
        tvLink.setEnabled(false);
        tvLink.setBackgroundResource(R.drawable.uilib_bg_btn_enable);
        tvLink.setTextColor(BLResUtils.getColor(R.color.font_10));
    }

    @Override
    public void p2vSetGetCodeAble(boolean isGetCodeAble) {
        tvGetCode.setEnabled(isGetCodeAble);
        // One flag drives clickability, background and text color together.
        tvGetCode.setBackgroundResource(isGetCodeAble ? R.drawable.mine_bg_s1_4 : R.drawable.uilib_bg_btn_enable);
        tvGetCode.setTextColor(BLResUtils.getColor(isGetCodeAble ? R.color.main_c1_1 : R.color.font_10));
    }

    @Override
    public void p2vSetDeleteImageHide(int showOrHide) {
        ivClear.setVisibility(showOrHide);
    }

    @Override
    public void p2vShowkeyboard() {
        showSoftInput(etCode);
    }

    @Override
    public void p2vCountDown(int downCount) {
        // Shows whole seconds with an s suffix, for example 59s.
        tvCountDown.setText(downCount + "s");
    }

    @Override
    public void p2vShowCountDown(boolean isCountDown) {
        // The timer and Get code always get opposite visibility, so Get code stays hidden while
        // the timer counts.
        tvCountDown.setVisibility(isCountDown ? View.VISIBLE : View.GONE);
        tvGetCode.setVisibility(isCountDown ? View.GONE : View.VISIBLE);
    }

    @Override
    public void p2vFinish() {
        // Reset mode opens MineSetActivity without finishing this screen. Any other type,
        // including a missing extra, finishes it.
        if(p2vGetType() == TYPE_RESET_EMAIL) {
            MineSetActivity.openSelf(this);
        } else {
            finish();
        }
    }

    @Override
    public int p2vGetType() {
        return getIntent().getIntExtra("action_tag", TYPE_BIND_EMAIL);
    }

    @Override
    public void p2vVerifySuccess() {
        // Loading covers the slider check and is hidden before either branch runs.
        p2vShowLoading();
        CheckSliderUtil.checkSliderOfEmail(isSlider -> {
            p2vHideLoading();
            if (isSlider) {
                // A required slider opens the slider web page with the same 6 or 3 type the
                // presenter uses. Otherwise the code is requested at once with a null slider bean.
                sliderAuthLauncher.launch(PageJumpUtil.getSliderWebAuthIntent(p2vGetType() == TYPE_BIND_EMAIL ? 6 : 3));
            } else {
                iPresenter.v2pSendCode(null);
            }
        });
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave methods that declare none. The
        // RuntimeException return is never reached; callers write throw rethrow(thrown) only to
        // end the path.
        throw (T) thrown;
    }
}
