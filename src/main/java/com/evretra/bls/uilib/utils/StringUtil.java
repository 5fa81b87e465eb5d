/*
 * Static string helpers for the UI layer: masking phone numbers and email accounts, stripping or
 * collapsing whitespace, readable byte sizes, null-tolerant emptiness and equality checks, partly
 * colored spans, plain-decimal and resource-backed number formatting, hex color checks and string
 * lookups in a chosen locale. isEmpty treats the literal text "null" like an empty string, and
 * isEquals, isBlank, bytes2kb(String) and the number formatters' fallbacks all build on it. The
 * number formatters return the market_value_default string resource for null, empty or "null"
 * input, and return any other unparseable input unchanged.
 */
package com.evretra.bls.uilib.utils;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.format.NumberUtils;
import com.evretra.commonlib.utils.LogUtil;
import com.galvenia.common.utils.BLAndroidUtils;
import com.galvenia.common.utils.BLAppUtils;
import com.galvenia.common.utils.BLResUtils;

import java.math.BigDecimal;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StringUtil {
    public static String REGEX_URL = "\\b((http[s]?|ftp):\\/\\/)?((www\\.)?(([a-zA-Z0-9-]+)\\.)+[a-zA-Z]{2,6}|((\\d{1,3}\\.){3}\\d{1,3}))(\\/[^\\s]*)?\\b";

    /**
     * 去掉字符串中的空白字符（空格、回车、换行符、制表符）
     * @param str   需要处理的字符串
     */
    public static String replaceBlank(String str) {
        // Null input yields an empty string rather than null.
        String dest = "";
        if (str != null) {
            // \\s already matches tab, carriage return and newline, so every whitespace character
            // is removed, not only spaces.
            Pattern p = Pattern.compile("\\s*|\t|\r|\n");

            Matcher m = p.matcher(str);

            dest = m.replaceAll("");
        }
        return dest;
    }


    /**
     * Masks four characters centred in the string: for "13812345678" (length 11), start = (11 - 4)
     * / 2 = 3 and end = 7, giving "138****5678".
     */
    public static String getHidePhoneNumber(String phoneNumber) {
        if (TextUtils.isEmpty(phoneNumber)) return phoneNumber;
        // A string of exactly four characters would be fully masked, so it and shorter ones are
        // returned as they are.
        if (phoneNumber.length() <= 4) return phoneNumber;
        StringBuilder stringBuilder = new StringBuilder();
        // Integer division rounds down, so an odd surplus leaves the extra visible character at
        // the end: length 5 gives start 0 and "****5".
        int start = (phoneNumber.length() - 4) / 2;
        int end = start + 4;
        char[] array = phoneNumber.toCharArray();
        for (int i = 0; i < array.length; i++) {
            if (start <= i && i < end) {
                stringBuilder.append("*");
            } else {
                stringBuilder.append(array[i]);
            }
        }

        return stringBuilder.toString();
    }

    /**
     * 隐藏邮箱地址中间字符
     */
    public static String getHideEmail(String email) {
        if (TextUtils.isEmpty(email)) return email;
        if (!email.contains("@")) return email;
        // contains("@") guarantees at least two parts, and the -1 limit keeps a trailing empty
        // part, so "ab@" still has a strings[1].
        String[] strings = email.split("@", -1);
        String account = strings[0];
        String domainName = strings[1];
        // Accounts shorter than four characters are left unmasked.
        if (account.length() < 4) return email;
        StringBuilder stringBuilder = new StringBuilder();
        int end = account.length() - 2;
        char[] array = account.toCharArray();
        for (int i = 0; i < array.length; i++) {
            if (2 <= i && i < end) {
                stringBuilder.append("*");
            } else {
                stringBuilder.append(array[i]);
            }
        }
        stringBuilder.append("@").append(domainName);
        return stringBuilder.toString();
    }

    /**
     * 将多个回车变为一个回车
     */
    public static String replaceWraps(String str) {
        String dest = "";
        if (str != null) {
            // Matches a line break followed by at least one more break, with only whitespace
            // between them, and replaces the run with one "\r\n": "a\n\n \nb" becomes "a\r\nb",
            // while a single "\n" is left alone.
            Pattern p = Pattern.compile("(\r?\n(\\s*\r?\n)+)");
            Matcher m = p.matcher(str);
            dest = m.replaceAll("\r\n");
        }
        return dest;
    }


    /**
     * Picks the largest 1024-based unit whose value, rounded up to two decimals, exceeds 1:
     * 1572864 bytes is 0.01 in G (rounded up from about 0.0015), so it falls through to M and
     * returns "1.5M".
     */
    public static String bytes2kb(long bytes) {
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        // 1024 * 1024 * 1024 = 1073741824 still fits in an int, so the product does not overflow.
        BigDecimal gigabyte = new BigDecimal(1024 * 1024 * 1024);
        float returnValue = filesize.divide(gigabyte, 2, BigDecimal.ROUND_UP).floatValue();
        if (returnValue > 1)
            return (returnValue + "G");
        returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
        // The test is strict, so exactly 1048576 bytes gives 1.0 in M and is reported as
        // "1024.0K".
        if (returnValue > 1)
            return (returnValue + "M");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
        return (returnValue + "K");
    }

    /**
     * Like the long overload but with no gigabyte tier, so large sizes stay in M; empty or "null"
     * text returns "未知", and non-numeric text throws NumberFormatException from Long.parseLong.
     */
    public static String bytes2kb(String b) {
        if (isEmpty(b))
            return "未知";
        long bytes = Long.parseLong(b);
        BigDecimal filesize = new BigDecimal(bytes);
        BigDecimal megabyte = new BigDecimal(1024 * 1024);
        float returnValue = filesize.divide(megabyte, 2, BigDecimal.ROUND_UP).floatValue();
        if (returnValue > 1)
            return (returnValue + "M");
        BigDecimal kilobyte = new BigDecimal(1024);
        returnValue = filesize.divide(kilobyte, 2, BigDecimal.ROUND_UP).floatValue();
        return (returnValue + "K");
    }

    /**
     * Unlike isEmpty, a string made only of whitespace also counts as blank.
     */
    public static boolean isBlank(String str ){
        return str ==null || str.trim().length() == 0 || isEquals("null",str.toLowerCase());
    }

    /**
     * Null, a zero-length string and the literal text "null" all count as empty; whitespace does
     * not.
     */
    public static boolean isEmpty(String string) {
        return string == null || string.length() == 0 || "null".equals(string);
    }

    /**
     * False whenever either side is empty in the isEmpty sense, so two empty strings or two "null"
     * texts are never equal.
     */
    public static boolean isEquals(String string1, String string2) {
        return !isEmpty(string1) && !isEmpty(string2) && string1.equals(string2);
    }

    /**
     * 判断内容是否只包含字母、数字、中文及常见中英文标点
     */
    public static boolean isLetterDigitOrChinese(String str) {
        String regex = "^[a-z0-9A-Z\u4e00-\u9fa5\\s.@~\\-,:\\*\\?!_#/=+\ufe49&^;%…$()\\<>|•¥\\[\\]\"\"{}–'€，。？！～、：＃；％＊—…＆•＄（）‘’“”『』〔〕｛｝【】￥￡♀‖〖〗《》「」]+$";
        // The class is anchored and uses +, so the empty string fails, as does any string with
        // even one character outside the class; a null argument throws NullPointerException.
        return str.matches(regex);
    }

    /**
     * 改变部分字符串颜色
     */
    public static SpannableString getSpannableColor(String string_prefix, String string_main_text, int color) {
        string_main_text = string_prefix + string_main_text;
        SpannableString span = new SpannableString(string_main_text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // Only the main text is colored: with prefix "Total: " (7 characters) and main text "12",
        // the span covers 7 to 9 and the prefix keeps the view's color.
        span.setSpan(colorSpan, string_prefix.length(), span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 改变部分字符串颜色
     */
    public static SpannableString getSpannableColor(String string_prefix, String string_main_text, int color, String string_suffix) {
        string_main_text = string_prefix + string_main_text + string_suffix;
        SpannableString span = new SpannableString(string_main_text);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        // The end moves back by the suffix length, so the suffix stays uncolored as well.
        span.setSpan(colorSpan, string_prefix.length(), span.length() - string_suffix.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /**
     * 处理科学计数法问题
     */
    public static String formatFloatNumber(double value) {
        String str = String.valueOf(value);
        // String.valueOf(double) uses E notation only for magnitudes below 1e-3 or from 1e7 up, so
        // most values are returned unchanged.
        if (str.contains("E")) {
            //按尾数的小数位数与指数计算需要保留的小数位数
            int index = str.indexOf("E");
            int zeroNum = Integer.parseInt(str.substring(index + 1));
            int demicalLength = str.indexOf(".");
            // The first three terms count the mantissa decimals, and subtracting the exponent adds
            // places for a negative one: "1.234E-5" has length 8, E at 5 and the dot at 1, so 8 -
            // 1 - 4 - (-5) = 8 places, printing "0.00001234".
            int pointLength = str.length() - demicalLength - (str.length() - index + 1) - zeroNum;
            //指数为正时位数可能为负，此时不保留小数
            pointLength = Math.max(0, pointLength);

            // For "1.234E10" the count is 8 - 1 - 4 - 10 = -7, clamped to 0, so "%.0f" prints
            // "12340000000".
            str = String.format("%." + pointLength + "f", value);
        }
        return str;
    }

    /**
     * 获取字符串哈希值
     */
    public static int toHash(String key) {
        int hash = 0;
        for (int i = 0; i < key.length(); i++) {
            // Each character adds its code minus 96 ('a' adds 1) to the hash shifted left five
            // bits, reduced modulo 11113: "ab" gives 1, then (32 + 2) % 11113 = 34. Characters
            // below '`' add negative amounts and Java's % keeps the sign, so results lie strictly
            // between -11113 and 11113, and the shift cannot overflow an int.
            hash = ((hash << 5) + (key.charAt(i) - 96)) % 11113;
        }
        return hash;
    }


    /**
     * Caps values above 9999.99 at 9999.99, then passes the value and size to
     * NumberUtils.formatStrict; negative values are not capped.
     */
    public static String tailing(String value, int size) {
        if (value == null) return BLResUtils.getString(R.string.market_value_default);
        try {
            double doubleValue = Double.parseDouble(value);
            if (doubleValue > 9999.99) {
                doubleValue = 9999.99;
            }
            return NumberUtils.formatStrict(doubleValue, size);
        } catch (Exception e) {
            LogUtil.e("StringUtil", "去尾法格式化错误--字符串：" + value + ",size = " + size);
            // On a parse failure, empty or "null" text gives the placeholder and any other text is
            // returned unchanged.
            if (StringUtil.isEmpty(value)) return BLResUtils.getString(R.string.market_value_default);
            return value;
        }
    }

    /**
     * 四舍五入到指定的精度
     */
    public static String formatNumber(String value, int size) {
        // Same null and failure handling as tailing, but with no upper cap, using
        // NumberUtils.formatRound.
        if (value == null) return BLResUtils.getString(R.string.market_value_default);
        try {
            double doubleValue = Double.parseDouble(value);
            return NumberUtils.formatRound(doubleValue, size);
        } catch (Exception e) {
            LogUtil.e("StringUtil", "去尾法格式化错误--字符串：" + value);
            if (StringUtil.isEmpty(value)) return BLResUtils.getString(R.string.market_value_default);
            return value;
        }
    }


    public static boolean checkColor(String colorStr) {
        if (TextUtils.isEmpty(colorStr))
            return false;
        int len = colorStr.length();
        // Only '#' followed by exactly 6 or 8 hex digits, in either case, passes: "#1A2b3C" is
        // accepted and "#FFF" fails on length.
        if (len != 7 && len != 9)
            return false;

        if (colorStr.charAt(0) != '#')
            return false;

        for (int i = 1; i < len; ++i) {
            char tmp = colorStr.charAt(i);
            if (tmp >= '0' && tmp <= '9')
                continue;
            if (tmp >= 'a' && tmp <= 'f')
                continue;
            if (tmp >= 'A' && tmp <= 'F')
                continue;
            return false;
        }
        return true;
    }

    /**
     * 判断 若返回字符串小数精度不够小数点后两位则补零操作
     *
     * @param price 未格式化的价格
     * @return 格式化后字符串
     */
    public static String formatPrice(float price) {
        String result = price + "";
        int index;
        int allLength = result.length();
        int count = 0;
        // Counts the characters after the last '.', scanning from the end: "2.0" has count 1 and
        // becomes "2.00", "2.25" has count 2 and stays, and text without a dot gets count equal to
        // its length, so nothing is appended.
        for (index = allLength - 1; index >= 0; index--) {
            char s = result.charAt(index);
            if (s == '.') {
                break;
            }
            count++;
        }
        switch (count) {
            case 0://缺失两位小数
                result = result + "00";
                break;
            case 1://缺失一位小数
                result = result + "0";
                break;
            default:
                break;
        }
        return result;
    }

    public static String tailingAndSign(String value, int digits) {
        try {
            // A null value makes Double.parseDouble throw NullPointerException, which the catch
            // below turns into the placeholder.
            double doubleValue = Double.parseDouble(value);
            String sign = "";
            // Only strictly positive values get a leading "+"; zero and negative values get no
            // prefix here.
            if (doubleValue > 0) {
                sign = "+";
            }
            String text = sign;
            if (doubleValue < 9999.99) {
                text += tailing(value, digits);
            } else {
                text += tailing(value, digits);
                text += sign;
            }
            return text;
        } catch (Exception e) {
            LogUtil.e("StringUtil", "去尾法格式化加符号错误--字符串：" + value);
            if (StringUtil.isEmpty(value)) return BLResUtils.getString(R.string.market_value_default);
            return value;
        }
    }

    /**
     * Returns null rather than 0 for null, empty or unparseable text, so callers can tell a
     * missing value from zero.
     */
    public static Double stringToDouble(String str){
        if(TextUtils.isEmpty(str)){
            return null;
        }
        try {
            return  Double.parseDouble(str);
        }catch (NumberFormatException e ){
            return null;
        }
    }

    /**
     * Out-of-range text such as "99999999999" also throws NumberFormatException and yields null.
     */
    public static Integer stringToInt(String str){
        if(TextUtils.isEmpty(str)){
            return null;
        }
        try {
            return  Integer.parseInt(str);
        }catch (NumberFormatException e ){
            return null;
        }
    }


    /**
     * 根据locale 获取某一个语种的资源文件
     */
    public static String getStringByLocale(int resId, Locale locale) {
        String str;
        try {
            // Looks up resources for this app's package through the package manager and switches
            // their configuration to the requested locale before reading the string.
            Resources resources = BLAndroidUtils.app().getPackageManager().getResourcesForApplication(BLAppUtils.getAppPackageName());
            Configuration conf = resources.getConfiguration();
            conf.locale = locale;
            resources.updateConfiguration(conf, null);
            str = resources.getString(resId);
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the string comes from BLResUtils.getString instead, without the
            // locale switch.
            str = BLResUtils.getString(resId);
        }
        return str;
    }



}
