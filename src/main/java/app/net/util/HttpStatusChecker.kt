package app.net.util

import app.net.transport.ObsService

/** Status check of a plain HTTP download: throws unless the status is one of successCodes. */
object HttpStatusChecker {
    @JvmStatic
    fun checkStatus(statusCode: Int, vararg successCodes: Int) {
        ObsService.requireSuccess(statusCode, *successCodes)
    }
}
