/*
 * Turns a possibly null call termination code into a TermCallResult. A private lookup picks a
 * TermType and a base message from the code's ordinal, and toCallResult then appends a debug
 * string built from the same code. A null code, or ordinals 1, 4, 5 and 6, give IGNORE with an
 * empty message. Every other code gives PROCESS_REQUIRED.
 */
package app.call.type

import app.chat.api.formatResource
import app.chat.api.getTerminationDebugString
import app.res.XLT
import com.linecorp.andromeda.core.session.constant.CallTerminationCode
import com.linecorp.linelite.app.module.voip.TermType

object CallTerminationMapper {

    @JvmStatic
    fun toCallResult(term: CallTerminationCode?): TermCallResult {
        val result = resolveResult(term)
        // Each call gets a fresh TermCallResult, so rewriting its writable message does not affect
        // other results; on IGNORE the final message is only the debug text.
        result.message = StringBuilder(result.message).append(term.getTerminationDebugString()).toString()
        return result
    }

    // Zuordnung über die Ordinalzahl des Beendigungscodes; ohne Code wird ignoriert
    private fun resolveResult(term: CallTerminationCode?): TermCallResult {
        // Matching on ordinal ties the mapping to the enum's declaration order, so reordering its
        // constants silently changes results; for example ordinal 50 yields PROCESS_REQUIRED with
        // formatResource(42, 500).
        when (term?.ordinal) {
            null, 1, 4, 5, 6
            -> return TermCallResult(TermType.IGNORE, "")

            16, 30, 37, 40
            -> return TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(652))

            29, 33, 35, 48, 49, 59, 61, 62, 65, 66
            -> return TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(656))

            25, 26, 42, 43, 81
            -> return TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(217))

            32 -> return TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(646))
            55 -> return TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(658))
            50 -> return TermCallResult(TermType.PROCESS_REQUIRED, formatResource(42, 500))
            82 -> return TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(36))

            else -> return TermCallResult(TermType.PROCESS_REQUIRED, XLT.get(35))
        }
    }

}
