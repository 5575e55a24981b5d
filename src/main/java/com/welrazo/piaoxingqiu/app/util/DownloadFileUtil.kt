/*
 * Downloads a file with OkHttp into the app's file directory and reads such files back as text.
 * downloadFile sends If-Modified-Since using the Last-Modified value stored for that URL, but only
 * when a local copy exists. The server can then reply 304 and the local file is kept.
 * FileDownloadCallback writes the body on a 200 reply, stores the new Last-Modified value and
 * calls the listener; on a 304 reply it only calls the listener. getDataFileContentStr later reads
 * a saved file as UTF-8 text.
 */
package com.welrazo.piaoxingqiu.app.util

import android.content.Context
import android.text.TextUtils
import com.weltavan.android.utility.logger.MTLogger
import com.weltavan.android.utility.utils.StringUtils
import com.weltavan.android.utility.utils.app.LogUtils
import com.networkbench.agent.impl.instrumentation.NBSInstrumented
import com.networkbench.agent.impl.instrumentation.NBSOkHttp3Instrumentation
import com.welrazo.piaoxingqiu.app.AppHelper
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.Objects
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

@NBSInstrumented
class DownloadFileUtil private constructor() {

    companion object {
        const val TAG = "DownloadFileUtil"

        /**
         * Kotlin's default lazy is synchronized, so only one instance is created.
         */
        private val instanceLazy = lazy { DownloadFileUtil() }

        fun getInstance(): DownloadFileUtil = instanceLazy.value
    }

    interface LoadCompleteListener {
        fun onLoadComplete(saveName: String?)
    }

    /**
     * A single client is shared by every download from this instance.
     */
    private val client: OkHttpClient = NBSOkHttp3Instrumentation.init()

    fun downloadFile(url: String, saveName: String, listener: LoadCompleteListener? = null) {
        // The stored date is keyed by the plain URL, without the refreshTime query added below, so
        // it matches across calls.
        val modified = AgreementUtil.getSettingString(url, "")
        val file = File(FileStorage.getFileDirPath(AppHelper.getContext()), saveName)
        // Appending the current millisecond count makes every request URL distinct.
        val finalUrl = "$url?refreshTime=${System.currentTimeMillis()}"
        val request: Request
        val builder = Request.Builder()
        // The conditional header is sent only when a regular file already exists and a date is
        // stored. If the file has been deleted, the full file is fetched again.
        if (file.exists() && file.isFile) {
            if (!TextUtils.isEmpty(modified)) {
                builder.header("If-Modified-Since", modified)
            }
        }
        request = builder.url(finalUrl).build()
        client.newCall(request).enqueue(FileDownloadCallback(saveName, url, listener))
    }


    /**
     * Under OkHttp's enqueue this runs on a background thread, so the listener is called off the
     * main thread.
     */
    class FileDownloadCallback(private val saveName: String, private val url: String, private val listener: LoadCompleteListener?) : Callback {
        override fun onFailure(call: Call, e: IOException) {

        }

        override fun onResponse(call: Call, response: Response) {
            // Status codes other than 200 and 304 neither write the file nor call the listener.
            if (response.code == 200) {
                val lastModified = response.headers.get("last-modified")
                val target = File(FileStorage.getFileDirPath(AppHelper.getContext()), saveName)
                // Opening the stream empties any existing file before the body is read. If writing
                // then fails, the file is deleted below and the listener is not called.
                val fout = FileOutputStream(target)
                var written = false
                try {
                    try {
                        // A null body produces an empty file.
                        fout.write(if (response.body != null) response.body!!.bytes() else byteArrayOf())
                        // The date is stored only after the bytes are written, so a failed write
                        // does not mark the file as current.
                        AgreementUtil.setSettingString(url, lastModified)
                        written = true
                    } catch (e1: Exception) {
                        LogUtils.e("Exception", e1.message)
                    }
                } finally {
                    try {
                        response.body?.close()
                        fout.close()
                    } catch (e: IOException) {
                        LogUtils.e("Exception", e.message)
                    }
                }
                if (written) {
                    listener?.onLoadComplete(saveName)
                } else {
                    target.delete()
                }
            }
            // The server reports no newer copy, so the existing local file is treated as complete.
            if (response.code == 304) {
                MTLogger.d(TAG, "文件已下载")
                listener?.onLoadComplete(saveName)
            }
            response.close()
        }
    }


    /**
     * 获取指定文件的数据
     */
    fun getDataFileContentStr(context: Context?, fileName: String): String {
        // A null context throws NullPointerException and an empty fileName throws
        // IllegalArgumentException, both before any file access.
        Objects.requireNonNull(context, "context is null")
        if (StringUtils.isEmpty(fileName)) {
            throw IllegalArgumentException("filename is error:$fileName")
        }
        val builder = StringBuilder()
        // Reads in chunks of up to 1024 characters until read returns -1.
        val buffer = CharArray(1024)
        var reader: FileInputStream? = null
        var rd: InputStreamReader? = null
        var readCount = 0
        try {
            val file = File(FileStorage.getFileDirPath(context), fileName)
            reader = FileInputStream(file)
            rd = InputStreamReader(reader, Charset.forName("UTF-8"))
            readCount = rd.read(buffer)
            while (readCount != -1) {
                builder.append(buffer, 0, readCount)
                readCount = rd.read(buffer)
            }
        } catch (e: Exception) {
            // Read errors are printed and not thrown. The caller gets whatever was read so far,
            // for example "" when the file does not exist.
            e.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            try {
                rd?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return builder.toString()
    }

}
