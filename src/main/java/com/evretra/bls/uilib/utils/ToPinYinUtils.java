/*
 * Turns Chinese text into pinyin keys with pinyin4j. getPinYin spells a whole string.
 * getLeadingLetter and getPinYinLetter return one leading character, and getPinYinLetter also
 * branches on the app language reported by LanguageUtil. Every lookup uses the format from
 * getDefaultOutputFormat. Characters pinyin4j cannot convert are kept as typed, and "*" marks
 * empty input or a failed conversion.
 */
package com.evretra.bls.uilib.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;

public class ToPinYinUtils {

    /**
     * Arabic letters that getPinYinLetter returns as their own index letter under an Arabic
     * locale; any other first character there gives "*".
     */
    private static final String[] AR = {"ا", "ب", "ت", "ث", "ج", "ح", "خ", "د",
            "ذ", "ر", "ز", "س", "ش", "ص", "ض",
            "ط", "ظ", "ع", "غ", "ف", "ق", "ك", "ل", "م", "ن", "ه", "و", "ي"};

    private static final String[] TH = {"ก", "ค", "จ", "ช", "ซ", "ญ", "ด", "ต",
            "ท", "น", "บ", "ป", "พ", "ฟ",
            "ภ", "ม", "ย", "ร", "ล", "ว", "ศ", "ส", "ม", "อ", "ฮ"};
    /**
     * Linear exact-match scan, so only a one-character key can match.
     */
    private static boolean inAr(String key) {
        for (String s : AR) {
            if (s.equals(key)) {
                return true;
            }
        }
        return false;
    }

    /**
     * The result keeps the input's order and size; each empty or null entry becomes "*".
     */
    public static List<String> getPinyinList(List<String> list) {
        List<String> pyList = new ArrayList<>();
        for (String s : list) {
            pyList.add(getPinYin(s));
        }
        return pyList;
    }

    public static String getPinYin(String key) {
        if (TextUtils.isEmpty(key)) {
            return "*";
        }
        try {
            char[] charArray = key.toCharArray();
            String pinyin = "";
            // Each char is converted on its own. A Chinese character contributes only its first
            // reading, and any other char is appended as typed, so "ab1" becomes "AB1" after the
            // final uppercase.
            for (char c1 : charArray) {
                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c1, getDefaultOutputFormat());
                if (pinyins != null) {
                    pinyin += pinyins[0];
                } else {
                    pinyin += c1;
                }
            }
            // Pinyin is already uppercase from the format; this step uppercases the Latin letters
            // that were copied through unchanged.
            return pinyin.toUpperCase();
        } catch (Exception e) {
            return "*";
        }
    }

    /**
     * 字符串首字母: for a Chinese first character the first letter of its pinyin, otherwise the
     * first character itself, whatever the app language; an empty key gives "".
     */
    public static String getLeadingLetter(String key) {
        if (TextUtils.isEmpty(key)) return "";
        char c1 = key.charAt(0);
        try {
            String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c1, getDefaultOutputFormat());
            // Unlike getPinYinLetter, this checks for an empty result array or empty first reading
            // before taking substring(0, 1).
            if (pinyins != null && pinyins.length > 0 && !pinyins[0].isEmpty()) {
                return pinyins[0].substring(0, 1);
            }
        } catch (Exception e) {
        }
        return String.valueOf(c1);
    }

    /**
     * @param key key
     * @return 拼音首字母
     */
    public static String getPinYinLetter(String key) {
        if (TextUtils.isEmpty(key)) return "*";
        // Under Arabic, only a first character listed in AR is returned; all else falls through to
        // "*".
        if (LanguageUtil.isAr()) {
            key = key.substring(0, 1);
            if (inAr(key)) {
                return key;
            }
        } else if (LanguageUtil.isZh() || LanguageUtil.isEn()) {
            try {
                char c1 = key.charAt(0);

                String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c1, getDefaultOutputFormat());
                if (pinyins != null) {
                    return pinyins[0].substring(0, 1);
                }
                // A non-Chinese first char counts only if it is an ASCII letter. Lowercase is
                // shifted by 32, so 'b' (98) becomes 'B' (66). Digits and symbols reach the final
                // "*".
                if (c1 <= 'z' && c1 >= 'a') {
                    c1 -= 32;
                    return String.valueOf(c1);
                } else if (c1 <= 'Z' && c1 >= 'A') {
                    return String.valueOf(c1);
                }
            } catch (Exception e) {
            }
        } else if (LanguageUtil.isTh()) {
            // Thai and every other language return the first char with no check or case change.
            return key.substring(0, 1);
        } else {
            return key.substring(0, 1);
        }
        return "*";
    }


    /**
     * A new format is built per call. Pinyin is uppercase and toneless, and ü is written as "u:",
     * which uppercases to "U:".
     */
    private static HanyuPinyinOutputFormat getDefaultOutputFormat() {
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_U_AND_COLON);
        return format;
    }
}
