/*
 * Marker interface with no members; sendAsync's adapter casts it to LegyResponseCallbackHolder.
 */
package app.legy

interface ResponseCallback
