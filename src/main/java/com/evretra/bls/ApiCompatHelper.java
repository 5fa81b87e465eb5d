/*
 * Stateless static wrappers that pass their arguments straight to platform or library calls and
 * return those calls' results. They cover registering a receiver with an exported flag, casting to
 * a biometric callback, building biometric and tracing builders, creating a descriptor-carrying
 * Binder, saving ViewPager2 styleable attribute data, and reading the process name through
 * StartApplication.
 */
package com.evretra.bls;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Binder;
import android.util.AttributeSet;
import android.webkit.TracingConfig;

import androidx.viewpager2.widget.ViewPager2;

import com.evretra.bls.uilib.base.BaseApplication;
import com.evretra.bls.video.videodetail.main.view.VideoDetailActivity;

/**
 * Android API 兼容性帮助类
 */
public final class ApiCompatHelper {

    public static Intent registerReceiver(BaseApplication application,
                                          BroadcastReceiver receiver, IntentFilter filter, int exported) {
        // Uses the three-argument registerReceiver overload, so the int is taken as the receiver
        // flags; the returned Intent is the sticky broadcast that matched, or null if none did.
        return application.registerReceiver(receiver, filter, exported);
    }

    public static Intent registerReceiver(VideoDetailActivity activity,
                                          BroadcastReceiver receiver, IntentFilter filter, int exported) {
        return activity.registerReceiver(receiver, filter, exported);
    }

    public static BiometricPrompt.AuthenticationCallback toAuthenticationCallback(Object callback) {
        // A plain cast: a null argument comes back as null, and any object of another type throws
        // ClassCastException.
        return (BiometricPrompt.AuthenticationCallback) callback;
    }

    /**
     * Support for creating BiometricPrompt.Builder beyond 28 system devices
     */
    public static BiometricPrompt.Builder newBiometricPromptBuilder(Context context) {
        return new BiometricPrompt.Builder(context);
    }

    /**
     * Binder Supports incoming descriptor
     */
    public static Binder newBinder(String descriptor) {
        return new Binder(descriptor);
    }

    public static TracingConfig.Builder newTracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static void doNothing() {

    }

    public static void saveAttributeData(ViewPager2 thisPager, Context context, int[] attrs,
                                         AttributeSet attrsSet, TypedArray t, int defStyleAttr,
                                         int defStyleRes) {
        // Forwards to View.saveAttributeDataForStyleable, which records the resolved attributes
        // for the view's inspection data.
        thisPager.saveAttributeDataForStyleable(context, attrs,
                attrsSet, t, defStyleAttr, defStyleRes);
    }

    public static String getProcessName() {
        return StartApplication.getProcessName();
    }
}
