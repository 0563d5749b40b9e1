package app.util

/**
 * Empty marker interface; it declares no members for implementers to provide.
 */
interface Marker
