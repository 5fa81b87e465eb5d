/*
 * Bottom sheet of news push settings with four switches: voice, pop-up, important news and
 * calendar pushes. builder inflates the layout and wires the dismiss handler, setData loads the
 * stored values and adds the voice listener, and show sizes and shows the window, so the calls go
 * builder, setData, show. Settings are written back only on dismissal. Opening the tag screen and
 * checking overlay permission go through aspect around-advice: each wrapper builds a join point
 * and a closure that holds the dialog, and the aspect decides whether the matching static body
 * runs.
 */
package com.evretra.bls.news.widget;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.evretra.bls.news.R;
import com.evretra.bls.news.newstagset.view.NewsTagSetActivity;
import com.evretra.bls.news.utils.NewsHelper;
import com.evretra.bls.news.utils.NewsSpUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.voice.VoiceUtils;
import com.evretra.bls.uilib.widget.SlideButton;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.evretra.bls.uilib.widget.dialog.DialogTitleBar;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.permission.AOPRequestPermission;
import com.galvenia.common.permission.BLPermissionUtils;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class NewsSettingNewDialog {

    /**
     * Each annotation is looked up by reflection on first use and cached here. The two static
     * parts are built once in the static block.
     */
    private static Annotation sOpenSettingTagAnnotation;
    private static Annotation sCheckPermissionAnnotation;
    private static JoinPoint.StaticPart sOpenSettingTagPart = null;
    private static JoinPoint.StaticPart sCheckPermissionPart = null;

    private Context mContext;
    private Dialog mDialog;
    private SlideButton mSbPushVoice;
    private SlideButton mSbPushPop;
    private SlideButton mSbPushImportant;
    private SlideButton mSbPushCalendar;

    public interface OnCompleteListener {
        void complete(boolean isImportant);
    }

    private OnCompleteListener mListener;

    static {
        initJoinPoints();
    }

    /**
     * 创建切面使用的连接点信息
     */
    private static void initJoinPoints() {
        // Each static part describes a method-execution join point for one of the two private
        // wrappers; the aspects read it from the join point.
        Factory factory = new Factory("NewsSettingNewDialog.java", NewsSettingNewDialog.class);
        sOpenSettingTagPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openSettingTag", "com.evretra.bls.news.widget.NewsSettingNewDialog", "", "",
                        "", "void"), 95);
        sCheckPermissionPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "checkFloatViewPermission",
                        "com.evretra.bls.news.widget.NewsSettingNewDialog", "", "", "", "void"), 121);
    }


    public NewsSettingNewDialog(Context context) {
        mContext = context;
    }
    public NewsSettingNewDialog setListener(OnCompleteListener onComplete) {
        mListener = onComplete;
        return this;
    }


    /**
     * 构造对话框
     */
    @SuppressLint("InflateParams")
    public NewsSettingNewDialog builder() {
        // 获取Dialog布局
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.news_dialog_setting_new, null);

        // 定义Dialog布局和参数
        mDialog = new Dialog(mContext, R.style.ActionSheetDialogStyle);

        mDialog.setContentView(contentView);
        //弹窗消失的时候更新
        mDialog.setOnDismissListener(dialogInterface -> {
            // Important and calendar settings are saved, and the listener told, only when a
            // listener is set and at least one of the two switches differs from its stored value.
            // For example, stored important true with the switch off writes false and calls
            // complete(false). Without a listener, changes to these two switches are not saved.
            boolean beforeStatus = NewsSpUtil.isImportant();
            if ((mListener != null) &&
                    ((beforeStatus != mSbPushImportant.isChecked()) ||
                            (NewsSpUtil.pushCalendarEnable() != mSbPushCalendar.isChecked()))) {
                //本地设置重要资讯是否推送
                NewsSpUtil.updateImportant(mSbPushImportant.isChecked());
                NewsSpUtil.setPushCalendarEnable(mSbPushCalendar.isChecked());
                mListener.complete(mSbPushImportant.isChecked());
            }
            // The pop-up setting is written on every dismissal, whether it changed or not.
            NewsSpUtil.updatePushPop(mSbPushPop.isChecked());
            boolean isChecked = mSbPushVoice.isChecked();
            // A voice change re-subscribes through NewsHelper, then stores the new flag and stops
            // any current speech.
            if (isChecked != NewsSpUtil.isPushVoice()) {
                //订阅语音
                NewsHelper.getInstance().subVoice(isChecked);
                NewsSpUtil.updatePushVoice(isChecked);
                NewsHelper.getInstance().stopSpeechBySetting();
            }
        });

        // The dismiss listener reads these switch fields only at dismissal, after builder has
        // assigned them.
        mSbPushVoice = contentView.findViewById(R.id.sb_push_voice);
        mSbPushPop = contentView.findViewById(R.id.sb_push_pop);
        mSbPushImportant = contentView.findViewById(R.id.sb_push_important);
        mSbPushCalendar = contentView.findViewById(R.id.sb_push_calendar);
        // The tag row calls the aspect-wrapped openSettingTag rather than opening the screen
        // directly.
        contentView.findViewById(R.id.v_tag).setOnClickListener(view -> openSettingTag());
        DialogTitleBar titleBar = contentView.findViewById(R.id.v_titlebar);
        titleBar.setTitle(mContext.getString(R.string.mine_main_set));
        titleBar.setCloseListener(view -> {
            mDialog.dismiss();
        });

        return this;
    }


    @BLFastClickLimit
    private void openSettingTag() {
        try {
            // Builds a join point with this dialog as both this and target, and wraps the real
            // body in closure 1. The aspect gets the closure and the method's annotation and
            // decides whether to proceed into openSettingTagBody.
            JoinPoint joinPoint = Factory.makeJP(sOpenSettingTagPart, this, this);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new NewsSettingNewDialog$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = sOpenSettingTagAnnotation;
            if (annotation == null) {
                annotation = NewsSettingNewDialog.class.getDeclaredMethod("openSettingTag")
                        .getAnnotation(BLFastClickLimit.class);
                sOpenSettingTagAnnotation = annotation;
            }
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any Throwable from the aspect or the body is rethrown unchanged, so checked
            // exceptions escape without a throws clause.
            throw sneakyThrow(throwable);
        }
    }

    // 防重复点击切面放行后执行的实际逻辑
    static final void openSettingTagBody(NewsSettingNewDialog dialog, JoinPoint joinPoint) {
        NewsTagSetActivity.openSelf(dialog.mContext, false);
    }


    public NewsSettingNewDialog setData() {
        // On the first setData call, the switches are filled before the voice listener is
        // attached, so these setChecked calls do not reach it.
        mSbPushImportant.setChecked(NewsSpUtil.isImportant());
        mSbPushCalendar.setChecked(NewsSpUtil.pushCalendarEnable());
        mSbPushPop.setChecked(NewsSpUtil.isPushPop());
        // The voice switch shows on only when the stored setting, speech support and overlay
        // permission all hold. For example, stored on without permission shows off, and dismissing
        // then stores off because the switch differs from the stored value.
        mSbPushVoice.setChecked(NewsSpUtil.isPushVoice() && VoiceUtils.getInstance().isSupportSpeech() && BLPermissionUtils.hasFloatViewPermission(mContext));
        mSbPushVoice.setOnCheckedListener(isChecked -> {
            // Turning voice on without speech support flips the switch back without firing the
            // listener and shows a toast. With support, it starts the overlay permission request.
            // Turning it off does nothing here; the change is saved on dismissal.
            if (isChecked && !VoiceUtils.getInstance().isSupportSpeech()) {
                //手机不支持
                mSbPushVoice.setCheckedWithoutListener(false);
                ToastUtil.show(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_toast_open_activity_sys_error));
            } else if (isChecked) {
                checkFloatViewPermission();
            }
        });
        return this;
    }


    @RequestPermission(permissions = {Manifest.permission.SYSTEM_ALERT_WINDOW}, request = 1)
    private void checkFloatViewPermission() {
        try {
            // Same wrapper shape as openSettingTag, using closure 3 and the permission aspect,
            // which gets the RequestPermission annotation with request code 1.
            JoinPoint joinPoint = Factory.makeJP(sCheckPermissionPart, this, this);
            AOPRequestPermission aspect = AOPRequestPermission.aspectOf();
            Object[] state = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint =
                    new NewsSettingNewDialog$AjcClosure3(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = sCheckPermissionAnnotation;
            if (annotation == null) {
                annotation = NewsSettingNewDialog.class.getDeclaredMethod("checkFloatViewPermission")
                        .getAnnotation(RequestPermission.class);
                sCheckPermissionAnnotation = annotation;
            }
            aspect.aroundJoinPoint(proceedingJoinPoint, (RequestPermission) annotation);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 权限申请由切面完成,获得权限后无需额外处理
    static final void checkFloatViewPermissionBody(NewsSettingNewDialog dialog, JoinPoint joinPoint) {
    }

    /**
     * The refuse handler and the forbid handler, both marked for the permission aspect, lead to
     * the same prompt.
     */
    @RequestPermissionRefuse
    private void requestPermissionRefuse(int requestCode) {
        showNoPermission(requestCode);
    }

    private void showNoPermission(int requestCode) {
        // Only request code 1, the code checkFloatViewPermission declares, shows the prompt; other
        // codes do nothing. The positive button asks again. Cancel turns the voice switch off
        // without firing its listener, so dismissal then saves that off value.
        if (requestCode == 1) {
            String tip = String.format(mContext.getString(R.string.uilib_forbid_tip_permission),
                    BLResUtils.getString(R.string.uilib_permission_floatview));
            new BlsAlertDialog(mContext, 3).builder()
                    .setTitle(BLResUtils.getString(R.string.uilib_permission))
                    .setMsg(tip)
                    .setPositiveButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.uilib_permission_ok), v -> checkFloatViewPermission())
                    .setNegativeButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.common_cancel), v -> mSbPushVoice.setCheckedWithoutListener(false))
                    .show();
        }
    }

    @RequestPermissionForbid
    private void requestPermission(int requestCode) {
        showNoPermission(requestCode);
    }

    /**
     * 显示对话框
     */
    public void show() {
        setLayout();
        mDialog.show();
    }

    /**
     * 设置对话框的大小位置
     */
    private void setLayout() {
        // A dialog's window can be null, and then layout is skipped. Otherwise the sheet fills the
        // width, wraps its content height and sits at the bottom.
        Window dialogWindow = mDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;// 设置Dialog显示的位置
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is. The
        // RuntimeException return type lets callers write throw sneakyThrow(...); no value is ever
        // returned.
        throw (T) thrown;
    }

}
