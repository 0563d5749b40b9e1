/*
 * Callback that MentionEditText calls with the new selection bounds after each change.
 */
package app.ui.mention

interface SelectionChangedWatcher {
    fun onSelectionChanged(selStart: Int, selEnd: Int)
}
