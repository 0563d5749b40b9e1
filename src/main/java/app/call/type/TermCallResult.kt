/*
 * Pairs a termination type with a message left writable, because CallTerminationMapper appends to
 * it.
 */
package app.call.type

import com.linecorp.linelite.app.module.voip.TermType

data class TermCallResult(val termType: TermType, var message: String)
