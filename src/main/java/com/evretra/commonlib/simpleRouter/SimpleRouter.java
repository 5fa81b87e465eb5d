package com.evretra.commonlib.simpleRouter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.evretra.bls.uilib.base.EmptyFragment;
import com.galvenia.common.utils.BLActivityUtils;
import com.galvenia.common.utils.BLAndroidUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps route keys to screens. init() reads the classes named in SimpleRouterMembers and registers
 * each under the keys of its @SimpleRouterClassRegister (type 0 Activity, type 1 Fragment).
 * Names that are not in the build, or classes without the annotation, add no route.
 */
public class SimpleRouter {

    private static final String TAG = "SimpleRouter";

    private static final int TYPE_ACTIVITY = 0;
    private static final int TYPE_FRAGMENT = 1;

    private static final SimpleRouter INSTANCE = new SimpleRouter();

    private final Map<String, Class<?>> classMap = new HashMap<>();
    private final Map<String, Integer> typeMap = new HashMap<>();

    public static SimpleRouter getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        for (String name : SimpleRouterMembers.list) {
            Class<?> clazz;
            try {
                clazz = Class.forName(name);
            } catch (ClassNotFoundException | LinkageError e) {
                Log.w(TAG, "not in the build: " + name);
                continue;
            }
            SimpleRouterClassRegister register = clazz.getAnnotation(SimpleRouterClassRegister.class);
            if (register == null) {
                continue;
            }
            classMap.put(register.key(), clazz);
            typeMap.put(register.key(), register.type());
        }
    }

    public synchronized Class<?> getClass(String key) {
        return classMap.get(key);
    }

    private synchronized boolean isType(String key, int type) {
        Integer t = typeMap.get(key);
        return t != null && t == type;
    }

    /**
     * An intent for the activity registered under key, with the bundle as extras; null when no
     * activity has that key.
     */
    public Intent getActivityIntent(String key, Bundle bundle) {
        Class<?> clazz = getClass(key);
        if (clazz == null || !isType(key, TYPE_ACTIVITY)) {
            Log.w(TAG, "no activity for key " + key);
            return null;
        }
        Intent intent = new Intent(BLAndroidUtils.app(), clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        return intent;
    }

    public void startActivity(String key, Bundle bundle) {
        startActivity(key, bundle, 0);
    }

    /**
     * Starts the activity registered under key from the top activity (from the application, in a
     * new task, when no activity is alive). Unknown keys are ignored.
     */
    public void startActivity(String key, Bundle bundle, int flags) {
        Intent intent = getActivityIntent(key, bundle);
        if (intent == null) {
            return;
        }
        if (flags != 0) {
            intent.addFlags(flags);
        }
        Activity top = BLActivityUtils.getTopActivity();
        Context context = top != null ? top : BLAndroidUtils.app();
        if (top == null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public Fragment getFragment(String key) {
        return getFragment(key, null);
    }

    /**
     * A new instance of the fragment registered under key, with the bundle as arguments. Unknown
     * keys, or a fragment that cannot be made, give an EmptyFragment whose arguments carry the
     * key under "action_tag".
     */
    public Fragment getFragment(String key, Bundle bundle) {
        Class<?> clazz = getClass(key);
        if (clazz != null && isType(key, TYPE_FRAGMENT)) {
            try {
                Fragment fragment = (Fragment) clazz.getDeclaredConstructor().newInstance();
                if (bundle != null) {
                    fragment.setArguments(bundle);
                }
                return fragment;
            } catch (Exception e) {
                Log.w(TAG, "cannot create fragment for key " + key, e);
            }
        }
        Bundle args = bundle != null ? bundle : new Bundle();
        args.putString("action_tag", key);
        EmptyFragment fragment = new EmptyFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
