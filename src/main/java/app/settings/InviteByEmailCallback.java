/*
 * Handles the result of an invite step for one contact on the email invite screen. On failure it
 * shows a localized toast and closes the activity. On success it builds an email intent from the
 * contact's emails, file and folder and starts it.
 */
package app.settings;

import android.content.Intent;
import android.widget.Toast;

import com.linecorp.linelite.ui.android.addfriends.InviteByEmailActivity;

import app.chat.contact.ContactInfo;
import app.res.Localization;
import app.ui.bitmap.UiUtil;
import app.util.ResultCallback;

public class InviteByEmailCallback implements ResultCallback {
    public final ContactInfo contactInfo;
    public final String file;

    public final String folder;
    public final InviteByEmailActivity activity;

    public InviteByEmailCallback(InviteByEmailActivity activity,
                          ContactInfo contactInfo, String file, String folder) {
        this.activity = activity;
        this.contactInfo = contactInfo;
        this.file = file;
        this.folder = folder;
    }

    @Override
    public void onException(final Throwable throwable) {
        Toast.makeText(this.activity, Localization.getMessage(179), Toast.LENGTH_SHORT).show();
        this.activity.finish();
    }

    @Override
    public void onSuccess(Object object) {
        Intent intent = InviteByEmailActivity.createEmailIntent(this.contactInfo.getEmails(), null, this.file, this.folder);
        // On success the activity stays open and is not finished here.
        UiUtil.startIntentSafely(this.activity, intent);
    }
}
