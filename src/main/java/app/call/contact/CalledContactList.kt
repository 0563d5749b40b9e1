/*
 * Wraps a mutable, replaceable list of CalledContact entries.
 */
package app.call.contact

class CalledContactList {
    var contacts = ArrayList<CalledContact>()
}
