/*
 * Drives the about screen: v2pInitData builds index-aligned label and value lists, shows them, and
 * then inserts social media rows once SocialMediaHelper delivers them. Row clicks go through
 * v2pClickItem, which hands doClickItem to the fast click limit aspect. doClickItem opens the
 * official site, starts an update check, opens the developer screen or opens a social link. Update
 * results come back from ImpAboutAppModel through the m2p methods and end as a dialog or a message
 * on the view. The social list is state shared between the loading callback and the click handler.
 */
package com.evretra.bls.mine.mineset.aboutapp.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.mineset.aboutapp.interfaces.AboutAppMVP;
import com.evretra.bls.mine.mineset.aboutapp.model.ImpAboutAppModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.joincommunity.SocialMediaDTO;
import com.evretra.bls.uilib.joincommunity.SocialMediaHelper;
import com.evretra.bls.uilib.module.common.entity.AppUpdateBean;
import com.evretra.bls.uilib.utils.AppInfoUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLResUtils;
import com.galvenia.common.utils.BLStringUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ImpAboutAppPresenter extends ImpBasePresenter implements AboutAppMVP.IPresenter {

    /**
     * The BLFastClickLimit annotation of v2pClickItem, looked up by reflection on the first click
     * and reused after that.
     */
    private static Annotation clickLimitAnnotation;
    /**
     * Static join point description built once in preClinit; v2pClickItem needs it to be set
     * before the first click.
     */
    private static JoinPoint.StaticPart clickItemStaticPart;

    private final AboutAppMVP.IView iView;
    /**
     * Built with this presenter so that the model can report update results back through the m2p
     * methods.
     */
    private final AboutAppMVP.IModel iModel = new ImpAboutAppModel(this);
    /**
     * Social entries from the last getSocialInfo delivery. doClickItem searches this list by about
     * name, so it stays empty until that callback runs.
     */
    private List<SocialMediaDTO.SocialMediaLinkDTOList> list = new ArrayList<>();

    static {
        // Runs at class load, so clickItemStaticPart exists before any instance can receive a
        // click.
        preClinit();
    }

    // Join point describing v2pClickItem, used by the fast click aspect
    private static void preClinit() {
        Factory factory = new Factory("ImpAboutAppPresenter.java", ImpAboutAppPresenter.class);
        clickItemStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "v2pClickItem",
                        "com.evretra.bls.mine.mineset.aboutapp.presenter.ImpAboutAppPresenter", "java.lang.String", "itemName",
                        "", "void"), 79);
    }

    public ImpAboutAppPresenter(AboutAppMVP.IView view) {
        super(view);
        this.iView = view;
    }

    @Override
    public void v2pInitData() {
        Context context = iView.p2vGetContext();
        String[] strings = context.getResources().getStringArray(R.array.mine_set_about_app_item_list);

        // name starts as a copy of the array. context2 gets a value only for entries equal to the
        // official, business or email label, in the same order.
        List<String> name = new ArrayList<>(Arrays.asList(strings));
        List<String> context2 = new ArrayList<>();
        for (String string : strings) {
            if (string.equals(context.getResources().getString(R.string.mine_about_app_official))) {
                context2.add(context.getResources().getString(R.string.mine_about_app_official_value));
            } else if (string.equals(context.getResources().getString(R.string.mine_about_app_business))) {
                context2.add(context.getResources().getString(R.string.mine_about_app_business_value));
            } else if (string.equals(context.getResources().getString(R.string.mine_about_app_email))) {
                context2.add(context.getResources().getString(R.string.mine_about_app_email_value));
            }
        }
        // A check update row with an empty value always ends the list; for example, three matching
        // labels become four rows in each list.
        name.add(BLStringUtils.getString(R.string.mine_about_check_update));
        context2.add("");

        // The view keeps these same list objects, so the callback below changes them in place
        // before it calls p2vShowData again.
        iView.p2vShowData(name, context2);

        /**  获取社交媒体信息  */
        SocialMediaHelper.getSocialInfo(socialMediaDTO -> {
            // The cached list is replaced rather than appended to, so a repeated callback does not
            // stack entries.
            list.clear();
            list.addAll(socialMediaDTO.getSocialMediaLinkDTOList());
            if (list != null && list.size() > 0) {
                // Drops the trailing check update row so the social rows go before it. For
                // example, four rows plus two social entries give official, business, email,
                // social one, social two, check update.
                name.remove(name.size() - 1);
                context2.remove(context2.size() - 1);
                for (int i = 0; i < list.size(); i++) {
                    name.add(list.get(i).getAboutName());
                    context2.add("");
                }
                name.add(BLStringUtils.getString(R.string.mine_about_check_update));
                context2.add("");
                iView.p2vShowData(name, context2);
            }
        });
    }

    /**
     * Labels are matched against the text of resource strings. A name that matches no fixed label
     * falls through to the social list search.
     */
    static final void doClickItem(ImpAboutAppPresenter presenter, String name, JoinPoint joinPoint) {
        Context context = presenter.iView.p2vGetContext();
        if (name.equals(context.getResources().getString(R.string.mine_about_app_official))) {
            Uri uri = Uri.parse(context.getResources().getString(R.string.mine_about_app_official_url));
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.setAction(Intent.ACTION_VIEW);
            presenter.iView.p2vGetContext().startActivity(intent);
        } else if(name.equals(context.getResources().getString(R.string.mine_about_check_update))){
            // Passes the installed version code; the answer arrives later through the m2p
            // callbacks.
            presenter.iModel.p2mCheckUpdate(AppInfoUtils.getVersionCode(presenter.iView.p2vGetContext()));

        }else if(name.equals("开发者选项")){
            presenter.iView.toDeveloper();
        }else{
            // Every social entry whose about name equals the clicked name has its link opened;
            // when nothing matches, nothing happens.
            for (int i = 0; i < presenter.list.size(); i++) {
                if (presenter.list.get(i).getAboutName().equals(name)) {
                    SocialMediaHelper.openUrl(presenter.iView.p2vGetContext(), presenter.list.get(i).getLinkUrl());
                }
            }

        }
    }

    // Runs doClickItem through the fast click limit aspect
    @Override
    @BLFastClickLimit
    public void v2pClickItem(String name) {
        try {
            // Join point for this call, with the presenter as both this and target and name as the
            // argument.
            JoinPoint joinPoint = Factory.makeJP(clickItemStaticPart, this, this, name);
            AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
            // The order matters: AjcClosure1.run reads the presenter, name and join point at
            // indices 0, 1 and 2.
            Object[] state = {this, name, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new ImpAboutAppPresenter$AjcClosure1(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = clickLimitAnnotation;
            // Reflection runs only while the cached field is null; later clicks reuse the stored
            // annotation.
            if (annotation == null) {
                annotation = ImpAboutAppPresenter.class.getDeclaredMethod("v2pClickItem", String.class)
                        .getAnnotation(BLFastClickLimit.class);
                clickLimitAnnotation = annotation;
            }
            // The aspect receives the closure and the annotation, and doClickItem runs only when
            // the aspect proceeds with the join point.
            aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
        } catch (Throwable throwable) {
            // Any throwable from the aspect or from doClickItem, checked or not, propagates
            // unchanged.
            throw rethrow(throwable);
        }
    }

    @Override
    public void m2pGetUpdateSuccess(AppUpdateBean message) {
        // The reply arrives asynchronously, so it is ignored once the view is no longer attached.
        if(!isAttach()){
            return;
        }
        // An update is offered only for a strictly higher version number. For example, server 120
        // against installed 120 shows the latest message, and so does a null bean.
        if(message != null && message.getAppVersionNumber() > AppInfoUtils.getVersionCode(iView.p2vGetContext())){
            iView.p2vShowUpdateDialog(message);
        }else{
            iView.p2vShowMessage(BLResUtils.getString(R.string.mine_about_check_app_latest));
        }
    }

    @Override
    public void m2pGetUpdateFail(String msg) {
        // The message is shown as given, whether it came from a non-success sub code or from
        // onError.
        iView.p2vShowMessage(msg);
    }

    public void launchAppDetail(String pkgname, String appPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return;
            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(pkgname))
                intent.setPackage(pkgname);
            // NEW_TASK lets startActivity work even when the view's context is not an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            iView.p2vGetContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because the cast is unchecked, T can be inferred as RuntimeException at the call site,
        // so a checked throwable escapes without a throws clause. The return type only lets
        // callers write throw rethrow(...).
        throw (T) thrown;
    }
}
