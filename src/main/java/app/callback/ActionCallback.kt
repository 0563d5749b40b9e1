package app.callback

/**
 * A marker interface with no members.
 */
interface ActionCallback
