package app.ui.dialog;

import android.content.Context;

import app.ui.bitmap.UiUtil;
import app.util.ResultCallback;

/**
 * Result callback for screen actions whose success needs no handling: a failure shows the error
 * on context. Subclasses override onSuccess to act on the result.
 */
public class DefaultResultHandler implements ResultCallback {

    public final Context context;

    public DefaultResultHandler(Context context) {
        this.context = context;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onException(Throwable e) {
        UiUtil.showError(context, e);
    }
}
