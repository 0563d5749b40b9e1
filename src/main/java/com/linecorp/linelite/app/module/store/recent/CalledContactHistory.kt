/*
 * Keeps recently called contacts in a list, oldest first, and converts it to and from a JSON
 * array.
 */
package com.linecorp.linelite.app.module.store.recent

import org.json.JSONArray
import org.json.JSONObject

class CalledContactHistory {

    val contacts: ArrayList<CalledContact> = arrayListOf()

    fun fromJson(arj: JSONArray) {
        // Reading replaces the list; a non-object element makes the cast throw.
        contacts.clear()
        val length = arj.length()
        for (i in 0 until length) {
            val contact = CalledContact()
            contact.fromJson(arj.get(i) as JSONObject)
            contacts.add(contact)
        }
    }

    fun toJson(): JSONArray {
        val arj = JSONArray()
        for (contact in contacts) {
            arj.put(contact.toJson())
        }
        return arj
    }

    fun addContact(chatId: String, localId: Int) {
        // An existing entry for the same chat id is removed, so the new one moves to the end
        // without a duplicate.
        for (c in contacts) {
            if (c.chatId == chatId) {
                contacts.remove(c)
                break
            }
        }
        contacts.add(CalledContact(chatId = chatId, localId = localId))
        // With six entries, adding a new chat drops index 0, the oldest.
        while (contacts.size > 6) {
            contacts.removeAt(0)
        }
    }
}
