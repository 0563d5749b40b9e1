/*
 * Publish/subscribe hub keyed by Category and Type. post hands each event to a JobExecutor job,
 * and the job calls dispatch, which invokes the listeners registered for the whole category and
 * then those registered for that exact type. Listener sets live in EventDispatcher objects held in
 * two maps: one keyed by category for all-type listeners, and one nested by category, then type.
 * register, unregister and dispatch share both maps and lock each map object before using it.
 * Dispatched events are logged at DEBUG unless their category is quiet or nothing was hooked;
 * publish, addListener and removeListener only forward to post, register and unregister.
 */
package com.linecorp.linelite.app.module.base.eventhub;

import com.linecorp.linelite.app.module.base.log.LOG;

import app.event.EventDispatcher;
import app.event.EventHubListener;
import app.job.Job;
import app.job.JobExecutor;
import app.util.CommonUtils;

import java.util.HashMap;
import java.util.HashSet;

public class EventHub {

    public enum Category {
        App,
        TalkException,
        UI,
        Etc,
        Debug,
        Progress,
        Chat,
        ;
    }

    public enum Type {

        /* App */
        App_foreground,
        App_background,
        App_sleep,
        App_wakeup,
        App_broadcastFinish,
        App_legy_connected,
        App_talk_op_fetch_continue,
        App_talk_op_fetch_end,
        App_talk_op_process_continue,
        App_talk_op_process_end,

        /* UI */
        UI_sender_thumbnail_click,
        UI_sender_name_click,
        UI_newmsg_click,
        UI_msg_click,
        UI_msg_download_icon_click,
        UI_msg_attachment_download_icon_click,
        UI_msg_failed_icon_click,
        UI_msg_longclick,
        UI_sticker_package_download_click,
        UI_sticker_package_delete_click,
        UI_sticker_download_all,
        UI_sticker_edit,
        UI_sticker_package_updated,
        UI_contact_hidden_block_edit_click,
        UI_create_group_add_member,
        UI_create_group_del_member,
        UI_chat_image_preview_ready,
        UI_sidebar_chat_list_click,
        UI_chat_room_opened,
        UI_spammer_add_click,
        UI_spammer_toggle_block_click,
        UI_chat_reply_message_click,

        UI_chat_tab_list_updated,
        UI_chat_tab_updated,

        /* Progress */
        Progress_chat_message_file_init,
        Progress_chat_message_file_transcode,
        Progress_chat_message_file_upload,
        Progress_sticker_package,
        Progress_chat_image_detail,
        Progress_chat_image_original,
        Progress_profile_image_detail,
        Progress_emoji_package,

        /* Etc */
        Etc_sent_sticker_by_other_device,

        /* ChatHistory */
        ChatHistory_inserted,
        ChatHistory_modified,
        ChatHistory_deleted,

        /* Chat */
        Chat_modified,

        /* ChatReadMark */
        ChatReadMark_modified,

        /* TalkException 관련 */
        TE_exeed_daily_quota, // quota 초과

        debug_dir_size_ready,
        debug_event,
        ;
    }


    /**
     * Executes the dispatch jobs that post submits through submitDefault.
     */
    public JobExecutor executor = new JobExecutor();


    /**
     * Category to dispatcher, for listeners that hear every type of the category; an entry is
     * created on first register and dropped when unregister leaves it empty.
     */
    public HashMap<Category, EventDispatcher> globalListeners = new HashMap<>();
    /**
     * Category to type to dispatcher, for listeners of one exact type.
     */
    public HashMap<Category, HashMap<Type, EventDispatcher>> typedListeners = new HashMap<>();


    /**
     * Progress is quiet from the start, so its events are still dispatched but never logged by
     * dispatch; the set is public and read without a lock.
     */
    public EventHub() {
        quietCategories = new HashSet<Category>();
        quietCategories.add(Category.Progress);
    }


    // 리스너 등록/참조/삭제 작업을 thread safe 하게 처리할 수 있도록 각 카테고리 타입별 리스너를 EventDisptcher 오브젝트를 통해 관리


    public void post(final Category category, final Type type, final Object arg) {
        // category가 null이면 이벤트를 발생시키지 않는다
        if (category == null)
            return;
        // The job captures the three arguments; a null type is allowed and reaches only the
        // category-wide listeners.
        executor.submitDefault(new Job() {
            @Override
            public void run() {
                dispatch(category, type, arg);
            }
        });
    }


    /**
     * Can also be called directly to deliver on the caller's thread. hookCnt sums the counts
     * returned by each EventDispatcher.dispatch, and a listener registered both for the whole
     * category and for the type is reached through both dispatchers.
     */
    public void dispatch(Category category, Type type, Object arg) {
        int hookCnt = 0;

        EventDispatcher globalDispatcher = null;
        // Each map lock is held only for the lookup and is released before listeners run, so other
        // threads can register or unregister while this dispatch is in progress.
        synchronized (globalListeners) {
            if (globalListeners.containsKey(category))
                globalDispatcher = globalListeners.get(category);
        }
        // [all types] 카테고리 전체 리스너
        if (globalDispatcher != null)
            hookCnt += globalDispatcher.dispatch(category, type, arg);

        // [typed] 카테고리와 타입이 모두 일치하는 리스너
        EventDispatcher typedDispatcher = null;
        synchronized (typedListeners) {
            // A null type skips this lookup, so posts without a type reach only the global
            // dispatcher.
            if (typedListeners.containsKey(category) && type != null && typedListeners.get(category).containsKey(type))
                typedDispatcher = typedListeners.get(category).get(type);
        }
        if (typedDispatcher != null)
            hookCnt += typedDispatcher.dispatch(category, type, arg);

        // quietCategories에 카테고리가 포함되어 있지 않은 경우에만 로깅
        // 한편, 실제 hook이 되어서 listener가 호출된 경우에만 로깅
        if (!quietCategories.contains(category) && hookCnt != 0) {
            // Example: two hooked listeners for Chat/Chat_modified with arg X give
            // "[EventHub][2][Chat][Chat_modified] X".
            String msg = "[EventHub]" + "[" + hookCnt + "]" + "[" + category + "]" + "[" + type + "] " + arg;
            LOG.log(LOG.LEVEL.DEBUG, msg);
        }
    }


    /**
     * A null type registers for every type of the category. A null listener only produces a
     * warning, while a null category throws RuntimeException.
     */
    public void register(EventHub.Category category, EventHub.Type type, EventHubListener listener) {

        if (listener == null) {
            LOG.log(LOG.LEVEL.WARN, "EventHub.register() listener is null. category=" + category + ", type=" + type);
            return;
        }


        // to add our listener for given category of all event type
        if (type == null) {

            if (CommonUtils.hasNull(category, listener)) {
                throw new RuntimeException("category=" + category + ", listener=" + listener);
            }

            // The lock order is the map first, then the dispatcher, the same order unregister's
            // global branch uses.
            synchronized (globalListeners) {

                // Dispatchers are created lazily and reused by later registrations for the same
                // key.
                if (!globalListeners.containsKey(category)) {
                    globalListeners.put(category, new EventDispatcher());
                }

                EventDispatcher dispatcher = globalListeners.get(category);
                synchronized (dispatcher) {
                    dispatcher.listeners.add(listener);
                }
            }

        }

        // to add our listener for given category and of given event type
        else {

            if (CommonUtils.hasNull(category, type, listener)) {
                throw new RuntimeException("category=" + category + ", type=" + type + ", listener=" + listener);
            }

            synchronized (typedListeners) {

                // The inner per-category map is created once and is never removed by unregister,
                // even after all its types are emptied.
                if (!typedListeners.containsKey(category)) {
                    typedListeners.put(category, new HashMap<EventHub.Type, EventDispatcher>());
                }

                HashMap<EventHub.Type, EventDispatcher> listeners4category = typedListeners.get(category);
                if (!listeners4category.containsKey(type)) {
                    listeners4category.put(type, new EventDispatcher());
                }

                EventDispatcher dispatcher = listeners4category.get(type);
                synchronized (dispatcher) {
                    dispatcher.listeners.add(listener);
                }
            }

        }

    }


    /**
     * Mirrors register: a null listener gets a warning, a null category throws, and a key with
     * nothing registered returns quietly.
     */
    public void unregister(EventHub.Category category, EventHub.Type type, EventHubListener listener) {

        if (listener == null) {
            LOG.log(LOG.LEVEL.WARN, "EventHub.unregister() listener is null. category=" + category + ", type=" + type);
            return;
        }

        // to remove our listener for given category of all event type
        if (type == null) {

            if (CommonUtils.hasNull(category, listener)) {
                throw new RuntimeException("category=" + category + ", listener=" + listener);
            }

            synchronized (globalListeners) {

                if (!globalListeners.containsKey(category)) {
                    return;
                }

                EventDispatcher dispatcher = globalListeners.get(category);
                synchronized (dispatcher) {
                    dispatcher.listeners.remove(listener);
                }

                // The emptiness check runs while the map lock is still held, so a register from
                // another thread cannot add to this dispatcher between the check and the removal
                // of the category.
                boolean empty;
                synchronized (dispatcher) {
                    empty = dispatcher.listeners.isEmpty();
                }
                if (empty) {
                    globalListeners.remove(category);
                }

            }

        }

        // to remove our listener for given category and of given event type
        else {

            if (CommonUtils.hasNull(category, type, listener)) {
                throw new RuntimeException("category=" + category + ", type=" + type + ", listener=" + listener);
            }

            synchronized (typedListeners) {

                if (!typedListeners.containsKey(category)) {
                    return;
                }

                HashMap<EventHub.Type, EventDispatcher> listeners4category = typedListeners.get(category);
                if (!listeners4category.containsKey(type)) {
                    return;
                }

                EventDispatcher dispatcher = listeners4category.get(type);
                // Removal and the empty check go through EventDispatcher's own methods here,
                // instead of locking its listener collection directly.
                dispatcher.removeListener(listener);

                // Only the type entry is removed, so the next register for this type gets a new
                // dispatcher.
                if (dispatcher.hasNoListeners()) {
                    listeners4category.remove(type);
                }

            }

        }


    }


    /*
     * The names most callers use for post, register and unregister.
     */

    public void publish(Category category, Type type, Object arg) {
        post(category, type, arg);
    }

    /**
     * A null type here also registers for the whole category, like the two-argument overload.
     */
    public void addListener(Category category, Type type, EventHubListener listener) {
        register(category, type, listener);
    }

    /**
     * The listener hears every type of the category.
     */
    public void addListener(Category category, EventHubListener listener) {
        register(category, null, listener);
    }

    public void removeListener(Category category, Type type, EventHubListener listener) {
        unregister(category, type, listener);
    }


    // debug logging을 위한 loggin 제외 category 리스트
    public HashSet<Category> quietCategories;

}
