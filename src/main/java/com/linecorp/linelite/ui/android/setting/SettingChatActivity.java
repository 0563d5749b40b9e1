/*
 * Shows the chat settings screen and writes the user's choices to the stored settings in
 * Settings2, or through a shared SettingsViewModel for settings that go through the view model.
 * onCreate fills in the fixed titles, registers the activity as a view-model listener, asks the
 * model to refresh and draws the current values. Each row click either writes a setting directly
 * and redraws, or opens an option or confirm dialog whose entries do that. updateSettingViews is
 * the single place that turns stored values and view-model fields into row text, checkbox state
 * and visibility, and it is rerun after every change and on each result. Switching night mode can
 * reload the theme and restart the main activity.
 */
package com.linecorp.linelite.ui.android.setting;

import a.a.a.c.theme.App;
import a.a.a.c.theme.ThemeManager;
import app.chat.history2.ChatUtil;
import app.rpc.result.Settings2;
import app.settings.MemberLimit;
import app.lite.core.module.service.test.UiTestProto2;
import app.ui.base.BaseActivity;
import app.ui.util.FileUtils;
import app.util.LoadingErrorListener;
import app.util.NamedRunnable;
import app.ui.bitmap.UiUtil;
import app.viewmodel.store.ViewModelBase;
import app.viewmodel.ViewModelRegistry;
import app.locale.xlt.XltMessageLoader;
import app.ui.bind.FieldResId;
import support.data.meta.MetaDataItem;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.ui.android.main.MainActivity;
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem01;
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem02;
import com.linecorp.linelite.ui.android.widget.SettingListItem01;
import com.linecorp.linelite.ui.android.widget.SettingListItem02;

import java.util.ArrayList;
import java.util.List;

/**
 * chat settings
 * photo quality / display mode / night mode / font size / letter sealing / calls
 */
public class SettingChatActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Builds the explicit intent that opens this screen; the caller supplies the context and
     * starts it.
     */
    public static Intent createIntent(Context c) {
        return new Intent(c, SettingChatActivity.class);
    }

    /**
     * Each widget field is tied by FieldResId to a row of activity_setting_chat; onCreate uses
     * them straight after setContentView.
     */
    @FieldResId(R.id.setting_chat_btn_letter_sealing) public SettingCheckableListItem02 btnLetterSealing;
    @FieldResId(R.id.setting_chat_btn_photo_quality) public SettingListItem02 btnPhotoQuality;
    @FieldResId(R.id.setting_chat_btn_send_text_by_enter_key) public SettingCheckableListItem01 btnSendTextByEnterKey;

    @FieldResId(R.id.setting_chat_btn_screen_display_mode)  public SettingListItem02 btnScreenDisplayMode;
    @FieldResId(R.id.setting_chat_btn_screen_night_mode)    public SettingListItem02 btnScreenNightMode;
    @FieldResId(R.id.setting_chat_btn_font_size)            public SettingListItem02 btnFontSize;

    @FieldResId(R.id.setting_chat_btn_allow_receive_call) public SettingCheckableListItem02 btnAllowReceiveCall;

    @FieldResId(R.id.setting_chat_btn_clear_history) public SettingListItem01 btnClearChatHistory;

    /**
     * The shared settings model from ViewModelRegistry, kept so that onDestroy can remove the same
     * listener it added and the views can read letterSealingEnabled and allowReceiveCall.
     */
    public SettingsViewModel newvm;

    /**
     * The labels are looked up once, when the activity is constructed, and reused both as row text
     * and as option-dialog entries so the two always match.
     */
    public String displayModeAutoLabel = XltMessageLoader.getMessage(414);
    public String displayModePortraitLabel = XltMessageLoader.getMessage(416);
    public String displayModeLandscapeLabel = XltMessageLoader.getMessage(415);
    /**
     * The extra-small label is the small message written twice with a space between.
     */
    public String fontSizeXSmallLabel = XltMessageLoader.getMessage(412) + " " + XltMessageLoader.getMessage(412);
    public String fontSizeSmallLabel = XltMessageLoader.getMessage(412);
    public String fontSizeNormalLabel = XltMessageLoader.getMessage(411);
    public String fontSizeLargeLabel = XltMessageLoader.getMessage(410);
    public String fontSizeXLargeLabel = XltMessageLoader.getMessage(409);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_chat);

        setTitle(XltMessageLoader.getMessage(606));

        btnPhotoQuality.tvTitle.setText(XltMessageLoader.getMessage(466));

        btnClearChatHistory.tvTitle.setText(XltMessageLoader.getMessage(422));

        btnSendTextByEnterKey.tvTitle.setText(XltMessageLoader.getMessage(407));
        btnSendTextByEnterKey.checkbox.setChecked(Settings2.sendTextByEnterKey.getBoolean());

        btnScreenDisplayMode.tvTitle.setText(XltMessageLoader.getMessage(413));
        btnScreenNightMode.tvTitle.setText(XltMessageLoader.getMessage(417));

        btnFontSize.tvTitle.setText(XltMessageLoader.getMessage(408));

        btnLetterSealing.tvTitle.setText(XltMessageLoader.getMessage(405));
        btnLetterSealing.tvContent.setText(XltMessageLoader.getMessage(406));

        btnAllowReceiveCall.tvTitle.setText(XltMessageLoader.getMessage(471));
        btnAllowReceiveCall.tvContent.setText(XltMessageLoader.getMessage(472));

        // All eight rows share this activity's onClick, which tells them apart by view id.
        setClickListeners(this, btnPhotoQuality, btnClearChatHistory, btnSendTextByEnterKey,
                btnScreenDisplayMode, btnScreenNightMode, btnFontSize,btnLetterSealing, btnAllowReceiveCall);

        // regist settings listener
        ViewModelBase vm = ViewModelRegistry.instance.getViewModel(SettingsViewModel.class);
        // The listener is added before refresh is called, so a result from the refresh can reach
        // onResult and onException.
        vm.addListener(this);
        newvm = (SettingsViewModel) vm;
        newvm.refresh();

        // Draws the stored values at once rather than leaving the rows empty until a result comes
        // in.
        updateSettingViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from the registry-held model so it keeps no reference to a destroyed
        // activity.
        newvm.removeListener(this);
    }

    @Override
    public void onResult(Object result) {
        // A result closes any progress dialog and redraws every row, which is how the
        // letter-sealing and call checkboxes pick up new view-model values.
        dismissProgressDialog();
        updateSettingViews();
    }

    @Override
    public void onException(Throwable e) {
        dismissProgressDialog();
        // A failure closes the progress dialog and shows the error, leaving the rows as they were.
        UiUtil.showErrorDialog(this, e, null);
    }

    public void updateSettingViews() {
        // photo quality
        btnPhotoQuality.tvContent.setText(ImageTransferOption.parse(Settings2.sendReceivePictureQualityV2.get()).getXltValue());

        // The auto label is the starting value, so the row still gets text if the switch matches
        // no case.
        String displayModeText = displayModeAutoLabel;
        switch(ScreenDisplayMode.parse(Settings2.screenDisplayMode.get())) {
        case AUTO:
            displayModeText = displayModeAutoLabel;
            break;
        case PORTRAIT:
            displayModeText = displayModePortraitLabel;
            break;
        case LANDSCAPE:
            displayModeText = displayModeLandscapeLabel;
            break;
        }
        btnScreenDisplayMode.tvContent.setText(displayModeText);

        // The night-mode row is shown, and its text set, only when isLollipopOrLater is true;
        // otherwise it is hidden and its text is not updated.
        if (ChatUtil.isLollipopOrLater()) {
            UiUtil.setVisible(new View[]{btnScreenNightMode});
            btnScreenNightMode.tvContent.setText(ScreenNightMode.parse(Settings2.screenNightMode.get()).getXltValue());
        } else {
            UiUtil.setGone(new View[]{btnScreenNightMode});
        }

        // Normal is the fallback text if the stored font size matches no case.
        String fontSizeText = fontSizeNormalLabel;
        switch(ChatMessageFontSize.parse(Settings2.chatMessageFontSize.get())) {
        case XSMALL:
            fontSizeText = fontSizeXSmallLabel;
            break;
        case SMALL:
            fontSizeText = fontSizeSmallLabel;
            break;
        case NORMAL:
            fontSizeText = fontSizeNormalLabel;
            break;
        case LARGE:
            fontSizeText = fontSizeLargeLabel;
            break;
        case XLARGE:
            fontSizeText = fontSizeXLargeLabel;
            break;
        }
        btnFontSize.tvContent.setText(fontSizeText);

        // Visibility is first set from the E2eeSupport flag.
        btnLetterSealing.setVisibility(MemberLimit.E2eeSupport.isEnabled() ? View.VISIBLE : View.GONE);
        btnLetterSealing.checkbox.setChecked(newvm.letterSealingEnabled);

        btnAllowReceiveCall.checkbox.setChecked(newvm.allowReceiveCall);

        // This check runs last, so when isMidReady is true the letter-sealing row is hidden even
        // if E2eeSupport had just made it visible.
        if (App.isMidReady()) {
            UiUtil.setGone(new View[]{btnLetterSealing});
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.setting_chat_btn_photo_quality:
            // Only the LOW and NORMAL qualities are offered; each choice stores the option's value
            // and redraws so the row shows the new label.
            UiUtil.showOptionDialog(this, new NamedRunnable[]{
                    new NamedRunnable(ImageTransferOption.LOW.getXltValue()) {
                        @Override public void run() {
                            Settings2.sendReceivePictureQualityV2.set(ImageTransferOption.LOW.getValue());
                            updateSettingViews();
                        }
                    },
                    new NamedRunnable(ImageTransferOption.NORMAL.getXltValue()) {
                        @Override public void run() {
                            Settings2.sendReceivePictureQualityV2.set(ImageTransferOption.NORMAL.getValue());
                            updateSettingViews();
                        }
                    }
            });
            break;
        case R.id.setting_chat_btn_clear_history:
            // History is cleared only after the user confirms with OK; progress and errors go to
            // the LoadingErrorListener.
            UiUtil.showOkDialog(this, XltMessageLoader.getMessage(67), new Runnable() {
                @Override public void run() {
                    newvm.clearChatHistory(new LoadingErrorListener(getContext2()));
                }
            });
            break;
        case R.id.setting_chat_btn_send_text_by_enter_key:
            // The checkbox is set from the stored value after the toggle, not flipped by itself,
            // so the two cannot drift apart.
            Settings2.sendTextByEnterKey.toggle();
            btnSendTextByEnterKey.checkbox.setChecked(Settings2.sendTextByEnterKey.getBoolean());
            break;
        // display
        case R.id.setting_chat_btn_screen_display_mode:
            // Each choice stores the mode, applies the orientation at once and then redraws the
            // row.
            UiUtil.showOptionDialog(this, new NamedRunnable[]{
                    new NamedRunnable(displayModeAutoLabel) {
                        @Override public void run() {
                            Settings2.screenDisplayMode.set(ScreenDisplayMode.AUTO.getValue());
                            applyScreenOrientation();
                            updateSettingViews();
                        }
                    },
                    new NamedRunnable(displayModePortraitLabel) {
                        @Override public void run() {
                            Settings2.screenDisplayMode.set(ScreenDisplayMode.PORTRAIT.getValue());
                            applyScreenOrientation();
                            updateSettingViews();
                        }
                    },
                    new NamedRunnable(displayModeLandscapeLabel) {
                        @Override public void run() {
                            Settings2.screenDisplayMode.set(ScreenDisplayMode.LANDSCAPE.getValue());
                            applyScreenOrientation();
                            updateSettingViews();
                        }
                    }
            });
            break;
        case R.id.setting_chat_btn_screen_night_mode:
            // The effective night state is captured before the dialog opens, so each choice can
            // tell whether it actually changed the look.
            final boolean wasNightMode = ScreenNightMode.isEnabledNightMode();
            UiUtil.showOptionDialog(this, new NamedRunnable[]{
                    new NamedRunnable(XltMessageLoader.getMessage(418)) {
                        @Override public void run() {
                            // Picking AUTO asks for confirmation first; nothing is stored unless
                            // OK is pressed.
                            UiUtil.showOkDialog(getContext2(), XltMessageLoader.getMessage(419), new Runnable() {
                                @Override public void run() {
                                    Settings2.screenNightMode.set(ScreenNightMode.AUTO.getValue());
                                    updateSettingViews();
                                    // The restart happens only on a real change; for example,
                                    // picking AUTO while the effective state is on and stays on
                                    // writes the setting but does not restart.
                                    if (wasNightMode != ScreenNightMode.isEnabledNightMode()) {
                                        applyNightModeAndRestart();
                                    }
                                }
                            });
                        }
                    },
                    new NamedRunnable(XltMessageLoader.getMessage(421)) {
                        @Override public void run() {
                            Settings2.screenNightMode.set(ScreenNightMode.ON.getValue());
                            updateSettingViews();
                            if (wasNightMode != ScreenNightMode.isEnabledNightMode()) {
                                applyNightModeAndRestart();
                            }
                        }
                    },
                    new NamedRunnable(XltMessageLoader.getMessage(420)) {
                        @Override public void run() {
                            Settings2.screenNightMode.set(ScreenNightMode.OFF.getValue());
                            updateSettingViews();
                            if (wasNightMode != ScreenNightMode.isEnabledNightMode()) {
                                applyNightModeAndRestart();
                            }
                        }
                    }
            });
            break;
        case R.id.setting_chat_btn_font_size:
            // The list has four entries, or five when UiTestProto2.enable is on and the
            // extra-small choice is put first.
            List<NamedRunnable> fontSizeOptions = new ArrayList<NamedRunnable>();
            if (UiTestProto2.enable.isEnabled()) {
                fontSizeOptions.add(new NamedRunnable(fontSizeXSmallLabel) {
                    @Override public void run() {
                        Settings2.chatMessageFontSize.set(ChatMessageFontSize.XSMALL.getValue());
                        updateSettingViews();
                    }
                });
            }
            fontSizeOptions.add(new NamedRunnable(fontSizeSmallLabel) {
                @Override public void run() {
                    Settings2.chatMessageFontSize.set(ChatMessageFontSize.SMALL.getValue());
                    updateSettingViews();
                }
            });
            fontSizeOptions.add(new NamedRunnable(fontSizeNormalLabel) {
                @Override public void run() {
                    Settings2.chatMessageFontSize.set(ChatMessageFontSize.NORMAL.getValue());
                    updateSettingViews();
                }
            });
            fontSizeOptions.add(new NamedRunnable(fontSizeLargeLabel) {
                @Override public void run() {
                    Settings2.chatMessageFontSize.set(ChatMessageFontSize.LARGE.getValue());
                    updateSettingViews();
                }
            });
            fontSizeOptions.add(new NamedRunnable(fontSizeXLargeLabel) {
                @Override public void run() {
                    Settings2.chatMessageFontSize.set(ChatMessageFontSize.XLARGE.getValue());
                    updateSettingViews();
                }
            });
            // The zero-length array only supplies the element type; toArray returns a new array
            // sized to the list.
            UiUtil.showOptionDialog(this, fontSizeOptions.toArray(new NamedRunnable[0]));
            break;
        case R.id.setting_chat_btn_letter_sealing:
            // The checkbox is not changed here; it follows newvm.letterSealingEnabled the next
            // time updateSettingViews runs.
            newvm.toggleLetterSealing(new LoadingErrorListener(getContext2()));
            break;
        case R.id.setting_chat_btn_allow_receive_call:
            // The same applies here: the checkbox is redrawn from newvm.allowReceiveCall rather
            // than set directly.
            newvm.toggleAllowReceiveCall(new LoadingErrorListener(getContext2()));
            break;
        }
    }

    /**
     * Called only after the stored night setting has been changed and the effective state has
     * flipped, so it reads the new state.
     */
    public final void applyNightModeAndRestart() {
        if (ScreenNightMode.isEnabledNightMode()) {
            try {
                // The night theme is read from the session's night_mode resource and passed to
                // ThemeManager as metadata.
                MetaDataItem theme = new MetaDataItem(FileUtils.read(App.instance.sessionHolder.getResource("night_mode")));
                ThemeManager.instance.setSettings(theme);
            } catch (Exception e) {
                // If loading fails, the error is shown and the method returns before the restart,
                // so the current theme stays in place.
                UiUtil.showErrorDialog(this, e, null);
                return;
            }
        } else {
            // Passing null to setSettings is this code's way of clearing the theme override when
            // night mode is off.
            ThemeManager.instance.setSettings((MetaDataItem) null);
        }
        // The restart makes the new theme apply to the main activity.
        MainActivity.restart(getContext2());
    }
}
