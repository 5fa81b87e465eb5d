/*
 * Connects the Facebook SDK to the shared SDK base by turning login, logout and sharing into
 * Facebook LoginManager and ShareDialog calls. Outcomes go back as STLAnySDKConstant codes through
 * getAnyCallback(), or through checkLogin() for logins. Whichever of login or share runs first
 * lazily creates a single CallbackManager, which every registered callback then shares. Facebook
 * reports dialog results via the host activity, so onActivityResult must forward them to that
 * manager, or none of the login or share callbacks fire.
 */
package com.galvenia.sdk.facebook;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.LoginStatusCallback;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareHashtag;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.token.UserInfoParams;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.any.utils.STLAppCheckUtils;

import java.util.Arrays;

public class FacebookProxy extends STLSdkBase<FacebookParam> {

    /**
     * Null until login or a share first runs; onActivityResult skips forwarding while it is null.
     */
    private CallbackManager mCallbackManager;

    @Override
    public void initSdk() {
        // Only logs the configured app key; no Facebook call is made here.
        LogUtil.e("Facebook", "initSdk: " +
                "appKey = " + getParam().getAppKey().getValue());
    }

    @Override
    public void login() {
        if (mCallbackManager == null)
            mCallbackManager = CallbackManager.Factory.create();

        // Checks for an existing session first: a retrievable token goes straight to checkLogin,
        // while no token or a failed verification falls back to the interactive startLogin().
        LoginManager.getInstance().retrieveLoginStatus(getActivity(), new LoginStatusCallback() {
            @Override
            public void onCompleted(AccessToken accessToken) {
                LogUtil.e("Facebook", "onCompleted: " + accessToken.getUserId());
                UserInfoParams params = new UserInfoParams();
                params.setUid(accessToken.getUserId());
                params.setToken(accessToken.getToken());
                checkLogin(params);
            }

            @Override
            public void onFailure() {
                // No access token could be retrieved. The user may not have logged in.
                LogUtil.e("Facebook", "onFailure: ");
                startLogin();
            }

            @Override
            public void onError(Exception exception) {
                // An access token may have been retrieved, but an error occurred when verifying the token. This might mean that
                // the token was previously invalidated by the server, the user changed their password, or any other reason.
                LogUtil.e("Facebook", "onError: " + exception.getMessage());
                // Logging out clears the rejected token before the fresh login starts.
                LoginManager.getInstance().logOut();
                startLogin();
            }
        });
    }

    @Override
    public void loginOut() {
        LoginManager.getInstance().logOut();
        // Reports success right after the SDK logout with an empty message; nothing waits on a
        // server response.
        getAnyCallback().onCallBack(STLAnySDKConstant.LOGIN_OUT_SUCCESS, STLAnySDKConstant.SDK.facebook, "");
    }

    private void startLogin(){
        LogUtil.e("Facebook", "startLogin: " + "autoType = " + LoginManager.getInstance().getAuthType());
        // The callback is registered on the shared CallbackManager, so it only fires once
        // onActivityResult forwards the login result.
        LoginManager.getInstance().registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                LogUtil.e("Facebook", "onSuccess: " + loginResult.getAccessToken().getUserId());
                UserInfoParams params = new UserInfoParams();
                params.setUid(loginResult.getAccessToken().getUserId());
                params.setToken(loginResult.getAccessToken().getToken());
                checkLogin(params);
            }

            @Override
            public void onCancel() {
                LogUtil.e("Facebook", "onCancel: ");
                // Cancel and error are reported directly; only a successful login goes through
                // checkLogin with the user id and token.
                getAnyCallback().onCallBack(STLAnySDKConstant.LOGIN_CANCEL, STLAnySDKConstant.SDK.facebook, "取消登录");
            }

            @Override
            public void onError(FacebookException exception) {
                LogUtil.e("Facebook", "onError: " + exception.getMessage());
                getAnyCallback().onCallBack(STLAnySDKConstant.LOGIN_FAIL, STLAnySDKConstant.SDK.facebook, exception.getMessage());
            }
        });

        // Requests read permissions for email and user_posts.
        LoginManager.getInstance().logInWithReadPermissions(getActivity(), Arrays.asList("email", "user_posts"));
    }

    @Override
    public void share(STLAnyShareParam param) {
        // When the installation check fails, the share is abandoned with UNINSTALL and no dialog
        // opens.
        if (!STLAppCheckUtils.checkFaceBook(getActivity())) {
            getAnyCallback().onCallBack(STLAnySDKConstant.UNINSTALL, STLAnySDKConstant.SDK.facebook, "未安装Facebook");
            return;
        }

        // A null or empty URL selects photo sharing from the bitmap; any other URL selects a link
        // share with a quote.
        if (TextUtils.isEmpty(param.getUrl()))
            shareImage(param);
        else
            shareWeb(param);
    }

    private void shareImage(STLAnyShareParam param){
        SharePhoto photo = new SharePhoto.Builder()
                .setBitmap(param.getImageData())
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(photo)
                .setShareHashtag(new ShareHashtag.Builder()
                        .setHashtag(param.getHashTag()).build())
                .build();
        if (mCallbackManager == null)
            mCallbackManager = CallbackManager.Factory.create();

        ShareDialog shareDialog = new ShareDialog(getActivity());
        // Success, cancel and error map to SHARE_SUCCESS, SHARE_CANCEL and SHARE_FAIL; the failure
        // message appends the SDK error text.
        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.facebook, "分享成功");
            }

            @Override
            public void onCancel() {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_CANCEL, STLAnySDKConstant.SDK.facebook, "取消分享");
            }

            @Override
            public void onError(FacebookException error) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.facebook, "分享失败 = " + error.getMessage());
            }
        });

        shareDialog.show(content);
    }

    private void shareWeb(STLAnyShareParam param){
        if (mCallbackManager == null)
            mCallbackManager = CallbackManager.Factory.create();

        ShareLinkContent content = new ShareLinkContent.Builder()
                .setQuote(param.getQuote())
                .setContentUrl(Uri.parse(param.getUrl()))
                .build();

        ShareDialog shareDialog = new ShareDialog(getActivity());
        // Same result mapping as shareImage, registered on the same shared CallbackManager.
        shareDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.facebook, "分享成功");
            }

            @Override
            public void onCancel() {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_CANCEL, STLAnySDKConstant.SDK.facebook, "取消分享");
            }

            @Override
            public void onError(FacebookException error) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.facebook, "分享失败 = " + error.getMessage());
            }
        });

        shareDialog.show(content);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class handles the result first; the Facebook manager then gets it when login or
        // sharing has created one.
        super.onActivityResult(requestCode, resultCode, data);
        if (mCallbackManager != null)
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
    }
}
