/*
 * Fetches fresh contact profiles with the getContacts call and writes them into ContactCache. Mids
 * to refresh are queued, without duplicates, in a persistent item list from StoreManager. Each
 * queue call submits a ContactRefreshProcess job to the DAO refresh executor, which drains that
 * list in batches. Mids the server leaves out of a reply, or rejects as invalid, go into
 * failedContacts, and refreshContact then stops requesting them. updateList is locked with
 * synchronized(updateList) whenever the queue methods or the job read or change it, because
 * callers and the executor job run apart.
 */
package app.chat.contact;

import app.rpc.result.Client;
import app.cache.api.ItemList;
import app.core.AppRuntime;
import app.executor.ForwardPurgeableJob;
import app.executor.SerialExecutor;
import app.job.holder.DaoRefreshJobHolder;
import app.rpc.result.Contact;
import app.rpc.result.ErrorInfo;
import app.rpc.result.GetContactsArgs;
import app.rpc.result.GetContactsResult;
import app.util.DebugLog;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.store.StoreManager;
import lombok.SneakyThrows;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Vector;
import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

/**
 * This class fetches detail contact profiles from the server by the getContacts op.
 */
public class ContactRefresher {
	/**
	 * Drains updateList up to 100 mids at a time; e.g. 250 queued mids go out as 100, 100 and 50.
	 * It returns once the list is empty. On errors it gives up and leaves the current batch queued
	 * for the next scheduleRefresh.
	 */
	private class ContactRefreshProcess extends ForwardPurgeableJob {
        protected ContactRefreshProcess() {
            super("ContactRefreshProcess");
        }

        @Override
        public void run() {
            int retryCount = 0;
            ArrayList<String> updatedContacts;
            final int maxSize = 100;
            final Vector<String> requestIds = new Vector<String>();
            while (true) {
                requestIds.clear();
                synchronized (updateList) {
                    if (updateList.isEmpty())
                        return;
                    // Only a copy of the list head is taken under the lock, so the network call
                    // below runs without blocking queueContact.
                    int size = Math.min(updateList.size(), maxSize);
                    for (int i = 0; i < size; i++) {
                        final String id = (String) updateList.get(i);
                        requestIds.add(id);
                    }
                }
                try {
                    LOG.log(LOG.LEVEL.INFO, "refresh contacts=" + requestIds.size() + "/" + updateList.size());
                    final List<Contact> contacts = fetchContacts(requestIds);
                    updatedContacts = (ArrayList<String>) ContactUtil.INSTANCE.getMids(contacts);
                    LOG.log(LOG.LEVEL.INFO, "updated contacts=" + updatedContacts.size());
                    // Requested ids are removed by value, not by position, so mids queued during
                    // the fetch stay in the list.
                    synchronized (updateList) {
                        for (final String id : requestIds) {
                            updateList.removeItem(id);
                        }
                    }
                    // Requested mids missing from the reply are marked failed. When the reply
                    // holds no contacts, none are marked, yet the batch has still been removed
                    // from the queue.
                    if (!updatedContacts.isEmpty()) {
                        for (final String id : updatedContacts) {
                            requestIds.removeElement(id);
                        }
                        for (final String id : requestIds) {
                            LOG.log(LOG.LEVEL.WARN, "update fail : " + id);
                            // refresh 시도된 contact이지만 refresh가 불가능한(실패한, 서버에서 내려오지 않는) contact은 따로 관리.
                            failedContacts.add(id);
                        }
                    }
                    // 다음 묶음은 retry 횟수를 새로 센다.
                    retryCount = 0;
                } catch (final Exception e) {
                    // A server ErrorInfo ends the job at once. Other exceptions retry the same
                    // batch up to three times, four attempts in all, before the job stops.
                    if (e instanceof ErrorInfo) {
                        LOG.error(e, "");
                        break;
                    }
                    LOG.error(e, "retryCount=" + retryCount);
                    if (retryCount < 3) {
                        retryCount++;
                        continue;
                    }
                    break;
                }
            }
        }
    }
	/**
	 * Shared instance backed by the global ContactCache, created at class load.
	 */
	public static ContactRefresher instance = new ContactRefresher(ContactCache.getInstance());

	public static ContactRefresher getInstance() {
		return instance;
	}

	/** Queues the contact for the next scheduled refresh (see queueContact). */
	public void requestRefresh(final String mid) {
		queueContact(mid);
	}
    /**
     * Persistent queue of mids awaiting refresh; lock on it before reading or changing it.
     */
    public ItemList updateList;
	public ContactCache synchronizer;
	public SerialExecutor executor;
	// refresh 시도했으나 오류가 발생한 contact들
	public HashSet<String> failedContacts = new HashSet<String>();
	
	public ContactRefresher(final ContactCache synchronizer) {
		this.synchronizer = synchronizer;
        this.updateList = StoreManager.getInstance().getVectorStore(StoreManager.StoreType.CONTACT_UPDATE_LIST);
        this.executor = DaoRefreshJobHolder.getDaoRefreshJobManager();
	}
	
	public boolean isFailed(final String mid) {
	    return failedContacts.contains(mid);
	}
	
    /**
     * Submits a new job on every call while anything is queued. A job that starts after another
     * has emptied the list returns at once.
     */
    public void scheduleRefresh() {
        synchronized (updateList) {
            if (updateList.isEmpty())
                return;
        }

        executor.execute(new ContactRefreshProcess());
    }
	
	@SneakyThrows
	public List fetchContacts(final List<String> ids) {
        final List contacts = new ArrayList();
        if (ids.isEmpty())
            return contacts;
        final Client lineClient = AppRuntime.getThriftClientFactory().getClient();
        final GetContactsArgs requestArgs = new GetContactsArgs();
        requestArgs.ids = ids;

        lineClient.send("getContacts", requestArgs);
        final GetContactsResult responseArgs = new GetContactsResult();

        lineClient.receive(responseArgs, "getContacts");
        if (responseArgs.isSetSuccess()) {
            List<Contact> successContacts = responseArgs.success;
            for (Contact c : successContacts) {
                synchronizer.put(c);
                LOG.info("ContactRefresher", "refresh() " + DebugLog.describeMessage(c));
            }
            return successContacts;
        } else if (responseArgs.exception != null) {
            throw responseArgs.exception;
        } else {
            throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
        }
    }
	
	@SneakyThrows
	public Contact refreshContact(final String mid) {
        try {
            if (failedContacts.contains(mid)) {
                return null;
            }
            final Contact c = AppRuntime.getThriftClientFactory().getClient().getContact(mid);
            synchronizer.put(c);
            LOG.info("ContactRefresher", "refresh() " + DebugLog.describeMessage(c));
            return c;
        } catch (final Exception e) {
            if (!(e instanceof ErrorInfo)) {
                throw e;
            }
            if (ContactUtil.INSTANCE.isInvalidMidError((ErrorInfo) e)) {
                failedContacts.add(mid);
                return null;
            } else {
                throw e;
            }
        }
    }

    /**
     * Fetches only mids that ContactCache has no entry for. When all are cached, the list passed
     * on is empty and fetchContacts sends no request.
     */
    public void refreshUnknown(final List<String> targetMids) {
        if (targetMids.isEmpty()) {
            return;
        }
        final Vector<String> refreshItems = new Vector<String>();
        for (final String mid : targetMids) {
            final Contact contact = ContactCache.getInstance().get(mid, null);
            if (contact == null) {
                refreshItems.addElement(mid);
            }
        }
        fetchContacts(refreshItems);
    }
	
	/**
     * Refreshes the cached contacts and fetches missing official account details.
     */
    public void refreshAll() {
        // Non-hidden contacts all go out in a single getContacts call. Hidden contacts that also
        // count as friends are fetched one at a time through BuddyRepository, and only when
        // OfficialAccountCache has no entry for them.
        final Vector<String> contactFriends = new Vector<String>();
        final Vector<String> buddyFriends = new Vector<String>();
        for (final Contact c : ContactCache.getInstance().getAll()) {
            if (!ContactUtil.isHiddenContact(c)) {
                contactFriends.addElement(c.mid);
            }
            if (ContactUtil.isFriendContact(c, false) && ContactUtil.isHiddenContact(c)) {
                buddyFriends.addElement(c.mid);
            }
        }
        //일반친구 체크
        if (contactFriends.size() > 0) {
            LOG.info("ContactRefresher", "[SYNC] ContactRefresher : refresh size=" + contactFriends.size());
            instance.fetchContacts(contactFriends);
        }
        //공식계정 체크
        for (final String mid : buddyFriends) {
            if (OfficialAccountCache.getInstance().get(mid, null) == null) {
                LOG.info("ContactRefresher", "[SYNC] BuddyDetailRefresher : refresh mid=" + mid);
                BuddyRepository.getInstance().fetch(mid);
            }
        }
    }
	
	// contact을 큐에 넣고 refresh를 예약한다.
	public void queueContact(final String mid) {
		// Null is ignored. A mid already queued is not added twice, but a refresh is scheduled
		// either way.
		if (mid == null) {
			return;
		}
		synchronized (updateList) {
			if (!updateList.contains(mid)) {
            	updateList.addItem(mid);
			}
        }
		scheduleRefresh();
	}

	public void queueContacts(final List<String> mids) {
		// An empty list returns without scheduling. Otherwise each new mid is added under one lock
		// and a single refresh is scheduled.
		if (mids.isEmpty()) {
			return;
		}
		synchronized (updateList) {
			for(final String id: mids){
				if(!updateList.contains(id)){
					updateList.addItem(id);
				}
			}
		}
		scheduleRefresh();
	}
	
}
