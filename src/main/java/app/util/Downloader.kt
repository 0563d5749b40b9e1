/*
 * Fetches URLs with the app-wide OkHttp client, either into memory or into a file. downloadFile
 * streams the body into a temporary file named after outPath, reports progress to the listener
 * after each chunk and polls its cancel flag. It then renames the temporary file onto outPath. A
 * developer setting can add a pause after each chunk. The outer finally block releases the output
 * stream and the response body, whichever way the method exits.
 */
package app.util

import app.chat.api.closeQuietly
import app.chat.api.parseLongOr
import app.chat.tabs.DevSettings
import app.core.AppRuntime
import com.linecorp.linelite.app.module.base.util.CanceledException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

object Downloader {
    @JvmStatic
    fun fetchBytes(url: String): ByteArray {
        // The body is read into memory all at once, whatever HTTP status the server returns.
        var response: Response = AppRuntime.okHttpClientFactory.client().newCall(Request.Builder().url(url).build()).execute()
        return response.body()!!.bytes()
    }

    @Throws(IOException::class)
    @JvmStatic
    fun downloadFile(url: String, outPath: String, listener: DownloadListener?) {
        var fileOutputStream: FileOutputStream? = null
        var response: Response? = null
        try {
            var call = AppRuntime.okHttpClientFactory.client().newCall(Request.Builder().url(url).build())
            response = call.execute()
            // Any status outside 200–299, such as 404, throws before the temporary file is opened,
            // so nothing is written to disk.
            if (!response.isSuccessful) {
                throw IOException("Unexpected HTTP status " + response.code())
            }
            var contentLength: Long = response.header("Content-Length").parseLongOr(Long.MAX_VALUE)
            FileUtil.ensureParentDir(outPath)
            // For an outPath of /x/a.bin, the data is first written to /x/a.bin_temp.
            var tempPath: String = String.format("%s_temp", *arrayOf(outPath))
            var file = File(tempPath)
            fileOutputStream = FileOutputStream(file)
            var body: ResponseBody = response.body()!!
            var inputStream: InputStream? = body.byteStream()
            if (inputStream != null) {
                try {
                    // Copies in 16 KB chunks, reporting progress and checking for cancellation
                    // after each one.
                    var data = ByteArray(16384)
                    var downloaded = 0L
                    while (true) {
                        // Any count that is not above zero ends the loop, which covers the -1 that
                        // marks the end of the stream.
                        var c: Int = inputStream.read(data)
                        if (c > 0) {
                            fileOutputStream.write(data, 0, c)
                            // downloaded is the running byte total. After three full chunks it is
                            // 3 × 16384 = 49152.
                            downloaded += c.toLong()
                            if (listener != null) {
                                listener.onProgress(downloaded, contentLength)
                                // A canceled listener ends the copy, so outPath is not replaced.
                                if (listener.isCanceled) {
                                    throw CanceledException()
                                }
                            }
                            // A positive longSocketRecvSleep value pauses this thread for that
                            // many milliseconds after each chunk. An interrupt only cuts that
                            // pause short.
                            var sleep = DevSettings.longSocketRecvSleep
                            if (sleep.get() > 0) {
                                sleep = DevSettings.longSocketRecvSleep
                                var ms = sleep.get()
                                try {
                                    Thread.sleep(ms)
                                } catch (e: InterruptedException) {
                                }
                            }
                        }
                        else break;
                    }
                }
                finally {
                    // The output stream is closed here, before the rename below, so the temporary
                    // file is complete when it is moved.
                    inputStream.closeQuietly()
                    fileOutputStream.closeQuietly()
                }
            }
            // A false result from the move is raised as an IOException.
            if (!FileUtil.moveFile(tempPath, outPath)) {
                throw IOException("Could not move downloaded file to " + outPath)
            }
        }
        finally {
            // Covers exits that bypass the inner finally, such as an error status or a failed
            // rename. The body is closed only if a response was obtained.
            fileOutputStream.closeQuietly()
            response?.body()?.close()
        }
    }
}
