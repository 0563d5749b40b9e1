/*
 * Empty interface that declares no members, so implementing it requires nothing.
 */
package app.call.type

interface GroupCallMarker
