/*
 * Keeps the list of recently called contacts in memory, backed by a JSON string setting, and keeps
 * that list to six entries. get() parses the stored array of objects with "cId" and "lId" keys
 * only once and caches the result in contactList. addRecentCall() goes through get(), moves or
 * appends the chat to the end, trims the front, and writes the whole list back as JSON. Reads
 * after the first one come from the cache, not from localSettings.
 */
package com.linecorp.linelite.app.main.localsetting

import org.json.JSONObject
import org.json.JSONTokener
import org.json.JSONArray
import com.linecorp.linelite.ui.android.runSafely
import app.call.contact.CalledContact
import app.call.contact.CalledContactList
import app.prefs.StringSetting

class LocalSettingRecentCalledContactList(private val localSettings: StringSetting) {

    private var contactList: CalledContactList? = null

    /**
     * Later calls skip parsing and return the same cached instance, so changes made to it through
     * addRecentCall stay visible.
     */
    fun get(): CalledContactList {
        if ( contactList == null ) {
            contactList = CalledContactList().apply {
                runSafely {
                    JSONArray( JSONTokener(localSettings.get()) ).let { recentContactsJsonArray ->
                        contacts.clear()
                        for ( i in 0 until recentContactsJsonArray.length() ) {
                            contacts.add(
                                CalledContact().apply {
                                    (recentContactsJsonArray.get(i) as JSONObject).apply {
                                        chatId = get("cId").toString()
                                        localId = getInt("lId")
                                    }
                                }
                            )
                        }
                    }
                }
            }
        }
        // Safe to assert because the branch above has just assigned contactList.
        return contactList!!
    }

    fun addRecentCall(chatId: String, localId: Int) {
        get().let { contactList ->
            // remove the existing entry for this chat
            for (contact in contactList.contacts) {
                if (contact.chatId == chatId) {
                    // Breaking right after the remove stops the loop from going on over a list it
                    // has changed, so only the first matching entry is removed.
                    contactList.contacts.remove(contact)
                    break
                }
            }
            // add new one
            contactList.contacts.add(CalledContact(chatId, localId))

            // drop the oldest entries beyond six
            while (contactList.contacts.size > 6 ) {
                // New calls are appended at the end, so index 0 is the oldest: with six entries
                // and a new chat the size reaches 7 and the first one goes.
                contactList.contacts.removeAt(0)
            }

            // This is the same cached instance get() returned, so the write covers the list that
            // was just trimmed.
            this.contactList?.let { contactList ->
                localSettings.set( JSONArray().apply {
                    for ( contact in contactList.contacts ) {
                        put( JSONObject().apply {
                            put("cId", contact.chatId)
                            put("lId", contact.localId)
                        } )
                    }
                }.toString() )
            }
        }
    }

}
