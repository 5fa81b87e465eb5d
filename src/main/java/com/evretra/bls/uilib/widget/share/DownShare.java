/*
 * Saves a shared image to local storage, but only after a storage-write permission check.
 * shareData does not save directly. It packs this instance, its arguments and an AspectJ join
 * point into a ShareDataClosure. It passes that closure, with shareData's RequestPermission
 * annotation, to the AOPRequestPermission aspect, which decides whether to proceed. Proceeding
 * runs shareDataImpl through the closure. The refuse and forbid handlers both open a settings
 * dialog with the context stored by setActivity, so setActivity must be called before a denied
 * request reaches them.
 */
package com.evretra.bls.uilib.widget.share;

import android.Manifest;
import android.content.Context;

import com.evretra.bls.uilib.R;
import com.evretra.bls.uilib.utils.ImageUtil;
import com.evretra.bls.uilib.utils.PermissionHelper;
import com.evretra.bls.uilib.utils.toast.ToastUtil;
import com.galvenia.common.permission.AOPRequestPermission;
import com.galvenia.common.permission.annotation.RequestPermission;
import com.galvenia.common.permission.annotation.RequestPermissionForbid;
import com.galvenia.common.permission.annotation.RequestPermissionRefuse;
import com.galvenia.common.utils.BLResUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DownShare implements IShare {
    /**
     * RequestPermission annotation of shareData, looked up by reflection on the first call and
     * reused on every later call.
     */
    private static Annotation shareDataAnnotation;
    /**
     * Static description of the shareData execution point, filled once by the static initializer
     * before any instance exists.
     */
    private static JoinPoint.StaticPart shareDataJoinPoint = null;
    private Context context;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("DownShare.java", DownShare.class);
        shareDataJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "shareData", "com.evretra.bls.uilib.widget.share.DownShare",
                        "android.content.Context:com.evretra.bls.uilib.widget.share.ShareBean", "context:entity", "",
                        "void"),
                26);
    }

    /**
     * Runs only when the aspect proceeds. It copies and saves the image at the bean's image path,
     * then shows the save-success toast. The share, context and join point arguments are passed
     * along but not read here.
     */
    static final void shareDataImpl(DownShare share, Context context, ShareBean entity, JoinPoint point) {
        ImageUtil.copyAndSaveImage(entity.getImagePath());
        ToastUtil.show(BLResUtils.getString(R.string.uilib_toast_save_success));
    }

    @RequestPermission(permissions = Manifest.permission.WRITE_EXTERNAL_STORAGE, request = 0x1)
    @Override
    public void shareData(Context context, ShareBean entity) {
        // 通过权限切面执行实际的保存逻辑
        try {
            JoinPoint point = Factory.makeJP(shareDataJoinPoint, this, this, context, entity);
            AOPRequestPermission permission = AOPRequestPermission.aspectOf();
            // The order here must match the casts in ShareDataClosure.run: share, context, bean,
            // join point.
            Object[] state = {this, context, entity, point};
            ProceedingJoinPoint proceedingPoint = new ShareDataClosure(state).linkClosureAndJoinPoint(69648);
            Annotation annotation = shareDataAnnotation;
            if (annotation == null) {
                // The lookup uses the exact parameter types (Context, ShareBean). If shareData
                // were renamed or retyped, this would throw NoSuchMethodException, which the catch
                // below rethrows.
                annotation = DownShare.class.getDeclaredMethod("shareData", Context.class, ShareBean.class)
                        .getAnnotation(RequestPermission.class);
                shareDataAnnotation = annotation;
            }
            permission.aroundJoinPoint(proceedingPoint, (RequestPermission) annotation);
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked ones included, leave shareData unwrapped and
            // without a throws clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Must be called before a permission denial, because both denial handlers read this context;
     * returns this so calls can be chained.
     */
    public DownShare setActivity(Context context) {
        this.context = context;
        return this;
    }

    /**
     * 权限授权被拒绝
     *
     * @param request 请求码值
     */
    @RequestPermissionRefuse
    private void requestPermissionRefuse(int request) {
        // 权限被拒绝
        new PermissionHelper(this.context).openSettingDialog(this.context.getString(R.string.uilib_permission_storage));
    }

    /**
     * 权限授权被禁止
     *
     * @param request 请求码值
     */
    @RequestPermissionForbid
    private void requestPermissionForbid(int request) {
        // 权限被禁止了，需要去设置
        requestPermissionRefuse(request);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
