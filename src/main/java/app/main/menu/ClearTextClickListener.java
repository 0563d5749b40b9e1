/*
 * Clears a registration input field on click, like the search variant. It then returns focus to
 * the field and shows the soft keyboard so typing can resume at once.
 */
package app.main.menu;

import android.view.View;

import com.linecorp.linelite.ui.android.widget.RegistrationEditTextLayout;

import app.ui.bitmap.UiUtil;

public class ClearTextClickListener implements View.OnClickListener {
    public final RegistrationEditTextLayout layout;

    public ClearTextClickListener(RegistrationEditTextLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setEditingLayout(false);
        layout.editText.setText("");
        layout.updateInputState();
        layout.cancelLayout.setVisibility(View.GONE);
        // Focus is requested before the keyboard is shown, since the soft input attaches to the
        // focused view.
        layout.editText.requestFocus();
        UiUtil.showSoftInput2(layout.editText);
    }
}
