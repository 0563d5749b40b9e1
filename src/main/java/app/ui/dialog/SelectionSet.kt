/*
 * Tracks selected string keys in a HashSet. After each toggle, it notifies an optional listener
 * with the key that changed.
 */
package app.ui.dialog

class SelectionSet : SelectionPredicate {

    @JvmField val selectedKeys = HashSet<String>()

    /** The selected keys themselves; removing one here does not notify the listener. */
    val keys: MutableSet<String> get() = selectedKeys
    /**
     * Called after both adds and removes; when it is null, toggles happen without any
     * notification.
     */
    @JvmField
    var listener: StringConsumer? = null

    override fun isSelected(mid: String): Boolean {
        return selectedKeys.contains(mid)
    }

    /**
     * A second toggle of the same key removes it, so the set never holds duplicates.
     */
    fun toggle(key: String) {
        if (selectedKeys.contains(key)) {
            selectedKeys.remove(key)
        } else {
            selectedKeys.add(key)
        }
        listener?.accept(key)
    }

    fun size(): Int {
        return selectedKeys.size
    }

    fun isEmpty(): Boolean {
        return selectedKeys.isEmpty()
    }
}
