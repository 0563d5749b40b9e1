/*
 * List row for a folder that shows one title and names the layout the base list item uses for the
 * row.
 */
package com.linecorp.linelite.ui.android.common;

import android.view.View;
import android.widget.TextView;

import com.linecorp.linelite.R;

public final class OaFolderItem extends BaseListItem {

    private String title;

    public OaFolderItem(String title) {
        this.title = title;
    }

    /**
     * Expects the layout to contain the li_tv_title TextView.
     */
    @Override
    protected final void bindView(View view) {
        final TextView tvTitle = (TextView) view.findViewById(R.id.li_tv_title);

        tvTitle.setText(title);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.list_item_oafolder;
    }

}
