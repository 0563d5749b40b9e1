/*
 * Answers questions about users identified by mid: their display names, whether they are blocked,
 * friends, favorites or hidden, and whether an error is an invalid-mid error. Name lookups send
 * the signed-in user's own mid to the profile cache and every other mid to the contact manager.
 * Status and setting checks read Contact objects from the contact cache. Setting checks test a bit
 * mask against the contact's settings field, while isHiddenContact tests a bit in its flags field.
 */
package app.chat.contact

import app.core.AppRuntime
import app.rpc.result.Contact
import app.rpc.result.ErrorCode
import app.rpc.result.ErrorInfo
import app.rpc.result.Profile
import app.rpc.result.ContactStatus
import app.rpc.result.ContactSetting
import app.util.StringUtil
import com.linecorp.linelite.app.module.base.log.LOG

object ContactUtil {

    private val chatStringFormatter = AppRuntime.chatStringFormatter

    private val localUserStore = AppRuntime.lineAccountInfo

    private val  profileService   = ProfileCache.getInstance()

    val  contactRepository   = ContactCache.getInstance()

    private val  contactManager   = ContactManager.instance

    fun createContactsFromMids(mids: List<String>): List<Contact> {
        // Each resulting Contact carries only its mid; all its other fields keep their defaults.
        return mids.map { Contact().apply { mid = it } }
    }

    fun getMids(members: List<Any?>?): List<String> {
        if (members == null) {
            return emptyList()
        }
        // Entries that are not Contact, nulls included, are dropped, so the result can be shorter
        // than the input.
        val contactMembers: List<Contact> = members.filterIsInstance<Contact>()
        val memberIds: MutableList<String> = mutableListOf<String>()

        for (contact: Contact in contactMembers) {
            memberIds.add(contact.getMid())
        }

        return memberIds
    }

    @JvmStatic
    fun getUserNameOrUnknown(mid: String?): String {
        // Falls back to the formatter's unknown-user text when the mid is null or no display name
        // is found.
        var name: String? = getUserName(mid)
        if (name == null) {
            name = chatStringFormatter.getUnknownUserName()
        }
        return name
    }

    fun getUserName(mid: String?): String? {
        var displayName: String? = null
        if (mid != null) {
            // The signed-in user has no contact entry of their own, so their name comes from their
            // profile instead of contactManager.
            if (isMyMid(mid)) {
                val  profile : Profile? = profileService.getProfile(null)
                if (profile  != null) {
                    displayName = profile.getDisplayName()
                }
            } else {
                val  contact = contactManager.getContactName(mid, null)
                if (contact  != null) {
                    displayName = contact.displayName
                }
            }
        }
        return displayName
    }

    fun getUserOriginalName(mid: String): String? {
        val  reverseMap = ContactIdMap.getInstance()
        var  encodedId  : String
        // The id store is read while holding the map's lock.
        synchronized(reverseMap) {
            encodedId   = reverseMap.store.get(mid, "")
        }

        // A name stored under the mapped id wins; otherwise the cached contact's display name is
        // used, and an uncached mid gives null after a warning.
        val  localName = StringMapCache.instance.get(encodedId, null)
        if (localName  != null) {
            return localName
        } else {
            val  contactKey = contactRepository.get(mid, null)
            return if (contactKey  != null) {
                contactKey.getDisplayName()
            } else {
                val  warnMessage = "ContactUtil.getUserOriginalName() contact is null. mid=" + mid
                LOG.log(LOG.LEVEL.WARN, warnMessage)
                null
            }
        }
    }

    fun hasSetting(contact: Contact, settingFlag: ContactSetting): Boolean {
        // True when any bit of the flag's mask is set; e.g. settings 0b0110 with mask 0b0100 gives
        // 0b0100, which is nonzero, so the result is true.
        return (contact.getSettings() and settingFlag.getMask()) != 0L
    }

    @JvmStatic
    fun isBlocked(contact: Contact?, honorDeleted: Boolean): Boolean {
        if (contact == null) {
            return false
        }
        val  status = contact.getStatus()
        // FRIEND_BLOCKED and RECOMMEND_BLOCKED always count as blocked; DELETED_BLOCKED counts
        // only when honorDeleted is true, and a null contact is never blocked.
        if (!ContactStatus.FRIEND_BLOCKED.equals(status)
            && !ContactStatus.RECOMMEND_BLOCKED.equals(status)
        ) {
            return honorDeleted && ContactStatus.DELETED_BLOCKED.equals(status)
        }
        return true
    }

    /** The same check for a cached mid, deleted-blocked included; an uncached mid is not blocked. */
    @JvmStatic
    fun isBlocked(mid: String?): Boolean = isBlocked(mid?.let { contactRepository.get(it, null) }, true)

    fun isFavorite(contact: Contact?): Boolean {
        return if (contact == null) {
            false
        } else {
            hasSetting(contact, ContactSetting.CONTACT_SETTING_FAVORITE)
        }
    }

    fun isFriendMid(mid: String): Boolean {
        // A mid with no cached contact is never a friend.
        val  contact = contactRepository.get(mid, null)
        return if (contact  != null) {
            isFriendContact(contact, false)
        } else {
            false
        }
    }

    @JvmStatic
    fun isFriendContact(contact: Contact, includeBlocked: Boolean): Boolean {
        val  status = contact.getStatus()
        // FRIEND always qualifies; FRIEND_BLOCKED qualifies only with includeBlocked, which
        // isFriendMid passes as false.
        if (ContactStatus.FRIEND.equals(status)) {
            return true
        }
        return includeBlocked && ContactStatus.FRIEND_BLOCKED.equals(status)
    }

    @JvmStatic
    fun isContactHidden(contact: Contact): Boolean {
        return hasSetting(contact, ContactSetting.CONTACT_SETTING_CONTACT_HIDE)
    }

    fun isInvalidMidError(error: Exception): Boolean {
        if (error is ErrorInfo) {
            val  errorInfo: ErrorInfo = error
            val  errorCode    = errorInfo.getErrorCode()
            // Only these two codes count, and any exception that is not an ErrorInfo gives false.
            if (ErrorCode.INVALID_MID.equals(errorCode) || ErrorCode.INVALID_STATE.equals(errorCode)
            ) {
                return true
            }
        }
        return false
    }

    fun isMyMid(mid: String): Boolean {
        // Compares against the auth mid of the signed-in account.
        return StringUtil.equalsNullSafe(localUserStore.getAuthMid(), mid)
    }

    fun isHiddenMid(mid: String): Boolean {
        // A mid with no cached contact is treated as not hidden.
        val  contact = contactRepository.get(mid, null)
        return if (contact  != null) {
            isHiddenContact(contact)
        } else {
            false
        }
    }

    @JvmStatic
    fun isHiddenContact(contact: Contact?): Boolean {
        // Tests bit 0x20 of the flags, not the settings mask used by isContactHidden; e.g. flags
        // 0x21 gives true and 0x01 gives false.
        return contact  != null && (contact.getFlags() and 0x20) > 0
    }

}
