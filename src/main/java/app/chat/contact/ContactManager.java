/*
 * Resolves contact names and hands out one EventDispatcher per contact id, made on first request
 * and kept for the manager's life. The constructor registers three listeners. A contact id
 * announced by ContactCache fires that contact's dispatcher with the id. A string announced by
 * LocalContactIds or StringMapCache is read as a local id and mapped to its mids through
 * LocalContactIds.getIds, and each of those dispatchers fires with null. getContactName builds a
 * display name from ContactCache, ContactIdMap and StringMapCache, and searchExtendedContacts
 * applies it to search results.
 */
package app.chat.contact;

import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.util.EventDispatcher;
import app.util.OnContactListener;
import app.rpc.result.Contact;

import java.util.Hashtable;
import java.util.Set;
import java.util.Vector;

public class ContactManager {
    /**
     * Created when the class loads; each construction of a manager adds its three listeners to the
     * shared stores again.
     */
    public static ContactManager instance = new ContactManager();

    public static ContactManager getInstance() {
        return instance;
    }

    public ContactCache idStore = ContactCache.getInstance();
    public LocalContactIds contactIds = LocalContactIds.getInstance();
    public StringMapCache cacheHolder = StringMapCache.instance;
    public ContactIdMap nameStore = ContactIdMap.getInstance();
    public OnContactListener prefetchHandler;
    public OnContactListener nameHandler;
    public OnContactListener thumbHandler;
    public Hashtable<String, EventDispatcher> handlers = new Hashtable<>();
    /**
     * getHandler casts this to DefaultProvider, so any other ContextProvider set here fails there
     * with ClassCastException.
     */
    public ContextProvider handlerFactory = DefaultProvider.INSTANCE;

    public ContactManager() {
        this.prefetchHandler = new OnContactListener() {
            @Override
            public void onResult(Object result) {
                String contactId = (String) result;
                ContactManager.this.getHandler(contactId).dispatch(contactId);
            }
        };
        this.nameHandler = new OnContactListener() {
            @Override
            public void onResult(Object result) {
                ContactManager.this.prefetch(ContactManager.this.contactIds.getIds((String) result));
            }
        };
        this.thumbHandler = new OnContactListener() {
            @Override
            public void onResult(Object result) {
                ContactManager.this.prefetch(ContactManager.this.contactIds.getIds((String) result));
            }
        };
        this.idStore.notifier.addListener(this.prefetchHandler);
        this.contactIds.handler.addListener(this.nameHandler);
        this.cacheHolder.handler.addListener(this.thumbHandler);
    }

    /**
     * Fires each listed contact's dispatcher with null rather than the id, and creates any
     * dispatcher that does not exist yet; an empty set does nothing.
     */
    public void prefetch(Set<String> ids) {
        for (String contactId : ids) {
            getHandler(contactId).dispatch(null);
        }
    }

    // Not synchronized on the manager: ContactCache.put notifies getHandler while it holds the
    // cache, so holding the manager here while reading the cache would deadlock.
    public ExtendedContact getContactName(String contactId, ExtendedContact extendedContact) {
        Contact contact = this.idStore.get(contactId, null);
        if (contact == null) {
            return null;
        }
        // The overridden name beats displayName. Only when both are null or empty does the lookup
        // below run, and the mid is the last resort. Example: displayName "Ann" with override "A."
        // yields "A."; both empty and no cached string yields the mid.
        String name = null;
        if (contact.displayName != null && contact.displayName.length() > 0) {
            name = contact.displayName;
        }
        // The name this account gave the contact (updateContactSetting) shows instead of its own.
        if (contact.displayNameOverridden != null && contact.displayNameOverridden.length() > 0) {
            name = contact.displayNameOverridden;
        }
        if (name == null) {
            String cacheKey;
            // The key lookup holds ContactIdMap's monitor, but releases it before
            // StringMapCache.get takes that cache's own lock.
            synchronized (this.nameStore) {
                cacheKey = this.nameStore.store.get(contactId, "");
            }
            name = this.cacheHolder.get(cacheKey, null);
            if (name == null) {
                name = contact.mid;
            }
        }
        return new ExtendedContact(contact, name);
    }

    /**
     * Synchronized so that two threads asking for the same new id share one dispatcher instead of
     * each creating its own.
     */
    public synchronized EventDispatcher getHandler(String contactId) {
        if (!this.handlers.containsKey(contactId)) {
            this.handlers.put(contactId, ((DefaultProvider) this.handlerFactory).createContext());
        }
        return this.handlers.get(contactId);
    }

    /**
     * The friends AppUtilKt.searchContacts finds for text, each paired with its name as
     * getContactName builds it. A contact no longer cached by then is left out.
     */
    public Vector<ExtendedContact> searchExtendedContacts(String text) {
        Vector<ExtendedContact> result = new Vector<ExtendedContact>();
        for (Contact contact : app.chat.api.AppUtilKt.searchContacts(text)) {
            ExtendedContact extendedContact = getContactName(contact.mid, null);
            if (extendedContact != null) {
                result.addElement(extendedContact);
            }
        }
        return result;
    }
}
