/*
 * Base row class. It inflates getLayoutId, reuses a recycled view only if that view was inflated
 * for the same class, then binds this item.
 */
package app.ui.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.linecorp.linelite.R;

import app.chat.api.AppUtilKt;

public abstract class ListItemBase implements ListItem {

    public boolean shouldReinflate() {
        return false;
    }

    @Override
    public final View inflateView(Context context, View convertView) {
        View view = convertView;

        // The class tag stops reuse of a view built from another subclass's layout. If
        // shouldReinflate returns true, every call inflates a fresh view.
        if (view == null || shouldReinflate() || view.getTag(R.id.tag_item_class) != getClass()) {
            view = LayoutInflater.from(context).inflate(getLayoutId(), null);
            view.setTag(R.id.tag_item_class, getClass());
        }
        // The plain tag always points to the current item. The injection steps then run before
        // initViews.
        view.setTag(this);

        AppUtilKt.injectViewIds(this, view);
        AppUtilKt.injectClickListeners(this, view);
        AppUtilKt.injectViewIdArrays(this, view);

        initViews(view);

        return view;
    }

    public abstract int getLayoutId();

    public abstract void initViews(View view);
}
