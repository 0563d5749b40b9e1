package app.ui.bitmap;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * No-op defaults so subclasses only write onTextChanged, which stays abstract.
 */
public abstract class TextWatcherAdapter implements TextWatcher {
    @Override
    public void afterTextChanged(Editable arg0) {
    }

    @Override
    public void beforeTextChanged(CharSequence arg0, int arg1,
                                        int arg2, int arg3) {
    }
}
