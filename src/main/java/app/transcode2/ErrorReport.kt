/*
 * Gathers error lines, each written as "key: message" except under errorMessages, where the
 * message is written bare. Renders them above the summary, trimmed.
 */
package app.transcode2

class ErrorReport {
    var messages = ""
    @JvmField var summary = ""

    fun append(key: String, message: String) {
        messages += if (key == "errorMessages") {
            "$message\n"
        } else {
            "$key: $message\n"
        }
    }

    override fun toString(): String {
        return "$messages\n$summary".trim()
    }
}
