/*
 * Keeps a search layout's icon and input state in step with its text after every edit; the other
 * two TextWatcher callbacks are empty.
 */
package app.main.menu;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

public class SearchTextWatcher implements TextWatcher {
    public final CommonEditTextLayout layout;

    public SearchTextWatcher(CommonEditTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The icon is hidden only when the field has text; an empty field leaves the icon's
        // visibility unchanged in this method.
        if (layout.editText.getText() != null) {
            if (!TextUtils.isEmpty(layout.editText.getText().toString())) {
                layout.searchIcon.setVisibility(layout.editText.getText().toString().length() > 0 ?
                        View.GONE : View.VISIBLE);
            }
        }
        // Runs on every change, including when the text becomes empty.
        layout.updateInputState();
    }
}
