/*
 * Stores and reads key/value settings through SharedPreferences behind one shared instance, with
 * no state of its own. Each call looks its file up again: sp(fileName) opens a named file and
 * defSp() the default one, both through BLAndroidUtils.app() and getBestSharePreferences, so
 * BLAndroidUtils must be ready before any call here. Getters without a default answer "", 0, false
 * or 0L for a missing key, and every write or removal goes through apply().
 */
package com.galvenia.common.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.galvenia.common.utils.BLAndroidUtils;

/**
 * SharedPreferences access for the app. Calls without a file name use the default file (the
 * same file as PreferenceManager's default); the others name their file. Writes use apply().
 */
public class BLSpUtils {

    /**
     * Created eagerly when the class loads; it holds no fields, so it only routes calls to the
     * preference files.
     */
    private static final BLSpUtils INSTANCE = new BLSpUtils();

    public static BLSpUtils getInstance() {
        return INSTANCE;
    }

    /** Called once at start, after BLAndroidUtils.init: loads the default file before its first read. */
    public void init() {
        defSp();
    }

    /**
     * MODE_PRIVATE keeps the file to this app; the file name is used as given, so two callers that
     * pass the same name share one file.
     */
    public SharedPreferences getBestSharePreferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * Changes made on this editor are kept only once the caller calls commit() or apply() on it.
     */
    public SharedPreferences.Editor getEditor(Context context, String fileName) {
        return getBestSharePreferences(context, fileName).edit();
    }

    private SharedPreferences sp(String fileName) {
        return getBestSharePreferences(BLAndroidUtils.app(), fileName);
    }

    private SharedPreferences defSp() {
        Context app = BLAndroidUtils.app();
        // A package named a.b gives the file name a.b_preferences.
        return getBestSharePreferences(app, app.getPackageName() + "_preferences");
    }

    public void putString(String key, String value) {
        // Each put opens its own editor and applies it alone, so several puts in a row each
        // schedule their own write; apply() returns before the data is on disk.
        defSp().edit().putString(key, value).apply();
    }

    public void putString(String fileName, String key, String value) {
        sp(fileName).edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        defSp().edit().putInt(key, value).apply();
    }

    public void putInt(String fileName, String key, int value) {
        sp(fileName).edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        defSp().edit().putBoolean(key, value).apply();
    }

    public void putBoolean(String fileName, String key, boolean value) {
        sp(fileName).edit().putBoolean(key, value).apply();
    }

    public void putLong(String key, long value) {
        defSp().edit().putLong(key, value).apply();
    }

    public void putLong(String fileName, String key, long value) {
        sp(fileName).edit().putLong(key, value).apply();
    }

    public String getString(String key) {
        // "" when unset: Kotlin callers read the result as a non-null String.
        return defSp().getString(key, "");
    }

    public String getString(String fileName, String key) {
        return sp(fileName).getString(key, "");
    }

    /**
     * Unlike the two-argument form, an unset key gives back defValue as passed, null included.
     */
    public String getString(String fileName, String key, String defValue) {
        return sp(fileName).getString(key, defValue);
    }

    public int getInt(String key) {
        return defSp().getInt(key, 0);
    }

    public int getInt(String fileName, String key) {
        return sp(fileName).getInt(key, 0);
    }

    public int getInt(String fileName, String key, int defValue) {
        return sp(fileName).getInt(key, defValue);
    }

    public boolean getBoolean(String key) {
        return defSp().getBoolean(key, false);
    }

    public boolean getBoolean(String fileName, String key) {
        return sp(fileName).getBoolean(key, false);
    }

    public boolean getBoolean(String fileName, String key, boolean defValue) {
        return sp(fileName).getBoolean(key, defValue);
    }

    public long getLong(String key) {
        return defSp().getLong(key, 0L);
    }

    public long getLong(String fileName, String key) {
        return sp(fileName).getLong(key, 0L);
    }

    public long getLong(String fileName, String key, long defValue) {
        return sp(fileName).getLong(key, defValue);
    }

    /**
     * The getDefFile methods read the default file but, unlike getString(key) and the like, let
     * the caller choose the value for an unset key.
     */
    public String getDefFileString(String key, String defValue) {
        return defSp().getString(key, defValue);
    }

    public int getDefFileInt(String key, int defValue) {
        return defSp().getInt(key, defValue);
    }

    public boolean getDefFileBoolean(String key, boolean defValue) {
        return defSp().getBoolean(key, defValue);
    }

    /**
     * After removal the getters answer their defaults again, the same as for a key that was never
     * set.
     */
    public void removeKey(String key) {
        defSp().edit().remove(key).apply();
    }

    public void removeKey(String fileName, String key) {
        sp(fileName).edit().remove(key).apply();
    }
}
