/*
 * Fills the default group photo cache in a background job. The photo list is read from
 * preferences, or fetched from the timeline API and saved there when missing. Each entry names an
 * image that is downloaded from the CDN_OBS server and written to DefaultGroupProfileImageStore
 * under its image key. Nothing is downloaded when the cache already holds as many files as the
 * list has entries.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import org.json.JSONTokener
import org.json.JSONArray
import app.job.Job
import app.net.transport.HttpClientPool
import app.net.transport.TimelineRequest
import app.legy.http.HttpRequest
import app.net.util.HttpStatusChecker
import app.prefs.PrefKeys
import app.ui.bitmap.BitmapUtil
import app.util.DownloadListener
import app.util.StringUtil
import com.linecorp.linelite.app.main.dataprovider.DefaultGroupProfileImageStore
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.network.TimelineApiCommand
import com.linecorp.linelite.app.module.network.conninfo.ConnInfoServerType
import com.linecorp.linelite.ui.android.runSafely

class RequestUpdateDefaultGroupProfilesTask : Job() {
    override fun run() {
        // 저장된 목록이 없으면 서버에서 디폴트 그룹 프로필 목록을 받아온다
        if (StringUtil.isEmpty(PrefKeys.groupDefaultProfileList.value)) {
            try {
                val request = TimelineRequest(null)
                request.command = TimelineApiCommand.GROUP_PROFILE_LIST
                val response = TimelineRequest.execute(request, false)
                response.apply { verify() }
                // A missing result becomes the text null, which org.json rejects as an array, so
                // the catch below logs it and nothing is saved.
                val json = JSONArray(JSONTokener(response.result?.toString() ?: "null"))
                // Only a non-empty array is stored, so an empty reply leaves the preference empty
                // and the next run asks again.
                if (json.length() > 0) PrefKeys.groupDefaultProfileList.set(json.toString())
            } catch (e: Exception) {
                LOG.error(e, "")
            }
            // Still empty means the fetch failed or returned nothing, so there is nothing to
            // download.
            if (StringUtil.isEmpty(PrefKeys.groupDefaultProfileList.value)) return
        }
        val json = JSONArray(JSONTokener(PrefKeys.groupDefaultProfileList.value))
        val jsonLength = json.length()

        //  이미 캐시에 저장된 목록이라면 스킵
        if (jsonLength == DefaultGroupProfileImageStore.listAll().size) {
            return
        }

        // 디폴트 그룹 프로필 목록을 대상으로 http 통신을 수행하여 캐시 스토어에 저장
        for (i in 0 until jsonLength) {
            val item = json.getJSONObject(i)
            val serviceCode = item.get("serviceCode").toString()
            val servicePath = item.get("").toString()
            val imageKey = item.get("").toString()
            val targetUrl = "$serviceCode/$servicePath/$imageKey/" + item.get("").toString()

            // Images already stored are not downloaded again.
            if (DefaultGroupProfileImageStore.fileStore.hasFile(imageKey)) continue

            // 네트워크 통신 수행
            val client = HttpClientPool.getClient(ConnInfoServerType.CDN_OBS)
            val request = HttpRequest("GET", targetUrl, null, ByteArray(0))
            request.canceler = DownloadListener.NO_OP
            // The request and status check sit outside runSafely, so an exception here leaves run
            // and the remaining entries are not fetched in this run.
            val response = client.respond(request)
            val successCodes = intArrayOf(200)
            HttpStatusChecker.checkStatus(response.statusCode, *successCodes)
            val imageBytes = response.getBody()

            runSafely {
                // 이미지로 디코딩해 본 뒤 저장
                BitmapUtil.decodeByteArray(imageBytes)

                // 캐시 스토어에 저장
                DefaultGroupProfileImageStore.fileStore.writeBytes(imageKey, imageBytes)
            }
        }
    }
}
