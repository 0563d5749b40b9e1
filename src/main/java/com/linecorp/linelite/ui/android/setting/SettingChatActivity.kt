/*
 * Runs the chat settings screen: each row is an annotated field bound to a layout view, titled
 * with localized messages in onCreate and routed to onClick. A click does one of three things. It
 * toggles a boolean preference in place, or it opens an option dialog whose runnables write a
 * preference and call refreshSummaries, or it enqueues a job on the SettingsViewModel task queue.
 * refreshSummaries reads preferences, server configuration and viewModel state back into the rows,
 * so every write is followed by it. The activity registers as a viewModel listener in onCreate and
 * unregisters in onDestroy, and its onResult and onException overrides close the progress dialog.
 */
package com.linecorp.linelite.ui.android.setting

import android.os.Bundle
import android.view.View

import com.linecorp.linelite.R
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel
import com.linecorp.linelite.ui.android.main.MainActivity
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem01
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem02
import com.linecorp.linelite.ui.android.widget.SettingListItem01
import com.linecorp.linelite.ui.android.widget.SettingListItem02

import app.annotations.FieldViewId
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.ClearAllChatsJob
import app.viewmodel.task.E2eeEnableTask
import app.util.FileUtil
import app.util.LoadingErrorListener
import app.util.NamedRunnable
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.res.Localization
import app.core.AppRuntime
import app.core.ThemeLoader
import app.server.config.ServerConfigLimits
import app.chat.tabs.DevSetting
import app.prefs.PrefKeys

import org.json.JSONObject
import org.json.JSONTokener

class SettingChatActivity : BaseActivity(), View.OnClickListener {

    /**
     * Each row field is lateinit, so reading it before it is bound to its view throws; onCreate
     * first reads them after setContentView.
     */
    @FieldViewId(R.id.setting_chat_btn_chatlist_sort_option)
    lateinit var btnChatListSortOption: SettingListItem02
    @FieldViewId(R.id.setting_chat_btn_photo_quality)
    lateinit var btnPhotoQuality: SettingListItem02
    @FieldViewId(R.id.setting_chat_btn_preview_sticker)
    lateinit var btnPreviewSticker: SettingCheckableListItem02
    @FieldViewId(R.id.setting_chat_btn_clear_history)
    lateinit var btnClearChatHistory: SettingListItem01
    @FieldViewId(R.id.setting_chat_btn_send_text_by_enter_key)
    lateinit var btnSendTextByEnterKey: SettingCheckableListItem01
    @FieldViewId(R.id.setting_chat_btn_screen_display_mode)
    lateinit var btnScreenDisplayMode: SettingListItem02
    @FieldViewId(R.id.setting_chat_btn_screen_night_mode)
    lateinit var btnScreenNightMode: SettingListItem02
    @FieldViewId(R.id.setting_chat_btn_font_size)
    lateinit var btnFontSize: SettingListItem02
    @FieldViewId(R.id.setting_chat_btn_letter_sealing)
    lateinit var btnLetterSealing: SettingCheckableListItem02

    /**
     * Fetched from the registry when the activity object is constructed, before onCreate runs, and
     * exposed as a plain Java field through JvmField.
     */
    @JvmField
    val viewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel::class.java)

    /**
     * Called when a queued job finishes: closes its progress dialog and redraws every summary, so
     * the letter sealing checkbox picks up the new viewModel.e2eeEnabled.
     */
    override fun onResult(result: Any) {
        dismissProgressDialog()
        refreshSummaries()
    }

    /**
     * Dispatches on which row was clicked by comparing the clicked view with each bound field; a
     * view matching no field does nothing.
     */
    override fun onClick(view: View) {
        if (view == this.btnChatListSortOption) {
            // Each choice stores the enum's int value and then calls refreshSummaries, so the
            // row's summary shows the new choice as soon as the dialog closes.
            UiUtil.showOptionDialog(
                this,
                object : NamedRunnable(ChatListSortOption.TIME.xltValue) {
                    public override fun run() {
                        PrefKeys.chatListSortOption.set(ChatListSortOption.TIME.value)
                        refreshSummaries()
                    }
                },
                object : NamedRunnable(ChatListSortOption.UNREAD.xltValue) {
                    public override fun run() {
                        PrefKeys.chatListSortOption.set(ChatListSortOption.UNREAD.value)
                        refreshSummaries()
                    }
                }
            )
        } else if (view == this.btnPhotoQuality) {
            UiUtil.showOptionDialog(
                this,
                object : NamedRunnable(ImageTransferOption.LOW.xltValue) {
                    public override fun run() {
                        PrefKeys.sendReceivePictureQualityV2.set(ImageTransferOption.LOW.value)
                        refreshSummaries()
                    }
                },
                object : NamedRunnable(ImageTransferOption.NORMAL.xltValue) {
                    public override fun run() {
                        PrefKeys.sendReceivePictureQualityV2.set(ImageTransferOption.NORMAL.value)
                        refreshSummaries()
                    }
                }
            )
        } else if (view == this.btnClearChatHistory) {
            // The clear job is only enqueued after the user confirms; its completion arrives
            // through onResult, which dismisses the progress dialog and refreshes the rows.
            UiUtil.askOkCancelShort(this, Localization.getMessage(72)) {
                viewModel.taskQueue.enqueue(ClearAllChatsJob(viewModel, LoadingErrorListener(this)))
            }
        } else if (view == this.btnPreviewSticker) {
            // The checkbox is set from the stored value after toggling, rather than flipped on its
            // own, so the row always mirrors the preference.
            PrefKeys.previewSticker.toggle()
            btnPreviewSticker.checkbox.setChecked(PrefKeys.previewSticker.get())
        } else if (view == this.btnSendTextByEnterKey) {
            PrefKeys.sendTextByEnterKey.toggle()
            btnSendTextByEnterKey.checkbox.setChecked(PrefKeys.sendTextByEnterKey.get())
        } else if (view == this.btnScreenDisplayMode) {
            // Every display mode choice calls applyScreenOrientation right after storing the
            // value, so the new orientation takes effect on this screen as well as in later ones.
            UiUtil.showOptionDialog(
                this,
                object : NamedRunnable(ScreenDisplayMode.AUTO.xltValue) {
                    public override fun run() {
                        PrefKeys.screenDisplayMode.set(ScreenDisplayMode.AUTO.value)
                        applyScreenOrientation()
                        refreshSummaries()
                    }
                },
                object : NamedRunnable(ScreenDisplayMode.PORTRAIT.xltValue) {
                    public override fun run() {
                        PrefKeys.screenDisplayMode.set(ScreenDisplayMode.PORTRAIT.value)
                        applyScreenOrientation()
                        refreshSummaries()
                    }
                },
                object : NamedRunnable(ScreenDisplayMode.LANDSCAPE.xltValue) {
                    public override fun run() {
                        PrefKeys.screenDisplayMode.set(ScreenDisplayMode.LANDSCAPE.value)
                        applyScreenOrientation()
                        refreshSummaries()
                    }
                }
            )
        } else if (view == this.btnScreenNightMode) {
            // Captured before the dialog opens, so each choice can compare the effective night
            // state before and after its write. For example, going from OFF to ON turns false into
            // true and triggers applyNightMode, while picking ON again leaves it true and skips
            // the restart.
            val isNightModeOn = ScreenNightMode.isNightModeOn()
            UiUtil.showOptionDialog(
                this,
                object : NamedRunnable(Localization.getMessage(478)) {
                    public override fun run() {
                        // The automatic option asks for confirmation first; the other two choices
                        // store their value at once.
                        UiUtil.askOkCancelShort(this@SettingChatActivity, Localization.getMessage(479)) {
                            PrefKeys.screenNightMode.set(ScreenNightMode.AUTO.value)
                            refreshSummaries()
                            if (isNightModeOn != ScreenNightMode.isNightModeOn()) {
                                applyNightMode(this@SettingChatActivity)
                            }
                        }
                    }
                },
                object : NamedRunnable(Localization.getMessage(481)) {
                    public override fun run() {
                        PrefKeys.screenNightMode.set(ScreenNightMode.ON.value)
                        refreshSummaries()
                        if (isNightModeOn != ScreenNightMode.isNightModeOn()) {
                            applyNightMode(this@SettingChatActivity)
                        }
                    }
                },
                object : NamedRunnable(Localization.getMessage(480)) {
                    public override fun run() {
                        PrefKeys.screenNightMode.set(ScreenNightMode.OFF.value)
                        refreshSummaries()
                        if (isNightModeOn != ScreenNightMode.isNightModeOn()) {
                            applyNightMode(this@SettingChatActivity)
                        }
                    }
                }
            )
        } else if (view == this.btnFontSize) {
            // The list is built at click time and its order is the order shown in the dialog, from
            // smallest to largest size.
            val fontSizeList = ArrayList<NamedRunnable>()
            // The extra-small size is only offered while the UI test developer setting is on
            if (DevSetting.ENABLE_PROTO_UI_TEST.get()) {
                fontSizeList.add(object : NamedRunnable(ChatMessageFontSize.XSMALL.xltValue) {
                    public override fun run() {
                        PrefKeys.chatMessageFontSize.set(ChatMessageFontSize.XSMALL.value)
                        refreshSummaries()
                    }
                })
            }
            fontSizeList.add(object : NamedRunnable(ChatMessageFontSize.SMALL.xltValue) {
                public override fun run() {
                    PrefKeys.chatMessageFontSize.set(ChatMessageFontSize.SMALL.value)
                    refreshSummaries()
                }
            })
            fontSizeList.add(object : NamedRunnable(ChatMessageFontSize.NORMAL.xltValue) {
                public override fun run() {
                    PrefKeys.chatMessageFontSize.set(ChatMessageFontSize.NORMAL.value)
                    refreshSummaries()
                }
            })
            fontSizeList.add(object : NamedRunnable(ChatMessageFontSize.LARGE.xltValue) {
                public override fun run() {
                    PrefKeys.chatMessageFontSize.set(ChatMessageFontSize.LARGE.value)
                    refreshSummaries()
                }
            })
            fontSizeList.add(object : NamedRunnable(ChatMessageFontSize.XLARGE.xltValue) {
                public override fun run() {
                    PrefKeys.chatMessageFontSize.set(ChatMessageFontSize.XLARGE.value)
                    refreshSummaries()
                }
            })
            // The list is spread into the vararg call, so the dialog shows either four or five
            // choices.
            UiUtil.showOptionDialog(this, *fontSizeList.toTypedArray())
        } else if (view == this.btnLetterSealing) {
            // The checkbox is not changed here; the task's result reaches onResult, whose refresh
            // reads viewModel.e2eeEnabled into the checkbox.
            viewModel.taskQueue.enqueue(E2eeEnableTask(viewModel, LoadingErrorListener(this)))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any row field is touched below.
        setContentView(R.layout.activity_setting_chat)
        setTitle(Localization.getMessage(482))
        btnChatListSortOption.tvTitle.setText(Localization.getMessage(63))
        btnPhotoQuality.tvTitle.setText(Localization.getMessage(527))
        btnClearChatHistory.tvTitle.setText(Localization.getMessage(483))
        btnPreviewSticker.tvTitle.setText(Localization.getMessage(475))
        btnPreviewSticker.tvContent.setText(Localization.getMessage(476))
        btnSendTextByEnterKey.tvTitle.setText(Localization.getMessage(465))
        // refreshSummaries never sets this checkbox, so this is the only place it is filled from
        // the stored preference when the screen opens.
        btnSendTextByEnterKey.checkbox.setChecked(PrefKeys.sendTextByEnterKey.get())
        btnScreenDisplayMode.tvTitle.setText(Localization.getMessage(471))
        btnScreenNightMode.tvTitle.setText(Localization.getMessage(477))
        btnFontSize.tvTitle.setText(Localization.getMessage(466))
        btnLetterSealing.tvTitle.setText(Localization.getMessage(463))
        btnLetterSealing.tvContent.setText(Localization.getMessage(464))
        setOnClickListeners(
            this,
            this.btnChatListSortOption as View,
            this.btnPhotoQuality as View,
            this.btnPreviewSticker as View,
            this.btnClearChatHistory as View,
            this.btnSendTextByEnterKey as View,
            this.btnScreenDisplayMode as View,
            this.btnScreenNightMode as View,
            this.btnFontSize as View,
            this.btnLetterSealing as View
        )
        // The listener is registered before loadSettings is called, and refreshSummaries runs
        // after both so the rows start from the stored values.
        viewModel.addListener(this)
        viewModel.loadSettings()
        refreshSummaries()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering stops the shared viewModel from calling back into an activity that is
        // already destroyed.
        viewModel.removeListener(this)
    }

    /**
     * Closes any open progress dialog before showing the error, so a failed job does not leave the
     * screen blocked.
     */
    override fun onException(th: Throwable) {
        dismissProgressDialog()
        UiUtil.showExceptionDialog(this, th, null)
    }

    /**
     * Rewrites every row summary and the visibility of the night mode and letter sealing rows from
     * current state; safe to call after any single change.
     */
    fun refreshSummaries() {
        var chatListSortOption: ChatListSortOption?
        btnChatListSortOption.tvContent.setText(PrefKeys.chatListSortOption.getIntValue().let { chatListSortOptionValue ->
            chatListSortOption = null
            // A linear scan over the enum entries. A stored value matching no entry leaves the
            // result null, and the TIME default below takes over. The return only ends the current
            // lambda call, so the scan always visits every entry.
            ChatListSortOption.values().forEach {
                if (it.value == chatListSortOptionValue) {
                    chatListSortOption = it
                    return@forEach
                }
            }
            chatListSortOption ?: ChatListSortOption.TIME
        }.xltValue)
        // The stored int is turned into an option by the enum's own parse function rather than by
        // a scan like the one above.
        btnPhotoQuality.tvContent.setText(ImageTransferOption.parse(PrefKeys.sendReceivePictureQualityV2.getIntValue()).xltValue)
        btnPreviewSticker.checkbox.setChecked(PrefKeys.previewSticker.get())
        btnScreenDisplayMode.tvContent.setText(ScreenDisplayMode.fromValue(PrefKeys.screenDisplayMode.getIntValue()).xltValue)
        // The night mode row is shown and filled only on Lollipop or later and is hidden on older
        // versions.
        if (UiUtil.isSdkAtLeastLollipop()) {
            UiUtil.showAll(this.btnScreenNightMode as View)
            btnScreenNightMode.tvContent.setText(ScreenNightMode.fromValue(PrefKeys.screenNightMode.getIntValue()).xltValue)
        } else {
            UiUtil.hideAll(this.btnScreenNightMode as View)
        }
        btnFontSize.tvContent.setText(PrefKeys.chatMessageFontSize.getIntValue().let { chatMessageFontSizeValue ->
            var chatMessageFontSizeOption: ChatMessageFontSize? = null
            // Same scan as for the sort option; an unknown stored value falls back to NORMAL, so
            // the summary is never empty.
            ChatMessageFontSize.values().forEach {
                if (it.value == chatMessageFontSizeValue) {
                    chatMessageFontSizeOption = it
                    return@forEach
                }
            }
            chatMessageFontSizeOption ?: ChatMessageFontSize.NORMAL
        }.xltValue)
        // The row is visible only when the server configuration flag is true; a missing flag comes
        // back as null and counts as false.
        btnLetterSealing.setVisibility(if (ServerConfigLimits.configStore.getConfigurationBoolean("function.e2ee") ?: false) View.VISIBLE else View.GONE)
        // The checkbox follows the viewModel field, not a preference, which is why onResult
        // refreshes it after the enable task.
        btnLetterSealing.checkbox.setChecked(viewModel.e2eeEnabled)
        // This check runs after the configuration check, so a verified account hides the row even
        // when the server flag shows it.
        if (AppRuntime.isAccountVerified()) {
            UiUtil.hideAll(this.btnLetterSealing as View)
        }
    }

    companion object {
        // Loads or clears the night theme, then restarts the main screen so it takes effect
        @JvmStatic
        fun applyNightMode(activity: SettingChatActivity) {
            if (ScreenNightMode.isNightModeOn()) {
                try {
                    // Reads the night_mode asset as text and parses it into a JSON object before
                    // saving it as the theme.
                    ThemeLoader.saveTheme(AppRuntime.resourceOpener.openAsset("night_mode").let { stream ->
                        JSONObject(JSONTokener(FileUtil.readString(stream)))
                    })
                } catch (e: Exception) {
                    // On a read or parse failure the error is shown and the method returns before
                    // the restart, so the main screen keeps its current theme.
                    UiUtil.showExceptionDialog(activity, e, null)
                    return
                }
            } else {
                // Clearing the saved theme turns night mode off for the next start of the main
                // screen.
                ThemeLoader.saveTheme(null)
            }
            // Reached after a successful save or clear; restarting the main screen applies the
            // saved theme to it.
            MainActivity.start(activity)
        }
    }
}
