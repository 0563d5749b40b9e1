/*
 * Pairs an integer index with a string id.
 */
package app.call.search

class IndexedMid(val index: Int, val id: String)
