/*
 * Shows and edits the app's notification settings and keeps each row's checkbox, text and
 * visibility in step with the stored state. onCreate sets the row titles and picks the row set by
 * Android version, then registers with the shared SettingsViewModel and asks it to load. Clicks
 * either flip a preference directly, run a toggle task through the view-model's lock, open the
 * sound picker, or open the system notification or channel settings. Every path ends in
 * refreshViews, which reads the view-model, the preferences and, on Android 8.0 and later, the
 * system NotificationManager, and redraws from them.
 */
package com.linecorp.linelite.ui.android.setting

import android.app.NotificationManager
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import app.core.AppRuntime
import app.annotations.FieldViewId
import app.callback.PickResultHolder
import app.res.Localization
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.ui.dialog.ResultCallback
import app.util.LoadingErrorListener
import app.util.StringUtil
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.NotificationEnableToggleTask
import app.viewmodel.task.NotificationSubToggleTask
import app.prefs.PrefKeys
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.base.log.LOG
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import com.linecorp.linelite.ui.android.common.PickerActivity
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem01
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem02
import com.linecorp.linelite.ui.android.widget.SettingListDesc01
import com.linecorp.linelite.ui.android.widget.SettingListItem02

class SettingNotificationActivity : BaseActivity(), View.OnClickListener {

    /**
     * Description row whose text and divider refreshViews swaps depending on whether notifications
     * can actually appear.
     */
    @FieldViewId(R.id.setting_notification_description)
    lateinit var tvNotiDesc: SettingListDesc01

    @FieldViewId(R.id.setting_notification_btn_notification)
    lateinit var btnNotification: SettingCheckableListItem02

    @FieldViewId(R.id.setting_notification_btn_show_preview)
    lateinit var btnShowPreview: SettingCheckableListItem02

    @FieldViewId(R.id.setting_notification_btn_user_mentioned_message)
    lateinit var btnUserMentioned: SettingCheckableListItem02

    @FieldViewId(R.id.setting_notification_btn_sound)
    lateinit var btnSound: SettingCheckableListItem01

    @FieldViewId(R.id.setting_notification_btn_sound_select)
    lateinit var btnSoundSelect: SettingListItem02

    @FieldViewId(R.id.setting_notification_btn_vibrate)
    lateinit var btnVibrate: SettingCheckableListItem01

    @FieldViewId(R.id.setting_notification_btn_led)
    lateinit var btnLed: SettingCheckableListItem01

    @FieldViewId(R.id.setting_notification_btn_notification_disable_with_sub)
    lateinit var btnNotificationDisableWithSub: SettingCheckableListItem02

    /**
     * Stands in for btnNotification on Android 8.0 and later; both run the same enable toggle and
     * both mirror the same flag.
     */
    @FieldViewId(R.id.setting_notification_btn_notification_oreo)
    lateinit var btnNotificationOreo: SettingCheckableListItem01

    @FieldViewId(R.id.setting_notification_btn_channel_chat_new_message)
    lateinit var btnChannelChatNewMessage: SettingListItem02

    @FieldViewId(R.id.setting_notification_btn_system_settings)
    lateinit var btnSystemSettings: SettingListItem02

    @FieldViewId(R.id.setting_notification_btn_channel_group_invitation)
    lateinit var btnChannelGroupInvitation: SettingListItem02

    @FieldViewId(R.id.setting_notification_btn_channel_call_status)
    lateinit var btnChannelCallStatus: SettingListItem02

    /**
     * Shared view-model from ViewModelRegistry; it holds the enable and disable-with-sub flags and
     * the lock that toggle tasks run under.
     */
    lateinit var viewModel: SettingsViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_notification)
        setTitle(Localization.getMessage(504))
        btnNotification.tvTitle.text = Localization.getMessage(504)
        btnNotification.tvContent.text = Localization.getMessage(517)
        btnNotificationOreo.tvTitle.text = Localization.getMessage(504)
        btnShowPreview.tvTitle.text = Localization.getMessage(513)
        btnShowPreview.tvContent.text = Localization.getMessage(514)
        btnSound.tvTitle.text = Localization.getMessage(540)
        btnSoundSelect.tvTitle.text = Localization.getMessage(541)
        btnVibrate.tvTitle.text = Localization.getMessage(641)
        btnLed.tvTitle.text = Localization.getMessage(257)
        btnNotificationDisableWithSub.tvTitle.text = Localization.getMessage(502)
        btnNotificationDisableWithSub.tvContent.text = Localization.getMessage(503)
        btnUserMentioned.tvTitle.text = Localization.getMessage(510)
        btnUserMentioned.tvContent.text = Localization.getMessage(511)
        btnSystemSettings.tvTitle.text = Localization.getMessage(515)
        btnChannelChatNewMessage.tvTitle.text = Localization.getMessage(512)
        btnChannelGroupInvitation.tvTitle.text = Localization.getMessage(505)
        btnChannelCallStatus.tvTitle.text = Localization.getMessage(499)

        // The disable-with-sub row is only shown for a verified account; otherwise it keeps
        // whatever visibility the layout gives it.
        if (AppRuntime.isAccountVerified()) {
            UiUtil.showAll(btnNotificationDisableWithSub)
        }

        // From Android 8.0 the system owns sound, vibration and LED per channel, so those in-app
        // rows are hidden and rows that open the system channel settings are shown instead.
        if (UiUtil.isSdkAtLeastOreo()) {
            // SDK 26 BEYOND
            UiUtil.showAll(
                    btnNotificationOreo,
                    btnSystemSettings,
                    tvNotiDesc,
                    btnChannelChatNewMessage,
                    btnUserMentioned,
                    btnChannelGroupInvitation,
                    btnChannelCallStatus)

            UiUtil.hideAll(
                    btnNotification,
                    btnSound,
                    btnSoundSelect,
                    btnVibrate,
                    btnLed)
        }

        // All click handling goes to onClick, which dispatches on the view id, so a row added here
        // also needs a matching branch there.
        setOnClickListeners(this,
                btnNotification,
                btnNotificationOreo,
                btnShowPreview,
                btnSound,
                btnSoundSelect,
                btnVibrate,
                btnLed,
                btnNotificationDisableWithSub,
                btnUserMentioned)

        setOnClickListeners(this,
                btnSystemSettings,
                btnChannelChatNewMessage,
                btnChannelGroupInvitation,
                btnChannelCallStatus)

        // Registering before loadSettings means the activity is already listening when the load
        // reports back; onDestroy removes the listener.
        viewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel::class.java) as SettingsViewModel
        viewModel.addListener(this)
        viewModel.loadSettings()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel.removeListener(this)
    }

    override fun onException(ex: Throwable) {
        UiUtil.showExceptionDialog(this, ex, null)
    }

    /**
     * Preference toggles take effect at once, and the refreshViews after the when block redraws
     * them.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Both enable rows share this branch. The task runs through the view-model's lock, and
            // onSuccess redraws again once the new flag is in place, because the refresh after the
            // when block may run before the task has finished.
            R.id.setting_notification_btn_notification,
            R.id.setting_notification_btn_notification_oreo -> viewModel.lock.execute(NotificationEnableToggleTask(viewModel, object : LoadingErrorListener(this) {
                override fun onSuccess(data: Any?) {
                    refreshViews()
                }
            }))

            // These simple switches write straight to stored preferences and do not go through the
            // view-model.
            R.id.setting_notification_btn_show_preview -> {
                PrefKeys.notificationShowPreview.toggle()
            }

            R.id.setting_notification_btn_user_mentioned_message -> {
                PrefKeys.notificationUserMentioned.toggle()
            }

            R.id.setting_notification_btn_sound -> {
                PrefKeys.notificationSoundEnabled.toggle()
            }

            // The callback is stored in the shared PickResultHolder before the picker starts, so
            // PickerActivity has a place to deliver the chosen ringtone.
            R.id.setting_notification_btn_sound_select -> {
                PickResultHolder.instance.callback = object : ResultCallback {
                    override fun onError(ex: Exception) {
                        UiUtil.showExceptionDialog(this@SettingNotificationActivity, ex, null)
                    }

                    override fun onUriReady(uri: Uri?) {
                        // A null uri, as when nothing is picked, leaves the stored sound
                        // unchanged.
                        if (uri != null) {
                            PrefKeys.notificationSoundUri.value = uri.toString()
                            refreshViews()
                        }
                    }
                }
                startActivity(PickerActivity.createIntent(this, 201))
            }

            R.id.setting_notification_btn_vibrate -> {
                PrefKeys.notificationVibrateEnabled.toggle()
            }

            R.id.setting_notification_btn_led -> {
                PrefKeys.notificationLedEnabled.toggle()
            }

            R.id.setting_notification_btn_notification_disable_with_sub -> viewModel.lock.execute(NotificationSubToggleTask(viewModel, object : LoadingErrorListener(this) {
                override fun onSuccess(data: Any?) {
                    refreshViews()
                }
            }))

            // Opens the system notification page for this package; onResume refreshes on return,
            // so changes made there show up.
            R.id.setting_notification_btn_system_settings -> {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            }

            // Each channel row opens the system page for one channel id; the id must match the one
            // refreshViews reads back.
            R.id.setting_notification_btn_channel_chat_new_message -> {
                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "noti_channel_chat_new_message")
                startActivity(intent)
            }

            R.id.setting_notification_btn_channel_group_invitation -> {
                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "noti_channel_group_invitation")
                startActivity(intent)
            }

            R.id.setting_notification_btn_channel_call_status -> {
                val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                intent.putExtra(Settings.EXTRA_CHANNEL_ID, "noti_channel_call_status")
                startActivity(intent)
            }

        }
        // Runs after every branch, including the async task branches and the picker, so the screen
        // reflects whatever is stored now.
        refreshViews()
    }

    override fun onResult(obj: Any) {
        refreshViews()
    }

    /**
     * Refreshing here picks up changes made in system settings or the picker while this screen was
     * in the background.
     */
    override fun onResume() {
        super.onResume()
        refreshViews()
    }

    /**
     * Fully redraws from current state and depends on no earlier call, so it is safe to call
     * repeatedly. The master flag decides first; on Android 8.0 and later the system-level switch
     * decides second.
     */
    fun refreshViews() {
        val enabled = viewModel.notificationEnabled

        // notification
        btnNotification.checkbox.isChecked = enabled
        btnNotificationOreo.checkbox.isChecked = enabled

        // With notifications off in the app, every detail row is hidden and only the description
        // text changes.
        if (enabled) {
            // notification-preview
            val enablePreview = PrefKeys.notificationShowPreview.isEnabled()
            btnShowPreview.checkbox.isChecked = enablePreview

            // user-mentioned-noti
            val enableUserMentioned = PrefKeys.notificationUserMentioned.isEnabled()
            btnUserMentioned.checkbox.isChecked = enableUserMentioned

            if (UiUtil.isSdkAtLeastOreo()) {
                // setting-desc
                tvNotiDesc.tvContent.text = Localization.getMessage(517)
                UiUtil.showAll(tvNotiDesc.divider)

                // The app's flag can be on while the user has blocked the app in system settings;
                // in that case the detail rows are hidden and the texts explain the blocked state.
                if (LineApplication.getNotificationManager().areNotificationsEnabled()) {
                    UiUtil.showAll(
                            btnShowPreview,
                            btnChannelChatNewMessage,
                            btnUserMentioned,
                            btnChannelGroupInvitation,
                            btnChannelCallStatus)

                    btnSystemSettings.tvContent.text = Localization.getMessage(501)

                    // channel-chat-new-message
                    val channelNewMessage = LineApplication.getNotificationManager().getNotificationChannel("noti_channel_chat_new_message")
                    btnChannelChatNewMessage.tvContent.text = getImportanceLabel(channelNewMessage.importance)

                    // channel-group-invitation
                    val channelGroupInvitation = LineApplication.getNotificationManager().getNotificationChannel("noti_channel_group_invitation")
                    btnChannelGroupInvitation.tvContent.text = getImportanceLabel(channelGroupInvitation.importance)

                    // channel-call-status
                    val channelCallStatus = LineApplication.getNotificationManager().getNotificationChannel("noti_channel_call_status")
                    btnChannelCallStatus.tvContent.text = getImportanceLabel(channelCallStatus.importance)

                } else {
                    UiUtil.hideAll(
                            btnShowPreview,
                            btnChannelChatNewMessage,
                            btnUserMentioned,
                            btnChannelGroupInvitation,
                            btnChannelCallStatus)
                    btnSystemSettings.tvContent.text = Localization.getMessage(500)
                    tvNotiDesc.tvContent.text = Localization.getMessage(516)
                    UiUtil.hideAll(tvNotiDesc.divider)

                }

            } else {
                // setting-sound
                val enableSound = PrefKeys.notificationSoundEnabled.isEnabled()
                UiUtil.showAll(
                        btnShowPreview,
                        btnUserMentioned,
                        btnSound,
                        btnVibrate,
                        btnLed)
                btnSound.checkbox.isChecked = enableSound

                // The sound picker row only appears while sound is enabled.
                if (enableSound) {
                    btnSoundSelect.visibility = View.VISIBLE
                    // soundTitle stays empty unless a stored uri resolves to a ringtone title; an
                    // empty result falls back to the default label below.
                    var soundTitle = ""
                    val uri = PrefKeys.notificationSoundUri.value

                    if (!StringUtil.isEmpty(uri)) {
                        // A stored uri that can no longer be resolved, for example after the sound
                        // was removed, is logged and treated like an unset sound rather than
                        // stopping the redraw.
                        try {
                            val ringtone = RingtoneManager.getRingtone(this, Uri.parse(uri))
                            soundTitle = ringtone.getTitle(this)
                        } catch (e: Exception) {
                            LOG.logFullException(e, "")
                        }

                    }

                    if (!StringUtil.isEmpty(soundTitle)) {
                        btnSoundSelect.tvContent.text = soundTitle
                    } else {
                        btnSoundSelect.tvContent.text = Localization.getMessage(159)
                    }
                } else {
                    btnSoundSelect.visibility = View.GONE
                }

                btnVibrate.checkbox.isChecked = PrefKeys.notificationVibrateEnabled.isEnabled()

                btnLed.checkbox.isChecked = PrefKeys.notificationLedEnabled.isEnabled()
            }
        } else {
            // Hides both the pre-8.0 rows and the channel rows, so this branch is correct on any
            // Android version.
            UiUtil.hideAll(
                    btnShowPreview,
                    btnSound,
                    btnSoundSelect,
                    btnVibrate,
                    btnLed,
                    btnUserMentioned)

            UiUtil.hideAll(
                    btnChannelChatNewMessage,
                    btnChannelGroupInvitation,
                    btnChannelCallStatus)


            // setting-desc
            tvNotiDesc.tvContent.text = Localization.getMessage(516)
            UiUtil.hideAll(tvNotiDesc.divider)
        }

        // Set outside all branches, so this checkbox is updated whatever the enable state or
        // Android version.
        btnNotificationDisableWithSub.checkbox.isChecked = viewModel.notificationDisabledWithSub
    }

    /**
     * Maps a channel's importance to one of four labels; for example IMPORTANCE_HIGH and
     * IMPORTANCE_MAX share a label, and any value not listed, such as IMPORTANCE_NONE, falls
     * through to the same label as IMPORTANCE_MIN.
     */
    fun getImportanceLabel(importance: Int): String {
        val label = when (importance) {
            NotificationManager.IMPORTANCE_MIN -> Localization.getMessage(509)
            NotificationManager.IMPORTANCE_LOW -> Localization.getMessage(508)
            NotificationManager.IMPORTANCE_DEFAULT -> Localization.getMessage(506)
            NotificationManager.IMPORTANCE_HIGH,
            NotificationManager.IMPORTANCE_MAX -> Localization.getMessage(507)
            else -> Localization.getMessage(509)
        }
        return label
    }

    /** Redraws the rows from the stored settings; the same as refreshViews. */
    fun updateViews() = refreshViews()
}
