/*
 * Drives the settings screen. v2pGetItemValues builds the row list and hands it to the view, and
 * later calls edit beans in that same list in place and ask the view to redraw one index. Row taps
 * arrive by display name and are matched against localized strings to open the matching screen,
 * web page, Flutter route or dialog. Log-out and cache clearing both confirm through a two-button
 * dialog before acting. Email changes arrive as EventBus events on the main thread and update the
 * email row the same way.
 */
package com.evretra.bls.mine.mineset.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.accountSecurity.AccountRemoveActivity;
import com.evretra.bls.mine.accountSecurity.AccountSecurityActivity;
import com.evretra.bls.mine.changebindphone.view.ChangeBindPhoneActivity;
import com.evretra.bls.mine.forgetPassword.ForgetPasswordPhoneActivity;
import com.evretra.bls.mine.linkemail.view.LinkEmailActivity;
import com.evretra.bls.mine.login.logintype.checkemailcode.view.CheckEmailCodeActivity;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.view.BindingPhoneActivity;
import com.evretra.bls.mine.minefeedback.view.MineFeedbackActivity;
import com.evretra.bls.mine.mineset.aboutapp.view.DeveloperMenuActivity;
import com.evretra.bls.mine.mineset.entity.MineEmailChangeEvent;
import com.evretra.bls.mine.mineset.entity.SetListBean;
import com.evretra.bls.mine.mineset.interfaces.MineSetMVP;
import com.evretra.bls.mine.mineset.setbindthird.view.SetBindThirdActivity;
import com.evretra.bls.mine.mineset.view.MineSetActivity;
import com.evretra.bls.mine.notificationset.view.NotificationSetActivity;
import com.evretra.bls.mine.setpassword.view.SetPasswordActivity;
import com.evretra.bls.mine.shiftlanguage.view.ShiftLanguageActivity;
import com.evretra.bls.uilib.base.mvp.ImpBaseEventBusPresenter;
import com.evretra.bls.uilib.flutter.BlsFlutter;
import com.evretra.bls.uilib.locales.type.EnvironmentEnum;
import com.evretra.bls.uilib.module.common.api.H5Api;
import com.evretra.bls.uilib.module.mine.api.MineApi;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.module.mine.util.PersonaInfoUtil;
import com.evretra.bls.uilib.utils.DataCleanManagerUtils;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.StringUtil;
import com.evretra.bls.uilib.utils.push.PushUtils;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.commonlib.net.CallBack;
import com.evretra.commonlib.net.ReturnModel;
import com.luck.picture.transferee.TransfereeUtils;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLActivityUtils;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的设置界面presenter实现<br>
 */
public class ImpMineSetPresenter extends ImpBaseEventBusPresenter implements MineSetMVP.IPresenter {

    /**
     * Null until v2pGetItemValues runs. clearCache, v2pNewIntent and onEmailChange all index or
     * scan it, so they rely on the list having been built first.
     */
    private List<SetListBean> listBeans;
    private final MineSetMVP.IView iView;

    /**
     * Keeps its own typed reference to the view, alongside the one passed to the base class.
     */
    public ImpMineSetPresenter(MineSetMVP.IView iView) {
        super(iView);
        this.iView = iView;
    }


    /**
     * The position argument is used only by the clear-cache branch, and a name that matches no
     * branch does nothing.
     */
    @BLFastClickLimit
    @Override
    public void v2pClickItem(String itemName, int i) {


        // Stops before touching iView when isAttach() reports false.
        if (!isAttach()) {
            return;
        }
        Context context = iView.p2vGetContext();
        // Names are compared with strings read from the current context, so they match only if the
        // list was built with labels in the same locale.
        if (itemName.equals(context.getString(R.string.mine_set_password))) {
            Activity activity = (Activity) iView.p2vGetContext();
            // Users who have a password go to change it. Users without one but with a phone go
            // through phone verification with action_tag 1. Otherwise the password screen opens
            // with false.
            if (PersonaInfoUtil.hasPassword()) {
                SetPasswordActivity.openSelf(activity, true);
            } else {
                if (!StringUtil.isEmpty(LoginUtil.getPhone())) {
                    Intent intent = new Intent(activity, ForgetPasswordPhoneActivity.class);
                    intent.putExtra("action_tag",1);
                    activity.startActivity(intent);
                }else {
                    SetPasswordActivity.openSelf(activity, false);
                }

            }
        } else if (itemName.equals(context.getString(R.string.mine_set_email))) {
            // With no linked email the link screen opens with 0; an existing email goes through an
            // email code check for a reset.
            if (StringUtil.isEmpty(LoginUtil.getUserEmail())) {
                LinkEmailActivity.openSelf((Activity) iView.p2vGetContext(), 0);
            } else {
                CheckEmailCodeActivity.openSelf((Activity) iView.p2vGetContext(), CheckEmailCodeActivity.TYPE_RESET_EMAIL);
            }
        } else if (itemName.equals(context.getString(R.string.mine_set_phone_number))) {
            // Without a bound phone the binding screen opens; with one, the change screen opens.
            if (StringUtil.isEmpty(LoginUtil.getPhone())) {
                BindingPhoneActivity.openSelf((Activity) iView.p2vGetContext());
            } else {
                ChangeBindPhoneActivity.openSelf((Activity) iView.p2vGetContext());
            }
        } else if (itemName.equals(context.getString(R.string.mine_set_Link_third))) {
            SetBindThirdActivity.openSelf((Activity) iView.p2vGetContext());
        } else if (itemName.equals(context.getString(R.string.mine_set_general_set))) {
            // General settings, about, privacy and help open Flutter routes by path instead of
            // native screens.
            BlsFlutter.openFlutterActivity("/mine/MySettingCommonPage");
        } else if (itemName.equals(context.getString(R.string.mine_set_notice_set))) {
            NotificationSetActivity.openSelf((Activity) iView.p2vGetContext());
        } else if (itemName.equals(context.getString(R.string.mine_set_nav_set))) {
            PageJumpUtil.startNavSettingActivity();
        } else if (itemName.equals(context.getString(R.string.mine_set_language_set))) {
            ShiftLanguageActivity.openSelf((Activity) iView.p2vGetContext());
        } else if (itemName.equals(context.getString(R.string.mine_login_user_agreement))) {
            // Agreement rows open web pages whose addresses come from H5Api.
            PageJumpUtil.startWeb(H5Api.getUserAgreemend());
        } else if (itemName.equals(context.getString(R.string.mine_login_privacy_agreement))) {
            PageJumpUtil.startWeb(H5Api.getPrivacyPolicy());
        } else if (itemName.equals(context.getString(R.string.mine_set_vip_policy))) {
            PageJumpUtil.startWeb(H5Api.getVipAgreement());
        } else if (itemName.equals(context.getString(R.string.mine_set_about_app))) {
            BlsFlutter.openFlutterActivity("/mine/MySettingAboutFxchatPage");
        } else if (itemName.equals(context.getString(R.string.mine_set_clear_cache))) {
            clearCache(i);
        } else if (itemName.equals(context.getString(R.string.mine_main_feedback))) {
            MineFeedbackActivity.openSelf(iView.p2vGetContext());
        } else if (itemName.equals(context.getString(R.string.mine_main_grade))) {
            // 进应用市场
            Uri uri = Uri.parse("market://details?id=" + BLAndroidUtils.app().getPackageName());
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            // NEW_TASK is needed because the activity is started from the application object
            // rather than from an Activity.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // resolveActivity returns null when no installed app handles the market link. In that
            // case a toast is shown instead of starting an activity that cannot be found.
            if (BLAndroidUtils.app() != null && it.resolveActivity(BLAndroidUtils.app().getPackageManager()) != null) {
                // 如果能找到市场的话，调起应用市场
                BLAndroidUtils.app().startActivity(it);
            } else {
                ToastUtil.show("默认市场没有此应用");
            }

        } else if (itemName.equals(context.getString(R.string.mine_set_category_account))) {
            AccountSecurityActivity.openSelf(iView.p2vGetContext());
        } else if (itemName.equals(context.getString(R.string.mine_deactive_account))) {
            AccountRemoveActivity.openSelf(iView.p2vGetContext());
        } else if (itemName.equals(context.getString(R.string.mine_set_privacy_set))) {
            BlsFlutter.openFlutterActivity("/mine/MySettingPrivacyPage");
        } else if (itemName.equals(context.getString(R.string.mine_set_helper))) {
            BlsFlutter.openFlutterActivity("/mine/MySettingHelpAndFeedback");
        } else if (itemName.equals("开发者选项")) {
            BLActivityUtils.startActivity(DeveloperMenuActivity.class);
        }

    }

    /**
     * pos is the tapped row's index, used to reset that row's value once the caches are cleared.
     */
    private void clearCache(int pos) {
        final Context context = iView.p2vGetContext();
        // Nothing is cleared on cancel, since the negative button has no listener.
        BlsAlertDialog dialog = new BlsAlertDialog(context, 2).builder()
                .setTitle(context.getResources().getString(R.string.mine_dialog_clear_cache))
                .setMsg(BLStringUtils.getString(R.string.mine_dialog_sure, BLResUtils.getString(R.string.mine_dialog_clear_cache)))
                .setNegativeButton(BLResUtils.getString(R.string.common_cancel), null)
                .setPositiveButton(BLResUtils.getString(R.string.common_ok), v -> {

                    //清除图片缓存
                    TransfereeUtils.getInstance().clearCache();

                    //清除本地缓存
                    DataCleanManagerUtils.clearAllCache(context);
                    // Runs after both clears. An index error, for example when listBeans was
                    // rebuilt shorter after the tap, is caught and printed and leaves the caches
                    // cleared. The row then shows the fixed text 0KB rather than a recomputed
                    // size.
                    try {
                        listBeans.get(pos).setValues("0KB");
                        iView.p2vRefreshCache(pos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
        dialog.show();
    }

    @Override
    public void v2pLogOut() {
        // Does nothing when the user is not logged in, so no dialog appears.
        if (LoginUtil.isLogin()) {
            Context context = iView.p2vGetContext();
            BlsAlertDialog dialog = new BlsAlertDialog(context, 2).builder()
                    .setTitle(context.getResources().getString(R.string.mine_set_log_out))
                    .setMsg(BLStringUtils.getString(R.string.mine_dialog_sure, BLResUtils.getString(R.string.mine_set_log_out)))
                    .setNegativeButton(context.getString(R.string.common_cancel), null)
                    .setPositiveButton(context.getString(R.string.common_ok), (view) -> {

                        // Loading shows before the request. Success logs out locally and then
                        // finishes the screen with a message, while an error shows the server
                        // message and hides the loading.
                        iView.p2vShowLoading();
                        MineApi.loginOut(LoginUtil.getUserId(), PushUtils.getPushId(), new CallBack() {
                            @Override
                            public void onSuccess(ReturnModel value) {
                                // Local logout happens only after the server call succeeds; on
                                // error the user stays logged in.
                                LoginUtil.logOut();
                                iView.p2vFinish(BLResUtils.getString(R.string.mine_toast_logout));
                            }

                            @Override
                            public void onError(boolean isServerError, int code, String errorMsg) {
                                iView.p2vShowMessage( errorMsg);
                                iView.p2vHideLoading();
                            }

                            @Override
                            public void onCompleted() {
                                // Also hides loading when the callback reports completion, in
                                // addition to the error path.
                                iView.p2vHideLoading();
                            }
                        });

                    });
            dialog.show();
        }

    }

    @Override
    public void v2pGetItemValues() {
        // Stops before touching iView when isAttach() reports false.
        if (!isAttach()) {
            return;
        }
        // A fresh list is made on every call, so earlier bean edits are dropped and the view
        // receives a new instance.
        listBeans = new ArrayList<>();
        // Order: the account row if logged in, a type-0 header, the general items, a blank type-0
        // header, help, about, then the developer row. For example, a logged-out user with a
        // general array of three names, one of them privacy, gets header, two items, blank header,
        // help, about.
        if (LoginUtil.isLogin()) {
            listBeans.add(new SetListBean(1, BLStringUtils.getString(R.string.mine_set_category_account)));
        }
        listBeans.add(new SetListBean(0, BLResUtils.getString(R.string.mine_set_general_set)));
        String[] array = BLResUtils.getStringArray(R.array.mine_set_item_list_general);
        for (String name : array) {
            // The privacy entry from the array is kept only for logged-in users; every other name
            // is added as a type-1 row.
            if (name.equals(BLStringUtils.getString(R.string.mine_set_privacy_set))) {
                if (LoginUtil.isLogin()) {
                    listBeans.add(new SetListBean(1, name));
                }
            } else {
                listBeans.add(new SetListBean(1, name));
            }
        }

        listBeans.add(new SetListBean(0, ""));
        listBeans.add(new SetListBean(1, BLStringUtils.getString(R.string.mine_set_helper)));
        listBeans.add(new SetListBean(1, BLStringUtils.getString(R.string.mine_set_about_app)));
        // The developer row is added only when fromString("RELEASE") resolves to TEST.
        if (EnvironmentEnum.fromString("RELEASE") == EnvironmentEnum.TEST) {
            listBeans.add(new SetListBean(1, "开发者选项"));
        }
        // Hands the list itself to the view, and the later edits by index rely on that.
        iView.p2vShowItem(listBeans);
    }

    @Override
    public void v2pNewIntent(int type) {
        if (!isAttach()) {
            return;
        }
        // Phone and password rows are found by label. Only the first match is updated and redrawn,
        // and any other type does nothing.
        if (type == MineSetActivity.CHANGE_PHONE) {
            for (int index = 0; index < listBeans.size(); index++) {
                SetListBean listBean = listBeans.get(index);
                if (StringUtil.isEquals(listBean.getName(), BLResUtils.getString(R.string.mine_set_phone_number))) {
                    // Shows the masked form of the current phone.
                    listBean.setValues(StringUtil.getHidePhoneNumber(LoginUtil.getPhone()));
                    iView.p2vRefreshItem(index);
                    break;
                }
            }

        } else if (type == MineSetActivity.CHANGE_PSD) {
            for (int index = 0; index < listBeans.size(); index++) {
                SetListBean listBean = listBeans.get(index);
                if (StringUtil.isEquals(listBean.getName(), BLResUtils.getString(R.string.mine_set_password))) {
                    // The value becomes the had-set or not-set label, depending on the current
                    // password flag.
                    listBean.setValues(PersonaInfoUtil.hasPassword() ?
                            BLResUtils.getString(R.string.mine_set_had_set) : BLResUtils.getString(R.string.mine_set_had_not_set));
                    iView.p2vRefreshItem(index);
                    break;
                }
            }
        }
    }


    /**
     * Non-sticky, so only events posted while this presenter is registered arrive. Delivery is on
     * the main thread because the handler touches the view.
     */
    @Subscribe(sticky = false, threadMode = ThreadMode.MAIN)
    public void onEmailChange(MineEmailChangeEvent bean) {

        for (int index = 0; index < listBeans.size(); index++) {
            SetListBean listBean = listBeans.get(index);
            if (StringUtil.isEquals(listBean.getName(), BLResUtils.getString(R.string.mine_set_email))) {
                // Reads the masked email from login state, because the event itself carries
                // nothing.
                listBean.setValues(StringUtil.getHideEmail(LoginUtil.getUserEmail()));
                iView.p2vRefreshItem(index);
                break;
            }
        }
    }
}
