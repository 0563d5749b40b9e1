/*
 * Turns an Operation into a ContentValues row for the talk_op table, keyed by the same column
 * names TalkOpTable creates.
 */
package app.notify.handler

import android.content.ContentValues
import app.chat.api.thriftToBytes
import app.rpc.result.OpType
import app.rpc.result.Operation
import com.linecorp.linelite.app.module.base.log.LOG

object OpValues {

    /**
     * Converts an Operation to ContentValues for the talk_op table.
     * An operation without a type is stored as DUMMY.
     */
    fun toContentValues(op: Operation): ContentValues {
        // This writes DUMMY into the caller's Operation object itself, not just into the row.
        if (op.type == null) {
            op.type = OpType.DUMMY
        }

        val map = HashMap<String, Any?>()
        map["revision"] = op.revision
        map["operation"] = op.thriftToBytes()
        map["ctime"] = op.createdTime
        map["type"] = op.type?.value

        val cv = ContentValues()
        for (key in map.keys) {
            val value = map[key]
            // A value that is none of String, ByteArray, Int or Long, including null, is only
            // logged at WARN and left out of the row.
            when (value) {
                is String -> cv.put(key, value)
                is ByteArray -> cv.put(key, value)
                is Int -> cv.put(key, value)
                is Long -> cv.put(key, value)
                else ->
                    LOG.log(
                        LOG.LEVEL.WARN,
                        "XXX unknownType [$key = $value]"
                    )
            }
        }
        return cv
    }
}
