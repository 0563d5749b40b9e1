/*
 * Builds a GroupConnection for a group call from the caller and target IDs, a media mode and a
 * GroupCallRoute. A GroupConnectionBuilder collects two parts, a session config and a param
 * object. Shared fields such as the user agent, user ID, target, media type and token are filled
 * first. The route's protocol ordinal then decides which set of route endpoints fills the rest.
 * fillConnectInfo runs after all fields are set, and the connection is made from the builder's
 * session config and param.
 */
package app.call.type

import app.connection.GroupConnection
import app.connection.GroupConnectionBuilder
import app.core.AppRuntime
import app.rpc.result.GroupCallRoute
import app.rpc.result.MediaMode
import com.linecorp.andromeda.core.session.constant.MediaType
import com.linecorp.andromeda.core.session.constant.Protocol
import com.linecorp.linelite.app.main.LineApplication

object SessionFactory {

    @JvmStatic
    fun buildSession(callerId: String, targetId: String, mediaMode: MediaMode, gcr: GroupCallRoute): GroupConnection {
        // One builder per call, so no state carries over between sessions.
        val builder = GroupConnectionBuilder()
        // Three tab-separated fields followed by ";MA", e.g. client type, version name, then
        // "Android OS".
        val userAgent = String.format("%s\t%s\t%s\t;MA", AppRuntime.deviceInfoProvider.getBuildChannel(), LineApplication.getVersionName(), "Android OS")
        builder.param.userAgent = userAgent
        builder.sessionConfig.setUserId(callerId)
        builder.param.targetId = targetId
        // Only a video call brings video; everything else is audio only
        val mediaType = when (mediaMode) {
            MediaMode.AUDIO -> MediaType.AUDIO
            MediaMode.VIDEO -> MediaType.AUDIO_VIDEO
            else -> MediaType.AUDIO
        }
        builder.param.mediaType = mediaType
        // The route token is set before branching, so both protocols carry it in the session
        // config.
        builder.sessionConfig.setToken(gcr.getToken())
        val proto = gcr.proto
        // Ordinal 0 takes endpoints from cscf and mix, and ordinal 1 from the voip and polaris
        // fields. A null proto or any other ordinal throws a RuntimeException naming the proto.
        when (proto?.ordinal) {
            0 -> {
                builder.sessionConfig.setRoute(gcr.cscf.getZone())
                builder.sessionConfig.setHost(gcr.cscf.getHost())
                builder.sessionConfig.setPort(gcr.cscf.getPort())
                builder.param.setUserName(gcr.mix.getZone())
                // Address is host, colon, port, and the same string goes into both parts; for
                // example, host "mix1" with port 5000 gives "mix1:5000".
                builder.sessionConfig.setAddress(StringBuilder().append(gcr.mix.getHost()).append(':').append(gcr.mix.getPort()).toString())
                builder.param.setAddress(StringBuilder().append(gcr.mix.getHost()).append(':').append(gcr.mix.getPort()).toString())
                builder.param.setServiceId(gcr.mix.getHost())
                builder.param.setFlags(gcr.mix.getPort())
                builder.param.setProtocol(Protocol.STD)
                builder.fillConnectInfo()
                return GroupConnection(builder.sessionConfig, builder.param)
            }
            1 -> {
                builder.sessionConfig.setRoute(gcr.getFromZone())
                builder.sessionConfig.setHost(gcr.getVoipAddress())
                builder.sessionConfig.setPort(gcr.getVoipUdpPort())
                builder.param.setUserName(gcr.getPolarisZone())
                builder.sessionConfig.setAddress(StringBuilder().append(gcr.getPolarisAddress()).append(':').append(gcr.getPolarisUdpPort()).toString())
                builder.param.setAddress(StringBuilder().append(gcr.getPolarisAddress()).append(':').append(gcr.getPolarisUdpPort()).toString())
                builder.param.setServiceId(gcr.getPolarisAddress())
                builder.param.setFlags(gcr.getPolarisUdpPort())
                // Only this branch sets a TCP port, an orionAddress token on param, and commParam.
                builder.sessionConfig.setTcpPort(gcr.getVoipTcpPort())
                builder.param.setToken(gcr.orionAddress)
                builder.param.setCommParam(gcr.commParam)
                builder.fillConnectInfo()
                return GroupConnection(builder.sessionConfig, builder.param)
            }
            else -> throw RuntimeException(StringBuilder().append("Unknown proto=").append(gcr.proto).toString())
        }
    }
}
