/*
 * Shows a chat's title, passed through text manipulators, and keeps it current by listening to
 * contact, room or group events for the shown chat. setTarget parses the target's type from its id
 * and swaps listeners, while attach and detach register and unregister the same ones. Each event
 * runs through onResult2, which recomputes the title and applies it on the main thread only if the
 * view still shows the same chat.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.linecorp.linelite.ui.android.ExtFunKt;
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView;
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator;

import app.chat.api.AppUtilKt;
import app.chat.api.ChatApi;
import app.chat.api.ChatTitles;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactUtil;
import app.chat.text.manipulator.ImageTextManipulator;
import app.chat.text.manipulator.StickonTextManipulator;
import app.rpc.result.ChatType;
import app.rpc.result.Room;
import app.ui.bitmap.UiUtil;
import app.util.Callback2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LineChatNameTextView extends ManipulateTextView implements Callback2 {
    
    /**
     * targetType comes from targetId through parseMidType and decides which notifiers
     * registerListeners uses.
     */
    public String             targetId;
    public ChatType  targetType;
    public List<TextManipulator> manipulators2;

    public LineChatNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public void onResult2(Object event) {
        // Events carry an id; ids other than targetId are ignored, except user ids when a room is shown.
        if(targetId == null) return;
        // Passes when the event is the target id itself, or when a room is shown and the event is
        // a user id.
        if(!targetId.equals(event) && !(ChatType.ROOM.equals(targetType) && event instanceof String
                && ChatType.USER.equals(ExtFunKt.parseMidType((String) event)))) return;
        
        // For rooms, a user event counts only if that user is one of the room's contacts.
        if(ChatType.ROOM.equals(targetType)
                && ChatType.USER.equals(ExtFunKt.parseMidType((String) event))) {
            Room room = ((ChatApi) null).getRoom(targetId);
            if(room == null) return;
            if(!ContactUtil.INSTANCE.getMids(room.contacts).contains(event)) {
                return;
            }
        }

        final String chatId = targetId;
        final String title = ChatTitles.getChatTitle(chatId);
        // An unchanged title is not applied again.
        if(getText().equals(title)) return;
        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // The view may be bound to another chat before this runs, so a title for the old
                // chat is dropped.
                if(!AppUtilKt.equalsNullableString(chatId, targetId)) return;
                applyManipulators(title, manipulators2);
            }
        });
    }
    
    public final void registerListeners() {
        // Users need contact changes, rooms need contact and room changes, groups need only group
        // changes; other types and unset targets register nothing.
        if(targetId == null || targetType == null) return;
        if(ChatType.USER.equals(targetType)) {
            ContactCache.getInstance().notifier.addListener(this);
        } else if(ChatType.ROOM.equals(targetType)) {
            ContactCache.getInstance().notifier.addListener(this);
            ChatApi.getRoomEventManager().addListener(this);
        } else if(ChatType.GROUP.equals(targetType)) {
            ChatApi.getGroupEventManager().addListener(this);
        }
    }
    
    public final void unregisterListeners() {
        if(targetId == null || targetType == null) return;
        if(ChatType.USER.equals(targetType)) {
            ContactCache.getInstance().notifier.removeListener(this);
        } else if(ChatType.ROOM.equals(targetType)) {
            ContactCache.getInstance().notifier.removeListener(this);
            ChatApi.getRoomEventManager().removeListener(this);
        } else if(ChatType.GROUP.equals(targetType)) {
            ChatApi.getGroupEventManager().removeListener(this);
        }
    }
    
    public void setTarget(String targetId, List<TextManipulator> manipulators) {
        // Rebinding to the same id returns here, so new manipulators are not applied in that case.
        if(this.targetId != null && this.targetId.equals(targetId)) {
            return;
        }
        // Unregistering must come before targetId and targetType change, since it picks the
        // notifiers from them.
        unregisterListeners();
        this.targetId = targetId;
        this.targetType = ExtFunKt.parseMidType(targetId);
        this.manipulators2 = manipulators;
        applyManipulators(ChatTitles.getChatTitle(targetId), manipulators);
        registerListeners();
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerListeners();
    }
    
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterListeners();
    }

    public void setMetaData(String targetId) {
        // Both manipulators share the event bus from ManipulateTextView.
        EventBus eventBus = ManipulateTextView.getEventBus();
        List<TextManipulator> manipulators = new ArrayList<TextManipulator>();
        manipulators.add(new ImageTextManipulator(eventBus));
        manipulators.add(new StickonTextManipulator(eventBus));
        setTarget(targetId, manipulators);
    }

    /**
     * Redraws the title when chatId is the shown target, as a change event for it would.
     */
    public void refreshName(String chatId) {
        onResult2(chatId);
    }
}
