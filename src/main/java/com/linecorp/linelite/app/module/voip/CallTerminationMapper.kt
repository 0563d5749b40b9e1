/*
 * Turns an engine call termination code into a TermCallResult that holds a term type and a
 * user-facing message. The listed failure codes are grouped, and each group gets PROCESS_REQUIRED
 * with its own string resource id. The four THIS codes and a null code give IGNORE with an empty
 * base message. Every code not listed falls back to one shared resource id. In every case, the
 * termination debug string is appended to the message.
 */
package com.linecorp.linelite.app.module.voip

import app.call.type.TermCallResult
import app.chat.api.getStringResource
import app.chat.api.getTerminationDebugString

import com.linecorp.andromeda.core.session.constant.CallTerminationCode

object CallTerminationMapper {

    @JvmStatic
    fun resolve(terminationCode: CallTerminationCode?): TermCallResult {
        // termMapper stays null only for a null code or for the THIS codes, and that null selects
        // the IGNORE result at the return.
        var termMapper: TermCallResult? = null

        (terminationCode)?.apply {
            when (this) {
                // These signalling, password, IP-change and server-side errors all share one
                // message resource.
                CallTerminationCode.ERROR_NO_RESPONSE,
                CallTerminationCode.ERROR_PASSWORD,
                CallTerminationCode.ERROR_IP_CHANGE,
                CallTerminationCode.SERV_TIMEOUT,
                CallTerminationCode.SERV_INTERNAL_SERVER_ERROR,
                CallTerminationCode.SERV_RESOURCE_LIMIT,
                CallTerminationCode.SERV_LINE_SERVER_ERROR,
                CallTerminationCode.SERV_UNAUTHORIZED,
                CallTerminationCode.SERV_RELAY_ERROR,
                CallTerminationCode.SERV_CALL_KEY_MISMATCHED,
                CallTerminationCode.SERV_CALL_DOES_NOT_EXIST -> {
                    termMapper = TermCallResult(TermType.PROCESS_REQUIRED, getStringResource(436))
                }

                CallTerminationCode.ERROR_AUDIO_DEV_FAIL -> {
                    termMapper = TermCallResult(TermType.PROCESS_REQUIRED, getStringResource(426))
                }
                // Missing media packets, an unreachable network and a signalling failure share one
                // message resource.
                CallTerminationCode.PEER_NO_MEDIA_PACKET_FROM_PEER,
                CallTerminationCode.ERROR_NO_MEDIA_PACKET_FROM_PEER,
                CallTerminationCode.ERROR_NETWORK_UNREACHABLE,
                CallTerminationCode.ERROR_SERVICE_SIG_FAIL -> {
                    termMapper = TermCallResult(TermType.PROCESS_REQUIRED, getStringResource(432))
                }
                CallTerminationCode.SERV_OTHER_DEVICE_IN_USE -> {
                    termMapper = TermCallResult(TermType.PROCESS_REQUIRED, getStringResource(438))
                }

                // Missing audio source or transmit stream on either side, and a one-user mixer
                // kickout, share one message.
                CallTerminationCode.ERROR_NO_AUDIO_SOURCE,
                CallTerminationCode.PEER_NO_AUDIO_SOURCE,
                CallTerminationCode.ERROR_NO_AUDIO_TX_STREAM,
                CallTerminationCode.PEER_NO_AUDIO_TX_STREAM,
                CallTerminationCode.SERV_MIXER_ONE_KICKOUT -> {
                    termMapper = TermCallResult(TermType.PROCESS_REQUIRED, getStringResource(183))
                }
                CallTerminationCode.SERV_MIXER_CSCF_CONGESTION -> {
                    termMapper = TermCallResult(TermType.PROCESS_REQUIRED, getStringResource(35))
                }
                // These codes leave termMapper null, so they end as IGNORE rather than
                // PROCESS_REQUIRED.
                CallTerminationCode.THIS,
                CallTerminationCode.THIS_FAKE_CALL,
                CallTerminationCode.THIS_DESTROY,
                CallTerminationCode.THIS_PHONE_CALL_EVENT -> Unit
                else -> {
                    // Any code not listed above, including codes added to the enum later, gets
                    // PROCESS_REQUIRED with this fallback message.
                    termMapper = TermCallResult(TermType.PROCESS_REQUIRED, getStringResource(34))
                }
            }
        }

        // The debug string is appended for every code, null included. For example, THIS gives
        // IGNORE whose message is just the debug string.
        return (termMapper ?: TermCallResult(TermType.IGNORE, "")).apply {
            val terminationString = terminationCode.getTerminationDebugString()
            message += terminationString
        }
    }
}
