/*
 * Has the same shape as TermCallResult: a termination type and a writable message.
 */
package app.call.type

import com.linecorp.linelite.app.module.voip.TermType

data class TermVideoResult(val termType: TermType, var message: String)
