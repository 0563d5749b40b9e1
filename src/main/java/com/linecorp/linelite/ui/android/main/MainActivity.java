/*
 * Runs the main screen: it picks one of two action bars by a developer flag, puts a chat-list
 * fragment in the content container, and turns button events from its event bus into navigation to
 * other screens. Listening is tied to the lifecycle: the event bus from onStart to onStop, the
 * chat list view model from onCreate to onDestroy, and the notice observer from onResume to
 * onPause. onResume may also show a battery-optimization prompt, and a debug fragment can be added
 * or removed for developer builds. Starting a chat goes through a picker whose callback sits in a
 * static holder and later opens a 1:1 room or a group creation screen.
 */
package com.linecorp.linelite.ui.android.main;

import org.greenrobot.eventbus.ThreadMode;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.Fragment;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.main.LineApplication;
import com.linecorp.linelite.app.main.channel.WebJobsHelper;
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ChatListEmptyEvent;
import com.linecorp.linelite.app.module.voip.ChatLiveSession;
import com.linecorp.linelite.app.module.voip.FreeCallSession;
import com.linecorp.linelite.app.module.voip.GroupCallSession;
import com.linecorp.linelite.ui.android.addfriends.AddFriendsActivity;
import com.linecorp.linelite.ui.android.channel.WebJobsActivity;
import com.linecorp.linelite.ui.android.channel.WebTodayActivity;
import com.linecorp.linelite.ui.android.chat.chatlist.LiteMainFragment;
import com.linecorp.linelite.ui.android.chat.chatlist.SearchFragment;
import com.linecorp.linelite.ui.android.chat.chatroom.ChatRoomActivity;
import com.linecorp.linelite.ui.android.common.MultiPageFragmentActivity;
import com.linecorp.linelite.ui.android.common.PickerActivity;
import com.linecorp.linelite.ui.android.common.SingleFragmentActivity;
import com.linecorp.linelite.ui.android.friendlist.FriendListActivity;
import com.linecorp.linelite.ui.android.group.CreateGroupActivity;
import com.linecorp.linelite.ui.android.notification.NotificationType;
import com.linecorp.linelite.ui.android.setting.SettingsActivity;
import com.linecorp.linelite.ui.android.voip.StartFreeCallActivity;
import com.linecorp.linelite.ui.android.voip.UrlGroupCallListFragment;
import com.linecorp.linelite.ui.android.widget.FloatingActionButton;
import com.linecorp.linelite.ui.android.widget.LiteMainMenu;
import com.linecorp.linelite.ui.android.widget.MainActionBarNew;
import com.linecorp.linelite.ui.android.widget.MainActionBarOld;

import constant.LiteThemeButton;
import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import com.linecorp.linelite.ui.android.common.DialogOkClickListener;
import app.ui.dialog.ListItemAdapter;
import app.main.menu.MyInfoListItem;
import app.dialog.MainMenuItem;
import app.notification.NotificationHelper;
import app.callback.PickerLauncher;
import app.event.DebugEventTask;
import app.util.Callback2;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.task.ChatListItemsEvent;
import app.viewmodel.task.ChatListViewModel;
import app.ui.base.BaseActivity;
import app.lan.notice.manager.NoticeManager;
import app.ui.bitmap.UiUtil;
import app.call.type.GroupCallManager;
import app.res.Localization;
import app.core.AppRuntime;
import app.server.config.ServerConfigLimits;
import app.notice.uen.NotiStatusStore;
import app.prefs.PrefKeys;
import app.chat.tabs.DevSettings;
import app.timeline.TimelineService;
import app.timeline.TodayUtil;
import app.chat.api.AppUtilKt;
import app.chat.api.ChatTitles;
import app.notify.NotificationPresenterImpl;

import java.util.ArrayList;
import java.util.Iterator;

import org.greenrobot.eventbus.Subscribe;

/**
 * onCreate uses btnFabMain and liteMainMenu without assigning them, so the FieldViewId-marked
 * fields must already hold their views by the time onCreate reaches them.
 */
public class MainActivity extends BaseActivity {

    public static final int ZERO_INDEX = 0;

    /**
     * Holds whichever of the two bar classes onCreate built, so its real type follows the
     * enableProtoHamburgerMenu flag read at creation.
     */
    public View actionBarView;
    /**
     * Set once in onCreate; onBackPressed asks it through canPop whether it can handle back
     * itself.
     */
    public BaseFragment currentFragment;
    /**
     * Filled lazily by updateDebugFragment; while it is null, each later call tries to create it
     * again.
     */
    public Fragment debugFragment;

    @FieldViewId(R.id.btn_fab_main)
    public FloatingActionButton btnFabMain;
    @FieldViewId(R.id.layout_main_menu)
    public LiteMainMenu liteMainMenu;

    public ChatListViewModel chatListViewModel;

    public MainActivity() {
        super();
        // Taken from the registry in the constructor, so it is ready before onCreate registers
        // this activity as a listener.
        chatListViewModel = ViewModelRegistry.instance.getViewModel(ChatListViewModel.class);
    }

    public static void start(Context context) {
        final Intent intent = new Intent(context, MainActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP makes an existing MainActivity in the task come forward with the
        // activities above it closed, instead of stacking a second copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        // The platform bar is hidden because a custom bar is added to
        // main_layout_actionbar_container just below.
        if (getActionBar() != null) {
            getActionBar().hide();
        }

        // Each bar gets the activity's event bus, so the new bar's clicks reach
        // onMainActionBarNewEvent and the search handler, and the old bar's clicks reach
        // onMainActionBarOldEvent.
        if (DevSettings.enableProtoHamburgerMenu.get()) {
            actionBarView = new MainActionBarNew(this);
            ((MainActionBarNew) actionBarView).setEventBus(getEventBus());
            ((FrameLayout) findViewById(R.id.main_layout_actionbar_container)).addView(actionBarView);
        } else {
            actionBarView = new MainActionBarOld(this);
            ((MainActionBarOld) actionBarView).setEventBus(getEventBus());
            ((FrameLayout) findViewById(R.id.main_layout_actionbar_container)).addView(actionBarView);
        }
        LiteThemeColor.BG1.applyBg(actionBarView);

        // Notifications are cleared only when the launch intent carries EXTRA_FROM_NOTI_GROUP; a
        // normal launch leaves them all in place.
        if (getIntent().getBooleanExtra("EXTRA_FROM_NOTI_GROUP", false)) {
            ((NotificationPresenterImpl) AppRuntime.getNotiPresenter()).getClass();
            NotificationManager notificationManager = LineApplication.getNotificationManager();
            // From Marshmallow on, the system can list active notifications; earlier versions fall
            // back to the tags this app recorded in NotificationHelper.notifiedTags.
            if (UiUtil.isMarshmallowOrLater()) {
                StatusBarNotification[] activeNotifications = notificationManager.getActiveNotifications();
                if (activeNotifications != null) {
                    // cancel the notifications of the first two notification types
                    ArrayList<StatusBarNotification> groupNotifications = new ArrayList<>();
                    for (StatusBarNotification notification : activeNotifications) {
                        NotificationType type = AppUtilKt.getNotificationType(notification);
                        boolean matched = false;
                        // A notification whose type resolves to null is never matched and stays
                        // posted.
                        if (type != null) {
                            int ordinal = type.ordinal();
                            // The test depends on the declaration order of NotificationType, so
                            // reordering that enum changes which notifications get cancelled.
                            matched = ordinal == 0 || ordinal == 1;
                        }
                        if (matched) {
                            groupNotifications.add(notification);
                        }
                    }
                    for (StatusBarNotification notification : groupNotifications) {
                        notificationManager.cancel(notification.getId());
                    }
                }
            } else {
                Iterator<String> iterator = NotificationHelper.notifiedTags.iterator();
                while (iterator.hasNext()) {
                    // Each stored tag's hashCode is used as the notification id to cancel; the set
                    // is emptied afterwards so the same tags are not cancelled again.
                    notificationManager.cancel(iterator.next().hashCode());
                }
                NotificationHelper.notifiedTags.clear();
            }
        }

        currentFragment = new LiteMainFragment();

        liteMainMenu.setEventBus(getEventBus());
        btnFabMain.setEventBus(getEventBus());

        getFragmentManager()
                .beginTransaction()
                .replace(R.id.main_layout_fragment_container, currentFragment)
                .commitAllowingStateLoss();

        // Paired with removeListener in onDestroy, so this listener lasts for the whole life of
        // the activity.
        chatListViewModel.addListener(this);

        // The debug fragment is set up 500 ms later on the main thread, after the first layout
        // work in onCreate.
        UiUtil.runOnMainThreadDelayed(() -> updateDebugFragment(), 500L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        chatListViewModel.removeListener(this);
        // The static holder is cleared only when the activity is really finishing and the holder
        // still points at this instance's callback; a callback installed by someone else is left
        // alone.
        if (isFinishing() && PickerLauncher.instance.callback == pickerCallbacks) {
            PickerLauncher.instance.callback = null;
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only while the activity is visible, so bus events posted while it is
        // stopped do not reach these handlers.
        getEventBus().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        getEventBus().unregister(this);

        // Both menus are closed on stop, so the screen comes back with neither the FAB menu nor
        // the side menu open.
        btnFabMain.collapseMenu(true);
        liteMainMenu.hideMenu(true);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: side menu, FAB menu, then the fragment; only when the fragment
        // cannot pop does the activity finish.
        if (currentFragment == null || currentFragment.isDetached()) return;
        if (liteMainMenu.getMenuExpanded()) {
            liteMainMenu.hideMenu(false);
            return;
        }
        if (btnFabMain.getMenuExpanded()) {
            btnFabMain.collapseMenu(false);
            return;
        }
        if (!currentFragment.canPop()) {
            super.onBackPressed();
            // Leaving the main screen also broadcasts a finish to the app and empties the view
            // model registry, so view models are not kept past this exit.
            LineApplication.broadcastFinish();
            ViewModelRegistry.viewModels.clear();
        }
    }

    @Override
    public void onException(Throwable e) {
        // Any exception reported to this activity is shown to the user as a dialog.
        UiUtil.showExceptionDialog(this, e, null);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatListItemsEvent event) {
        // A chat list items event makes the FAB visible again; the ChatListEmptyEvent handler
        // hides it in the empty cases.
        UiUtil.showAll(btnFabMain);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFabEvent(FloatingActionButton.ButtonEvent event) {
        switch (event) {
            case CHAT: {
                // The callback goes into the static holder before the picker starts. It stays
                // there until something replaces it or this activity finishes.
                PickerLauncher.instance.callback = pickerCallbacks;
                // Request code 403 goes to the picker; the result comes back through
                // pickerCallbacks.onPicked, not through onActivityResult.
                Intent launchIntent = PickerActivity.createIntent(this, 403);
                startActivity(launchIntent);
            }
            break;
            case CALL: {
                // A new call is refused if any call is active: a free call in progress, a group
                // call whose status ordinal is 1 or 2, or a chat-live session whose status ordinal
                // is 0, 1 or 2.
                boolean otherCallInProgress = false;
                FreeCallSession freeCallSession = GroupCallManager.INSTANCE.getFreeCallSession();
                if (freeCallSession != null && freeCallSession.isInProgress()) {
                    otherCallInProgress = true;
                } else {
                    GroupCallSession groupCallSession = GroupCallManager.INSTANCE.getGroupCallSession();
                    if (groupCallSession != null) {
                        // The check uses enum ordinals, so it depends on the declaration order of
                        // the status enum; for example a chat-live status with ordinal 3 does not
                        // block and the call screen opens.
                        int state = groupCallSession.getStatus().ordinal();
                        if (state == 1 || state == 2) {
                            otherCallInProgress = true;
                        }
                    }
                    if (!otherCallInProgress) {
                        ChatLiveSession chatLiveSession = GroupCallManager.INSTANCE.getChatLiveSession();
                        if (chatLiveSession != null) {
                            int state = chatLiveSession.getStatus().ordinal();
                            if (state == 0 || state == 1 || state == 2) {
                                otherCallInProgress = true;
                            }
                        }
                    }
                }
                if (otherCallInProgress) {
                    // When busy, the user gets an information dialog and returns here, so
                    // StartFreeCallActivity is not started.
                    UiUtil.informDialog(this, Localization.getMessage(38));
                    return;
                }

                startActivity(new Intent(this, StartFreeCallActivity.class));
                break;
            }
            case URL_CALL:
                SingleFragmentActivity.start(this, new UrlGroupCallListFragment());
                break;
            case SHOW_DEBUG_VIEW:
                // The setting is stored before the refresh, so the choice to show or hide the
                // debug view lasts past this screen.
                DevSettings.showMainDebugView.set(true);
                updateDebugFragment();
                break;
            case HIDE_DEBUG_VIEW:
                DevSettings.showMainDebugView.set(false);
                updateDebugFragment();
                break;
        }
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        // Only for developer builds and only on a long press of back; the base class still gets
        // the key event afterwards.
        if (DevSettings.developerDebug.get() && KeyEvent.KEYCODE_BACK == keyCode) {
            UiUtil.showOptionDialog(this,
                    new DebugEventTask("Debug Activity", this),
                    new DebugEventTask("Dev Database Activity", this),
                    new DebugEventTask("Dev Account Activity", this),
                    new DebugEventTask("App Info", this),
                    new DebugEventTask("Unicode Test", this),
                    new DebugEventTask("QRCode Scan", this),
                    new DebugEventTask("FileExplorer", this),
                    new DebugEventTask("MemCache Clear"),
                    new DebugEventTask("TEST SHARE", this),
                    new DebugEventTask("Dev Notifications", this),
                    new DebugEventTask("NeloTest JobQueue Crash"),
                    new DebugEventTask("NeloTest Crash"),
                    new DebugEventTask("NeloTest Exception"),
                    new DebugEventTask("NeloTest Log")
            );
        }

        return super.onKeyLongPress(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainActionBarOldEvent(MainActionBarOld.ButtonEvent event) {
        switch (event) {
            // The old bar's actions mirror the MainMenu handler below, so a change to one screen's
            // launch should be made in both places.
            case FRIEND_LIST:
                startActivity(FriendListActivity.createIntent(this));
                break;
            case ADD_FRIEND:
                startActivity(AddFriendsActivity.createIntent(this));
                break;
            case SETTINGS:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case TIMELINE: {
                TimelineService.INSTANCE.showTimeline(this);
                NotiStatusStore store = NotiStatusStore.instance;
                // The mask clears bits 0x103 of the individual noti status and keeps all others;
                // for example 0x1FF becomes 0xFC, which is then stored as the decimal string
                // "252".
                long status = store.getIndividualNotiStatus() & ~0x103L;
                store.store.put("IndividualNotiStatus", String.valueOf(status));
                break;
            }
            case TODAY:
                startActivity(new Intent(this, WebTodayActivity.class));
                // The time Today was last opened is saved in milliseconds.
                PrefKeys.lastDisplayedWebTodayTime.set(System.currentTimeMillis());
                break;
            case JOBS:
                startActivity(new Intent(this, WebJobsActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainActionBarNewEvent(MainActionBarNew.ButtonEvent event) {
        // Only MENU opens the side menu; SEARCH from the same bar is handled by the other
        // MainActionBarNew subscriber further down.
        if (event == MainActionBarNew.ButtonEvent.MENU) {
            LiteMainMenu menu = liteMainMenu;
            ListItemAdapter adapter = menu.adapter;
            ArrayList list = new ArrayList<>();
            // The list always starts with my-info and three fixed entries; Today, Timeline and
            // Jobs are added only when their switches allow, so the menu holds between four and
            // seven rows.
            list.add(new MyInfoListItem());
            // Each item carries the menu's bus, which onCreate set to the activity's bus, so
            // picking an item arrives at onMainMenuEvent.
            list.add(new MainMenuItem(MainMenu.FRIENDS, menu.getEventBus()));
            list.add(new MainMenuItem(MainMenu.ADD_FRIENDS, menu.getEventBus()));
            list.add(new MainMenuItem(MainMenu.SETTINGS, menu.getEventBus()));
            if (TodayUtil.INSTANCE.isTodayMenuEnabled()) {
                list.add(new MainMenuItem(MainMenu.TODAY, menu.getEventBus()));
            }
            if (DevSettings.enableMainTimelineMenu.get()) {
                list.add(new MainMenuItem(MainMenu.TIMELINE, menu.getEventBus()));
            }
            if (WebJobsHelper.isJobsMenuEnabled()) {
                list.add(new MainMenuItem(MainMenu.JOBS, menu.getEventBus()));
            }
            adapter.items = list;
            adapter.notifyDataSetChanged();
            menu.setMenuExpanded(true);

            // slide the menu in from the left while fading in the dim area
            LinearLayout menuContainer = menu.menuContainer;
            Context context = menu.getContext();
            // The container starts one container width left of its final place and slides to x =
            // 0, while the dim area fades to full alpha over the same duration.
            menuContainer.setX(-context.getResources().getDimension(R.dimen.main_menu_container_width));
            UiUtil.showAll(menu.menuContainer);
            ObjectAnimator slideAnimator = ObjectAnimator.ofFloat(menu.menuContainer, "x", new float[]{0.0F});
            slideAnimator.setDuration(menu.getSHOW_ANI_DURATION());
            slideAnimator.setInterpolator(new DecelerateInterpolator());
            slideAnimator.start();
            ObjectAnimator dimAnimator = ObjectAnimator.ofFloat(menu.dimArea, "alpha", new float[]{1.0F});
            dimAnimator.setDuration(menu.getSHOW_ANI_DURATION());
            dimAnimator.start();
            // The dim area becomes clickable only once the menu is shown.
            menu.dimArea.setClickable(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainMenuEvent(MainMenu menu) {
        switch (menu) {
            case FRIENDS:
                startActivity(FriendListActivity.createIntent(this));
                break;
            case ADD_FRIENDS:
                startActivity(AddFriendsActivity.createIntent(this));
                break;
            case SETTINGS:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case TIMELINE: {
                TimelineService.INSTANCE.showTimeline(this);
                NotiStatusStore store = NotiStatusStore.instance;
                long status = store.getIndividualNotiStatus() & ~0x103L;
                store.store.put("IndividualNotiStatus", String.valueOf(status));
                break;
            }
            case TODAY:
                startActivity(new Intent(this, WebTodayActivity.class));
                PrefKeys.lastDisplayedWebTodayTime.set(System.currentTimeMillis());
                break;
            case JOBS:
                startActivity(new Intent(this, WebJobsActivity.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // LAN notifications are shown every time the screen resumes, as well as whenever the
        // notice observer reports a change.
        AppUtilKt.showLanNotifications(this);
        NoticeManager noticeManager = NoticeManager.getInstance();
        // Removing before adding keeps the handler registered once, even if an earlier add was not
        // matched by onPause.
        noticeManager.observer.removeListener(eventHandler);
        noticeManager.observer.addListener(eventHandler);

        // Before Marshmallow there is no battery-optimization exemption to check, so the prompt is
        // never shown there.
        boolean restrictedInBackground = UiUtil.isMarshmallowOrLater()
                ? !LineApplication.getPowerManager().isIgnoringBatteryOptimizations(LineApplication.instance.getPackageName())
                : false;
        // The prompt appears at most once per activity instance, because batteryDialog is set
        // after the first attempt and never cleared; the saved preference stops it for later
        // instances.
        if (restrictedInBackground
                && !PrefKeys.ignoreBatteryOptimizationSettingConfirmed.get()
                && batteryDialog == null) {
            // OK opens the system request for this package; if no activity can handle it, the
            // preference is set so the prompt is not offered again.
            Runnable runnableOk = () -> {
                try {
                    Context context = MainActivity.this;
                    if (UiUtil.isMarshmallowOrLater()) {
                        Intent intent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                        intent.setData(Uri.parse("package:" + context.getPackageName()));
                        context.startActivity(intent);
                    }
                } catch (ActivityNotFoundException ignore) {
                    // no matched activity
                    PrefKeys.ignoreBatteryOptimizationSettingConfirmed.set(true);
                }
            };
            // Cancel marks the prompt as answered, so a user who declines is not asked again.
            Runnable runnableCancel = () -> PrefKeys.ignoreBatteryOptimizationSettingConfirmed.set(true);

            String title = null;
            String message = Localization.getMessage(248);
            // The title is null, so the log line starts with "null : "; the title view is hidden
            // below for the same reason.
            LOG.info("MESSAGE_BOX", title + " : " + message);
            View popupView = LayoutInflater.from(this).inflate(R.layout.popup_ok, null);
            TextView titleView = (TextView) popupView.findViewById(R.id.popup_tv_title);
            TextView contentView = (TextView) popupView.findViewById(R.id.popup_tv_content);
            Button cancelButton = (Button) popupView.findViewById(R.id.popup_btn_cancel);
            Button okButton = (Button) popupView.findViewById(R.id.popup_btn_ok);
            titleView.setVisibility(View.GONE);
            contentView.setText(message);
            cancelButton.setText(Localization.getMessage(370));
            okButton.setText(Localization.getMessage(362));
            LiteThemeColor.BG2.applyBg(popupView);
            LiteThemeColor.FG1.apply(titleView, cancelButton, okButton);
            LiteThemeColor.FG2.apply(contentView);
            LiteThemeButton.COMMON.apply(cancelButton, okButton);
            Dialog dialog = new Dialog(this, R.style.AppThemeDialog);
            try {
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(popupView);
                cancelButton.setOnClickListener(new DialogOkClickListener(runnableCancel, dialog));
                okButton.setOnClickListener(new DialogOkClickListener(runnableOk, dialog));
                dialog.show();
            } catch (WindowManager.BadTokenException e) {
                LOG.logFullException(e, "");
            }
            batteryDialog = dialog;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here matches the add in onResume, so notice changes are not
        // handled while the activity is paused.
        NoticeManager.getInstance().observer.removeListener(eventHandler);
    }

    @Override
    public void onResult(Object message) {
        // no-op
    }

    /**
     * The observer's callback is posted to the main thread before the LAN notifications are shown,
     * whichever thread the observer calls from.
     */
    public Callback2 eventHandler = new Callback2() {
        @Override
        public void onResult2(Object message) {
            UiUtil.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    AppUtilKt.showLanNotifications(MainActivity.this);
                }
            });
        }
    };

    public PickerLauncher.PickerCallback pickerCallbacks = new PickerLauncher.PickerCallback() {
        @Override
        public void onPicked(ArrayList<String> mids) {
            // Exactly one picked id opens a 1:1 room, two or more open group creation with request
            // code 1001, and an empty list does nothing.
            if (mids.size() == 1) {
                // 1:1 chat
                ChatRoomActivity.start(MainActivity.this, mids.get(0));
            } else if (mids.size() > 1) {
                // group
                Intent intent = CreateGroupActivity.newIntent(MainActivity.this, ChatTitles.INSTANCE.formatMemberNames(mids), mids);
                startActivityForResult(intent, 1001);
            }
        }

        @Override
        public String getTitle() {
            // The title and the limit both use the maximum group size minus one; for example a
            // maximum of 500 lets the picker take up to 499 people.
            return AppUtilKt.formatMessage(302, new Object[]{ServerConfigLimits.getMaxGroupSize() - 1});
        }

        @Override
        public int getLimit() {
            return ServerConfigLimits.getMaxGroupSize() - 1;
        }

        @Override
        public ArrayList<String> getSelected() {
            // Returning null means the picker starts with nobody preselected.
            return null;
        }
    };

    public final void updateDebugFragment() {
        // Outside developer debug this returns at once, so no debug fragment is created or shown.
        if (!DevSettings.developerDebug.get()) return;
        if (debugFragment == null) {
            Fragment fragment;
            // The debug fragment class is loaded by reflection, and only when isRealIgnoreCase is
            // false; otherwise the fragment stays null.
            if (!DevSettings.isRealIgnoreCase()) {
                try {
                    // The first public constructor is called with no arguments; if it needs any,
                    // or the class cannot be loaded, the throwable is logged and the fragment
                    // stays null.
                    fragment = (Fragment) Class.forName("com.linecorp.linelite.debug.MainDebugFragment")
                            .getConstructors()[0].newInstance();
                } catch (Throwable t) {
                    LOG.logFullException(t, "");
                    fragment = null;
                }
            } else {
                fragment = null;
            }
            debugFragment = fragment;
        }

        // Without a fragment there is nothing to add or remove, and the next call will try to
        // create it again.
        if (debugFragment == null) return;

        // showMainDebugView decides whether the fragment is placed in its container or removed.
        if (DevSettings.showMainDebugView.get()) {
            getFragmentManager()
                    .beginTransaction()
                    .replace(R.id.main_layout_debug_fragment_container, debugFragment)
                    .commitAllowingStateLoss();
        } else {
            getFragmentManager()
                    .beginTransaction()
                    .remove(debugFragment)
                    .commitAllowingStateLoss();
        }
    }

    /// Search EventBus
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MainActionBarNew.ButtonEvent event) {
        if (event == MainActionBarNew.ButtonEvent.SEARCH) {
            SearchFragment afterFragment = new SearchFragment();
            MultiPageFragmentActivity.start(this, afterFragment);
            // Passing zero for both animations opens the search screen with no transition.
            overridePendingTransition(0, 0);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChatListEmptyEvent event) {
        // Only the NO_CHAT and NO_FRIENDS cases hide the FAB; any other value leaves it as it is.
        switch (event) {
            case NO_CHAT:
            case NO_FRIENDS:
                UiUtil.hideAll(btnFabMain);
                break;
        }
    }

    /**
     * Set the first time onResume tries to show the battery prompt, and checked there so the
     * prompt is not built again.
     */
    public Dialog batteryDialog = null;
}
