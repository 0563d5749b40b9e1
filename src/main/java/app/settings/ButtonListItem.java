package app.settings;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linecorp.linelite.R;

import app.chat.contact.ContactInfo;
import app.res.Localization;
import app.ui.dialog.ListItemBase;

import java.util.Vector;

/**
 * Settings row showing a contact's name, its first email address and a button.
 */
public class ButtonListItem extends ListItemBase {
    public ContactInfo contactInfo;

    public ButtonListItem(ContactInfo contactInfo) {
        this.contactInfo = contactInfo;
    }

    @Override  // app.ui.dialog.ListItemBase
    public int getLayoutId() {
        return R.layout.common_setting_button_list_item_02;
    }

    @Override  // app.ui.dialog.ListItemBase
    public void initViews(View view) {
        ((TextView) view.findViewById(R.id.setting_list_item_title)).setText(this.contactInfo.name);
        TextView textView = (TextView) view.findViewById(R.id.setting_list_item_content01);
        textView.setTextAppearance(view.getContext(), R.style.text_list_content02);
        Vector vector = this.contactInfo.emails;
        // A null or empty email list shows an empty string. Only the first address is ever
        // displayed.
        textView.setText(vector == null || vector.size() <= 0 ? "" :
                this.contactInfo.emails.get(0));
        Button button = (Button) view.findViewById(R.id.setting_list_item_button);
        button.setText(Localization.getMessage(251));
        // The button only labels the row: the tap goes to the list's item click (a focusable or
        // clickable child would take it, and a list row with one gets no item clicks).
        button.setFocusable(false);
        button.setClickable(false);
    }
}
