/*
 * Holds one process-wide ActionCallback in a mutable static field.
 */
package app.callback

object CallbackHolder {
    @JvmField
    var callback: ActionCallback? = null
}
