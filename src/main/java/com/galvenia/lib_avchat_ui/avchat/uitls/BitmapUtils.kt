/*
 * Returns a blurred copy of a bitmap, made with RenderScript's intrinsic blur on a half-size
 * version of the input.
 */
package com.galvenia.lib_avchat_ui.avchat.uitls

import android.annotation.TargetApi
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur

object BitmapUtils {

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    fun doBlur(context: Context, sentBitmap: Bitmap, radius: Int): Bitmap? {
        val bitmap: Bitmap
        // Only SDK levels above 16 blur; on others the result is null.
        if (Build.VERSION.SDK_INT > 16) {
            // Halving cuts the blur work and also sets the output size, for example 400x300
            // becomes 200x150 with integer division.
            bitmap = Bitmap.createScaledBitmap(
                sentBitmap,
                sentBitmap.width / 2,
                sentBitmap.height / 2,
                false
            )

            // A mutable copy with the same size and config receives the blurred pixels.
            val outBitmap = bitmap.copy(bitmap.config, true)

            val rs = RenderScript.create(context)

            val input = Allocation.createFromBitmap(
                rs,
                bitmap,
                Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT
            )
            val output = Allocation.createTyped(rs, input.type)
            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            // The intrinsic blur accepts radii above 0 up to 25; the library rejects other values.
            script.setRadius(radius.toFloat())
            script.setInput(input)
            script.forEach(output)

            output.copyTo(outBitmap)

            // Every RenderScript object is destroyed after the result is copied out, freeing its
            // native resources.
            script.destroy()
            input.destroy()
            output.destroy()
            rs.destroy()
            // The scaled intermediate is recycled unless it is the caller's own bitmap, which is
            // left untouched.
            if (bitmap !== sentBitmap) {
                bitmap.recycle()
            }

            return outBitmap
        }
        return null
    }
}
