package com.linecorp.linelite.ui.android.setting;

import app.agreement.account.AuthStore;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.base.ImageUtilException;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.MyProfileViewModel;
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.SettingsViewModel;
import com.linecorp.linelite.ui.android.widget.MyLineIdTextView;
import com.linecorp.linelite.ui.android.widget.MyProfileTextView;
import com.linecorp.linelite.ui.android.widget.RoundThumbnailImageView;
import com.linecorp.linelite.ui.android.widget.SettingCheckableListItem02;

import constant.LiteThemeColor;

import app.annotations.FieldViewId;
import app.callback.GalleryMenu;
import app.ui.dialog.ContextErrorHandler;
import app.image.ImageRotator;
import app.main.menu.StringTransformer;
import app.util.Callback2;
import app.util.LoadingErrorListener;
import app.util.StringUtil;
import app.viewmodel.ViewModelRegistry;
import app.viewmodel.ViewModelResult;
import app.viewmodel.ViewModelStore;
import app.viewmodel.task.TogglePostToMyHomeTask;
import app.viewmodel.task.UpdateDisplayNameTask;
import app.viewmodel.task.UpdateProfileTask;
import app.viewmodel.task.UpdateStatusMessageCommand;
import app.res.Localization;
import app.ui.base.BaseActivity;
import app.ui.bitmap.UiUtil;
import app.core.AppRuntime;
import app.chat.api.AppUtilKt;
import app.rpc.result.Settings2;

import java.io.File;
import java.io.IOException;

/**
 * Own-profile settings screen. It listens to both the profile and the settings view models, and
 * every tappable row is routed through onClick.
 */
public class SettingMyProfileActivity extends BaseActivity implements View.OnClickListener {

    public MyProfileViewModel profileViewModel;
    public SettingsViewModel settingsViewModel;

    public static Intent createIntent(Context from) {
        return new Intent(from, SettingMyProfileActivity.class);
    }

    @FieldViewId(R.id.my_profile_iv_profile)
    public RoundThumbnailImageView ivThumbnail;

    @FieldViewId(R.id.my_profile_tv_display_name)
    public MyProfileTextView tvDisplayName;

    @FieldViewId(R.id.my_profile_label_phone_number)
    public TextView labelPhoneNumber;

    @FieldViewId(R.id.my_profile_tv_phone_number)
    public MyProfileTextView tvPhoneNumber;

    @FieldViewId(R.id.my_profile_tv_status_messagte)
    public MyProfileTextView tvStatusMessage;

    @FieldViewId(R.id.my_profile_tv_line_id)
    public MyLineIdTextView tvLineId;

    @FieldViewId(R.id.my_profile_btn_profile_image_post_to_myhome)
    public SettingCheckableListItem02 btnProfileImagePostToMyHome;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_profile);

        setTitle(Localization.getMessage(372));
        setTextFromResource(R.id.my_profile_label_display_name, 340);
        setTextFromResource(R.id.my_profile_label_status_messagte, 538);
        setTextFromResource(R.id.my_profile_label_line_id, 249);

        // Both label the row with message 365; for verified accounts the number is filled in later
        // by onResult. Otherwise the field switches to the PHONE_NUMBER type.
        if (AppRuntime.isAccountVerified()) {
            labelPhoneNumber.setText(Localization.getMessage(365));
        } else {
            labelPhoneNumber.setText(Localization.getMessage(365));
            tvPhoneNumber.setType(MyProfileTextView.Type.PHONE_NUMBER);
        }

        findViewById(R.id.my_profile_btn_display_name).setOnClickListener(this);
        findViewById(R.id.my_profile_btn_status_message).setOnClickListener(this);
        findViewById(R.id.my_profile_btn_line_id).setOnClickListener(this);

        ivThumbnail.setMetadata(AppRuntime.getLineAccountInfo().getProfileMetadata());

        btnProfileImagePostToMyHome.tvTitle.setText(Localization.getMessage(524));
        btnProfileImagePostToMyHome.tvContent.setText(Localization.getMessage(525));

        setOnClickListeners(this, ivThumbnail, btnProfileImagePostToMyHome);

        tvDisplayName.setType(MyProfileTextView.Type.DISPLAY_NAME);
        // An empty status message is shown as placeholder message 426 instead of a blank row.
        tvStatusMessage.bind(MyProfileTextView.Type.STATUS_MESSAGE, new StringTransformer() {
            @Override
            public String transform(String value) {
                return StringUtil.isEmpty(value) ? Localization.getMessage(426) : value;
            }
        });
        tvLineId.setLineId(null);

        // The listener is added before the load call, so a result delivered during loadProfile or
        // loadSettings still reaches this activity.
        ViewModelStore viewModel = ViewModelRegistry.instance.getViewModel(MyProfileViewModel.class);
        viewModel.addListener(this);
        profileViewModel = (MyProfileViewModel) viewModel;
        profileViewModel.loadProfile();

        viewModel = ViewModelRegistry.instance.getViewModel(SettingsViewModel.class);
        viewModel.addListener(this);
        settingsViewModel = (SettingsViewModel) viewModel;
        settingsViewModel.loadSettings();

        LiteThemeColor.FG1.<View>apply(tvPhoneNumber,
                findViewById(R.id.my_profile_label_display_name),
                findViewById(R.id.my_profile_label_status_messagte),
                findViewById(R.id.my_profile_label_line_id)
        );
    }

    @Override
    public void onDestroy() {
        // The null checks cover an onCreate that ended before the view models were assigned.
        // Removing the listeners stops callbacks into a destroyed activity.
        super.onDestroy();

        ViewModelRegistry viewModelRegistry = ViewModelRegistry.instance;
        if (profileViewModel != null) {
            profileViewModel.removeListener(this);
        }
        if (settingsViewModel != null) {
            settingsViewModel.removeListener(this);
        }
    }

    @Override
    public void onException(Throwable error) {
        // Errors from either view model end up here. The progress dialog is closed first, so it
        // never stays over the error dialog.
        dismissProgressDialog();
        UiUtil.showExceptionDialog(this, error, null);
    }

    @Override
    public void onResult(Object ret) {
        dismissProgressDialog();

        // Only an UPDATE_SETTINGS result refreshes the checkbox and phone number. Any other result
        // just dismisses the progress dialog.
        if (ret instanceof ViewModelResult) {
            ViewModelResult result = (ViewModelResult) ret;
            if (!MyProfileViewModel.CallbackType.UPDATE_LOAD_PROFILE.equals(result.callback)
                    && SettingsViewModel.CallbackType.UPDATE_SETTINGS.equals(result.callback)) {
                btnProfileImagePostToMyHome.checkbox.setChecked(settingsViewModel.profileImagePostToMyhome);
                // The phone number is written only for verified accounts, and an empty number
                // shows message 495.
                if (AppRuntime.isAccountVerified()) {
                    if (StringUtil.isEmpty(AuthStore.instance.getAuthorizedPhoneNumber(""))) {
                        tvPhoneNumber.setText(Localization.getMessage(495));
                    } else {
                        tvPhoneNumber.setText(AuthStore.instance.getAuthorizedPhoneNumber(""));
                    }
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.my_profile_btn_display_name:
                UiUtil.startPromptActivity(SettingMyProfileActivity.this,
                        Localization.getMessage(340),
                        profileViewModel.displayName,
                        "",
                        1,
                        20,
                        true,
                        new Callback2() {
                            @Override
                            public void onResult2(Object returnValue) {
                                MyProfileViewModel viewModel = profileViewModel;
                                // The prompt result is trimmed before the update is queued, so
                                // leading or trailing spaces are never sent.
                                String displayName = returnValue.toString().trim();
                                LoadingErrorListener listener = new LoadingErrorListener(SettingMyProfileActivity.this);
                                viewModel.taskQueue.enqueue(new UpdateDisplayNameTask(viewModel, listener, displayName));
                            }
                        });
                break;

            case R.id.my_profile_btn_profile_image_post_to_myhome:
                LoadingErrorListener toggleListener = new LoadingErrorListener(this) {
                    @Override
                    public void onSuccess(Object result) {
                        // The checkbox is set from the Settings2 the task returns, so it shows the
                        // state after the toggle. A result of another type leaves it unchanged.
                        if (result instanceof Settings2) {
                            Settings2 settings = (Settings2) result;
                            btnProfileImagePostToMyHome.checkbox.setChecked(settings.privacyProfileImagePostToMyhome);
                        }
                    }
                };
                settingsViewModel.taskQueue.enqueue(new TogglePostToMyHomeTask(settingsViewModel, toggleListener));
                break;

            case R.id.my_profile_btn_status_message:
                UiUtil.startPromptActivity(SettingMyProfileActivity.this,
                        Localization.getMessage(373),
                        profileViewModel.statusMessage,
                        "",
                        0,
                        500,
                        false,
                        new Callback2() {
                            @Override
                            public void onResult2(Object returnValue) {
                                MyProfileViewModel viewModel = profileViewModel;
                                // Trimmed like the display name, so an all-space entry is sent as
                                // an empty status message.
                                String statusMessage = returnValue.toString().trim();
                                LoadingErrorListener listener = new LoadingErrorListener(SettingMyProfileActivity.this);
                                viewModel.taskQueue.enqueue(new UpdateStatusMessageCommand(viewModel, listener, statusMessage));
                            }
                        });
                break;

            case R.id.my_profile_btn_line_id:
                // The Line ID screen opens only when no ID is set and the account is not verified.
                // In every other case the tap does nothing.
                if (StringUtil.isEmpty(profileViewModel.lineId) && !AppRuntime.isAccountVerified()) {
                    startActivity(new Intent(this, SettingLineIdActivity.class));
                }
                break;

            case R.id.my_profile_iv_profile:
                GalleryMenu.instance.showImageMenu(
                        SettingMyProfileActivity.this,
                        new ContextErrorHandler(SettingMyProfileActivity.this) {
                            @Override
                            public void onUriReady(Uri pictureUri) {
                                // Photo flow: pick, rotate, decode with a 200 by 200 target, write
                                // to a temp file at quality 95, then queue the upload.
                                ImageRotator.instance.rotateImage(
                                        pictureUri,
                                        new ContextErrorHandler(SettingMyProfileActivity.this) {
                                            @Override
                                            public void onUriReady(Uri rotatedUri) {
                                                try {
                                                    Bitmap bitmap = AppUtilKt.decodeSampledBitmap(rotatedUri, 200, 200);
                                                    File outputFile = AppUtilKt.saveBitmapToTempFile(bitmap, 95);
                                                    // The bitmap is recycled once it is written, because
                                                    // the task only needs the file path.
                                                    bitmap.recycle();

                                                    // The progress dialog opens only after decode and
                                                    // save succeed, so those failures show an error with
                                                    // no dialog left open. It is dismissed in onResult
                                                    // or onException once the view model reports.
                                                    SettingMyProfileActivity.this.showProgressDialog();
                                                    MyProfileViewModel viewModel = profileViewModel;
                                                    viewModel.taskQueue.enqueue(
                                                            new UpdateProfileTask(viewModel, viewModel, outputFile.getAbsolutePath()));

                                                } catch (IOException ioe) {
                                                    UiUtil.showExceptionDialog(SettingMyProfileActivity.this, ioe, null);

                                                } catch (ImageUtilException e) {
                                                    UiUtil.showExceptionDialog(SettingMyProfileActivity.this, e, null);
                                                }
                                            }
                                        }
                                );
                            }
                        }
                );
                break;
        }
    }
}
