/*
 * Asks the talk Thrift client for a group call route and, while the session is still waiting to
 * join, connects the session's herschel with that route. Before the request it sleeps for the
 * developer-flag delay. It maps the session's send call type to a route media type and back to an
 * engine media type, and it builds the connect data from the route response. Any throwable is
 * stored on the session, and the session status becomes EXCEPTION.
 */
package com.linecorp.linelite.app.module.voip

import com.linecorp.andromeda.CancelInvitationOperation
import com.linecorp.andromeda.core.session.constant.MediaType
import app.core.AppRuntime
import com.linecorp.linelite.app.main.account.AuthTokenProvider
import com.linecorp.linelite.app.main.settings.DevFlags
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.util.CommonUtil

import jp.quatenex.talk.protocol.thriftv1.MediaType2

class AcquireCallRouteTask(private val session: GroupCallSession) : Runnable {

    override fun run() {
        try {

            // method delay debug code
            DevFlags.voipAcquireCallRouteDelay.value.apply {
                // Only a positive flag value delays the task, so zero or a negative value skips
                // the sleep.
                if (this > 0) {
                    LOG.debug("joinCall() acquireCallRoute() debug sleep=${this}ms")
                    CommonUtil.sleep(this)
                }
            }


            AppRuntime.apply {
                val thriftApi = thriftClientFactory.talkClient
                // VIDEO maps to CODE_2 and AUDIO maps to CODE_1, and the same value is checked
                // again when setting the engine media type.
                val mediaType = when(this@AcquireCallRouteTask.session.sendCallType){
                    CallType.VIDEO -> MediaType2.CODE_2
                    CallType.AUDIO -> MediaType2.CODE_1
                }
                val response = thriftApi.acquireGroupCallRoute(this@AcquireCallRouteTask.session.targetId, mediaType)
                val connectData = CancelInvitationOperation.builder().apply {
                    setDeviceInfo(CallUtil.instance.deviceInfo)
                    setAuthToken(AuthTokenProvider.getAuthInfoToken())
                    setGroupId(this@AcquireCallRouteTask.session.targetId)
                    setRouteToken(response.token)
                    // CODE_2, which comes from a VIDEO session, becomes AUDIO_VIDEO; anything else
                    // becomes AUDIO.
                    setMediaType(if (mediaType == MediaType2.CODE_2) MediaType.AUDIO_VIDEO else MediaType.AUDIO)
                    setHost(response.cscf.host)
                    setPort(response.cscf.port)
                    // The mix endpoint is passed as one "host:port" string, for example host
                    // m.example and port 443 give "m.example:443".
                    setMixAddress("${response.mix.host}:${response.mix.port}")
                }.build()

                val status = this@AcquireCallRouteTask.session.status
                // Status is read only after the blocking route request returns. A session that
                // left READY_FOR_JOIN in the meantime is not connected and is marked COMPLETE
                // instead.
                if (status == GroupCallStatus.READY_FOR_JOIN) {
                    this@AcquireCallRouteTask.session.herschel.connect(connectData)
                } else {
                    LOG.d("ignore herschel.connect(). current status is NOT READY_FOR_JOIN")
                    this@AcquireCallRouteTask.session.status = GroupCallStatus.COMPLETE
                }
            }
        } catch (e: Throwable) {
            // Catching Throwable also records errors that are not exceptions, so the session
            // always leaves its waiting state when the task fails.
            session.error = e
            session.status = GroupCallStatus.EXCEPTION
        }
    }
}
