/*
 * Requests Android runtime permissions for a FragmentActivity through a headless
 * PermissionFragment and reports the outcome to a PermissionListener. checkPermission filters out
 * permissions that are already granted, then records the listener in the static marks map. That
 * map is keyed by activity and maps each listener to the sorted array of permissions it still
 * needs. The fragment fires the system request and, when results arrive, matches them against each
 * listener's array, calls success, fail or forbid, and then drops those listeners. A lifecycle
 * observer clears the activity's entry when the activity is destroyed, so the static map does not
 * keep it past onDestroy.
 */
package com.evretra.bls.uilib.utils.permission;

import android.Manifest;
import android.Manifest.permission;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 权限工具类
 */
public class PermissionUtil {
    private static PermissionUtil sPermissionUtil;
    /**
     * Scratch list for the permissions not yet granted. It lives on the shared singleton and is
     * cleared at the start of every checkPermission call, so its contents only hold for the call
     * in progress.
     */
    private final List<String> checkPermissions = new ArrayList<>();
    private final static String TAG = "PermissionUtil";
    //请求码
    private final static int REQUEST_CODE = 101;
    //一个用来存储不同界面与监听的map
    private static final Map<FragmentActivity, Map<PermissionListener, String[]>> marks = new HashMap<>();

    private PermissionUtil() {
    }

    /**
     * Lazily creates the single instance, using a double-checked lock so that concurrent first
     * callers end up with the same object.
     */
    public static PermissionUtil getInstance() {
        if (sPermissionUtil == null) {
            synchronized (PermissionUtil.class) {
                if (sPermissionUtil == null) {
                    sPermissionUtil = new PermissionUtil();
                }
            }
        }
        return sPermissionUtil;
    }


    //Fragment的具体申请动作
    public static class PermissionFragment extends Fragment {
        /**
         * Bundle key under which newInstance stores the permission array that onCreate reads back.
         */
        public static final String REQUEST_PERSSION = "request_perssion";
        private String[] mRequestPerssions;
        /**
         * Captured in onAttach and later used as the key into marks when results arrive, so it
         * must be the same activity that checkPermission registered the listeners under.
         */
        private FragmentActivity mActivity;

        public PermissionFragment() {
        }

        /**
         * 创建自身
         */
        public static PermissionFragment newInstance(String[] permissions) {
            PermissionFragment fragment = new PermissionFragment();
            Bundle bundle = new Bundle();
            bundle.putStringArray(REQUEST_PERSSION, permissions);
            fragment.setArguments(bundle);
            return fragment;
        }

        /**
         * 生命周期方法
         */
        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            mActivity = getActivity();
        }

        /**
         * 生命周期方法
         */
        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            Bundle arguments = getArguments();
            // The request only fires when the fragment is first created. A fragment restored with
            // saved state skips it, so a recreated fragment does not prompt the user a second
            // time.
            if (arguments != null && savedInstanceState == null) {
                mRequestPerssions = arguments.getStringArray(REQUEST_PERSSION);
                // Sorted so the order matches the sorted arrays stored in marks.
                Arrays.sort(mRequestPerssions);
                requestPermissions(mRequestPerssions, REQUEST_CODE);
            }
        }

        /**
         * Used when the tagged fragment already exists in the activity. It sorts the new array in
         * place and issues a fresh request on the same fragment instead of adding a second one.
         */
        public void upDate(String[] permissions) {
            Arrays.sort(permissions);
            mRequestPerssions = permissions;
            requestPermissions(mRequestPerssions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            // A single denied entry in grantResults makes the whole batch count as not granted.
            if (requestCode == REQUEST_CODE) {
                // 有未授权的权限
                boolean isHasNoGranted = false;
                //遍历传入的请求结果
                for (int grantResult : grantResults) {
                    if (grantResult != PackageManager.PERMISSION_GRANTED) {
                        isHasNoGranted = true;
                        break;
                    }
                }
                //获取当前界面订阅该权限结果的监听器
                if (!marks.containsKey(mActivity)) return;
                // Copy of the listener map for this activity. Entries removed from it below also
                // disappear from marks, because it is the same map object.
                Map<PermissionListener, String[]> mapListener = marks.get(mActivity);
                if (mapListener == null || mapListener.isEmpty()) return;
                //检查传入的权限是监听器可以接收结果的权限是否属于同一个Fragment
                List<PermissionListener> listeners = new ArrayList<>();
                // A listener is picked only if its stored array holds exactly the same permissions
                // as this result. Listeners waiting on a different set stay registered for a later
                // result.
                for (PermissionListener listener : mapListener.keySet()) {
                    String[] perssions = mapListener.get(listener);
                    if (isSame(perssions, permissions)) {
                        listeners.add(listener);
                    }
                }
                if (listeners.size() == 0) return;
                if (isHasNoGranted) {
                    // The flag is the OR of shouldShowRequestPermissionRationale over every
                    // requested permission. True means at least one can still be asked again,
                    // which leads to onFail. False for all of them leads to onForbid, the case
                    // where the system will no longer show the prompt.
                    boolean flag = false;
                    for (String permission : permissions) {
                        flag |= shouldShowRequestPermissionRationale(permission);
                    }
                    // 为true时，点击了拒绝但没有选择不再允许请求
                    if (flag) {
                        // Each matched listener is told exactly once and then removed, so a later
                        // result for the same permission set does not call it again.
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onFail();
                            mapListener.remove(listeners.get(i));
                        }
                    } else {
                        for (int i = 0; i < listeners.size(); i++) {
                            listeners.get(i).onForbid();
                            mapListener.remove(listeners.get(i));
                        }
                    }
                } else {
                    for (int i = 0; i < listeners.size(); i++) {
                        listeners.get(i).onSuccess();
                        mapListener.remove(listeners.get(i));
                    }
                }
                // Once the activity has no listeners left, its entry is removed from marks.
                if (mapListener.size() == 0) {
                    marks.remove(mActivity);
                }
            }
        }

        //判断没通过授权的权限是不是添加监听器里面传入的权限
        private boolean isSame(String[] one, String[] two) {
            //如果没通过授权的权限与监听器里面的权限数量不同，直接返回false
            if (one.length != two.length) {
                // A length mismatch cannot be an equal set, so the arrays are not sorted or
                // compared.
                return false;
            }
            // Both arrays are sorted in place, including the one stored in marks, and then
            // compared position by position. For example, {"CAMERA","RECORD_AUDIO"} and
            // {"RECORD_AUDIO","CAMERA"} both become {"CAMERA","RECORD_AUDIO"} and count as the
            // same.
            Arrays.sort(one);
            Arrays.sort(two);
            for (int i = 0; i < two.length; i++) {
                if (!one[i].equals(two[i])) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * A null or empty permissions array throws IllegalArgumentException before anything is
     * registered.
     */
    public void checkPermission(FragmentActivity activity, String[] permissions, PermissionListener listener) {
        // 权限申请只对android 6.0及以上版本生效
        if (permissions == null || permissions.length == 0) {
            throw new IllegalArgumentException("传入的permissions数据不对");
        }

        // A new observer is added on every call. On destroy it clears this activity's entries and
        // detaches itself.
        activity.getLifecycle().addObserver(new DefaultLifecycle() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                recycle(activity);
                activity.getLifecycle().removeObserver(this);
            }
        });


        // Below API 23 the permissions are granted at install time, so the else branch reports
        // success at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 存储未授权的权限
            checkPermissions.clear();
            //将权限是否授权的信息填入checkPermission
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    checkPermissions.add(permission);
                }
            }

            // 如果checkPermissions长度为0，说明权限都授权过
            if (checkPermissions.size() == 0) {
                // When everything is already granted, the listener is called synchronously and
                // never enters marks.
                listener.onSuccess();
            } else {
                // 请求权限方法
                String[] temp = new String[checkPermissions.size()];
                for (int i = 0; i < checkPermissions.size(); i++) {
                    temp[i] = checkPermissions.get(i);
                }
                //排个序
                Arrays.sort(temp);
                //如果map中的view为空，说明这个view中还不存在请求的permissions
                if (marks.get(activity) == null) {
                    // First pending request for this activity: a new listener map is created
                    // holding only this listener.
                    Map<PermissionListener, String[]> mapListener = new HashMap<>();
                    mapListener.put(listener, temp);
                    marks.put(activity, mapListener);
                } else {
                    Map<PermissionListener, String[]> mapListener = marks.get(activity);
                    // If the listener is already registered, its earlier permission array is kept
                    // and the new one is ignored.
                    if (!mapListener.containsKey(listener)) {
                        mapListener.put(listener, temp);
                        marks.put(activity, mapListener);
                    }
                }
                // The fragment is looked up by the fixed tag "PermissionUtil", so each activity
                // hosts at most one request fragment, which is reused across calls.
                mPermissionFragment = (PermissionFragment) activity.getSupportFragmentManager().findFragmentByTag("PermissionUtil");
                if (mPermissionFragment == null) {
                    mPermissionFragment = PermissionFragment.newInstance(temp);
                    // commitNow runs synchronously; the actual request fires in the fragment's onCreate.
                    activity.getSupportFragmentManager().beginTransaction().add(mPermissionFragment, "PermissionUtil").commitNow();
                } else {
                    mPermissionFragment.upDate(temp);
                }
            }
        } else {
            listener.onSuccess();
        }
    }

    /**
     * Called from the destroy observer. It empties and removes this activity's listener map and
     * clears the cached fragment reference.
     */
    private void recycle(FragmentActivity activity) {
        if (marks.containsKey(activity)) {
            Map<PermissionListener, String[]> mapListener = marks.get(activity);
            if (mapListener != null && mapListener.size() > 0) {
                mapListener.clear();
            }
            marks.remove(activity);
            this.mPermissionFragment = null;
        }
    }

    /**
     * Holds the last request fragment that was found or created. It is reset to null in recycle.
     */
    private PermissionFragment mPermissionFragment;

    /**
     * @param isRecord true 同时申请相机权限
     */
    public String[] getImagePermissions(boolean isRecord) {
        String[] perms;
        if (isRecord) {
            // From API 33 on, READ_MEDIA_IMAGES is requested; on older versions
            // WRITE_EXTERNAL_STORAGE is requested instead. CAMERA is added only when isRecord is
            // true.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                        Manifest.permission.CAMERA
                };
            } else {
                perms = new String[]{
                        permission.WRITE_EXTERNAL_STORAGE,
                        permission.CAMERA
                };
            }
        } else {
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                perms = new String[]{
                        Manifest.permission.READ_MEDIA_IMAGES,
                };
            } else {
                perms = new String[]{
                        permission.WRITE_EXTERNAL_STORAGE,
                };
            }

        }
        return perms;
    }

    public String[] getCameraPermission() {
        return new String[]{permission.CAMERA};
    }

    public String[] getDownloadPermission() {
        return new String[]{permission.WRITE_EXTERNAL_STORAGE};
    }
    public String[] getLivePermission() {
        return new String[]{
                permission.RECORD_AUDIO,
                permission.CAMERA,
                permission.READ_PHONE_STATE
        };

    }

    public String[] getVideoCallPermission() {

        return new String[]{
                permission.RECORD_AUDIO,
                permission.CAMERA
        };
    }

    public String[] getRecordVideoPermission() {
        // Above API 29 no storage permission is requested. On API 29 and below,
        // WRITE_EXTERNAL_STORAGE is added to the audio and camera permissions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return new String[]{
                    permission.RECORD_AUDIO,
                    permission.CAMERA,
            };
        } else {
            return new String[]{
                    permission.RECORD_AUDIO,
                    permission.CAMERA,
                    permission.WRITE_EXTERNAL_STORAGE
            };
        }
    }

    /**
     * 获取照片和视频的权限
     */
    public String[] getImagesAndVideoPermission() {
        // API 33 and up splits media access into separate image and video permissions. Older
        // versions use the single READ_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
            };
        } else {
            return new String[]{
                    permission.READ_EXTERNAL_STORAGE
            };

        }
    }

    /**
     * 定义接口，请求结果的Listener
     */
    public interface PermissionListener {
        void onSuccess();//成功

        void onFail();//失败。一次拒绝

        void onForbid();//永久拒绝
    }

}
