/*
 * Wraps a single Long id in a read-only holder.
 */
package app.ui.listitem

class IdHolder(val id: Long)
