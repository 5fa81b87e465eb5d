/*
 * Turns a call to a @RequestPermission method into a permission request and holds the original
 * call as a join point, which runs only from onAllow, possibly later, after the system dialog. The
 * advice returns null on every path, so the annotated method's own return value never reaches its
 * caller. aspectOf hands out one shared instance.
 */
package com.galvenia.common.permission;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLAndroidUtils;

import org.aspectj.lang.ProceedingJoinPoint;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * The AspectJ form of the @RequestPermission advice, for the code woven with AspectJ: the
 * annotated method proceeds once the permissions are granted; a refusal calls the target's
 * @RequestPermissionRefuse or @RequestPermissionForbid method with the request code.
 */
public class AOPRequestPermission {

    private static final AOPRequestPermission INSTANCE = new AOPRequestPermission();

    public static AOPRequestPermission aspectOf() {
        return INSTANCE;
    }

    public Object aroundJoinPoint(final ProceedingJoinPoint joinPoint, final RequestPermission permission) throws Throwable {
        final Object target = joinPoint.getTarget();
        // A target that is neither a Fragment nor a FragmentActivity uses this context; unless it
        // is a FragmentActivity, requestByActivity can only allow at once or refuse.
        Context context = BLAndroidUtils.app();
        if (target instanceof Fragment) {
            // A detached Fragment gives null here, and requestByActivity then returns without any
            // callback, so the method neither runs nor reports a refusal.
            context = ((Fragment) target).getActivity();
        } else if (target instanceof FragmentActivity) {
            context = (FragmentActivity) target;
        }
        BLPermissionUtils.requestByActivity(context, permission.permissions(), permission.request(), new PermissionResult() {
            @Override
            public void onAllow() {
                try {
                    joinPoint.proceed();
                } catch (RuntimeException | Error e) {
                    throw e;
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onRefuse(int permissionState) {
                invokeCallback(target, RequestPermissionRefuse.class, permissionState);
            }

            @Override
            public void onForbid(int permissionState) {
                invokeCallback(target, RequestPermissionForbid.class, permissionState);
            }
        });
        return null;
    }

    /**
     * Searches only methods declared on the target's own class, not inherited ones, calls the
     * first carrying the annotation and stops. A null target gives no callback. A match without
     * exactly one int parameter throws IllegalArgumentException, while a failure inside the call
     * is only printed.
     */
    private static void invokeCallback(Object target, Class<? extends Annotation> clazz, int permissionState) {
        if (target == null) return;
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(clazz)) {
                Class<?>[] types = method.getParameterTypes();
                if (types.length != 1 || types[0] != int.class) {
                    throw new IllegalArgumentException("Request Permission Callback Parameter Error");
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target, permissionState);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
        }
    }
}
