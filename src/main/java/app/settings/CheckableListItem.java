/*
 * Shows a contact as a settings row with a check box. initViews looks the views up by id on each
 * bind. It fills in the name, the first phone number and the box state from the checked field.
 */
package app.settings;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.linecorp.linelite.R;

import app.chat.contact.ContactInfo;
import app.ui.dialog.ListItemBase;

public class CheckableListItem extends ListItemBase {
    /**
     * The row's check state lives here, not in the box; it starts false and the box is redrawn
     * from it on each bind.
     */
    public boolean checked;
    public ContactInfo contactInfo;

    public CheckableListItem(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Override  // app.ui.dialog.ListItemBase
    public int getLayoutId() {
        return R.layout.layout_setting_checkable_list_item_02;
    }

    @Override  // app.ui.dialog.ListItemBase
    public void initViews(View view) {
        ((TextView) view.findViewById(R.id.setting_list_item_title)).
                setText(this.contactInfo.name);
        ((TextView) view.findViewById(R.id.setting_list_item_content)).
                setText(this.contactInfo.getFirstTel());
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.setting_list_item_checkbox);
        checkBox.setChecked(this.checked);
        // The box only shows the row's state: the tap goes to the list's item click, which checks it.
        checkBox.setFocusable(false);
        checkBox.setClickable(false);
    }
}
