/*
 * Keeps the server's copy of the phone's address book in step with the device. Phone contacts are
 * read through the Android extractor, turned into RawContact records, split into batches of at
 * most 100 and sent with the syncContacts call. Each successful reply fills ContactCache, both
 * directions of the server mid to local id mapping, and the store of raw contacts last sent. The
 * three request methods queue work on one shared ContactSync executor and do nothing when the
 * account is verified; the queued jobs check the contacts permission. Two PrefKeys timestamps,
 * last tried and last succeeded, let requestRetryIfNotCompleted spot a full sync that did not
 * finish.
 */
package app.chat.contact;

import app.rpc.result.Client;
import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Process;

import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.contact.AndroidLocalPhoneContactExtractor;
import com.linecorp.linelite.app.module.base.log.LOG;

import app.core.AppRuntime;
import app.executor.ExecutorRegistry;
import app.executor.ForwardPurgeableJob;
import app.executor.SerialExecutor;
import app.job.holder.EventJobHolder;
import app.notify.base.Tag;
import app.prefs.PrefKeys;
import app.rpc.result.Contact;
import app.rpc.result.ContactSyncEntry;
import app.rpc.result.OperationType;
import app.rpc.result.RawContact;
import app.rpc.result.SyncContactsArgs;
import app.rpc.result.SyncContactsResult;
import app.ui.bitmap.UiUtil;
import app.util.ProgressListener;
import lombok.SneakyThrows;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

/**
 * 해당 클래스는 client와 server간에 contact을 sync 맞추는 역할을 합니다.
 * @see SyncedContactsManager 해당 정보를 갖고 있습니다.
 */
public class ContactSynchronizer {

	/**
	 * Shared instance; constructing it also creates the shared executor if none exists yet.
	 */
	public static ContactSynchronizer instance = new ContactSynchronizer();

	/**
	 * Phone contact source; the code casts it to AndroidLocalPhoneContactExtractor before reading
	 * contacts.
	 */
	public Tag phoneContacts;
	public ContactCache contactStore;
	public LocalContactIds linkStore;
	public SyncedContactsManager rawContacts;

	public ContactIdMap mapStore;
	public SerialExecutor executor;

	public ContactSynchronizer() {
		this.phoneContacts = AppRuntime.getLocalPhoneContactExtractor();
		this.contactStore = ContactCache.getInstance();
		this.rawContacts = SyncedContactsManager.getInstance();
		this.mapStore = ContactIdMap.getInstance();
		this.linkStore = LocalContactIds.getInstance();
		// ContactSync executor는 처음 필요할 때 한 번만 생성한다.
		if (EventJobHolder.contactSyncExecutor == null) {
			// Double-checked under the EventJobHolder class lock, so concurrent constructors
			// create only one executor, which every instance then uses.
			synchronized (EventJobHolder.class) {
				if (EventJobHolder.contactSyncExecutor == null) {
					EventJobHolder.contactSyncExecutor = ExecutorRegistry.create("ContactSync");
				}
			}
		}
		this.executor = EventJobHolder.contactSyncExecutor;
	}
	
	// Sends the local contacts to the server and stores the returned contacts and id mappings.
	@SneakyThrows
	public void syncContacts(final Vector modificationList) {
        // The request sequence is always 0; setReqSeqIsSet marks the field as present so Thrift
        // serializes it.
        final int requestCount = 0;

        LOG.log(LOG.LEVEL.INFO, "syncContacts() modificationList.size=" + modificationList.size());
        final Client lineClient = AppRuntime.getThriftClientFactory().getClient();

        final SyncContactsArgs requestArgs = new SyncContactsArgs();
        requestArgs.reqSeq = requestCount;
        requestArgs.setReqSeqIsSet(true);
        requestArgs.localContacts = modificationList;

        lineClient.send("syncContacts", requestArgs);
        final SyncContactsResult responseArgs = new SyncContactsResult();

        lineClient.receive(responseArgs, "syncContacts");
        // Stores are written only on success, in this order: contacts, mid-to-luid map,
        // luid-to-mids map, then the sent raw contacts. getModifiedContacts later uses those raw
        // contacts to skip unchanged phone entries.
        if (responseArgs.isSetSuccess()) {
            final Map<String, ContactSyncEntry> result = responseArgs.success;
            final Vector<Contact> contacts = new Vector<Contact>();
            // server mid - client local phone contact id
            final HashMap<String, String> midLuidMap = new HashMap<String, String>();
            // client local phone contact id - server mid array
            final HashMap<String, Set<String>> luidMidBatchMap = new HashMap<String, Set<String>>();
            // Each entry pairs one server contact with the local id it matched. A mid keeps only
            // the last luid seen, while a luid collects all its mids; e.g. (m1,L1), (m2,L1),
            // (m3,L2) gives L1 -> {m1, m2} and L2 -> {m3}.
            for (final ContactSyncEntry entry : result.values()) {
                // server mid
                final String mid = entry.contact.mid;
                // client local phone contact id
                final String luid = entry.luid;
                // server contact info for server - local phone contact id mapping
                contacts.addElement(entry.contact);
                // server mid - client local phone contact id
                midLuidMap.put(mid, luid);
                if (!luidMidBatchMap.containsKey(luid)) {
                    luidMidBatchMap.put(luid, new HashSet<String>());
                }
                final Set<String> midsPerLuid = luidMidBatchMap.get(luid);
                midsPerLuid.add(mid);
            }

            // 서버와 동기화된 친구 목록을 저장합니다.
            contactStore.putAll(contacts);

            // server mid - client local phone contact id를 저장합니다.
            mapStore.replaceAll(midLuidMap);

            // client local phone contact id - server mid array를 저장합니다.
            linkStore.replaceAll(luidMidBatchMap);

            // client local phone contact raw 정보를 저장합니다.
            rawContacts.putAll(modificationList);

        } else if (responseArgs.error != null) {
            // A server error, or a reply with neither field set, is thrown through @SneakyThrows
            // and nothing is stored.
            throw responseArgs.error;
        } else {
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        }
	}
	
	// builds an ADD RawContact from a phone contact
	public RawContact toRawContact(final ContactInfo phoneContact) {
        // The number vector is cloned so removing null entries leaves the phone contact untouched;
        // e.g. [a, null, b] becomes [a, b]. Email and phone vectors are always sent empty.
        @SuppressWarnings("unchecked")
        final Vector<String> phoneNumbers = (Vector<String>)phoneContact.tels.clone();
        phoneNumbers.removeAll(Collections.singleton(null));
        final Object params = RawContact.METADATA_MAP;
        final RawContact localContact = new RawContact();
        localContact.operation = OperationType.ADD;
        localContact.id = phoneContact.id;
        localContact.tels = phoneNumbers;
        localContact.emails = new Vector<String>();
        localContact.phones = new Vector<String>();
        return localContact;
	}
	
	/**
	 * A phone contact is included when no raw contact was stored for its id, when its number list
	 * is null, or when the stored numbers differ in count or at any position. The check is
	 * order-sensitive, so [a, b] against stored [b, a] counts as changed.
	 */
	public Vector getModifiedContacts() {
		Vector contacts = new Vector();
		Vector<ContactInfo> phoneContacts = ((AndroidLocalPhoneContactExtractor)this.phoneContacts).extractContacts();
		Enumeration<ContactInfo> iterator = phoneContacts.elements();
		while (iterator.hasMoreElements()) {
			ContactInfo phoneContact = iterator.nextElement();
			RawContact latestRawContact = rawContacts.get(phoneContact.id, null);
			if (latestRawContact != null) {
				boolean isEqual = false;
				Vector latestTels = new Vector(latestRawContact.tels); // clone list
				Vector tels = phoneContact.tels;
				if (tels != null && latestTels.size() == tels.size()) {
					isEqual = true;
					for (int i = 0; i < latestTels.size(); i++) {
						final String latestTel = (String) latestTels.elementAt(i);
						final String tel = (String) tels.elementAt(i);
						if (!latestTel.equals(tel)) {
							isEqual = false;
							break;
						}
					}
				}
				if (isEqual) {
					continue;
				} 
			}

			contacts.addElement(toRawContact(phoneContact));
		}
		return contacts;
	}
	
	public void requestRetryIfNotCompleted() {
		// Skipped when AppRuntime.isAccountVerified() is true. Otherwise a queued job reruns
		// syncForceAll when no sync ever succeeded (success time 0) or the last try is newer than
		// the last success, e.g. tried 200 after success 100.
		if (AppRuntime.isAccountVerified()) {
			LOG.log(LOG.LEVEL.INFO, "SKIP SecondaryMode ContactSynchronizer.requestRetryContactSyncIfNotCompleted");
			return;
		}

        executor.execute(new ForwardPurgeableJob("requestRetryContactSyncIfNotCompleted") {
            @Override
            public void run() {
                final boolean retryNeeded = PrefKeys.latestSettingsFriendsSyncContactTime.get() == 0
                        || PrefKeys.latestTriedSettingsFriendsSyncContactTime.get() > PrefKeys.latestSettingsFriendsSyncContactTime.get();
                if (retryNeeded) {
                    try {
                        LOG.log(LOG.LEVEL.INFO, "ContactSynchronizer.requestRetryContactSyncIfNotCompleted");
                        syncForceAll(ProgressListener.NO_OP);
                    } catch (final Exception e) {
                        LOG.error(e, "");
                    }
                }
            }
        });
	}
	
	public void requestSynchronizeForceAll(final ProgressListener progressListener) {
		// Queues syncForceAll on the executor with the caller's listener; its exceptions are
		// logged, not passed back.
		if (AppRuntime.isAccountVerified())  {
			LOG.log(LOG.LEVEL.INFO, "SKIP SecondaryMode ContactSynchronizer.requestSynchronizeForceAll");
			return;
		}

        executor.execute(new ForwardPurgeableJob("requestSynchronizeForceAll") {
            @Override
            public void run() {
                try {
                    LOG.log(LOG.LEVEL.INFO, "ContactSynchronizer.requestSynchronizeForceAll");
                    syncForceAll(progressListener);
                } catch (final Exception e) {
                    LOG.error(e, "");
                }
            }
        });
	}
	
	public void requestSynchronizeOnlyChangedLocalContacts() {
		// Sends only the contacts that getModifiedContacts reports. With none, it returns before
		// any request and leaves both timestamps unchanged. The success time is set only after
		// every batch went through, and the tried time is never touched here.
		if (AppRuntime.isAccountVerified()) {
			LOG.log(LOG.LEVEL.INFO, "SKIP SecondaryMode ContactSynchronizer.requestSynchronizeOnlyChangedLocalContacts");
			return;
		}

        executor.execute(new ForwardPurgeableJob("requestSynchronizeOnlyChangedLocalContacts") {
            @Override
            public void run() {
                boolean granted = true;
                if (UiUtil.isSdkAtLeastMarshmallow()) {
                    final Application app = LineApplication.getInstance();
                    granted = app.getApplicationContext().checkPermission(Manifest.permission.READ_CONTACTS, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
                }

                if (granted) {
                    try {
                        // 대상 contact 없으면, 그냥 종료
                        Vector<RawContact> modifiedContacts = getModifiedContacts();
                        if (modifiedContacts.isEmpty()) {
                            return;
                        }
                        syncInBatches(ProgressListener.NO_OP, modifiedContacts);

                        // 통신까지 성공했다면, sync 완료 시간 갱신
                        PrefKeys.latestSettingsFriendsSyncContactTime.setToNow();
                    } catch (Exception e) {
                        LOG.error(e, "");
                    }
                } else {
                    LOG.log(LOG.LEVEL.WARN, "[LINELITE-1205] [PERMISSION DENIED - CONTACT] skip synchronizing contacts.");
                }
            }
        });
	}

	/**
	 * Splits the list into batches of at most 100, sends them in order and reports the fraction
	 * sent after each; 250 records give batches 100, 100, 50 and progress 0.4, 0.8, 1.0. An empty
	 * list sends nothing and reports nothing, so no division by zero occurs. If a batch throws,
	 * later ones are not sent, while earlier ones stay stored.
	 */
	public void syncInBatches(final ProgressListener progressListener, final Vector modificationList) {
        final Vector batches = new Vector();
        for (int i = 0; i < modificationList.size(); i++) {
            if (batches.size() == 0 || ((Vector) batches.lastElement()).size() >= 100) {
                batches.addElement(new Vector());
            }
            ((Vector) batches.lastElement()).addElement(modificationList.elementAt(i));
        }
        int progressCount = 0;
        for (final Enumeration iterator = batches.elements(); iterator.hasMoreElements(); ) {
            final Vector batch = (Vector) iterator.nextElement();

            syncContacts(batch);

            progressCount += batch.size();
            progressListener.onProgress(progressCount / (float) modificationList.size());
        }
    }
	
	/**
	 * Sends every phone contact, changed or not. The tried time is stamped before sending and the
	 * success time only after all batches return, so an exception in between leaves tried newer
	 * than success for requestRetryIfNotCompleted to detect.
	 */
	public void syncForceAll(final ProgressListener progressListener) {
        boolean granted = true;
        if (UiUtil.isSdkAtLeastMarshmallow()) {
            final Application app = LineApplication.getInstance();
            granted = app.getApplicationContext().checkPermission(Manifest.permission.READ_CONTACTS, Process.myPid(), Process.myUid()) == PackageManager.PERMISSION_GRANTED;
        }
        if (!granted) {
            LOG.log(LOG.LEVEL.WARN, "[LINELITE-1205] [PERMISSION DENIED - CONTACT] skip synchronizing contact force all.");
            return;
        }
        PrefKeys.latestTriedSettingsFriendsSyncContactTime.setToNow();
        final Vector modificationList = new Vector();
        final Vector<ContactInfo> phoneContacts = ((AndroidLocalPhoneContactExtractor)this.phoneContacts).extractContacts();
        for (final Enumeration iterator = phoneContacts.elements(); iterator.hasMoreElements(); ) {
            final ContactInfo phoneContact = (ContactInfo) iterator.nextElement();
            modificationList.addElement(toRawContact(phoneContact));
        }
        syncInBatches(progressListener, modificationList);

        PrefKeys.latestSettingsFriendsSyncContactTime.setToNow();
        // reported once more with the new time stored, so the friend settings' sync row shows it
        progressListener.onProgress(1f);
	}
}
