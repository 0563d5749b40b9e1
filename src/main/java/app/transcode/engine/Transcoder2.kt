package app.transcode.engine

/**
 * Declares no members, so any class can implement it.
 */
interface Transcoder2
