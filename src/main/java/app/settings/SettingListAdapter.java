/*
 * List adapter that keeps its own contact list, items2, and reports that list's size, zero at
 * first, from getItemCount.
 */
package app.settings;

import android.content.Context;

import app.chat.contact.ContactInfo;
import app.ui.dialog.ListItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class SettingListAdapter extends ListItemAdapter {
    public List<ContactInfo> items2;

    public SettingListAdapter(Context context) {
        super(context);
        this.items2 = new ArrayList<>();
    }

    public int getItemCount() {
        return this.items2.size();
    }
}
