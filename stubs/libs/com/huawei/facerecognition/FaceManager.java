/*
 * Stand-in for Huawei face recognition (a device SDK, not served by any registry): only the members this app calls. This device has no Huawei face hardware: getFaceManager returns null.
 * Never handed out by HwFaceManagerFactory; if it were, it would report no support.
 */
package com.huawei.facerecognition;

import android.os.CancellationSignal;
import android.os.Handler;

public class FaceManager {
    private FaceManager() {
    }

    public FaceRecognitionCapability getFaceRecognitionCapability() {
        return null;
    }

    public boolean isHardwareDetected() {
        return false;
    }

    public boolean hasEnrolledTemplates() {
        return false;
    }

    public void authenticate(CryptoObject crypto, CancellationSignal cancel, int flags,
                             AuthenticationCallback callback, Handler handler) {
    }

    public static class CryptoObject {
    }

    public static class FaceRecognitionCapability {
        public boolean isSupport() {
            return false;
        }

        public boolean isEnrolled() {
            return false;
        }
    }

    public static class AuthenticationResult {
    }

    public abstract static class AuthenticationCallback {
        public void onAuthenticationError(int errMsgId, CharSequence errString) {
        }

        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        }

        public void onAuthenticationSucceeded(AuthenticationResult result) {
        }

        public void onAuthenticationFailed() {
        }
    }
}
