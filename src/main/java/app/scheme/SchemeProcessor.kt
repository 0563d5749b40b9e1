/*
 * The contract for scheme handlers: a match pattern plus a process step.
 */
package app.scheme

import android.content.Context

import java.util.regex.Pattern

interface SchemeProcessor {

    fun process(context: Context, schemeInfo: SchemeInfo, expire: Long?)

    val pattern: Pattern
}
