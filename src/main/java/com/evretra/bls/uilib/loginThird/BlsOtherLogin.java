/*
 * Runs a third-party login through the shared STLAnyListenerProxy and hands the outcome to an
 * OnLoginListener. LoginBuilder collects the listener, and create() builds the instance. The
 * constructor binds a Handler to the main looper and at once registers a one-shot SDK callback.
 * That callback turns SDK codes 4, 5 and 8 into complete, error and cancel messages. The handler
 * then calls the listener on the main thread.
 */
package com.evretra.bls.uilib.loginThird;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.evretra.bls.uilib.utils.LanguageUtil;
import com.evretra.bls.uilib.utils.STLAnyListenerProxy;
import com.galvenia.any.bean.STLAnyUserInfo;
import com.galvenia.common.json.BLJsonUtils;

import java.lang.ref.WeakReference;

public class BlsOtherLogin {
    private static final String TAG = "OtherPlatformLogin";
    private LoginBuilder mLoginBuilder;
    private MyHandler mHandler;
    private String platName;

    /**
     * Message kinds that tell handleMessage how to cast msg.obj and which listener method to call.
     */
    private static final int MSG_AUTH_CANCEL = 1;
    private static final int MSG_AUTH_ERROR = 2;
    private static final int MSG_AUTH_COMPLETE = 3;
    private Context mContext;

    private BlsOtherLogin(Context context, LoginBuilder loginBuilder) {
        mContext = context;
        mLoginBuilder = loginBuilder;
        // The handler is bound to the main looper, so listener calls run on the UI thread
        // whichever thread the SDK callback uses.
        mHandler = new MyHandler(Looper.getMainLooper(), mLoginBuilder.mListener);
        // Registration happens inside the constructor, so the flow is armed as soon as create()
        // returns.
        otherLogin();
    }

    private void otherLogin() {
        STLAnyListenerProxy.getInstance().setAnySdkListener((code, sdkId, msg) -> {
            // Clears itself first, so this instance reacts only to the first callback it receives.
            STLAnyListenerProxy.getInstance().setAnySdkListener(null);
            Log.i("aaaa", "onCallBack: code: " + code + " ;; sdkId = " + sdkId + " msg: " + msg);
            LanguageUtil.checkLanguage(mContext);
            // Code 4 parses msg as JSON into STLAnyUserInfo and converts it. Codes other than 4, 5
            // and 8 post nothing, so the listener never hears of them.
            if (code == 4) {
                STLAnyUserInfo info = BLJsonUtils.fromJson(msg, STLAnyUserInfo.class);
                Message message = new Message();
                message.what = MSG_AUTH_COMPLETE;
                message.obj = doWithUserModel(sdkId, info);
                mHandler.sendMessage(message);

            } else if (code == 5) {
                Message message = new Message();
                // The error payload is the sdk id as text plus the SDK message (empty when absent).
                message.obj = new Object[]{sdkId + "", msg != null ? msg : ""};
                message.what = MSG_AUTH_ERROR;
                mHandler.sendMessage(message);
            } else if (code == 8) {
                Message message = new Message();
                message.what = MSG_AUTH_CANCEL;
                message.obj = sdkId + "";
                mHandler.sendMessage(message);
            }
        });
    }

    /**
     * Maps SDK ids 7, 3 and 9 to the Wechat, Facebook and GooglePlus labels, and only id 9 also
     * copies the email. For example, id 9 gives platform "GooglePlus" with the email set. Any
     * other id returns a model whose fields are all left at their defaults.
     */
    private ThirdUserModel doWithUserModel(int platform, STLAnyUserInfo info) {
        ThirdUserModel model = new ThirdUserModel();

        if (platform == 7) {
            model.platform = ThirdLoginUtil.LOGIN_TYPE_WEI_CHAT;
            model.avatar = info.getAvatar();
            model.nickName = info.getUsername();
            model.unionid = info.getUid();
        } else if (platform == 3) {
            model.platform = ThirdLoginUtil.LOGIN_TYPE_FACE_BOOK;
            model.avatar = info.getAvatar();
            model.nickName = info.getUsername();
            model.unionid = info.getUid();
        } else if (platform == 9) {
            model.platform = ThirdLoginUtil.LOGIN_TYPE_GOOGLE;
            model.avatar = info.getAvatar();
            model.nickName = info.getUsername();
            model.email = info.getEmail();
            model.unionid = info.getUid();
        }
        return model;
    }

    private void doWithHx() {

    }

    /**
     * setListener must be called before create(). Otherwise the handler holds a null listener and
     * every result is dropped.
     */
    public static class LoginBuilder {
        String mPlatName;
        OnLoginListener mListener;

        public LoginBuilder setPlatName(String plat_name) {
            this.mPlatName = plat_name;
            return this;
        }

        public LoginBuilder setListener(OnLoginListener listener) {
            mListener = listener;
            return this;
        }

        public BlsOtherLogin create(Context context) {
            return new BlsOtherLogin(context, this);
        }
    }


    /**
     * Holds the listener strongly, so the result is delivered even if the caller keeps no
     * other reference to it.
     */
    private static class MyHandler extends Handler {

        private WeakReference<OnLoginListener> mWeakReference;
        private final OnLoginListener mListener;

        public MyHandler(Looper looper, OnLoginListener listener) {
            super(looper);
            mListener = listener;
            mWeakReference = new WeakReference<OnLoginListener>(listener);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The casts must match what otherLogin posts: a String for cancel, Object[]{sdkId
            // text, message} for error, and a ThirdUserModel for complete.
            switch (msg.what) {
                case MSG_AUTH_CANCEL:
                    if (mWeakReference.get() != null) {
                        mWeakReference.get().onCancel((String) msg.obj);
                    }
                    break;
                case MSG_AUTH_ERROR: {
                    Object[] objs = (Object[]) msg.obj;
                    if (mWeakReference.get() != null) {
                        mWeakReference.get().onError((String) objs[0], (String) objs[1]);
                    }
                    // The error is logged even when no listener is reachable.
                    Log.e(TAG, (String) objs[1]);
                }
                break;
                case MSG_AUTH_COMPLETE: {
                    if (mWeakReference.get() != null) {
                        mWeakReference.get().onLogin((ThirdUserModel) msg.obj);
                    }
                }
                break;
                default:
                    break;
            }
        }
    }
}
