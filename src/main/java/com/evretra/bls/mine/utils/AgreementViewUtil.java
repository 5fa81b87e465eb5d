/*
 * Builds the login/registration consent line and gates the next step on a consent checkbox. init
 * writes a notice, then the agreement link, a connecting word and the privacy link, and adds
 * spaces only when the language is not Chinese. It then installs LinkMovementMethod so that taps
 * reach AgreementViewUtil$1 and $2. Those spans call startPage, which passes through the
 * AopFastClickLimit aspect with its BLFastClickLimit annotation. If the aspect proceeds,
 * startPage_aroundBody0 hides the soft keyboard and opens the URL. isCanDoNext enforces the
 * checkbox only for the FBCJ flavor.
 */
package com.evretra.bls.mine.utils;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.CheckBox;
import android.widget.TextView;

import com.evretra.bls.mine.R;
import com.evretra.bls.uilib.base.BaseActivity;
import com.evretra.bls.uilib.base.BaseFragment;
import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.PageJumpUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.commonlib.project.ProjectFlavorUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AgreementViewUtil {

    /**
     * Holds the BLFastClickLimit annotation of startPage. It is looked up by reflection on the
     * first call and reused on every later call.
     */
    private static Annotation ajc$anno$0;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory = new Factory("AgreementViewUtil.java", AgreementViewUtil.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("a", "startPage", "com.evretra.bls.mine.utils.AgreementViewUtil", "java.lang.Object:java.lang.String", "activity:url", "", "void"), 104);
    }

    /**
     * Only static members are used, so no instance is created.
     */
    private AgreementViewUtil() {
    }

    /**
     * 用户注册协议与隐私政策
     * @param activity
     * @param textView
     */
    public static void init(Object activity, TextView textView){

        //设置点击后的颜色为透明，否则会一直出现高亮
        textView.setHighlightColor(BLResUtils.getColor(android.R.color.transparent));

        String userPrivacy = BLResUtils.getString(R.string.mine_login_user_agreement);
        String privacyAgreement = BLResUtils.getString(R.string.mine_login_privacy_agreement);

        SpannableString pSpannableString = new SpannableString(userPrivacy);
        SpannableString pSpannableString1 = new SpannableString(privacyAgreement);

        AgreementViewUtil$1 clickSpan = new AgreementViewUtil$1(activity);
        AgreementViewUtil$2 clickSpan1 = new AgreementViewUtil$2(activity);

        // Each span covers its whole string. With SPAN_INCLUSIVE_EXCLUSIVE, text inserted at a
        // span's start joins the span, but text inserted at its end does not.
        pSpannableString.setSpan(clickSpan, 0, userPrivacy.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        pSpannableString1.setSpan(clickSpan1, 0, privacyAgreement.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        // setText replaces any earlier content, so calling init again rebuilds the line instead of
        // appending a second copy.
        textView.setText(BLResUtils.getString(R.string.mine_auth_login_notice));

        boolean isZh = LanguageUtil.isZh();
        // Without Chinese the result is notice + " " + agreement + " " + and + " " + privacy + "
        // ". With Chinese the same four pieces are joined with no spaces.
        if (!isZh) textView.append(" ");

        textView.append(pSpannableString);

        if (!isZh) textView.append(" ");
        textView.append(BLResUtils.getString(R.string.mine_auth_and));
        if (!isZh) textView.append(" ");

        textView.append(pSpannableString1);

        if (!isZh) textView.append(" ");

        // Without this movement method the TextView would not pass touches to the ClickableSpans,
        // and neither link would respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 是否可以下一步
     * @param checkBox
     * @return boolean true 可继续相关帮组 false 阻碍操作
     */
    public static boolean isCanDoNext(CheckBox checkBox){
        // For any flavor other than FBCJ this returns true without reading the checkbox. For FBCJ,
        // an unchecked box shows a toast asking the user to agree first and returns false.
        if (ProjectFlavorUtils.isFBCJ()) {
            if (checkBox.isChecked()) {
                return true;
            }
            ToastUtil.show("请先勾选同意后再进行登录/注册");
            return false;
        }
        return true;
    }

    @BLFastClickLimit
    static void startPage(Object activity, String url){
        //经防快速点击切面执行 startPage_aroundBody0
        try {
            // The target and this are null because startPage is static. Only the activity and the
            // URL travel in the join point.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, null, activity, url);
            AopFastClickLimit limit = AopFastClickLimit.aspectOf();
            Object[] args = {activity, url, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new AgreementViewUtil$AjcClosure1(args).linkClosureAndJoinPoint(65536);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // getDeclaredMethod looks up the package-private startPage by its exact parameter
                // types. Renaming startPage or changing its parameters makes this throw
                // NoSuchMethodException, which rethrow$ passes on.
                annotation = AgreementViewUtil.class.getDeclaredMethod("startPage", Object.class, String.class).getAnnotation(BLFastClickLimit.class);
                ajc$anno$0 = annotation;
            }
            limit.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    /**
     * An activity or fragment hides its soft keyboard first. Any other object skips that step, and
     * the page still opens.
     */
    static final void startPage_aroundBody0(Object activity, String url, JoinPoint joinPoint){
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).hideSoftInput();
        } else if (activity instanceof BaseFragment) {
            ((BaseFragment) activity).hideSoftInput();
        }
        PageJumpUtil.startWeb(url,true);
    }

    /**
     * This throws the given throwable unchecked, so startPage can pass on reflection or aspect
     * errors without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
