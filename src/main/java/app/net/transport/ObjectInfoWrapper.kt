package app.net.transport

import app.chat.api.parseLongOr

class ObjectInfoWrapper(@JvmField val objectInfo: x.c.a.b) {

    /**
     * Gives 0 when "size" cannot be read as a long.
     */
    fun getSize(): Long {
        return objectInfo.s("size").parseLongOr(0L)
    }

    override fun toString(): String {
        return "[ObjectInfo : ${this.objectInfo} ]"
    }
}
