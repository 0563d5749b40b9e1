/*
 * Answers whether a given mid is currently in the selection.
 */
package app.ui.dialog

interface SelectionPredicate {
    fun isSelected(mid: String): Boolean
}
