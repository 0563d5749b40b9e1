/*
 * Holds one shared instance of each queueing strategy; the plain prepend strategy is private, so
 * only the other three are reachable outside.
 */
package com.linecorp.linelite.app.module.base.job

object JobStrategies {
    @JvmStatic
    val appendStrategy: JobStrategy = AppendJobStrategy()

    @JvmStatic
    private val prependStrategy: JobStrategy = PrependJobStrategy()

    @JvmStatic
    val keyedAppendStrategy: JobStrategy = KeyedAppendJobStrategy()

    @JvmStatic
    val keyedPrependStrategy: JobStrategy = KeyedPrependJobStrategy()
}
