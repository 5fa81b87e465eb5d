/*
 * Stand-in for Aliyun number auth / one-tap login (not served by any registry): only the members this app calls. One-tap login is not available: every check and token request reports failure.
 * The look of the auth page. The page is never shown here, so the builder keeps nothing.
 */
package com.mobile.auth.gatewayauth;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Each setter ignores its argument and hands back the same builder, so the values the app passes
 * for the privacy text, buttons, colours and navigation bar have no effect, unlike the SDK
 * builder, which keeps them for its auth page.
 */
public class AuthUIConfig {
    public static class Builder {
        public Builder setPrivacyOffsetY_B(int value) {
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            return this;
        }

        public Builder setAppPrivacyOne(String first, String second) {
            return this;
        }

        public Builder setAppPrivacyTwo(String first, String second) {
            return this;
        }

        public Builder setProtocolGravity(int value) {
            return this;
        }

        public Builder setAppPrivacyColor(int first, int second) {
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            return this;
        }

        public Builder setUncheckedImgDrawable(Drawable value) {
            return this;
        }

        public Builder setCheckedImgDrawable(Drawable value) {
            return this;
        }

        public Builder setNavHidden(boolean value) {
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            return this;
        }

        public Builder setSloganHidden(boolean value) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            return this;
        }

        public Builder setLightColor(boolean value) {
            return this;
        }

        public Builder setNavColor(int value) {
            return this;
        }

        public Builder setNavReturnImgDrawable(Drawable value) {
            return this;
        }

        public Builder setStatusBarColor(int value) {
            return this;
        }

        public Builder setWebViewStatusBarColor(int value) {
            return this;
        }

        public Builder setWebNavColor(int value) {
            return this;
        }

        public Builder setWebNavTextSizeDp(int value) {
            return this;
        }

        public Builder setWebNavReturnImgDrawable(Drawable value) {
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            return this;
        }

        public Builder setNumberSizeDp(int value) {
            return this;
        }

        public Builder setNumberColor(int value) {
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnText(String value) {
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            return this;
        }

        public Builder setLogBtnTypeface(Typeface value) {
            return this;
        }

        public Builder setLogBtnTextSizeDp(int value) {
            return this;
        }

        public Builder setLogBtnMarginLeftAndRight(int value) {
            return this;
        }

        public Builder setLogBtnHeight(int value) {
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            return this;
        }

        public Builder setLogBtnBackgroundDrawable(Drawable value) {
            return this;
        }

        public Builder setAuthPageActIn(String first, String second) {
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            return this;
        }

        public Builder setScreenOrientation(int value) {
            return this;
        }

        /**
         * The result is a new AuthUIConfig with no fields, whatever was set before, whereas the
         * SDK's create() yields a config carrying each value given to the builder.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig();
        }
    }
}
