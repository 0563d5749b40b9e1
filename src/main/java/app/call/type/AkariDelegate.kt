/*
 * Wraps an Akari by delegation and exposes its connection key as casterId.
 */
package app.call.type

import com.linecorp.andromeda.Akari

class AkariDelegate(val akari: Akari) : Akari by akari {
    // Caster-ID der aktuellen Verbindung
    val casterId: String get() = connectionInfo.connectionKey
}
