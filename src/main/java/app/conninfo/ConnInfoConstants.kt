/*
 * Named numeric settings read from stored connection info, with string defaults.
 */
package app.conninfo

import app.conninfo.LongSetting as ConnInfoLong

object ConnInfoConstants {
    val expireInfo   = ConnInfoLong("expire", "3600")
    val revisionInfo = ConnInfoLong("revision", "0")
}
