/*
 * Presents the third-party account binding screen. It builds one row per name in a string-array
 * resource, shows the rows at once, then asks the model for the user's bound platforms and marks
 * the matching rows. A row click runs through a fast-click-limit aspect: a bound row opens an
 * unbind confirmation, and an unbound row starts that platform's login and then sends a bind
 * request. The clicked row index and the last login result sit in fields shared by the click, the
 * dialog, the login listener and the model callbacks. For this reason v2pGetBindingMessage must
 * run before any result or click.
 */
package com.evretra.bls.mine.mineset.setbindthird.presenter;

import android.content.Context;

import com.evretra.bls.mine.R;
import com.evretra.bls.mine.login.thirdlogin.bindingphone.entity.PlatTypeBean;
import com.evretra.bls.mine.mineset.setbindthird.entity.SetBindListBean;
import com.evretra.bls.mine.mineset.setbindthird.interfaces.SetBindThirdMVP;
import com.evretra.bls.mine.mineset.setbindthird.model.ImpSetBindThirdModel;
import com.evretra.bls.uilib.base.mvp.ImpBasePresenter;
import com.evretra.bls.uilib.loginThird.BlsOtherLogin;
import com.evretra.bls.uilib.loginThird.OnLoginListener;
import com.evretra.bls.uilib.loginThird.ThirdLoginUtil;
import com.evretra.bls.uilib.loginThird.ThirdUserModel;
import com.evretra.bls.uilib.module.mine.util.LoginUtil;
import com.evretra.bls.uilib.utils.AppCheckUtil;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.evretra.bls.uilib.widget.dialog.BlsAlertDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.galvenia.any.STLAnySDK;
import com.galvenia.any.utils.STLAppCheckUtils;
import com.galvenia.common.fastcheck.AopFastClickLimit;
import com.galvenia.common.fastcheck.BLFastClickLimit;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import org.json.JSONException;
import org.json.JSONObject;

public class ImpSetBindThirdPresenter extends ImpBasePresenter implements SetBindThirdMVP.IPresenter {

  /**
   * Cached BLFastClickLimit annotation of v2pOnclickStatus. It is looked up by reflection on the
   * first click and reused for later ones.
   */
  private static Annotation fastClickLimitAnnotation;
  /**
   * Static join point describing v2pOnclickStatus. It is built once by the static initializer and
   * used for every click's join point.
   */
  private static JoinPoint.StaticPart onclickStatusStaticPart;
  private final SetBindThirdMVP.IModel iModel;
  private final SetBindThirdMVP.IView iView;
  /**
   * Rows for the list, which stay null until v2pGetBindingMessage runs. This same list object is
   * passed to the view, and later edits to it are followed by p2vRefreshData.
   */
  private List<SetBindListBean> listBeans;
  /**
   * Index of the last clicked row. The unbind dialog and the login listener read it later to
   * target the bind request.
   */
  private int position;
  /**
   * Platform record from the last successful third-party login. m2pPutThirdSuccess attaches it to
   * the row when a bind completes.
   */
  private PlatTypeBean bean;
  static {
    initJoinPoints();
  }

  private static void initJoinPoints() {
    Factory factory = new Factory("ImpSetBindThirdPresenter.java", ImpSetBindThirdPresenter.class);
    onclickStatusStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "v2pOnclickStatus",
            "com.evretra.bls.mine.mineset.setbindthird.presenter.ImpSetBindThirdPresenter",
            "int:java.lang.String", "position:name", "", "void"), 70);
  }

  public ImpSetBindThirdPresenter(SetBindThirdMVP.IView iView) {
    super(iView);
    this.iModel = new ImpSetBindThirdModel(this);
    this.iView = iView;
  }

  @Override
  public void v2pGetBindingMessage() {
    Context context = iView.p2vGetContext();
    // Each row starts with a null type bean, meaning unbound, and is shown before the query
    // returns. m2pQuerySuccess fills in the bound rows afterwards.
    listBeans = new ArrayList<>();
    String[] list = context.getResources()
        .getStringArray(R.array.mine_set_bind_third_item_list);
    for (String aList : list) {
      SetBindListBean setBindListBean = new SetBindListBean();
      setBindListBean.setItemName(aList);
      listBeans.add(setBindListBean);
    }
    iView.p2vShowData(listBeans);
    iModel.p2mGetBinding(LoginUtil.getUserId());
  }

  /**
   * Runs the click handling itself, reached only when the fast-click aspect proceeds through
   * OnclickStatusClosure. A row with a type bean counts as bound and gets the unbind dialog.
   * Otherwise the name picks a platform, whose app or service must be available before the SDK
   * login and thirdLogin start.
   */
  static final void v2pOnclickStatusBody(ImpSetBindThirdPresenter presenter, int position,
      String userName, JoinPoint joinPoint) {
    // Stored before any branch, so the dialog and login listener, which run later, know which row
    // was clicked.
    presenter.position = position;
    if (presenter.listBeans.get(position).getTypeBean() != null) {
      presenter.showNoticeDialog();
      return;
    }
    // The platform is chosen by comparing the clicked name with localized resource strings. A name
    // matching none of them does nothing.
    if (userName.equals(BLResUtils.getString(R.string.mine_weixin))) {
      if (!STLAppCheckUtils
          .checkWeChat(Objects.requireNonNull(BLAndroidUtils.app()))) {
        ToastUtil.show(R.string.common_uninstall_tips);
        return;
      }
      STLAnySDK.getInstance().login(7);
      presenter.thirdLogin("Wechat");
    } else if (userName.equals(BLResUtils.getString(R.string.uilib_facebook))) {
      if (!STLAppCheckUtils
          .checkFaceBook(Objects.requireNonNull(BLAndroidUtils.app()))) {
        ToastUtil.show(R.string.common_uninstall_tips);
        return;
      }
      STLAnySDK.getInstance().login(3);
      presenter.thirdLogin("Facebook");
    } else if (userName.equals(BLResUtils.getString(R.string.uilib_google))) {
      // Google is gated on Play services availability rather than an installed-app check. Any
      // result other than SUCCESS shows the uninstall tip.
      int error = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
          BLAndroidUtils.app().getApplicationContext());
      if (error != ConnectionResult.SUCCESS) {
        ToastUtil.show(R.string.common_uninstall_tips);
        return;
      }
      STLAnySDK.getInstance().login(9);
      presenter.thirdLogin("GooglePlus");
    } else if (userName.equals(BLResUtils.getString(R.string.uilib_zalo))) {
      if (!AppCheckUtil.checkZalo()){
        ToastUtil.show(com.evretra.bls.uilib.R.string.common_uninstall_tips);
        return;
      }
      STLAnySDK.getInstance().login(12);
      presenter.thirdLogin("ZALO");
    }
  }

  /**
   * 点击处理经由 AopFastClickLimit 切面执行,以限制快速重复点击
   */
  @Override
  @BLFastClickLimit
  public void v2pOnclickStatus(int position, String userName) {
    // Wraps the call in a join point and a closure holding the arguments. The AopFastClickLimit
    // around advice then decides whether the closure runs v2pOnclickStatusBody.
    try {
      JoinPoint joinPoint = Factory.makeJP(onclickStatusStaticPart, this, this,
          Conversions.intObject(position), userName);
      AopFastClickLimit aspect = AopFastClickLimit.aspectOf();
      Object[] state = {this, Conversions.intObject(position), userName, joinPoint};
      ProceedingJoinPoint proceedingJoinPoint = new OnclickStatusClosure(state)
          .linkClosureAndJoinPoint(69648);
      Annotation annotation = fastClickLimitAnnotation;
      if (annotation == null) {
        annotation = ImpSetBindThirdPresenter.class
            .getDeclaredMethod("v2pOnclickStatus", int.class, String.class)
            .getAnnotation(BLFastClickLimit.class);
        fastClickLimitAnnotation = annotation;
      }
      aspect.aroundJoinPointMethod(proceedingJoinPoint, (BLFastClickLimit) annotation);
    } catch (Throwable throwable) {
      // Rethrows whatever the advice throws, checked or not, without wrapping it.
      throw sneakyThrow(throwable);
    }
  }

  private void showNoticeDialog() {
    // The title and the message both format the row's item name into resource templates.
    String noticeTitle = listBeans.get(position).getItemName();
    Context app = iView.p2vGetContext();
    new BlsAlertDialog(app, 2)
        .builder()
        .setTitle(String
            .format(app.getResources().getString(R.string.mine_set_Link_notice_title),
                noticeTitle))
        .setMsg(String
            .format(app.getResources().getString(R.string.mine_set_Link_notice_context),
                noticeTitle))
        .setPositiveButton(BLResUtils.getString(com.evretra.bls.uilib.R.string.common_ok),
            v -> {
              // Confirming sends bind flag 0 with the row's current type bean. The loading
              // indicator is hidden by either put callback.
              iView.p2vShowLoading();
              iModel.p2mPutBind(getPutBindJson(0, listBeans.get(position).getTypeBean()),
                  position);
            })
        .setNegativeButton(BLResUtils.getString(R.string.common_cancel), v -> {
        })
        .show();
  }

  private void thirdLogin(String type) {
    new BlsOtherLogin.LoginBuilder()
        .setPlatName(type)
        .setListener(new OnLoginListener() {
          @Override
          public void onLogin(ThirdUserModel model) {
            // Login results may arrive after the view has detached, so every callback returns
            // early in that case.
            if (!isAttach()) {
              return;
            }
            // A login without a union id counts as a failure and sends nothing.
            if (model.getUnionid() == null) {
              iView.p2vShowMessage(iView.p2vGetContext().getResources()
                  .getString(R.string.mine_third_login_failure));

            } else {
              bean = new PlatTypeBean();
              bean.setNickName(model.getNickName());
              bean.setUniqueId(model.getUnionid());
              bean.setPlatType(ThirdLoginUtil.getType(model.getPlatform()));
              // The saved bean is what m2pPutThirdSuccess later attaches to the row, and position
              // is the field set by the click.
              iView.p2vShowLoading();
              iModel.p2mPutBind(getPutBindJson(1, bean), position);
            }
          }

          @Override
          public void onError(String platform, String errorMsg) {
            if (!isAttach()) {
              return;
            }
            iView.p2vShowMessage(errorMsg);
          }

          @Override
          public void onCancel(String platform) {
            if (!isAttach()) {
              return;
            }
            iView.p2vShowMessage(BLAndroidUtils.app().getString(R.string.common_cancel));
          }


        })
        .create(iView.p2vGetContext());

  }


  /**
   * Builds the bind or unbind request body. Callers pass 1 after a new login and 0 from the unbind
   * dialog. A JSONException is printed, and the fields put so far are still returned.
   */
  private String getPutBindJson(int bind, PlatTypeBean platTypeBean) {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("bind", bind);
      jsonObject.put("clientType", 2);
      jsonObject.put("platType", platTypeBean.getPlatType());
      jsonObject.put("uid", LoginUtil.getUserId());
      jsonObject.put("uniqueId", platTypeBean.getUniqueId());
      jsonObject.put("nickName", platTypeBean.getNickName());
      jsonObject.put("↓", platTypeBean.getNickName());
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject.toString();
  }

  @Override
  public void m2pQuerySuccess(List<PlatTypeBean> bodyMessage) {
    // An empty result leaves every row unbound and skips the refresh.
    if (bodyMessage.size() < 1) {
      return;
    }
    // Each returned record is tested against every row, pairing one platType code with one
    // localized name. Records with other codes are ignored, and a later record with the same code
    // overwrites an earlier one on that row.
    for (PlatTypeBean aList : bodyMessage) {
      for (int j = 0; j < listBeans.size(); j++) {
        SetBindListBean s = listBeans.get(j);
        String name = s.getItemName();
        if (aList.getPlatType() == 2 &&
            name.equals(BLResUtils.getString(R.string.mine_weixin))) {
          s.setTypeBean(aList);
        } else if (aList.getPlatType() == 4 &&
            name.equals(BLResUtils.getString(R.string.uilib_facebook))) {
          s.setTypeBean(aList);
        } else if (aList.getPlatType() == 6 &&
            name.equals(BLResUtils.getString(R.string.uilib_google))) {
          s.setTypeBean(aList);
        } else if (aList.getPlatType() == 10 &&
            name.equals(BLResUtils.getString(R.string.uilib_zalo))) {
          s.setTypeBean(aList);
        }
      }
    }
    iView.p2vRefreshData();
  }

  @Override
  public void m2pQueryFailure(String message) {
    if (!isAttach()) {
      return;
    }
    iView.p2vShowMessage(message);
  }

  @Override
  public void m2pPutThirdSuccess(int position) {
    if (!isAttach()) {
      return;
    }
    iView.p2vHideLoading();
    String hasLinking;
    // The row's current state decides the toggle: a bound row was just unbound and is cleared, and
    // an unbound row gets the bean saved by the login listener. For example, clicking an unbound
    // row, logging in and saving leaves that bean on the row and shows the linking message.
    if (listBeans.get(position).getTypeBean() != null) {
      listBeans.get(position).setTypeBean(null);
      hasLinking = iView.p2vGetContext().getResources()
          .getString(R.string.mine_set_Link_notice_un_Linking);
    } else {
      hasLinking = iView.p2vGetContext().getResources()
          .getString(R.string.mine_set_Link_notice_Linking);
      listBeans.get(position).setTypeBean(bean);
    }
    iView.p2vShowMessage(hasLinking);
    iView.p2vRefreshData();
  }

  @Override
  public void m2pPutThirdFailure(String message) {
    if (!isAttach()) {
      return;
    }
    iView.p2vHideLoading();
    iView.p2vShowMessage(message);
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
