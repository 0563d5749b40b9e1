/*
 * Serves contact screens: it reads cached contacts into ContactInfo, adds, blocks, unblocks and
 * hides contacts through Thrift calls, and builds the friend list and the invite URL. Each request
 * method except addContact queues its work on the inherited lock. Jobs built with a ResultCallback
 * report to it, while JobTask work reaches listeners through notifyNext with a CallbackType. A
 * block, unblock or hide ends by reloading the contact through ContactRefresher. While listeners
 * exist, refreshListener reloads ContactInfo whenever ContactCache's notifier fires, so
 * ContactCache is the state nearly every method reads.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.rpc.result.Client;
import android.text.TextUtils;

import app.ui.listitem.FriendItem;
import app.job.CancelableJob;
import app.job.JobTask;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.util.Callback2;
import app.util.ResultCallback;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.chat.contact.BuddyRepository;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import app.chat.contact.ContactUtil;
import app.chat.tabs.DevSettings;
import app.prefs.PrefKeys;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Map;

import lombok.SneakyThrows;

import org.greenrobot.eventbus.EventBus;

import app.rpc.result.BlockContactArgs;
import app.rpc.result.BlockContactResult;
import app.rpc.result.BlockRecommendationArgs;
import app.rpc.result.BlockRecommendationResult;
import app.rpc.result.BuddyDetail;
import app.rpc.result.Contact;
import app.rpc.result.ContactStatus;
import app.rpc.result.ContactType;
import app.rpc.result.ErrorInfo;
import app.rpc.result.FindAndAddContactsByMidArgs;
import app.rpc.result.FindAndAddContactsByMidResult;
import app.rpc.result.UnblockContactArgs;
import app.rpc.result.UnblockContactResult;
import app.rpc.result.UnblockRecommendationArgs;
import app.rpc.result.UnblockRecommendationResult;
import app.rpc.result.UserTicket;

import org.apache.thrift.TApplicationException;
import org.apache.thrift.TServiceClient;

public class ContactViewModel extends ViewModelStore {

    public enum CallbackType implements ViewModelCallback {
        /** 단일 계정 정보 요청 */
        UPDATE_LOAD_INFO,

        UPDATE_UPDATE_PROFILE,

        /** 디스플레이 네임 편집 성공 */
        UPDATE_DISPLAY_NAME_SUCCESS,

        UPDATE_INVITE_SUCCESS,

        /**
         * 유저티켓 요청
         */
        UPDATE_USER_TICKET,

        UPDATE_LOCAL_CONTACT_BY_SMS_UI_ITEM,

        UPDATE_LOCAL_CONTACT_BY_EMAIL_UI_ITEMS,

        /** 프렌드 목록 요청 callback */
        UPDATE_LOAD_BUDDY_LIST,

        /** 무료통화 목록 요청 callback */
        UPDATE_LOAD_FREECALL_LIST,

        /** 무료통화 서치 목록 요청 callback */
        UPDATE_LOAD_SEARCH_FREECALL_LIST
    };

    /**
     * Relationship shown for a contact; loadContactInfo tests FRIEND before BLOCKED, and
     * UNREGISTERED comes only from createUnregistered.
     */
    public enum SpammerInfo {
        FRIEND,
        NOT_FRIEND,
        BLOCKED,
        UNREGISTERED
    };

    /**
     * Payload of UPDATE_LOAD_INFO, built either from a cached Contact or as a placeholder.
     */
    public static class ContactInfo {
        public String mid;
        public String displayName;
        public String statusMessage;
        /**
         * extras is an empty Hashtable for placeholders but null for cached contacts, so readers
         * must handle both.
         */
        public Map<String, String> extras;
        public SpammerInfo spammerInfo;

        public ContactInfo(String mid, String displayName, String statusMessage, Map<String, String> extras, SpammerInfo spammerInfo) {
            this.mid = mid;
            this.displayName = displayName;
            this.statusMessage = statusMessage;
            this.extras = extras;
            this.spammerInfo = spammerInfo;
        }

        public static ContactInfo createUnregistered(String mid) {
            // Placeholder for a mid with no usable contact: the formatter's unknown-user name, an
            // empty status message and no extras.
            return new ContactInfo(mid,
                    AppRuntime.getChatStringFormatter().getUnknownUserName(), "", new Hashtable<>(), SpammerInfo.UNREGISTERED);
        }
    }

    /** 서버에서 새로고침된 결과가 수신되었을때 */
    public Callback2 refreshListener = new Callback2() {
        @Override
        public void onResult2(Object object) {
            // The notifier's value is used as a mid through its string form and reloaded,
            // refreshing any ContactInfo on screen.
            loadContactInfo(object.toString());
        }
    };

    @Override
    public void addListener(ViewModelListener listener) {
        super.addListener(listener);
        // refreshListener is attached on every addListener and detached only once the last
        // listener is removed, so cache refreshes reach the view while anyone listens.
        ContactCache.getInstance().notifier.addListener(refreshListener);
    }

    @Override
    public void removeListener(ViewModelListener listener) {
        super.removeListener(listener);
        if(hasNoListeners()) {
            ContactCache.getInstance().notifier.removeListener(refreshListener);
        }
    }

    /**
     * 연락처 추가 요청 작업을 수행한다
     * @param mid 연락처 아이디
     */
    @SneakyThrows
    public void addContact(String mid) {
        // Runs synchronously on the calling thread with a fresh Thrift client: send writes the
        // request and receive reads the reply into the result object; reqSeq 0 is marked as set so
        // it is serialized.
        Client thriftClient = AppRuntime.getThriftClientFactory().createClient();
        ContactType type = ContactType.MID;
        FindAndAddContactsByMidArgs args = new FindAndAddContactsByMidArgs();
        args.reqSeq = 0;
        args.setReqSeqIsSet(true);
        args.mid = mid;
        args.type = type;
        args.reference = "";
        thriftClient.send("findAndAddContactsByMid", args);
        FindAndAddContactsByMidResult response = new FindAndAddContactsByMidResult();
        thriftClient.receive(response, "findAndAddContactsByMid");
        if(response.isSetSuccess()) {
            Map<String, Contact> success = response.success;
            // A success map without this mid caches nothing and throws nothing.
            if(success != null && success.containsKey(mid)) {
                Contact contact = success.get(mid);
                ContactCache.getInstance().put(contact);
            }
        } else {
            ErrorInfo errorInfo = response.exception;
            // On failure the server's ErrorInfo is thrown; with neither success nor exception set,
            // a MISSING_RESULT TApplicationException is thrown instead, and @SneakyThrows lets
            // these checked exceptions escape without a throws clause.
            if(errorInfo != null) {
                throw errorInfo;
            } else {
                throw new TApplicationException(TApplicationException.MISSING_RESULT, "");
            }
        }
    }

    /**
     * 연락처 정보를 불러온다
     * @param mid 연락처 아이디
     * @param callback 결과 인터페이스
     */
    public void loadContact(String mid, ResultCallback callback) {
        CancelableJob job = new CancelableJob(callback) {

            @Override
            public Object compute() {

                ContactCache contactCache =ContactCache.getInstance();
                Contact contact = contactCache.get(mid, null);

                // An uncached contact fails the job before any server call.
                if(contact == null) {
                    throw new RuntimeException("contact is null. mid=" + mid);
                }

                // For a flagged mid the BuddyDetail is fetched first; when it needs permission
                // approval, the job returns formatted resource 32 with the user's name and the
                // channel provider name and skips adding. Otherwise addContact runs and the result
                // is null, so a non-null result means approval is needed.
                if(contactCache.isFlagged(mid)) {
                    BuddyDetail buddyDetail = BuddyRepository.getInstance().fetch(mid);
                    if(buddyDetail.needPermissionApproval) {
                        return AppUtilKt.formatResource(32, new Object[] {ContactUtil.getUserNameOrUnknown(contact.mid), buddyDetail.channelProviderName});
                    }
                }

                addContact(mid);
                return null;
            }
        };

        lock.execute(job);
    }

    /**
     * 연락처 차단 요청 작업을 수행한다
     * @param mid 연락처 아이디
     * @param callback 결과 인터페이스
     */
    public void blockContact(String mid, ResultCallback callback) {

        CancelableJob task = new CancelableJob(callback) {
            @SneakyThrows
            @Override
            public Object compute() {
                Contact contact = ContactCache.getInstance().get(mid, null);
                if(contact == null) {
                    throw new RuntimeException("contact is null. mid=" + mid);
                }
                // Recommended contacts go through blockRecommendation and all others through
                // blockContact; the two result types name their error field differently (exception
                // vs e).
                if(contact.status == ContactStatus.RECOMMEND) {
                    Client thriftClient = AppRuntime.getThriftClientFactory().createClient();
                    BlockRecommendationArgs args = new BlockRecommendationArgs();
                    args.reqSeq = 0;
                    args.setReqSeqIsSet(true);
                    args.id = contact.mid;
                    thriftClient.send("blockRecommendation", args);
                    BlockRecommendationResult result = new BlockRecommendationResult();
                    thriftClient.receive(result, "blockRecommendation");
                    ErrorInfo errorInfo = result.exception;
                    if(errorInfo != null) {
                        throw errorInfo;
                    }
                } else {
                    Client thriftClient = AppRuntime.getThriftClientFactory().createClient();
                    BlockContactArgs args = new BlockContactArgs();
                    args.reqSeq = 0;
                    args.setReqSeqIsSet(true);
                    args.id = contact.mid;
                    thriftClient.send("blockContact", args);
                    BlockContactResult result = new BlockContactResult();
                    thriftClient.receive(result, "blockContact");
                    ErrorInfo errorInfo = result.e;
                    if(errorInfo != null) {
                        throw errorInfo;
                    }
                }
                // Reached only when the server accepted the block, since any error above has
                // already thrown.
                ContactRefresher.instance.refreshContact(contact.mid);
                return null;
            }
        };

        lock.execute(task);
    }

    /**
     * Hides the contact from the friend list (updateContactSetting with CONTACT_HIDE), then
     * reloads it so the hidden flag is stored.
     */
    public void hideContact(String mid, ResultCallback callback) {
        lock.execute(new CancelableJob(callback) {
            @Override
            public Object compute() {
                // The hide flag is set on the server and then the contact is reloaded, so the
                // cache holds the new setting.
                AppUtilKt.updateContactSettingFlag(mid, app.rpc.result.ContactSetting.CONTACT_SETTING_CONTACT_HIDE, true);
                ContactRefresher.instance.refreshContact(mid);
                return null;
            }
        });
    }

    /**
     * 저장소에 저장되어 있는 연락처 정보를 로드한다
     * @param mid 연락처 아이디
     */
    public void loadContactInfo(String mid) {
        JobTask task = new JobTask(this) {
            @Override
            public void doJob() {
                // A mid whose refresh has already failed is shown as a placeholder without reading
                // the cache.
                if(ContactRefresher.instance.isFailed(mid))
                {
                    ContactViewModel.this.notifyNext(new ViewModelResult(CallbackType.UPDATE_LOAD_INFO, ContactInfo.createUnregistered(mid)));
                    return;
                }

                ContactCache contactCache = ContactCache.getInstance();
                Contact contact = contactCache.get(mid, null);
                if(contact == null) {
                    // A cache miss queues the mid for fetching and shows the placeholder
                    // meanwhile; if the notifier later fires for this mid, refreshListener runs
                    // this method again.
                    ContactRefresher.instance.queueContact(mid);
                    ContactViewModel.this.notifyNext(new ViewModelResult(CallbackType.UPDATE_LOAD_INFO, ContactInfo.createUnregistered(mid)));
                    return;
                }

                // The friend test comes first, so a friend for which isBlocked would also be true
                // still maps to FRIEND; a non-friend becomes BLOCKED or NOT_FRIEND.
                SpammerInfo spammerInfo = ContactUtil.isFriendContact(contact, false) ? SpammerInfo.FRIEND :
                        (ContactUtil.isBlocked(contact, true) ? SpammerInfo.BLOCKED : SpammerInfo.NOT_FRIEND);
                // The name comes from ContactUtil by mid rather than from a field of contact.
                String displayName = ContactUtil.getUserNameOrUnknown(mid);
                String statusMessage = contact.statusMessage;
                // The Contact struct carries no status-message metadata map, so a contact has no extras.
                Map<String, String> extras = null;

                ContactInfo contactInfo = new ContactInfo(mid, displayName, statusMessage, extras, spammerInfo);
                ContactViewModel.this.notifyNext(new ViewModelResult(CallbackType.UPDATE_LOAD_INFO, contactInfo));
            }
        };
        lock.execute(task);
    }

    /**
     * 차단된 연락처를 해제한다
     * @param mid 연락처 아이디
     * @param callback 결과 인터페이스
     */
    public void unblockContact(String mid, ResultCallback callback) {

        CancelableJob task = new CancelableJob(callback) {
            @SneakyThrows
            @Override
            public Object compute() {
                Contact contact = ContactCache.getInstance().get(mid, null);
                if(contact == null) {
                    throw new RuntimeException("contact is null. mid=" + mid);
                }
                // Recommendation-blocked contacts use unblockRecommendation; every other status
                // uses unblockContact, which also sends an empty reference.
                if(contact.status == ContactStatus.RECOMMEND_BLOCKED) {
                    Client thriftClient = AppRuntime.getThriftClientFactory().createClient();
                    UnblockRecommendationArgs args = new UnblockRecommendationArgs();
                    args.reqSeq = 0;
                    args.setReqSeqIsSet(true);
                    args.id = mid;
                    thriftClient.send("unblockRecommendation", args);
                    UnblockRecommendationResult result = new UnblockRecommendationResult();
                    thriftClient.receive(result, "unblockRecommendation");
                    ErrorInfo errorInfo = result.exception;
                    if(errorInfo != null) {
                        throw errorInfo;
                    }
                } else {
                    Client thriftClient = AppRuntime.getThriftClientFactory().createClient();
                    UnblockContactArgs args = new UnblockContactArgs();
                    args.reqSeq = 0;
                    args.setReqSeqIsSet(true);
                    args.id = mid;
                    args.reference = "";
                    thriftClient.send("unblockContact", args);
                    UnblockContactResult result = new UnblockContactResult();
                    thriftClient.receive(result, "unblockContact");
                    ErrorInfo errorInfo = result.e;
                    if(errorInfo != null) {
                        throw errorInfo;
                    }
                }
                // Runs only after a successful unblock, because every error path above throws
                // first.
                ContactRefresher.instance.refreshContact(contact.mid);
                return null;
            }
        };

        lock.execute(task);
    }

    /**
     * 연락처 정보를 리스트 형태로 불러온다
     * @param eventBus 호출한 클래스의 eventBus
     */
    public void loadBuddyList(final EventBus eventBus) {
        JobTask task = new JobTask(this) {
            @Override
            public void doJob() {
                ArrayList<FriendItem> mainContactList = new ArrayList<>();
                // Only visible contacts for which isHiddenContact is true and isContactHidden is
                // false become items, each built with the caller's eventBus and its mid.
                for(Contact contact : ContactCache.getInstance().getVisible()) {

					if (ContactUtil.isHiddenContact(contact)
                            && !ContactUtil.isContactHidden(contact)) {
                        FriendItem mainContact = new FriendItem(eventBus, contact.mid, null, "", false);
						mainContactList.add(mainContact);
					}
				}
                // Sent even when the list is empty, so the view can clear a stale list.
                ContactViewModel.this.notifyNext(new ViewModelResult(CallbackType.UPDATE_LOAD_BUDDY_LIST, mainContactList));
            }
        };
        lock.execute(task);
    }

    /**
     * Fetches the official account's BuddyDetail (BuddyRepository keeps it for later cache hits);
     * the callback receives it.
     */
    public void loadBuddyDetail(final String mid, ResultCallback callback) {
        lock.execute(new CancelableJob(callback) {
            @Override
            public Object compute() {
                return BuddyRepository.getInstance().fetch(mid);
            }
        });
    }

    public void loadInviteUrl(ResultCallback callback) {
        CancelableJob task = new CancelableJob(callback) {
            @Override
            public Object compute() {
                // Requests a user ticket with the maximum long and int arguments; its id is
                // appended to a beta or production prefix chosen by DevSettings.isBeta and the URL
                // is stored in PrefKeys.ticketUrl.
                UserTicket userTicket = AppRuntime.getThriftClientFactory().createClient().generateUserTicket(Long.MAX_VALUE, Integer.MAX_VALUE);
                if (userTicket != null) {
                    String ticket = userTicket.id;
                    String ticketUrl = (DevSettings.isBeta() ? "http://line-beta.me/ti/p/" : "http://line.me/ti/p/") + ticket;
                    if (!TextUtils.isEmpty(ticketUrl)) {
                        PrefKeys.ticketUrl.setValue(ticketUrl);
                    } else {
                        PrefKeys.ticketUrl.setValue("");
                    }
                }
                // The result is always read back from the preference, so a null ticket yields
                // whatever URL was saved earlier.
                return PrefKeys.ticketUrl.getValue();
            }
        };
        lock.execute(task);
    }

    /**
     * Sets or clears the favorite flag of the contact (updateContactSetting with FAVORITE).
     */
    public void setContactFavorite(String mid, boolean favorite, ResultCallback callback) {
        // The command gets this view model as well as the callback, and runs on lock like the
        // other requests.
        lock.execute(new app.viewmodel.task.SetContactFavoriteCommand(this, callback, mid, favorite));
    }

    /**
     * Overrides the contact's display name on the server (DISPLAY_NAME_OVERRIDE).
     */
    public void setContactDisplayName(String mid, ResultCallback callback, String displayName) {
        lock.execute(new app.viewmodel.task.SetContactDisplayNameCommand(this, callback, mid, displayName));
    }

    /**
     * Fails with the callback when the contact is not cached; otherwise adds it as a friend.
     */
    public void checkContactAsync(String mid, ResultCallback callback) {
        // Queued on lock like the other contact jobs, so it runs in order with them.
        lock.execute(new app.viewmodel.task.ContactCheckTask(this, callback, mid));
    }
}
