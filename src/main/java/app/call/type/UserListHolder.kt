/*
 * Wraps a read-only List view of group call users in one object.
 */
package app.call.type

class UserListHolder(val items: List<GroupCallUser>)
