/*
 * Marks or unmarks one contact as a favorite through updateContactSetting under
 * CONTACT_SETTING_FAVORITE. It runs as a cancelable job that returns null. The view model argument
 * is not stored.
 */
package app.viewmodel.task;

import com.linecorp.linelite.app.module.base.mvvm.viewmodel.ContactViewModel;

import app.chat.api.AppUtilKt;
import app.job.CancelableJob;
import app.rpc.result.ContactSetting;
import app.util.ResultCallback;

public class SetContactFavoriteCommand
extends CancelableJob {
    private final String contactId;
    private final boolean favorite;

    public SetContactFavoriteCommand(ContactViewModel contactViewModel, ResultCallback resultCallback, String string2, boolean bl) {
        super(resultCallback);
        this.contactId = string2;
        this.favorite = bl;
    }

    @Override
    public Object compute() {
        // The flag is sent as the text "true" or "false", since the setting value is a string.
        AppUtilKt.updateContactSetting(this.contactId, ContactSetting.CONTACT_SETTING_FAVORITE, String.valueOf(this.favorite));
        return null;
    }
}
