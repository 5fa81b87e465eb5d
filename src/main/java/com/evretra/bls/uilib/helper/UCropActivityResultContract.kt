/*
 * Builds a uCrop intent that crops the input image to a square under a circular dimmed layer, with
 * no grid, frame or bottom controls. It returns the cropped Uri only for RESULT_OK with a non-null
 * intent, and null otherwise.
 */
package com.evretra.bls.uilib.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.result.contract.ActivityResultContract

import com.evretra.bls.uilib.constants.FileConstant
import com.galvenia.common.utils.BLFileUtils
import com.galvenia.common.utils.BLTimeUtils
import com.yalantis.ucrop.UCrop

import java.io.File

/**
 * 自定义图片裁剪已实现的功能：
 * 1. 只保留选择整个图片功能
 * 2. 设置裁剪效果为圆形
 * 3. 指定裁剪临时文件存储路径
 * */
class UCropActivityResultContract : ActivityResultContract<Uri, Uri?>() {
	override fun createIntent(context: Context, input: Uri): Intent {
		val options = UCrop.Options().apply {
			setCircleDimmedLayer(true)
			setShowCropGrid(false)
			setShowCropFrame(false)
			withAspectRatio(1F, 1F)
			setHideBottomControls(true)
		}
		// Each crop writes to a new .jpg under FileConstant.IMAGE, named by the current
		// milliseconds and created before the intent is built.
		val destinationFile = File(FileConstant.IMAGE + File.separator + BLTimeUtils.getNowMills() + ".jpg")
		BLFileUtils.createOrExistsFile(destinationFile)
		return UCrop.of(input, Uri.fromFile(destinationFile)).withOptions(options).getIntent(context)
	}

	override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
		return if (resultCode == Activity.RESULT_OK && intent != null) {
			UCrop.getOutput(intent)
		} else {
			null
		}
	}
}
