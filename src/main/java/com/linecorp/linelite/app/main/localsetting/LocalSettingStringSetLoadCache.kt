/*
 * Exposes a LocalSettingStringSet's cache as a mutable zero-argument property reference bound to
 * that receiver, read and replaced through get and set.
 */
package com.linecorp.linelite.app.main.localsetting

import core.lib.app.base.service.prefs.LocalSettingStringSet
import kotlin.jvm.internal.MutablePropertyReference0Impl

@Suppress("unused")
class LocalSettingStringSetLoadCache(receiver: LocalSettingStringSet) :
    MutablePropertyReference0Impl(receiver, LocalSettingStringSet::class.java, "cache", "getCache()Ljava/util/Set;", 0) {

    override fun get() = (this.receiver as LocalSettingStringSet).cache
    /**
     * A value that is not a set fails the cast; element types are not checked.
     */
    override fun set(value: Any?) {
        (this.receiver as LocalSettingStringSet).cache = value as MutableSet<String>
    }
}
