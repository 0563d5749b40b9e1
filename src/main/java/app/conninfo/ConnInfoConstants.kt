package app.conninfo

import com.linecorp.linelite.app.module.network.conninfo.ConnInfoLong

object ConnInfoConstants {
    val expireInfo   = ConnInfoLong("expire", 3600)
    val revisionInfo = ConnInfoLong("revision", 0)
}
