/*
 * Caches Contact records by mid in a ValueCache over the CONTACT binary store and tells listeners
 * when a record changes. put and putAll skip a contact equal to the stored one and write the rest.
 * For each written contact they dispatch the mid on that mid's own dispatcher and then on the
 * cache-wide notifier. Store reads and writes run inside synchronized methods, so a write and its
 * notifications finish before another synchronized call starts. getVisible filters getAll through
 * ContactUtil.
 */
package app.chat.contact;

import com.linecorp.linelite.app.main.chat.ChatService;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.StoreManager;

import app.chat.api.AppUtilKt;
import app.job.holder.LocalStoreBackgroundJobHolder;
import app.provider.ContextProvider;
import app.provider.DefaultProvider;
import app.rpc.result.Contact;
import app.store.wrap.ValueCache;
import app.util.DebugLog;
import app.util.EventDispatcher;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;
import org.apache.thrift.TBase;

public class ContactCache {
    public static ContactCache instance;
    /**
     * Supplies the per-mid dispatchers that getOrCreateNotifier creates.
     */
    public ContextProvider factory;
    public EventDispatcher notifier;
    public ValueCache store;
    /**
     * One dispatcher per mid, created on first request and kept for the life of the cache.
     */
    public HashMap<String, EventDispatcher> map = new HashMap();

    public ContactCache(ValueCache cache, ContextProvider factory) {
        this.store = cache;
        this.factory = factory;
        this.notifier = ((DefaultProvider) factory).createContext();
    }

    public static synchronized ContactCache getInstance() {
        if (instance == null) {
            // Hands ValueCache a new empty Contact whenever it asks for one.
            ValueCache.ValueFactory valueFactory =
                    new ValueCache.ValueFactory() {
                        @Override
                        public TBase create() {
                            return new Contact();
                        }
                    };
            instance = new ContactCache(
                    new ValueCache(
                            StoreManager.getInstance().getBinaryKeyValueStore(
                                    StoreManager.StoreType.CONTACT),
                            valueFactory,
                            LocalStoreBackgroundJobHolder.getLocalStoreBackgroundJobManager()),
                    DefaultProvider.INSTANCE);
        }
        return instance;
    }

    public final void logSkip(String tag, Contact c) {
        LOG.infoFormat("ContactDao",
                new StringBuilder(tag)
                        .append(DebugLog.describeMessage(c))
                        .toString());
    }

    public synchronized Contact get(String key, Contact defaultValue) {
        // A null key returns null even when a defaultValue is given.
        if (key == null) {
            return null;
        }
        TBase c = this.store.getOrDefault(key, null);
        return c != null ? (Contact) c : defaultValue;
    }

    /** The names callers use for get, getAll, getVisible, put, putAll and isFlagged. */
    public Contact getContact(String mid) {
        return get(mid, null);
    }

    public Contact getContact(String mid, Contact defaultValue) {
        return get(mid, defaultValue);
    }

    public ArrayList<Contact> getAllContacts() {
        return getAll();
    }

    public ArrayList<Contact> getVisibleContacts() {
        return getVisible();
    }

    public void save(Contact contact) {
        put(contact);
    }

    public void saveContacts(Vector<Contact> contacts) {
        putAll(contacts);
    }

    public boolean hasFlag(String mid) {
        return isFlagged(mid);
    }

    public boolean hasFlagSet(String mid) {
        return isFlagged(mid);
    }

    public synchronized ArrayList<Contact> getAll() {
        ArrayList<Contact> out = new ArrayList<>();
        Iterator entries = this.store.getAll().values().iterator();
        while (entries.hasNext()) {
            out.add((Contact) ((TBase) entries.next()));
        }
        return out;
    }

    public ArrayList<Contact> getVisible() {
        // Takes a copy through getAll under the lock, then filters it without holding the lock.
        ArrayList<Contact> all = getAll();
        ArrayList<Contact> visible = new ArrayList<>();
        Iterator entries = all.iterator();
        while (entries.hasNext()) {
            Contact c = (Contact) entries.next();
            if (ContactUtil.INSTANCE.isFriendContact(c, false)) {
                visible.add(c);
            }
        }
        return visible;
    }

    public synchronized EventDispatcher getOrCreateNotifier(String mid) {
        // Created lazily, so later calls for the same mid return the same dispatcher.
        if (!this.map.containsKey(mid)) {
            this.map.put(mid, ((DefaultProvider) this.factory).createContext());
        }
        return this.map.get(mid);
    }

    public boolean isFlagged(String mid) {
        Contact contact = get(mid, null);
        if (contact == null) {
            return false;
        }
        // Tests the bit with value 32: flags 33 gives 33 & 32 = 32, so true; flags 31 gives 0, so
        // false. A mid with no stored contact is false.
        return (contact.flags & 32) > 0;
    }

    public synchronized void put(Contact contact) {
        String mid = contact.mid;
        TBase old = this.store.getOrDefault(mid, null);
        // Only a distinct object that isThriftSame with the stored one is skipped. Passing the
        // very object already stored bypasses the comparison, so it is written and announced
        // again.
        if (old != null && contact != old
                && AppUtilKt.isThriftSame(old, contact)) {
            logSkip("ContactDao.put skip. same with saved item. ", contact);
            return;
        }
        this.store.set(mid, contact);
        // For mids that ContactUtil counts as friends, the pending add-friend alert is removed.
        if (ContactUtil.INSTANCE.isFriendMid(mid)) {
            ChatService.instance.removeAddFriendAlert(mid);
        }
        // The per-mid dispatcher receives the mid first, then the cache-wide notifier.
        getOrCreateNotifier(mid).dispatch(mid);
        this.notifier.dispatch(mid);
    }

    public synchronized void putAll(Vector<Contact> contacts) {
        // Empty input returns before any store call or notification.
        if (contacts.isEmpty()) {
            return;
        }
        HashMap<String, TBase> changed = new HashMap();
        Enumeration contactEnum = contacts.elements();
        while (contactEnum.hasMoreElements()) {
            Contact contact = (Contact) contactEnum.nextElement();
            TBase old = this.store.getOrDefault(contact.mid, null);
            // Same skip rule as put, but matches are collected into one map so setAll writes the
            // batch in a single call.
            if (old == null || old == contact
                    || !AppUtilKt.isThriftSame(contact, old)) {
                changed.put(contact.mid, contact);
            } else {
                logSkip("ContactDao.put skip. same with saved item. ", contact);
            }
        }
        this.store.setAll(changed);
        // Notifications start only after setAll returns, one pair per changed mid.
        Iterator it = changed.keySet().iterator();
        while (it.hasNext()) {
            String mid = (String) it.next();
            getOrCreateNotifier(mid).dispatch(mid);
            this.notifier.dispatch(mid);
        }
    }
}
