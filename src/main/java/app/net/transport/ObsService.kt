/*
 * Talks to object storage servers through responders from HttpClientPool: it copies a stored
 * object into a chat, reads an object's JSON info, downloads objects, media and profile images as
 * bytes or into files, and uploads JPEG images. Each call builds an HttpRequest for a path, hands
 * it to the responder for a server type, and checks the status. checkStatus turns 404 and 410 into
 * MessageFileException codes -4 and -5, then requireSuccess rejects any code not listed. File
 * downloads write to a "_temp" file and resume from its length with a Range header. The file is
 * moved onto the target path only after a successful response.
 */
package app.net.transport

import org.json.JSONObject
import org.json.JSONTokener
import org.json.JSONArray
import app.chat.api.MediaOidParams
import app.chat.api.parseLongOr
import app.core.AppRuntime
import app.legy.LegyHeaders
import app.legy.checkResponseCode
import app.legy.http.BodyStream
import app.legy.http.HttpRequest
import app.util.CommonUtils
import app.util.DownloadListener
import app.util.FileUtil
import app.util.StringUtil
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.MessageFileException
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType
import com.linecorp.linelite.ui.android.parseMidType
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Hashtable

object ObsService {
    /**
     * Only 404 and 410 throw here; every other code is left for requireSuccess.
     */
    @Throws(MessageFileException::class)
    fun checkStatus(statusCode: Int) {
        if (statusCode == HttpURLConnection.HTTP_NOT_FOUND) throw MessageFileException(-4)
        if (statusCode == HttpURLConnection.HTTP_GONE) throw MessageFileException(-5)
    }

    fun requireSuccess(statusCode: Int, vararg successCodes: Int) {
        checkResponseCode(statusCode, *successCodes)
    }

    /**
     * Posts a JSON body with a src part naming the stored object and a dst part naming the chat.
     * Each part carries a relay block with the access token and application header. The dst params
     * add tomid, reqseq, type and, when given, audlen and size.
     */
    fun copyObject(srcOid: String, dstChatId: String, reqSeq: Int, type: String, audLen: String?, size: String?) {
        val j = JSONObject()
        val src = JSONObject()
        src.put("svcCode", "talk"); src.put("sid", "m"); src.put("oid", srcOid)
        val srcRelay = JSONObject(); val srcH = JSONObject(); srcH.put("x-line-access", AppRuntime.lineAccountInfo.getAccessToken()); srcH.put("x-line-application", LegyHeaders.getInstance().getApplicationHeader())
        srcRelay.put("headers", srcH); srcRelay.put("params", JSONObject()); srcRelay.put("commonHeaders", JSONArray())
        src.put("relay", srcRelay); j.put("src", src)
        val dst = JSONObject()
        val dstRelay = JSONObject(); val dstH = JSONObject(); dstH.put("x-line-access", AppRuntime.lineAccountInfo.getAccessToken()); dstH.put("x-line-application", LegyHeaders.getInstance().getApplicationHeader())
        dstRelay.put("headers", dstH); val dstP = JSONObject()
        dstP.put("tomid", dstChatId); dstP.put("reqseq", reqSeq); dstP.put("type", type)
        if (audLen != null) dstP.put("audlen", audLen); if (size != null) dstP.put("size", size)
        dstRelay.put("params", dstP); dstRelay.put("commonHeaders", JSONArray())
        dst.put("relay", dstRelay); j.put("dst", dst)
        val jsonStr = j.toString()
        // the access token is masked in the logged copy
        LOG.infoFormat("OBSService", "COPY_JSON=" + jsonStr.replace(Regex("(\"x-line-access\"\\s*:\\s*\")[^\"]*"), "\$1***"))

        val responder = HttpClientPool.getClient(ConnInfoServerType.LEGY)
        // Only status 200 is accepted, and the response body is not read.
        val statusCode = responder.respond(HttpRequest("POST", "/oa/r/talk/m/reqseq/copy.obs", Hashtable<String, String>().also { it.put("Content-Type", "application/json") }, jsonStr.toByteArray(Charsets.UTF_8))).statusCode
        requireSuccess(statusCode, 200)
    }

    @Throws(IOException::class)
    @JvmStatic
    fun downloadBytes(objectId: String, tid: String, progressListener: DownloadListener): ByteArray {
        // For every tid except "/preview", an extra object_info request runs first and throws
        // MessageFileException(1) while encodeStatus is "ing".
        if ("/preview" != tid && "ing" == getObjectInfo(objectId).objectInfo.optString("encodeStatus")) throw MessageFileException(1)
        // tid is appended directly, so objectId "abc" with tid "/preview" gives
        // "/r/talk/m/abc/preview".
        val path = "/r/talk/m/" + objectId + tid
        val responder = HttpClientPool.getClient(ConnInfoServerType.OBS)
        val request = HttpRequest("GET", path, null, ByteArray(0))
        request.canceler = progressListener
        val response = responder.respond(request)
        val statusCode = response.statusCode
        checkStatus(statusCode)
        // 206 is accepted as well as 200, so a partial-content reply is returned as the body.
        requireSuccess(statusCode, 200, 206)
        return response.getBody()
    }

    @Throws(IOException::class)
    fun downloadObjectToFile(objectId: String, tid: String, filePath: String, progressListener: DownloadListener) {
        val oinfoWrapper = getObjectInfo(objectId)
        // Unlike downloadBytes, the info check applies to every tid, and status "notexist" maps to
        // the same -4 code as a 404.
        if ("ing" == oinfoWrapper.objectInfo.optString("encodeStatus")) throw MessageFileException(1)
        if ("notexist" == oinfoWrapper.objectInfo.optString("status")) throw MessageFileException(-4)
        val path = "/r/talk/m/" + objectId + tid
        // Only the original size comes from obsContentInfo. A missing key, missing field or
        // unparsable value falls back to 0, which makes downloadToFile discard any partial file.
        val fileSize = if (tid == "/original") {
            // obsContentInfo is itself a JSON string, so it is parsed a second time; a fileSize
            // field of "1024" gives 1024.
            oinfoWrapper.objectInfo.optString("obsContentInfo", null)?.let { JSONObject(JSONTokener(it)).optString("fileSize", null) }?.let { StringUtil.parseLongOr(it, 0L) } ?: 0L
        } else oinfoWrapper.getSize()
        downloadToFile(ConnInfoServerType.OBS, path, filePath, fileSize, progressListener)
    }

    @JvmStatic
    fun downloadMedia(reqInfo: MediaOidParams, progressListener: DownloadListener): ByteArray {
        // With svc "a", sid "b", oid "o" and previewSize "p" the path is /r/a/b/o/p. If svc or sid
        // is null it becomes /r/myhome/h/o/p.
        val path = if (reqInfo.svc != null && reqInfo.sid != null) StringBuilder("/r/").append(reqInfo.svc).append('/').append(reqInfo.sid).append('/').append(reqInfo.oid).append('/').append(reqInfo.previewSize).toString()
        else StringBuilder("/r/myhome/h/").append(reqInfo.oid).append('/').append(reqInfo.previewSize).toString()
        val responder = HttpClientPool.getClient(ConnInfoServerType.CDN_OBS)
        val request = HttpRequest("GET", path, null, ByteArray(0))
        request.canceler = progressListener
        val response = responder.respond(request)
        // Only requireSuccess runs here, so 404 and 410 are not turned into MessageFileException
        // codes.
        requireSuccess(response.statusCode, 200, 206)
        return response.getBody()
    }

    @JvmStatic
    @Throws(IOException::class)
    fun downloadProfile(typeName: String?, customPath: String?, fileName: String?, listener: DownloadListener?): ByteArray {
        var t: ConnInfoServerType
        var s: String
        // ordinal 0 is fetched from the profile CDN, ordinal 2 from OBS; any other type is rejected
        when (parseMidType(typeName)?.ordinal) {
            0 -> {
                t = ConnInfoServerType.CDN_PROFILE
                s = "/os/p/" + typeName + fileName
            }
            2 -> {
                t = ConnInfoServerType.OBS
                s = "/os/g/" + typeName + fileName
            }
            else -> throw IOException("downloadProfile() unknown type=" + typeName)
        }
        // A non-empty customPath overrides both the server type and the path. It is reached only
        // when typeName parsed to an accepted type, since any other type has already thrown.
        if (customPath != null && customPath.isNotEmpty()) {
            t = ConnInfoServerType.CDN_PROFILE
            s = customPath + fileName
        }
        return fetchBytes(t, s, listener)
    }

    /**
     * Accepts only 200, unlike the object downloads, which also take 206.
     */
    fun fetchBytes(serverType: ConnInfoServerType, uri: String, listener: DownloadListener?): ByteArray {
        val responder = HttpClientPool.getClient(serverType)
        val request = HttpRequest("GET", uri, null, ByteArray(0))
        request.canceler = listener
        val response = responder.respond(request)
        requireSuccess(response.statusCode, 200)
        return response.getBody()
    }

    fun downloadToFile(serverType: ConnInfoServerType, uri: String, filePath: String, size: Long, progressListener: DownloadListener) {
        val responder = HttpClientPool.getClient(serverType)
        // The temp file's length is read before anything is written, and that length is where the
        // download resumes.
        val toFilePath = filePath + "_temp"
        var fileSize = FileUtil.getFileSize(toFilePath).toInt()
        LOG.infoFormat("OBSService", "downloadToFile() uri=$uri, toFilePath=$filePath, prevSize=$fileSize, size=$size")
        FileUtil.ensureParentDir(toFilePath)
        val toFile = File(toFilePath)
        if (!toFile.exists()) {
            toFile.createNewFile()
        } else {
            // An empty temp file, or one at least as long as the expected size, is cleared and the
            // download starts from 0. With size 0 or -1, any existing content is discarded. If 300
            // bytes of a 1000-byte object are already saved, they are kept.
            if (fileSize <= 0 || fileSize >= size) {
                // Truncating the channel of an append-mode stream empties the file without
                // replacing it.
                val channel = FileOutputStream(toFile, true).channel
                channel.truncate(0)
                channel.close()
                fileSize = 0
            }
        }
        // Append mode makes new bytes follow any kept prefix.
        val os = FileOutputStream(toFile, true)
        try {
        val request = HttpRequest("GET", uri, null, ByteArray(0))
        request.canceler = progressListener
        // With 300 bytes kept and size 1000 the header is bytes=300-1000. When size is not
        // positive no Range is sent and the whole object is requested.
        if (size > 0) request.addHeader("Range", "bytes=$fileSize-$size")
        request.maxAttempts = 0
        request.outputStream = os
        request.sentCount = fileSize
        val statusCode = responder.respond(request).statusCode
        checkStatus(statusCode)
        // If a status check throws, the finally block still closes the stream, and the temp file
        // stays so a later call resumes from its length.
        requireSuccess(statusCode, 200, 206)
        } finally {
        CommonUtils.closeQuietly(os)
        }
        // Any file already at filePath is deleted before the temp file is renamed onto it.
        FileUtil.deletePath(filePath)
        toFile.renameTo(File(filePath))
    }

    @JvmStatic
    fun downloadToFileProbeLength(serverType: ConnInfoServerType, uri: String, filePath: String, progressListener: DownloadListener) {
        val responder = HttpClientPool.getClient(serverType)
        val request = HttpRequest("GET", uri, null, ByteArray(0))
        // The probe uses NO_OP, so the caller's listener is attached only to the real download.
        request.canceler = DownloadListener.NO_OP
        request.addHeader("Range", "bytes=0-0")
        val response = responder.respond(request)
        val rangeHeader = response?.getHeader("content-range")
        // A missing or unparsable header gives -1, which downloadToFile treats as unknown and
        // restarts from 0.
        val length = if (rangeHeader != null) rangeHeader.substring(rangeHeader.indexOf("/") + 1).parseLongOr(-1L) else -1L
        downloadToFile(serverType, uri, filePath, length, progressListener)
    }

    @Throws(IOException::class)
    fun getObjectInfo(objectId: String): ObjectInfoWrapper {
        val path = "/r/talk/m/${objectId}/object_info.obs"
        val responder = HttpClientPool.getClient(ConnInfoServerType.OBS)
        val request = HttpRequest("GET", path, null, ByteArray(0))
        request.canceler = DownloadListener.NO_OP
        val response = responder.respond(request)
        val statusCode = response.statusCode
        checkStatus(statusCode)
        requireSuccess(statusCode, 200)
        val jsonStr = String(response.getBody(), Charsets.UTF_8)
        try {
            LOG.infoFormat("OBSService", "OBJ_INFO=${jsonStr}")
            return ObjectInfoWrapper(JSONObject(JSONTokener(jsonStr)))
        } catch (e2: Exception) {
            throw IOException("Object Info response not valid. error=${e2}, responseJson=${jsonStr}")
        }
    }

    @Throws(FileNotFoundException::class)
    fun uploadProfileImage(mid: String, imgPath: String, listener: DownloadListener?) = uploadImage("/os/p/${mid}", imgPath, listener)

    @Throws(FileNotFoundException::class)
    fun uploadImage(path: String?, imagePath: String?, listener: DownloadListener?) {
        LOG.infoFormat("OBSService", "OBS Upload image file : $path, imagePath=$imagePath")
        var fileStream: FileInputStream? = null
        try {
            val file = File(imagePath); val contentLength = file.length(); fileStream = FileInputStream(file)
            val headers = Hashtable<String, String>(); headers["Content-Type"] = "image/jpeg"; headers["Content-Length"] = "$contentLength"; headers["quality"] = "${95}"
            val request = HttpRequest("POST", path, headers, BodyStream(contentLength.toInt(), fileStream))
            request.canceler = listener
            val statusCode = HttpClientPool.getClient(ConnInfoServerType.OBS).respond(request).statusCode
            requireSuccess(statusCode, 200, 201)
        } finally { CommonUtils.closeQuietly(fileStream) }
    }
}
