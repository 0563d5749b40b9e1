/*
 * Declares an empty marker interface with no members.
 */
package app.notify.base

interface Marker2
