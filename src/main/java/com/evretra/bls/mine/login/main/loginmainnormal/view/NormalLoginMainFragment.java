/*
 * Normal login screen. bindView wires the close, create-account and agreement-checkbox views. On
 * view creation the fragment asks the presenter for the remote login configuration, and
 * getConfigSuccess builds one login button for each known code in the returned sort list. Close,
 * Facebook and Google clicks go through AopFastClickLimit: each annotated method packs its state
 * into a numbered closure, the aspect decides whether to proceed, and the matching static
 * _aroundBody method does the work. Phone and WeChat clicks call into the presenter directly. The
 * WeChat, Facebook and Google logins need AgreementViewUtil.isCanDoNext to pass, and WeChat and
 * Facebook also need their app installed.
 */
package com.evretra.bls.mine.login.main.loginmainnormal.view;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.login.logininternation.view.LoginButton;
import com.evretra.bls.mine.login.logintype.logintypemain.view.LoginTypeActivity;
import com.evretra.bls.mine.login.main.loginmainbase.view.BaseLoginMainFragment;
import com.evretra.bls.mine.login.main.loginmainnormal.interfaces.LoginMainNormalMVP;
import com.evretra.bls.mine.login.main.loginmainnormal.presenter.ImpLoginMainNormalPresenter;
import com.evretra.bls.mine.utils.AgreementViewUtil;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.login.LoginManager;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.evretra.commonlib.utils.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.galvenia.any.utils.STLAppCheckUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NormalLoginMainFragment extends BaseLoginMainFragment implements LoginMainNormalMVP.IView {

    /**
     * Annotation caches for close, Facebook and Google in that order, each filled on the first
     * click of its method.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    private static Annotation ajc$anno$2;
    /**
     * Join-point descriptions for close, Facebook and Google, created once in ajc$preClinit during
     * class initialization.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    /**
     * This fragment's own presenter, returned by the overriding attachPresenter. The base class
     * builds a separate one in its own private field.
     */
    private final LoginMainNormalMVP.IPresenter iPresenter = new ImpLoginMainNormalPresenter(this);

    /**
     * Container that getConfigSuccess fills with login buttons. It is set in bindView, so it must
     * be bound before the config callback arrives.
     */
    private LinearLayout llBtnContainer;
    TextView tvAgreement;
    /**
     * Agreement checkbox that isCanDoNext reads before the WeChat, Facebook and Google logins.
     */
    CheckBox checkBox;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("NormalLoginMainFragment.java", NormalLoginMainFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onClickClose",
                        "com.evretra.bls.mine.login.main.loginmainnormal.view.NormalLoginMainFragment", "", "", "", "void"), 85);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onClickFaceBook",
                        "com.evretra.bls.mine.login.main.loginmainnormal.view.NormalLoginMainFragment", "", "", "", "void"), 169);
        ajc$tjp_2 = factory.makeSJP("method-execution",
                factory.makeMethodSig("0", "onClickGoogle",
                        "com.evretra.bls.mine.login.main.loginmainnormal.view.NormalLoginMainFragment", "", "", "", "void"), 180);
    }

    @Override
    protected void bindView(Object bindPara, View rootView) {

        llBtnContainer = rootView.findViewById(R.id.ll_btn);
        tvAgreement = rootView.findViewById(R.id.tv_agreement);
        checkBox = rootView.findViewById(R.id.checkBox);

        rootView.findViewById(R.id.iv_close).setOnClickListener(v -> onClickClose());
        // Gives a wider tap area that forwards to the checkbox by performing a click on it, so the
        // toggle and its listeners act as if the box itself was tapped.
        rootView.findViewById(R.id.instead_of_clicking).setOnClickListener(v -> rootView.findViewById(R.id.checkBox).performClick());

        // The logo view is shown only when ProjectFlavorUtils.isFBCJ() is true; otherwise it is
        // removed from the layout.
        rootView.findViewById(R.id.iv_logo_fbcj).setVisibility(ProjectFlavorUtils.isFBCJ() ? View.VISIBLE : View.GONE);

        // Opens sign-up and forwards the host intent's from_tag_key extra, or
        // MinePageParameter.FROM_TAG_NORMAL when the intent lacks that extra.
        rootView.findViewById(R.id.tv_create_account).setOnClickListener(v ->
                LoginTypeActivity.openSelf(requireActivity(), LoginTypeActivity.SIGN_UP, requireActivity().getIntent().getIntExtra("from_tag_key", MinePageParameter.FROM_TAG_NORMAL))
        );
    }

    /**
     * Work of onClickClose once the limiter lets the call through: it finishes the host activity
     * via p2vFinish.
     */
    static final void onClickClose_aroundBody0(NormalLoginMainFragment fragment, JoinPoint joinPoint) {
        fragment.p2vFinish();
    }

    // Runs the body through the fast-click limiting aspect
    @BLFastClickLimit
    void onClickClose() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            // The closure carries this fragment and the join point, and the aspect decides whether
            // to run it.
            ProceedingJoinPoint proceedingJoinPoint = new NormalLoginMainFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            // The annotation is read by reflection on the first call only and kept in the static
            // field.
            if (annotation == null) {
                annotation = NormalLoginMainFragment.class.getDeclaredMethod("onClickClose")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any throwable, checked or not, is rethrown unchanged through rethrow$.
            throw rethrow$(throwable);
        }
    }

    /**
     * WeChat login checks the agreement first and the installation second. A missing app shows a
     * toast and returns before the presenter is called, and no fast-click limit applies here.
     */
    void onClickWeiChat() {
        if (AgreementViewUtil.isCanDoNext(checkBox)) {
            if (!STLAppCheckUtils.checkWeChat(requireContext())) {
                ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
                return;
            }
            iPresenter.v2pLoginWithWeixin();
        }
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_fragment_login_normal;
    }

    /**
     * The phone/email route is left entirely to the presenter, with no agreement or fast-click
     * check.
     */
    void onClickPhoneLogin() {
        iPresenter.v2pCheckPhoneLogin();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The status and navigation bars get the same colour with dark status icons, and
        // fitsSystemWindows keeps content out from under the bars.
        ImmersionBar.with(NormalLoginMainFragment.this)
                .statusBarColor(R.color.main_c5)
                .fitsSystemWindows(true)
                .navigationBarColor(R.color.main_c5)
                .statusBarDarkFont(true, 0.2f)
                .init();

        // The answer arrives in getConfigSuccess, which fills llBtnContainer.
        iPresenter.getRemoteLoginConfig();
    }


    @Override
    public void getConfigSuccess(LoginManager.LoginTypeBean bean) {
        // The button order follows this list exactly. An empty list adds no buttons but still sets
        // up the agreement text.
        List<Integer> sort = bean.getLoginMenusBean().getSort();
        // Width -1 is MATCH_PARENT and height -2 is WRAP_CONTENT. The same params object, with a
        // 16dp top margin, is given to every button.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
        int dp2px = ScreenUtil.dp2px(16.0F);
        params.setMargins(0, dp2px, 0, 0);
        for (int i = 0; i < sort.size(); i++) {

            int integer = sort.get(i);

            // Stays null for any code other than the four handled cases, so an unknown entry is
            // skipped without a button.
            LoginButton loginButton = null;
            // 0: phone/email, 2: WeChat, 4: Facebook, 6: Google
            switch (integer) {
                case 0:
                    loginButton = new LoginButton(requireContext());
                    loginButton.setText(R.string.uilib_phone_email);
                    loginButton.setTextColor(BLResUtils.getColor(R.color.main_c1_1));
                    loginButton.setIcon(R.drawable.mine_icon_login_phone);
                    loginButton.setOnClickListener(v -> onClickPhoneLogin());
                    break;
                case 2:
                    int finalI = i;
                    loginButton = new LoginButton(requireContext());
                    loginButton.setText(R.string.uilib_weixin);
                    loginButton.setIcon(R.drawable.mine_icon_login_wei_xin_b);
                    // The icon tint depends on position: the button at index 0 gets fixed_main_c1
                    // and later ones get color_2AAE66. For example, sort [2,0] puts WeChat at
                    // index 0, so it uses fixed_main_c1.
                    loginButton.getIconView().setImageTintList(ColorStateList.valueOf(BLResUtils.getColor(finalI == 0 ? R.color.fixed_main_c1 : R.color.color_2AAE66)));
                    loginButton.setOnClickListener(v -> onClickWeiChat());
                    break;
                case 4:
                    loginButton = new LoginButton(requireContext());
                    loginButton.setText(R.string.uilib_facebook);
                    loginButton.setIcon(R.drawable.mine_icon_login_face_book);
                    loginButton.setOnClickListener(v -> onClickFaceBook());
                    break;
                case 6:
                    loginButton = new LoginButton(requireContext());
                    loginButton.setText(R.string.uilib_google);
                    loginButton.setIcon(R.drawable.mine_icon_login_google);
                    loginButton.setOnClickListener(v -> onClickGoogle());
                    break;
            }
            if (loginButton != null) {
                // Only index 0 gets the blue solid background, and the rest use
                // mine_bg_login_btn_hui_liao. For example, sort [4,0,6] makes Facebook blue. If
                // the first code is unknown, no button gets the blue background.
                loginButton.setBackGround(i == 0 ? R.drawable.uilib_shape_btn_with_solid_4_blue : R.drawable.mine_bg_login_btn_hui_liao);
                llBtnContainer.addView(loginButton, params);
            }
        }


        // The agreement text is set up after the buttons, each time a config arrives.
        AgreementViewUtil.init(mActivity, tvAgreement);
    }

    @Override
    public void onResume() {
        super.onResume();
        iPresenter.onResume();
    }

    /**
     * Facebook checks the installation before the agreement, the reverse of WeChat. A missing app
     * therefore shows the toast even when the box is unchecked.
     */
    static final void onClickFaceBook_aroundBody2(NormalLoginMainFragment fragment, JoinPoint joinPoint) {

        if (!STLAppCheckUtils.checkFaceBook(fragment.requireContext())) {
            ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
            return;
        }

        if (AgreementViewUtil.isCanDoNext(fragment.checkBox)) {
            fragment.iPresenter.v2pLoginWithFaceBook();
        }
    }

    @BLFastClickLimit
    void onClickFaceBook() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            // Same closure pattern as onClickClose; closure 3 leads to
            // onClickFaceBook_aroundBody2.
            ProceedingJoinPoint proceedingJoinPoint = new NormalLoginMainFragment$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = NormalLoginMainFragment.class.getDeclaredMethod("onClickFaceBook")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$1 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * Google has no installation check, so only the agreement gates the presenter call.
     */
    static final void onClickGoogle_aroundBody4(NormalLoginMainFragment fragment, JoinPoint joinPoint) {
        if (AgreementViewUtil.isCanDoNext(fragment.checkBox)) {
            fragment.iPresenter.v2pLoginWithGoogle();
        }
    }

    @BLFastClickLimit
    void onClickGoogle() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            // Same closure pattern; closure 5 leads to onClickGoogle_aroundBody4.
            ProceedingJoinPoint proceedingJoinPoint = new NormalLoginMainFragment$AjcClosure5(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$2;
            if (annotation == null) {
                annotation = NormalLoginMainFragment.class.getDeclaredMethod("onClickGoogle")
                        .getAnnotation(BLFastClickLimit.class);
                ajc$anno$2 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked throwable leave a method that declares none. The
        // RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
