/*
 * Shows one piece of information for the ID passed to bind: a contact's name or status message, a
 * group's name or member count, or a room's name or member count. bind stores the type, target ID
 * and transformer, and registers this view with the view model that matches the type. It then
 * renders at once from cached data when it has any, and otherwise asks that view model to load.
 * Later results arrive in onNext, which filters them by result class and target ID, skips text
 * that has not changed, picks text manipulators by type and applies them on the main thread.
 * Attach and detach add or remove the listener, and attach re-requests data, but only for view
 * models that bind has already fetched.
 */
package com.linecorp.linelite.ui.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.GroupViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.RoomViewModel;
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView;
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator;

import app.util.StringUtil;
import app.viewmodel.ViewModelListener;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.task.GroupInfo;
import app.ui.bitmap.UiUtil;
import app.chat.api.ChatApi;
import app.chat.api.ChatTitles;
import app.chat.contact.ContactCache;
import app.chat.contact.ContactRefresher;
import app.chat.contact.ContactUtil;
import app.chat.contact.ProfileCache;
import app.chat.text.manipulator.KeywordHighlightManipulator;
import app.chat.text.manipulator.TextManipulators;
import app.main.menu.StringTransformer;
import app.util.LogBuilder;
import app.rpc.result.Contact;
import app.rpc.result.Profile;
import app.rpc.result.Room;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LineMidTextView extends ManipulateTextView implements ViewModelListener {
    /**
     * Selects which field is shown and which view model bind subscribes to. NOT_SET makes bind
     * render nothing, while in onNext it produces the transformed empty string with the default
     * manipulators.
     */
    public enum Type {
        NOT_SET,
        CONTACT_DISPLAY_NAME,
        CONTACT_STATUS_MESSAGE,
        CONTACT_STATUS_MESSAGE_EMPTY_GONE,
        GROUP_NAME,
        GROUP_MEMBERS,
        ROOM_NAME,
        ROOM_MEMBERS
    }
    /**
     * Set only by bind. onNext ignores every result while targetId is null.
     */
    public Type type = Type.NOT_SET;
    public String targetId;

    /**
     * All four start null and are fetched from the registry only by bind, and only for the
     * matching type. Attach and detach touch only the non-null ones, so a view that was never
     * bound never subscribes.
     */
    public ContactViewModel contactViewModel = null;
    public GroupViewModel groupViewModel = null;
    public RoomViewModel roomViewModel = null;
    public MyProfileViewModel myProfileViewModel = null;

    /**
     * Applied to every text before display. bind sets it together with targetId.
     */
    public StringTransformer stringProvider = null;
    /**
     * Read by getManipulatorList. The start position and case sensitivity are used only when both
     * are non-null; otherwise the one-argument highlighter is built.
     */
    public String highlightKeyword = null;
    public Integer highlightStart = null;
    public Boolean highlightCaseSensitive = null;

    public LineMidTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // default manipulators plus keyword highlighting when a keyword is set
    private List<TextManipulator> getManipulatorList() {
        List<TextManipulator> originalList = getDefaultManipulatorList();

        // Works on a copy, so adding the highlighter leaves the list returned by
        // getDefaultManipulatorList unchanged.
        List<TextManipulator> resultList = new ArrayList<>(originalList);
        if (!StringUtil.isEmpty(highlightKeyword)) {
            if (highlightStart != null && highlightCaseSensitive != null) {
                resultList.add(new KeywordHighlightManipulator(highlightKeyword, highlightStart, highlightCaseSensitive));
            } else {
                resultList.add(new KeywordHighlightManipulator(highlightKeyword));
            }
        }
        return resultList;
    }

    @Override
    public void onNext(Object data) {
        if (targetId == null) return;

        if (!(data instanceof ViewModelResult)) return;
        ViewModelResult dataResult = (ViewModelResult) data;

        List<TextManipulator> manipulatorList = null;
        String finalText;
        Map<String, String> finalSettings = null;

        if (dataResult.value instanceof ContactViewModel.ContactInfo) {
            ContactViewModel.ContactInfo contactInfo = (ContactViewModel.ContactInfo) dataResult.value;
            // A result for another contact ends the call. Many views share one view model, so each
            // view sees every contact's updates.
            if (!targetId.equals(contactInfo.mid)) return;

            String value = "";
            switch (type) {
                case CONTACT_DISPLAY_NAME:
                    value = contactInfo.displayName;
                    break;
                case CONTACT_STATUS_MESSAGE:
                case CONTACT_STATUS_MESSAGE_EMPTY_GONE:
                    value = contactInfo.statusMessage;
                    // Only this branch sets finalSettings. The status-message manipulators built
                    // later receive these extras, while a Profile result leaves them null.
                    finalSettings = contactInfo.extras;
                    break;
            }

            finalText = stringProvider.transform(value);
            // Returning here when the text is unchanged avoids posting a redundant re-render to
            // the main thread.
            if (getText() != null && getText().toString().equals(finalText)) return;
        } else {
            // null means no result class has matched yet. If no later branch sets finalText
            // either, the call returns before choosing manipulators.
            finalText = null;
        }

        if (dataResult.value instanceof GroupInfo) {
            GroupInfo groupInfo = (GroupInfo) dataResult.value;
            if (targetId == null || !targetId.equals(groupInfo.gid)) return;

            String value = "";
            switch (type) {
                case GROUP_NAME:
                    value = groupInfo.name;
                    break;
                case GROUP_MEMBERS:
                    value = ((LogBuilder) null).concat(new StringBuilder(), groupInfo.memberCount, "");
                    break;
            }

            finalText = stringProvider.transform(value);
            if (getText() != null && getText().toString().equals(finalText)) return;
        }

        if (dataResult.value instanceof RoomViewModel.RoomInfo) {
            RoomViewModel.RoomInfo roomInfo = (RoomViewModel.RoomInfo) dataResult.value;
            if (targetId == null || !targetId.equals(roomInfo.roomId)) return;

            String value = "";
            switch (type) {
                case ROOM_NAME:
                    value = roomInfo.roomPicturePath;
                    break;
                case ROOM_MEMBERS:
                    value = ((LogBuilder) null).concat(new StringBuilder(), roomInfo.memberCount, "");
                    break;
            }

            finalText = stringProvider.transform(value);
            if (getText() != null && getText().toString().equals(finalText)) return;
        }


        // Profile results come from MyProfileViewModel, which bind subscribes to only when
        // targetId is the user's own mid.
        if (dataResult.value instanceof Profile) {
            Profile profile = (Profile) dataResult.value;
            if (targetId == null || !targetId.equals(profile.mid)) return;

            String value = "";
            switch (type) {
                case CONTACT_DISPLAY_NAME:
                    value = profile.displayName;
                    break;
                case CONTACT_STATUS_MESSAGE:
                case CONTACT_STATUS_MESSAGE_EMPTY_GONE:
                    value = profile.statusMessage;
                    break;
            }

            finalText = stringProvider.transform(value);
            if (getText() != null && getText().toString().equals(finalText)) return;
        }

        if (finalText == null) return;

        // The display-name and group-name types get keyword highlighting. The status types get
        // manipulators built from the event bus and the contact's extras. Every other type gets
        // the default list.
        switch (type) {
            case CONTACT_DISPLAY_NAME:
                manipulatorList = getManipulatorList();
                break;
            case CONTACT_STATUS_MESSAGE:
            case CONTACT_STATUS_MESSAGE_EMPTY_GONE:
                manipulatorList = TextManipulators.createManipulators(getEventBus(), finalSettings);
                break;
            case GROUP_NAME:
                manipulatorList = getManipulatorList();
                break;
            default:
                manipulatorList = getDefaultManipulatorList();
                break;
        }

        // Copied into final locals so the anonymous Runnable can capture them.
        final String text = finalText;
        final List<TextManipulator> finalManipulators = manipulatorList;
        // The view is changed only inside the posted runnable, so onNext may be called from any
        // thread.
        UiUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Only this type toggles visibility, and it checks the transformed text: empty
                // hides the view, anything else shows it.
                if (Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE.equals(type)) {
                    if (StringUtil.isEmpty(text)) {
                        setVisibility(View.GONE);
                    } else {
                        setVisibility(View.VISIBLE);
                    }
                }
                applyManipulators(text, finalManipulators);
            }
        });
    }

    @Override
    public void onError(Throwable error) {
        LOG.logFullException(error, "");
    }

    /**
     * For contact types the user's own mid is served from the profile cache and other mids from
     * the contact cache. For group and room types, cached info is rendered and missing info
     * triggers a load. In every case, data that arrives later is rendered by onNext.
     */
    public void bind(Type type, final String targetId, final StringTransformer textTransformer) {
        this.targetId = targetId;
        this.stringProvider = textTransformer;
        this.type = type;

        if (type == Type.CONTACT_DISPLAY_NAME ||
            type == Type.CONTACT_STATUS_MESSAGE ||
            type == Type.CONTACT_STATUS_MESSAGE_EMPTY_GONE) {

            String displayName = null;
            String statusMsg = null;
            Map<String, String> settings = null;

            // The user's own ID is resolved through MyProfileViewModel and ProfileCache instead of
            // the contact cache.
            if (ContactUtil.INSTANCE.isMyMid(targetId)) {
                // The view model is fetched and the listener added once per view, so a later bind
                // reuses them.
                if (myProfileViewModel == null) {
                    myProfileViewModel = ViewModelRegistry.instance.
                            getViewModel(MyProfileViewModel.class);
                    myProfileViewModel.addListener(this);
                }

                Profile profile = ProfileCache.getInstance().getProfile(null);
                // With no cached profile the method returns without setting text. The loaded
                // profile then reaches onNext's Profile branch.
                if (profile == null) {
                    myProfileViewModel.loadProfile();
                    return;
                }

                displayName = profile.displayName;
                statusMsg = profile.statusMessage;
                settings = profile.settings;

            } else {
                if (contactViewModel == null) {
                    contactViewModel = ViewModelRegistry.instance
                            .getViewModel(ContactViewModel.class);
                    contactViewModel.addListener(this);
                }

                // contacts that are still pending or not cached are shown as unregistered
                ContactViewModel.ContactInfo contactInfo;
                // A contact in the failed set gets the placeholder with no new load request. A
                // contact missing from the cache gets the placeholder plus a load request, whose
                // result replaces the placeholder through onNext.
                if (ContactRefresher.instance.failedContacts.contains(targetId)) {
                    contactInfo = ContactViewModel.ContactInfo.createUnregistered(targetId);
                } else {
                    Contact contact = ContactCache.getInstance().getContact(targetId, null);
                    if (contact == null) {
                        contactViewModel.loadContactInfo(targetId);
                        contactInfo = ContactViewModel.ContactInfo.createUnregistered(targetId);
                    } else {
                        String contactName = ContactUtil.getUserNameOrUnknown(targetId);
                        String contactStatus = contact.statusMessage;
                        // The Contact struct carries no status-message metadata map, so a contact has no extras.
                        Map<String, String> contactExtras = null;
                        // Blocked is checked first, then friend, and anything else is classed as
                        // not a friend.
                        ContactViewModel.SpammerInfo spammerInfo = ContactUtil.isBlocked(contact, true) ? ContactViewModel.SpammerInfo.BLOCKED
                                : ContactUtil.isFriendContact(contact, false) ? ContactViewModel.SpammerInfo.FRIEND
                                : ContactViewModel.SpammerInfo.NOT_FRIEND;
                        contactInfo = new ContactViewModel.ContactInfo(targetId, contactName, contactStatus, contactExtras, spammerInfo);
                    }
                }

                displayName = contactInfo.displayName;
                statusMsg = contactInfo.statusMessage;
                settings = contactInfo.extras;
            }

            // Renders immediately from the values gathered above. The status types go through
            // setTextWithMentions so the settings map can shape the text. EMPTY_GONE tests the raw
            // status message and, when it is empty, hides the view without changing its text.
            switch (type) {
                case CONTACT_DISPLAY_NAME:
                    applyManipulators(textTransformer.transform(displayName), getManipulatorList());
                    break;
                case CONTACT_STATUS_MESSAGE:
                    setTextWithMentions(textTransformer.transform(statusMsg), settings);
                    break;
                case CONTACT_STATUS_MESSAGE_EMPTY_GONE:
                    if (StringUtil.isEmpty(statusMsg)) {
                        setVisibility(View.GONE);
                    } else {
                        setTextWithMentions(textTransformer.transform(statusMsg), settings);
                        setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }

        if (type == Type.GROUP_NAME || type == Type.GROUP_MEMBERS) {
            if (groupViewModel == null) {
                groupViewModel = ViewModelRegistry.instance.getViewModel(GroupViewModel.class);
                groupViewModel.addListener(this);
            }

            // A null result means nothing is cached yet, so a load is requested and the text
            // arrives later through onNext.
            GroupInfo groupInfo = groupViewModel.getGroupInfo(targetId);
            if (groupInfo == null) {
                groupViewModel.requestGroupLoad(targetId);
            } else {
                switch (type) {
                    case GROUP_NAME:
                        applyManipulators(textTransformer.transform(groupInfo.name), getManipulatorList());
                        break;
                    case GROUP_MEMBERS:
                        // The member count gets only the default manipulators, without keyword
                        // highlighting.
                        setDefaultManipulatedText(textTransformer.transform(String.valueOf(groupInfo.memberCount)));
                        break;
                    default:
                        groupViewModel.requestGroupLoad(targetId);
                        break;
                }
            }
        }

        if (type == Type.ROOM_NAME || type == Type.ROOM_MEMBERS) {
            if (roomViewModel == null) {
                roomViewModel = ViewModelRegistry.instance.getViewModel(RoomViewModel.class);
                roomViewModel.addListener(this);
            }
            RoomViewModel.RoomInfo firstRoom = null;
            Room room = ChatApi.findRoom(targetId);
            if (room != null) {
                // The room info is built from the room's contact mids and getMemberCount() + 1, so
                // a room reporting 3 members shows 4.
                firstRoom = roomViewModel.new RoomInfo(targetId, ChatTitles.INSTANCE.formatMemberNames(new ArrayList<>(ContactUtil.INSTANCE.getMids(room.contacts))), room.getMemberCount() + 1);
            }

            if (firstRoom == null) {
                // When no room is found, loadRoomInfo is called and the text comes later through
                // onNext.
                roomViewModel.loadRoomInfo(targetId);
            } else {
                switch (type) {
                    case ROOM_NAME:
                        applyManipulators(textTransformer.transform(firstRoom.roomPicturePath), getManipulatorList());
                        break;
                    case ROOM_MEMBERS:
                        setDefaultManipulatedText(textTransformer.transform(String.valueOf(firstRoom.memberCount)));
                        break;
                    default:
                        roomViewModel.loadRoomInfo(targetId);
                        break;
                }
            }
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (contactViewModel != null) {
            contactViewModel.addListener(this);
            if (targetId != null) contactViewModel.loadContactInfo(targetId);
        }

        if (groupViewModel != null) {
            groupViewModel.addListener(this);
            if (targetId != null) groupViewModel.requestGroupLoad(targetId);
        }

        if (myProfileViewModel != null) {
            myProfileViewModel.addListener(this);
            myProfileViewModel.loadProfile();
        }

        if (roomViewModel != null) {
            roomViewModel.addListener(this);
            if (targetId != null) roomViewModel.loadRoomInfo(targetId);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (contactViewModel != null) contactViewModel.removeListener(this);
        if (groupViewModel != null) groupViewModel.removeListener(this);
        if (myProfileViewModel != null) myProfileViewModel.removeListener(this);
        if (roomViewModel != null) roomViewModel.removeListener(this);
    }

    public void setHighlightKeyword(String keyword) {
        // Only stores the keyword. It takes effect the next time getManipulatorList runs, in bind
        // or onNext.
        this.highlightKeyword = keyword;
    }

    /** bind with the text shown as it is. */
    public void bind(Type type, String targetId) {
        bind(type, targetId, StringTransformer.IDENTITY);
    }

    /** The name used by the list rows for setTextEllipsize. */
    public void setTruncateAt(android.text.TextUtils.TruncateAt truncateAt) {
        setTextEllipsize(truncateAt);
    }
}
