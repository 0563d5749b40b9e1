package app.call.search

/**
 * Posted when a user view is long-clicked.
 *
 * @property index The index of the view.
 */
class IndexedMidRequest(val index: Int, val mid: String?)
