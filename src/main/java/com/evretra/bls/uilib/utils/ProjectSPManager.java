/*
 * Keeps boolean flags in the shared preferences file SP_NAME_COMMON, read and written through
 * BLSpUtils.
 */
package com.evretra.bls.uilib.utils;

import com.galvenia.common.sp.BLSpUtils;

public class ProjectSPManager {

    public static class Common {
        public static final String SP_NAME = "SP_NAME_COMMON";
        public static final String KEY_FIRST_OPEN_SLIDE_FRAME = "SP_KEY_FIRST_OPEN_SLIDE_FRAME";


        /**
         * 组装好的SlideFrame标记key
         */
        public static String getSlideFrameFirstKey() {
            // Appending the current language name gives each language its own first-open flag.
            return KEY_FIRST_OPEN_SLIDE_FRAME + LanguageUtil.getCurrentLanguageName();
        }

        /**
         * 设置值
         */
        public static void saveValue(String key, boolean value) {
            BLSpUtils.getInstance().putBoolean(SP_NAME, key, value);
        }

        /**
         * 获取值
         * 默认为 true
         */
        public static boolean getValue(String key) {
            // A key never saved reads true, so a first-open flag stays true until saveValue stores
            // false.
            return BLSpUtils.getInstance().getBoolean(SP_NAME, key, true);
        }
    }

}
