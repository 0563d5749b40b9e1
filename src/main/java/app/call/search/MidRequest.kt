package app.call.search

/**
 * Posted when a user view is clicked.
 *
 * @property mid The mid of the user.
 */
class MidRequest(val mid: String?)
