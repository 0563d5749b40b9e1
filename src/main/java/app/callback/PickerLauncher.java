/*
 * Stores a PickerCallback on a static singleton and starts PickerActivity with code 403.
 */
package app.callback;

import android.content.Context;

import com.linecorp.linelite.ui.android.common.PickerActivity;

import java.util.ArrayList;

public class PickerLauncher {
    public static PickerLauncher instance = new PickerLauncher();

    /**
     * Supplies the picker's settings (preselected paths, limit, title) and receives the picked
     * list.
     */
    public interface PickerCallback {
        public abstract void onPicked(ArrayList<String> pickedImages);
        public abstract ArrayList<String> getSelected();
        public abstract int getLimit();
        public abstract String getTitle();
    }

    public PickerCallback callback = null;

    /**
     * Each call replaces the stored callback before the activity starts.
     */
    public void startPicker(Context c, PickerCallback callback) {
        this.callback = callback;
        c.startActivity(PickerActivity.createIntent(c, 403));
    }
}
