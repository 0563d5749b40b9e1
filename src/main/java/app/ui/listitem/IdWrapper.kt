/*
 * Holds one Long id; as a plain class, two wrappers with the same value are still unequal under
 * ==.
 */
package app.ui.listitem

class IdWrapper(val value: Long)
