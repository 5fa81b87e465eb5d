/*
 * Phone-binding screen on top of BaseEditPhoneActivity. What it was opened for comes from the
 * "action_tag" extra, which may be absent, a UserInfo or a ThirdBindBean, and the answers to the
 * presenter's uid, bind-type and platform-type queries are derived from it. Once the entered
 * number is verified, a slider check decides between launching the slider web page and sending the
 * SMS directly. A successful send opens VerificationCodeActivity with the same extras, a
 * BindPhoneSuccessEvent on the main thread closes the screen, and pressing back with a binding
 * extra asks for confirmation and logs out.
 */
package com.evretra.bls.mine.login.thirdlogin.bindingphone.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.base.baseeditphone.interfaces.BaseEditPhoneMVP;
import com.evretra.bls.mine.base.baseeditphone.view.BaseEditPhoneActivity;
import com.evretra.bls.mine.common.MinePageParameter;
import com.evretra.bls.mine.event.BindPhoneSuccessEvent;
import com.evretra.bls.mine.login.main.entity.ThirdBindBean;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.interfaces.BindingPhoneMVP;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.presenter.ImpBindingPhonePresenter;
import com.evretra.bls.mine.login.thirdlogin.verificationcode.view.VerificationCodeActivity;
import com.evretra.bls.uilib.base.mvp.IBasePresenter;
import com.evretra.bls.uilib.entity.SliderReqBean;
import com.evretra.bls.uilib.login.SMSCodeBean;
import com.evretra.bls.uilib.module.mine.db.CountryModel;
import com.evretra.bls.uilib.module.mine.entity.UserInfo;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.CheckSliderUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;

import java.io.Serializable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.x;

public class BindingPhoneActivity extends BaseEditPhoneActivity implements BindingPhoneMVP.IView {

    /**
     * Created in the constructor before any lifecycle call, so getPresenter and attachPresenter
     * hand out the same instance.
     */
    private final BindingPhoneMVP.IPresenter iPresenter;

    public BindingPhoneActivity() {
        iPresenter = new ImpBindingPhonePresenter(this);
    }

    public static void openSelf(Context context, UserInfo info){
        openSelf(context,info,MinePageParameter.FROM_TAG_NORMAL);
    }

    /**
     * loginAction is stored under "from_tag_key" and later forwarded to the verification page; the
     * overloads without it pass FROM_TAG_NORMAL.
     */
    public static void openSelf(Context context, UserInfo info,int loginAction){
        Intent intent= new Intent(context,BindingPhoneActivity.class);
        intent.putExtra("from_tag_key",loginAction);
        intent.putExtra("action_tag", info);
        context.startActivity(intent);
    }

    public static void openSelf(Activity activity, ThirdBindBean bean){
        openSelf(activity,bean,MinePageParameter.FROM_TAG_NORMAL);
    }

    public static void openSelf(Activity activity, ThirdBindBean bean,int loginAction){
        Intent intent= new Intent(activity,BindingPhoneActivity.class);
        intent.putExtra("action_tag", bean);
        intent.putExtra("from_tag_key",loginAction);
        activity.startActivity(intent);
    }

    /**
     * With no extras the uid comes from the logged-in user, the bind type is 0, and the back key
     * is not intercepted.
     */
    public static void openSelf(Activity activity){
        activity.startActivity(new Intent(activity,BindingPhoneActivity.class));
    }
    @Override
    protected BaseEditPhoneMVP.IPresenter getPresenter() {
        return iPresenter;
    }

    @Override
    protected String getSecondTitleText() {
        return getResources().getString(R.string.mine_login_Link_phone_for_third);
    }

    @Override
    protected String getTitleText() {
        return getResources().getString(R.string.mine_login_Link_phone);
    }

    @Override
    protected void initData() {
        setSoftInput();
    }

    @Override
    public IBasePresenter attachPresenter() {
        return iPresenter;
    }

    @Override
    public String p2vGetIntentUid() {

        Serializable serializable = getIntent().getSerializableExtra("action_tag");

        // No extra means the logged-in user's id; a UserInfo gives its uid; any other extra, such
        // as a ThirdBindBean, gives an empty string.
        if (serializable == null){
            return String.valueOf(LoginUtil.getUserId());
        }


        if (serializable instanceof UserInfo){
            return String.valueOf(((UserInfo) serializable).getUid());
        }

        return "";
    }

    @Override
    public void p2vSendCodeSuccess(String countryCode,SMSCodeBean bean) {
        hideSoftInput();
        // After the keyboard is hidden, the next page opens 300 ms later with the number, country
        // code, SMS way, the decoded bean (possibly null) and both original extras.
        x.task().postDelayed(() -> {
            //还是 将手机号取出来
            VerificationCodeActivity.openSelf(this,
                    p2vGetEditContent(),
                    countryCode,
                    iPresenter.v2pGetSendSmsWay(),
                    bean,
                    getIntent().getSerializableExtra("action_tag"),getIntent().getIntExtra("from_tag_key",MinePageParameter.FROM_TAG_NORMAL));
        }, 300);
    }

    @Override
    public int p2vGetBindType() {


        Serializable actionTag = getIntent().getSerializableExtra("action_tag");

        // 0 means account binding (no extra or a UserInfo); any other extra, including a
        // ThirdBindBean, gives 1.
        if (actionTag == null)
            return 0;

        if (actionTag instanceof UserInfo)
            return 0;

        return 1;
    }

    @Override
    public int p2vGetPlatType() {

        Serializable actionTag = getIntent().getSerializableExtra("action_tag");
        if (actionTag == null)
            return 0;

        // Only a ThirdBindBean supplies its own platform type; every other case gives 0.
        if (actionTag instanceof ThirdBindBean)
            return ((ThirdBindBean) actionTag).getPlatType();

        return  0;
    }

    @Override
    public void p2vShowLocation(CountryModel countryModel) {
        String code = countryModel.getRegionCode();
        if (code != null)
            countryCodeText.setText(String.format("+%s", code.replaceFirst("^00", "")));
    }

    @Override
    protected void sendSMS(SliderReqBean bean) {
        iPresenter.v2pSendSms(bean);
    }

    @Override
    public void onBackPressed() {
        //带绑定参数进来的 需要询问用户点击返回键

        Serializable serializable = getIntent().getSerializableExtra("action_tag");
        // Any binding extra brings up the dialog: the negative button logs out and then goes back,
        // while the positive button's handler does nothing.
        if (serializable != null) {
            BlsAlertDialog alertDialog = new BlsAlertDialog(this, 2).builder()
                    .setTitle(getResources().getString(R.string.mine_login_bind_tips))
                    .setMsg(getResources().getString(R.string.mine_login_bind_exit_tips))
                    .setNegativeButton(getResources().getString(R.string.mine_login_bind_quit), v -> {
                        LoginUtil.logOut();
                        super.onBackPressed();
                    }).setPositiveButton(getResources().getString(R.string.mine_login_bind_continue), v -> {
                    });
            alertDialog.show();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void p2vVerifySuccess() {
        String mobile = p2vGetEditContent();
        String code = iPresenter.v2pGetCountryCode();

        p2vShowLoading();
        // The slider check answers through a callback: true launches the slider web page with SMS
        // way 6, false sends the SMS at once with a null slider bean.
        CheckSliderUtil.checkSlider(mobile,code, isOK -> {
            p2vHideLoading();
            if (isOK){
               sliderAuthLauncher.launch(PageJumpUtil.getPhoneSliderWebAuthIntent(6,mobile, code));
            }else {
                sendSMS(null);
            }
        });
    }

    /**
     * Runs on the main thread and closes this screen when a bind succeeds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void bindSuccess(BindPhoneSuccessEvent event) {
        //绑定成功
        finish();
    }
}
