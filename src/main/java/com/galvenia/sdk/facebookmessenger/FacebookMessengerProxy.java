/*
 * Shares to Messenger for the framework after first confirming that Messenger is installed. share
 * takes the image route when the share parameters carry no URL and the link route otherwise.
 * Images go through MessengerUtils, using a local file or a downloaded copy. Links go through a
 * MessageDialog whose Facebook callback reports success, cancel or failure. Both routes end in
 * onActivityResult, which the host must forward; the isShareImage flag decides whether that result
 * is answered directly as an image share or handed to the CallbackManager.
 */
package com.galvenia.sdk.facebookmessenger;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.messenger.MessengerUtils;
import com.facebook.messenger.ShareToMessengerParams;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.galvenia.any.base.STLSdkBase;
import com.galvenia.any.constant.STLAnySDKConstant;
import com.galvenia.any.param.STLAnyShareParam;
import com.galvenia.any.utils.DownloadListener;
import com.galvenia.any.utils.ImageUtil;
import com.galvenia.any.utils.LogUtil;
import com.galvenia.any.utils.STLAppCheckUtils;

public class FacebookMessengerProxy extends STLSdkBase<FacebookMessengerParam> {

    /**
     * Created lazily on the first link share and reused after that; until then it is null, so
     * onActivityResult skips forwarding when only images have been shared.
     */
    private CallbackManager mCallbackManager;
    /**
     * Set once an image is handed to Messenger, and cleared either by a link share or by the next
     * activity result, which it turns into a success report.
     */
    private boolean isShareImage = false;

    @Override
    public void initSdk() {
        LogUtil.e("FacebookMessenger", "initSdk: appId = " + getParam().getAppId().getValue());
    }

    @Override
    public void login() {

    }

    @Override
    public void loginOut() {

    }

    @Override
    public void share(STLAnyShareParam anyShareParam) {
        if (!STLAppCheckUtils.checkMessenger(getContext())) {
            getAnyCallback().onCallBack(STLAnySDKConstant.UNINSTALL, STLAnySDKConstant.SDK.messenger, "未安装FacebookMessenger");
            return;
        }
        // An empty or null URL selects image sharing; any non-empty URL selects the link route,
        // even if image fields are also set.
        if (TextUtils.isEmpty(anyShareParam.getUrl())) {
            shareImage(anyShareParam);
        } else {
            shareWeb(anyShareParam);
        }
    }

    private void shareImage(STLAnyShareParam anyShareParam) {
        // A local path takes priority over an image URL; the URL is downloaded only when no path
        // is given.
        if (TextUtils.isEmpty(anyShareParam.getImagePath())) {
            if (TextUtils.isEmpty(anyShareParam.getImageUrl())) {
                // With neither a path nor an image URL, this reports a failure and returns.
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.messenger, "分享失败");
                return;//data error
            }

            // The download is asynchronous, so share returns before Messenger opens; shareByPath
            // runs from onComplete with the downloaded file's path.
            ImageUtil.download(anyShareParam.getImageUrl(), new DownloadListener() {
                @Override
                public void onComplete(String path) {
                    shareByPath(path);
                }

                @Override
                public void onUpdateProgress(long finished, long total, String id) {

                }

                @Override
                public void onError(int id, String errorMsg) {
                    getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.messenger, "分享失败");
                }
            });
        } else {
            shareByPath(anyShareParam.getImagePath());
        }
    }

    private void shareByPath(String imagePath) {
        // ImageUtil turns the path into a Uri, which is sent with a generic image MIME type.
        ShareToMessengerParams shareToMessengerParams =
                ShareToMessengerParams.newBuilder(ImageUtil.getUri(getActivity(), imagePath), "image/*")
                        .build();
        MessengerUtils.INSTANCE.shareToMessenger(
                getActivity(),
                1,
                shareToMessengerParams);
        // Set after the hand-off so that the following onActivityResult reports success.
        isShareImage = true;
    }

    private void shareWeb(STLAnyShareParam anyShareParam) {
        if (mCallbackManager == null) {
            mCallbackManager = CallbackManager.Factory.create();
        }
        ShareLinkContent shareLinkContent = new ShareLinkContent.Builder()
                .setContentUrl(Uri.parse(anyShareParam.getUrl()))
                .build();
        MessageDialog messageDialog = new MessageDialog(getActivity());
        messageDialog.registerCallback(mCallbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.messenger, "分享成功");
            }

            @Override
            public void onCancel() {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_CANCEL, STLAnySDKConstant.SDK.messenger, "取消分享");
            }

            @Override
            public void onError(FacebookException e) {
                getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_FAIL, STLAnySDKConstant.SDK.messenger, "分享失败 = " + e.getMessage());
            }
        });
        // Cleared before the dialog is shown so that a leftover image flag cannot take over this
        // dialog's result.
        isShareImage = false;
        messageDialog.show(shareLinkContent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An image share returns right after reporting success, so its result never reaches the
        // CallbackManager.
        if (isShareImage) {
            isShareImage = false;
            getAnyCallback().onCallBack(STLAnySDKConstant.SHARE_SUCCESS, STLAnySDKConstant.SDK.messenger, "分享成功");
            return;
        }
        if (mCallbackManager != null) {
            // Lets the Facebook SDK deliver the dialog result to the callback registered in
            // shareWeb.
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }
}
