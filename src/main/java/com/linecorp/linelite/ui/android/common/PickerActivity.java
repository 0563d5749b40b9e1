/*
 * Acts as a one-shot bridge between app screens and pickers. It turns a request type into a
 * started picker, then hands the returned value to a callback kept in a static holder.
 * createIntent stores the type under "reqType". onCreate reads that type and launches the matching
 * picker, using the type number itself as the request code. onActivityResult switches on that same
 * number, forwards the picked URI, string or ID list to the holder for that kind of request, and
 * then closes the activity. The holder callback must therefore be registered before this activity
 * starts.
 */
package com.linecorp.linelite.ui.android.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.ui.android.imagepicker.GroupDefaultProfilePickerActivity;
import com.linecorp.linelite.ui.android.register.SelectCountryActivity;
import com.linecorp.linelite.ui.android.share.ForwardPickerActivity;

import app.callback.CallbackHolder;
import app.callback.CropResultHolder;
import app.callback.GalleryMenu;
import app.callback.ListenerHolder;
import app.callback.PickResultHolder;
import app.callback.PickerLauncher;
import app.callback.ResultCallbackHolder;
import app.res.Localization;
import app.ui.base.BaseActivity;
import app.ui.dialog.ResultCallback;

import java.util.ArrayList;

public class PickerActivity extends BaseActivity {

    /**
     * Set once in onCreate from the launching intent; its value is reused as the
     * startActivityForResult request code, which is why both switches use the same numbers.
     */
    public int requestType;

    /**
     * onCreate reads reqType from the extras bundle, so this activity must be launched with an
     * intent built here; an intent with no extras would make getExtras() return null.
     */
    public static Intent createIntent(Context context, int requestType) {
        Intent intent = new Intent(context, PickerActivity.class);
        intent.putExtra("reqType", requestType);
        return intent;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are forwarded; a cancelled pick skips every holder and goes
        // straight to finish().
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Codes 100 and 102 both notify GalleryMenu, so the system image chooser and the
                // group default profile picker feed the same consumer.
                case 100: // 갤러리에서 선택한 이미지
                    GalleryMenu.instance.notifyPicked(data.getData());
                    break;
                case 101:
                    Uri videoUri = data.getData();
                    // The video URI goes to the crop holder's callback; when no callback is
                    // registered the URI is dropped.
                    ResultCallback videoCallback = CropResultHolder.instance.callback;
                    if (videoCallback != null) {
                        videoCallback.onUriReady(videoUri);
                    }
                    break;
                case 102: // 갤러리에서 선택한 이미지
                    GalleryMenu.instance.notifyPicked(data.getData());
                    break;
                case 201: // 기본 벨소리 선택
                    // The ringtone picker returns its choice in an extra rather than in getData(),
                    // so this case reads the parcelable extra instead.
                    Uri uri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
                    ResultCallback ringtoneCallback = PickResultHolder.instance.callback;
                    if (ringtoneCallback != null) {
                        ringtoneCallback.onUriReady(uri);
                    }
                    break;
                case 301: // 내부 저장소 데이터 선택
                    Uri fileUri = data.getData();
                    // Files picked with any MIME type are passed to the shared result holder, and
                    // only when a callback is registered.
                    ResultCallback fileCallback = ResultCallbackHolder.instance.callback;
                    if (fileCallback != null) {
                        fileCallback.onUriReady(fileUri);
                    }
                    break;
                case 501: // QR스캔 이미지
                    String result = data.getStringExtra("SCAN_RESULT");
                    Uri intent_uri = Uri.parse(result);
                    break;
                case 601: // 국가코드 선택
                    String code = data.getStringExtra("EXTRA_COUNTRY_CODE");
                    ListenerHolder.listener.onResult(code);
                    break;
                case 701: // 전달
                    ArrayList<String> chatIds = data.getStringArrayListExtra("EXTRA_CHAT_ID_LIST");
                    CallbackHolder.callback.onChatsSelected(chatIds);
                    break;
                case 401:
                case 402:
                case 403:
                    // All three member-picker modes return under one result key and report to one
                    // PickerLauncher callback; the mode only changed how SelectMembersActivity was
                    // opened.
                    ArrayList<String> result_micList = data.getStringArrayListExtra("RESULT_KEY_SELECTED_MID_LIST");
                    PickerLauncher.PickerCallback pickerCallback = PickerLauncher.instance.callback;
                    if (pickerCallback != null) {
                        pickerCallback.onPicked(result_micList);
                    }
                    break;
                default:
                    break;
            }
        }
        // finish() runs after every result, including cancellations, so this activity never
        // outlives a single pick.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The number read here selects both the picker to launch and, later, the branch in
        // onActivityResult.
        requestType = getIntent().getExtras().getInt("reqType");
        Intent intent = null;
        switch (requestType) {
            // Wrapping the GET_CONTENT intent in a chooser lets the user pick the source app; the
            // chooser title comes from the localized message table.
            case 100: // 갤러리 → 사진 1장만 선택
                intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, Localization.getMessage(369)), 100);
                break;
            case 101: // 동영상 선택
                intent = new Intent();
                intent.setType("video/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, Localization.getMessage(369)), 101);
                break;
            case 102:
                intent = new Intent(this, GroupDefaultProfilePickerActivity.class);
                startActivityForResult(intent, 102);
                break;
            case 201: // 기본 벨소리 선택
                // Opens the system ringtone picker for notification sounds, with the silent and
                // default entries hidden, so the result is always a concrete sound.
                intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, Localization.getMessage(541));
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, false);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, false);
                intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
                startActivityForResult(intent, 201);
                break;
            case 301: // 내부 저장소 데이터 선택
                intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("*/*");
                startActivityForResult(intent, 301);
                break;
            case 401:
                // The PickerLauncher callback's current selection is passed as
                // SelectMembersActivity's exclude list, so members already chosen are filtered out
                // of the new search.
                startActivityForResult(SelectMembersActivity.createIntent(this, SelectMembersParam.ShareContact, SelectMembersActivity.getSelectedMidList()), 401);
                return;
            case 402:
                startActivityForResult(SelectMembersActivity.createIntent(this, SelectMembersParam.Invite, SelectMembersActivity.getSelectedMidList()), 402);
                return;
            case 403:
                startActivityForResult(SelectMembersActivity.createIntent(this, SelectMembersParam.StartChat, SelectMembersActivity.getSelectedMidList()), 403);
                break;
            case 501: // QR스캔 이미지
                // Starting an activity by action string throws when no installed app handles it;
                // the catch then opens a store listing for a scanner app and closes this activity.
                try {
                    intent = new Intent("com.google.zxing.client.android.SCAN");
                    intent.putExtra("SCAN_MODE", "QR_CODE_MODE");
                    startActivityForResult(intent, 501);
                } catch (Exception e) {
                    Uri marketUri = Uri.parse("market://details?id=com.google.zxing.client.android");
                    Intent marketIntent = new Intent(Intent.ACTION_VIEW, marketUri);
                    startActivity(marketIntent);
                    finish();
                }
                break;
            case 601: // 국가코드 선택
                // The selected country code comes back in the EXTRA_COUNTRY_CODE result extra and
                // is handled by the 601 branch above.
                startActivityForResult(new Intent(this, SelectCountryActivity.class), 601);
                break;
            case 701: // 전달 대화방 선택
                // The chosen chat IDs come back in the EXTRA_CHAT_ID_LIST result extra and go to
                // CallbackHolder in the 701 branch above.
                startActivityForResult(new Intent(this, ForwardPickerActivity.class), 701);
                break;
            default:
                break;
        }
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Any IllegalStateException from the platform call is logged instead of propagated, so a
        // refused orientation change does not stop the activity.
        try {
            super.setRequestedOrientation(requestedOrientation);
        } catch (IllegalStateException e) {
            LOG.logFullException(e, "");
        }
    }
}
