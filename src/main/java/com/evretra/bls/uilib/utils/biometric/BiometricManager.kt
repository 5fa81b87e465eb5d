/*
 * Routes biometric queries and verification to one IBiometric implementation per type, kept in
 * cache and filled once in the init block. isSupport filters types by device manufacturer before
 * asking the implementation. The is...Open checks combine the implementation's state with the
 * user's login setting. getCurPayType builds on those checks to choose the active pay method, and
 * falls back to the persisted firstPayType when fingerprint and face are both open.
 */
package com.evretra.bls.uilib.utils.biometric

import android.app.Activity
import android.content.Context

import androidx.fragment.app.FragmentActivity

import com.evretra.bls.uilib.module.mine.util.LoginUtil
import com.evretra.bls.uilib.utils.biometric.face.HuaweiBiometricFaceImpl
import com.evretra.bls.uilib.utils.biometric.fingerprint.ImpBiometricFingerprint
import com.galvenia.common.sp.BLSpUtils
import com.galvenia.common.utils.BLAndroidUtils
import com.galvenia.common.utils.BLManufacturerInfoUtils

/**
 * Manage Biometric
 */
object BiometricManager {

    /**
     * Declared before the init block so it exists when init fills it. A type with no entry, such
     * as type_password, makes the lookups below return false or type_un_support.
     */
    val cache: MutableMap<Int, IBiometric> = mutableMapOf()

    var firstPayType: Int = 0

    // Kotlin callers read it in getter form.
    @JvmName("firstPayTypeOf") fun getFirstPayType(): Int = firstPayType

    @JvmStatic
    fun isSupport(ctx: Context, type: @BiometricType Int): Boolean {
        // Xiaomi and Vivo allow only fingerprint, and Huawei allows anything but the combined
        // type. Other devices can report true only for type_biometric.
        if (BLManufacturerInfoUtils.isXiaomi() || BLManufacturerInfoUtils.isVivo()){
            if (type != BiometricType.type_fingerprint){
                return false
            }
            return cache[type]?.isSupport(ctx) ?: false
        }
        if (BLManufacturerInfoUtils.isHuawei()) {
            if (type == BiometricType.type_biometric) {
                return false
            }
            return cache[type]?.isSupport(ctx) ?: false
        }
        if (type == BiometricType.type_fingerprint || type == BiometricType.type_face) {
            return false
        }
        return cache[type]?.isSupport(ctx) ?: false
    }

    @JvmStatic
    fun getBiometricState(ctx: Context, type: @BiometricType Int): Int {
        return cache[type]?.getBiometricState(ctx) ?: BiometricState.type_un_support
    }

    @JvmStatic
    fun startVerification(ctx: Activity, type: @BiometricType Int, verificationResultListener: VerificationResultListener) {
        // The combined prompt and Huawei face are run directly only from a FragmentActivity. Any
        // other Activity starts BiometricActivity, which builds its own listener, so the listener
        // passed here is not called on that path.
        if (type == BiometricType.type_biometric
                || (type == BiometricType.type_face && BLManufacturerInfoUtils.isHuawei())){
            if (ctx is FragmentActivity) {
                cache[type]?.startVerification(ctx, verificationResultListener)
            } else {
                BiometricActivity.openSelf(ctx, type)
            }
        }else{
            cache[type]?.startVerification(ctx, verificationResultListener)
        }
    }

    init {
        cache[BiometricType.type_fingerprint] = ImpBiometricFingerprint()
        cache[BiometricType.type_face] = HuaweiBiometricFaceImpl()
        cache[BiometricType.type_biometric] = ImpBiometric()
        // Overwrites the 0 initializer with the last value saved by setFirstType.
        firstPayType = BLSpUtils.getInstance().getInt("BiometricManagerFirstPayType")
    }

    /**
     * 指纹支付是否开启
     */
    @JvmStatic
    fun isFingerprintOpen(ctx: Context): Boolean {
        // The !! holds because init puts all three biometric types in cache.
        return (cache[BiometricType.type_fingerprint]!!
                .getBiometricState(ctx) == BiometricState.type_available
                && LoginUtil.isFingerprintOpen())
    }

    fun isFaceOpen(ctx: Context): Boolean {
        return (cache[BiometricType.type_face]!!
                .getBiometricState(ctx) == BiometricState.type_available && LoginUtil.isFaceOpen())
    }

    /**
     * 新的指纹/人脸支付是否开启
     *
     */
    @JvmStatic
    fun isBiometricOpen(ctx: Context): Boolean {
        return (cache[BiometricType.type_biometric]!!
                .getBiometricState(ctx) == BiometricState.type_available && LoginUtil.isBiometricOpen())
    }

    /**
     * 设置第一支付方式
     *
     * type [BiometricType.type_biometric] ,[BiometricType.type_fingerprint] ,[BiometricType.type_face]
     */
    fun setFirstType(type: Int) {
        firstPayType = type
        BLSpUtils.getInstance().putInt("BiometricManagerFirstPayType", type)
    }

    /**
     * 当前支付方式
     *
     * [BiometricType.type_biometric] or [BiometricType.type_fingerprint] or [BiometricType.type_face]
     *  or [BiometricType.type_password]
     */
    fun getCurPayType(): Int {
        // The combined type wins over separate fingerprint and face. For example, with fingerprint
        // and face both open and firstPayType 1, the result is type_face.
        if (isBiometricOpen(BLAndroidUtils.app())) {
            return BiometricType.type_biometric
        }
        val fingerprintOpen = isFingerprintOpen(BLAndroidUtils.app())
        val faceOpen = isFaceOpen(BLAndroidUtils.app())
        return when {
            fingerprintOpen && faceOpen ->{
                //第一支付方式
                firstPayType
            }
            fingerprintOpen -> BiometricType.type_fingerprint
            faceOpen -> BiometricType.type_face
            else -> BiometricType.type_password
        }
    }

}
