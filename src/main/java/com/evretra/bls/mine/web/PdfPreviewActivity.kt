/*
 * Shows a PDF whose address arrives in the intent extra "url", downloading it into the external
 * cache once and reusing that copy on later visits. onCreate calls preview, which puts the state
 * layout into loading and asks checkDownload for a file. checkDownload either returns the cached
 * file at once or calls download, which streams the response into the file on an OkHttp worker
 * thread. Every download outcome is posted back through handler to the main thread, where the PDF
 * view loads or the empty state shows. The running call is kept in mCall so onDestroy can cancel
 * it.
 */
package com.evretra.bls.mine.web

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.evretra.bls.mine.R
import com.evretra.bls.mine.databinding.ActivityPdfPreviewBinding
import com.evretra.bls.uilib.helper.ThemeHelper
import com.evretra.commonlib.simpleRouter.SimpleRouterClassRegister
import com.evretra.commonlib.utils.LogUtil
import com.gyf.immersionbar.ImmersionBar
import com.galvenia.common.utils.BLEncryptUtils
import java.io.File
import java.io.IOException
import java.net.URL
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@SimpleRouterClassRegister(key = "pdf_preview_activity", type = 0)
class PdfPreviewActivity:AppCompatActivity() {
    private lateinit var binding: ActivityPdfPreviewBinding
    /**
     * OkHttp callbacks run off the main thread, so success and error are posted through this
     * handler before they touch any view.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set when a download starts and cleared when it finishes, so it is non-null only while a
     * request is in flight.
     */
    private var mCall: Call? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPdfPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarColor(R.color.main_c5).fitsSystemWindows(true).statusBarDarkFont(ThemeHelper.isDark().not(),0.2f).init()

        val url = intent.getStringExtra("url")
        preview(url)
        binding.ivLeft.setOnClickListener {
            finish()
        }
    }
    private fun preview(url: String?) {
        // A missing or blank URL goes straight to the empty state without touching the network or
        // the cache.
        if (url.isNullOrBlank()){
            binding.stateLayout.showEmpty()
            return
        }
        binding.stateLayout.showLoading()
        checkDownload(url,{
            binding.stateLayout.showContent()
            previewPdf(it)
        }){
            binding.stateLayout.showEmpty()
        }
    }

    private fun previewPdf(it: File) {
        // A file the PDF view cannot open also ends in the empty state.
        binding.pdfView.fromFile(it).onError {
            binding.stateLayout.showEmpty()
        }.load()
    }

    // Reuses a cached file larger than 100 bytes, otherwise downloads it again
    private fun checkDownload(url: String, success: (File) -> Unit, error: () -> Unit) {

        // The name depends only on the URL, so the same URL finds the same cache file on every
        // visit.
        val file = File(externalCacheDir,genFileName(url))
        if (file.exists()){
            // An empty file left behind by onFailure has length 0, so it fails this check and is
            // downloaded again.
            if (file.length()>100){
                success.invoke(file)
            }else{
                file.delete()
                file.createNewFile()
                download(file, url, success, error)
            }
        }else{
            file.createNewFile()
            download(file, url, success, error)
        }


    }

    private fun download(file: File, url: String, success: (File) -> Unit, error: () -> Unit) {
        LogUtil.d("TAG","-------------------->download path=${file.absolutePath},url=$url")
        val call = OkHttpClient().newCall(Request.Builder().url(url).build())
        mCall = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                mCall = null
                LogUtil.printException(e)
                handler.post {
                    error.invoke()
                }
            }

            override fun onResponse(call: Call, response: Response) {
                mCall = null
                // A non-success status removes the freshly created empty file and reports an
                // error.
                if (!response.isSuccessful) {
                    response.close()
                    file.delete()
                    handler.post {
                        error.invoke()
                    }
                    return
                }
                try {
                    response.body?.byteStream()?.use { input ->
                        file.outputStream().use { out ->
                            val buff = ByteArray(1024 * 100)
                            // Reads in chunks of 1024 * 100 = 102400 bytes until the stream
                            // returns -1.
                            var hasRead = input.read(buff)// 初始化读取数据
                            while (hasRead != -1) {
                                out.write(buff, 0, hasRead)
                                hasRead = input.read(buff)
                            }
                            handler.post {
                                success.invoke(file)
                            }
                        }
                    }
                } catch (e: IOException) {
                    LogUtil.printException(e)
                    // A partly written file is deleted; if it were over 100 bytes, the next visit
                    // would otherwise reuse it as complete.
                    file.delete()
                    handler.post {
                        error.invoke()
                    }
                }
            }
        })
    }

    private fun genFileName(url: String) : String {
        return try {
            val parsedUrl = URL(url)
            BLEncryptUtils.getMD5(url) + parsedUrl.file.substringAfterLast("/")
        } catch (e: Exception) {
            // Reached when URL() rejects the string, for example one with no protocol.
            LogUtil.printException(e)
            // 生成不重复的文件名
            BLEncryptUtils.getMD5(url.toString()) + ".pdf"
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCall?.let {
            if (it.isCanceled().not()){
                it.cancel()
            }
        }
        mCall = null
        // Drops any success or error still queued, so none runs after the activity is destroyed.
        handler.removeCallbacksAndMessages(null)
    }
}
