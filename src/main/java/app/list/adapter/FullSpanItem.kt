/*
 * Marker interface: SpanSizeLookup gives any item implementing it a full grid row.
 */
package app.list.adapter

interface FullSpanItem
