/*
 * A row that supplies its own view, given a possibly recycled convertView.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.View;

public interface ListItem {
    View inflateView(Context context, View convertView);
}
