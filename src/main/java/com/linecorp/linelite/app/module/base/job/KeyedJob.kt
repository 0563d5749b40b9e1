/*
 * Job whose key, taken from its name, lets keyed strategies replace queued duplicates.
 */
package com.linecorp.linelite.app.module.base.job

abstract class KeyedJob(name: String) : Job2() {
    val key: String = name
}
