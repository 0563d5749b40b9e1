/*
 * Clears a search edit layout when clicked: it leaves editing mode, empties the text, refreshes
 * the input state and hides the cancel control.
 */
package app.main.menu;

import android.view.View;

import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout;

public class ClearClickListener implements View.OnClickListener {
    public final CommonEditTextLayout layout;

    public ClearClickListener(CommonEditTextLayout layout) {
        super();
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.setEditingLayout(false);
        layout.editText.setText("");
        // The refresh comes after the text is cleared, so the layout's state reflects the
        // now-empty field.
        layout.updateInputState();
        layout.cancelLayout.setVisibility(View.GONE);
    }
}
