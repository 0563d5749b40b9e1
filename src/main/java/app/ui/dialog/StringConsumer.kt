/*
 * Receives one String; SelectionSet uses it to report each toggled key.
 */
package app.ui.dialog

interface StringConsumer {
    fun accept(string: String)
}
