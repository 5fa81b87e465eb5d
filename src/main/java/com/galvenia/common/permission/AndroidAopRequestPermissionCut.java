/*
 * Intercepts methods marked with RequestPermission, asks for the listed permissions, and runs the
 * original method only after they are granted. invoke picks a Context for the request: the
 * application context by default, the hosting activity when the target is a Fragment, or the
 * target itself when it is a FragmentActivity. When there is no target object, a new instance of
 * the target class is made so that callbacks still have an object to run on. On refusal or a
 * forbidden state, findMethodByAnnotation uses reflection to call the target's method that carries
 * RequestPermissionRefuse or RequestPermissionForbid, passing the permission state.
 */
package com.galvenia.common.permission;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.flyjingfish.android_aop_annotation.ProceedJoinPoint;
import com.flyjingfish.android_aop_annotation.base.BasePointCut;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLAndroidUtils;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class AndroidAopRequestPermissionCut implements BasePointCut<RequestPermission> {


    @Override
    public Object invoke(@NonNull ProceedJoinPoint joinPoint, @NonNull RequestPermission methodAnnotation) throws Throwable {

        Object target = joinPoint.getTarget();
        Context context = BLAndroidUtils.app();

        if (target == null) {
            try {
                // A null target here means no instance was given, so one is built with the no-arg
                // constructor; if that fails, target stays null and the refuse and forbid
                // callbacks later do nothing.
                target = joinPoint.getTargetClass().newInstance();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InstantiationException e) {
                e.printStackTrace();
            }
        } else {
            // 注解能在 Fragment 使用
            if (target instanceof Fragment) {
                // getActivity returns null while the fragment is not attached, in which case a
                // null context is passed on.
                context = ((Fragment) target).getActivity();
            } else if (target instanceof FragmentActivity) {
                context = (FragmentActivity) target;
            }
        }

        // The anonymous callback can only capture effectively final locals, so target and context
        // are copied here.
        Object callbackTarget = target;
        Context finalContext = context;
        BLPermissionUtils.requestByActivity(finalContext,
                methodAnnotation.permissions(),
                methodAnnotation.request(),
                new PermissionResult() {
            @Override
            public void onAllow() {
                try {
                    // Runs the real method later, inside the result callback, so its return value
                    // is discarded; any exception it throws is passed on.
                    joinPoint.proceed();
                } catch (RuntimeException | Error e) {
                    // Unchecked throwables pass through unchanged; checked ones are wrapped
                    // because onAllow cannot declare them.
                    throw e;
                } catch (Throwable e) {
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onRefuse(int permissionState) {
                findMethodByAnnotation(callbackTarget, RequestPermissionRefuse.class, permissionState, true, methodAnnotation.refuseTip());
            }

            @Override
            public void onForbid(int permissionState) {
                findMethodByAnnotation(callbackTarget, RequestPermissionForbid.class, permissionState, false, methodAnnotation.forbidTip());
            }
        });

        // Returns at once, before the permission result arrives, so the caller of the annotated
        // method always gets null.
        return null;
    }

    private void findMethodByAnnotation(@Nullable Object target, @NonNull Class<? extends Annotation> clazz, int permissionState, boolean isForbidden, @NonNull String desc) {
        if (target == null) return;
        // Only methods declared on the target's runtime class are searched, not inherited ones;
        // the first matching method found is called and the search stops.
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(clazz)) {
                method.setAccessible(true);
                Class<?>[] parameterTypes = method.getParameterTypes();
                // 回调方法必须只有一个 int 参数
                if (parameterTypes.length != 1 || parameterTypes[0] != int.class) {
                    // A matching method with the wrong signature throws before anything is
                    // invoked.
                    throw new IllegalArgumentException("Request Permission Callback Parameter Error");
                }
                try {
                    method.invoke(target, permissionState);
                    return;
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                    return;
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }
    }
}
