/*
 * Builds the LiveConnection for joining a group call from a GroupCallRoute. The builder's param
 * and sessionConfig objects are filled in place, and build is called last. Fields shared by every
 * route come first. The route's proto ordinal then picks which route fields supply the session
 * endpoint and the service endpoint.
 */
package app.call.type

import app.connection.LiveConnection
import app.connection.LiveConnectionBuilder
import app.core.AppRuntime
import app.rpc.result.GroupCallRoute
import com.linecorp.andromeda.core.session.constant.MediaType
import com.linecorp.andromeda.core.session.constant.Protocol
import com.linecorp.linelite.app.main.LineApplication

object CallRequestFactory {

    fun createRequest(callerId: String, targetId: String, casterId: String, gcr: GroupCallRoute): LiveConnection {
        val builder = LiveConnectionBuilder()
        // Tab-separated agent string: for build channel c and version v it reads "c\tv\tAndroid
        // OS\t;MA".
        val userAgent = String.format("%s\t%s\tAndroid OS\t;MA", AppRuntime.deviceInfoProvider.getBuildChannel(), LineApplication.getVersionName())
        val serviceParam = builder.param
        serviceParam.userAgent = userAgent
        val sessionConfig = builder.sessionConfig
        sessionConfig.userId = callerId
        serviceParam.targetId = targetId
        serviceParam.mediaType = MediaType.AUDIO_VIDEO
        sessionConfig.token = gcr.token
        serviceParam.lowLatency = false
        serviceParam.serviceName = casterId
        // Dispatches on the enum ordinal. A null proto gives a null ordinal, which falls to the
        // else branch and throws, as does any ordinal other than 0 or 1.
        when (gcr.proto?.ordinal) {
            // Ordinal 0: cscf gives the session zone, address and UDP port. mix gives the service
            // user name, id and flags, and the builder name in the form address:port.
            0 -> {
                sessionConfig.zone = gcr.cscf.zone
                sessionConfig.address = gcr.cscf.address
                sessionConfig.udpPort = gcr.cscf.port
                serviceParam.userName = gcr.mix.zone
                builder.setName(gcr.mix.address + ":" + gcr.mix.port)
                serviceParam.serviceId = gcr.mix.address
                serviceParam.flags = gcr.mix.port
                serviceParam.protocol = Protocol.STD
            }

            // Ordinal 1: the voip fields give the session endpoint, including a TCP port that
            // ordinal 0 leaves unset. The polaris fields give the service endpoint, orionAddress
            // becomes the service token, and commParam is passed on.
            1 -> {
                sessionConfig.zone = gcr.fromZone
                sessionConfig.address = gcr.voipAddress
                sessionConfig.udpPort = gcr.voipUdpPort
                serviceParam.userName = gcr.polarisZone
                builder.setName(gcr.polarisAddress + ":" + gcr.polarisUdpPort)
                serviceParam.serviceId = gcr.polarisAddress
                serviceParam.flags = gcr.polarisUdpPort
                sessionConfig.tcpPort = gcr.voipTcpPort
                serviceParam.token = gcr.orionAddress
                serviceParam.commParam = gcr.commParam
            }

            else -> throw RuntimeException("Unknown proto=" + gcr.proto)
        }
        return builder.build()
    }
}
