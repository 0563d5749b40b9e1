/*
 * Reports whether the account behind a chat is on air. Adding a listener subscribes onAirListener
 * to the OfficialAccountCache notifier, and removing the last listener unsubscribes it. Each
 * notification calls loadOnAirInfo, which runs a job on the lock queue. The job reads the cached
 * detail or fetches it, then emits UPDATE_ONAIR_INFO with an OnAirInfo.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel;

import app.chat.contact.BuddyRepository;
import app.chat.contact.ContactCache;
import app.chat.contact.OfficialAccountCache;
import app.job.JobTask;
import app.rpc.result.BuddyDetail;
import app.util.Callback2;
import app.viewmodel.ViewModelCallback;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;

public class BuddyViewModel extends ViewModelStore {

    public Callback2 onAirListener = new Callback2() {
        @Override
        public void onResult2(Object result) {
            // String concatenation turns a null result into the text "null", so the null check in
            // loadOnAirInfo does not stop it.
            loadOnAirInfo("" + result);
        }
    };

    @Override
    public void addListener(ViewModelListener listener) {
        super.addListener(listener);
        // Registers onAirListener again on every addListener call, not only for the first
        // listener.
        OfficialAccountCache.getInstance().notifier.addListener(onAirListener);
    }

    @Override
    public void removeListener(ViewModelListener listener) {
        super.removeListener(listener);
        if (hasNoListeners()) {
            OfficialAccountCache.getInstance().notifier.removeListener(onAirListener);
        }
    }

    public void loadOnAirInfo(final String chatId) {
        if (chatId == null) {
            return;
        }
        JobTask job = new JobTask(this) {
            @Override
            public void doJob() {
                // Chats that are not flagged produce no callback at all, not even one with onAir
                // false.
                if (!ContactCache.getInstance().isFlagged(chatId)) {
                    return;
                }
                BuddyDetail detail = OfficialAccountCache.getInstance().get(chatId, null);
                if (detail == null) {
                    // Falls back to the repository only when the cache has no entry. It passes a
                    // staleness limit of 1000 * 60 * 5 = 300000 ms, which is five minutes.
                    detail = BuddyRepository.getInstance().fetchIfStale(chatId, 1000L * 60 * 5);
                }
                // A detail that is still missing after the fetch is reported as off air rather
                // than skipped.
                boolean onAir = detail != null && detail.onAir;
                notifyNext(new ViewModelResult(CallbackType.UPDATE_ONAIR_INFO, new OnAirInfo(chatId, onAir)));
            }
        };
        lock.submitDefault(job);
    }

    public static class OnAirInfo {
        public String chatId;
        public boolean onAir;
        public OnAirInfo(String chatId, boolean onAir) {
            this.chatId = chatId;
            this.onAir = onAir;
        }
    }

    public enum CallbackType implements ViewModelCallback {
        UPDATE_ONAIR_INFO
    }
}
