/*
 * List row that heads one buddy category. It shows a title and, when enabled, a see-all button
 * that opens BuddyCategoryListActivity for that category. The button reads the category only when
 * clicked.
 */
package com.linecorp.linelite.ui.android.setting.oa;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.linecorp.linelite.R;
import com.linecorp.linelite.app.module.messages.MessageBundle;
import com.linecorp.linelite.ui.android.common.BaseListItem;

import jp.quatenex.talk.protocol.thriftv1.BuddyCategory;

public final class BuddyListHeaderItem extends BaseListItem implements View.OnClickListener
{
    private String headerTitle;
    /**
     * Read only in onClick, to build the intent for the category list.
     */
    private BuddyCategory category;
    /**
     * Controls whether the see-all button is visible and whether it gets a click listener.
     */
    private boolean showSeeAll;

    public BuddyListHeaderItem(String headerTitle, BuddyCategory category, boolean showSeeAll)
    {
        this.headerTitle = headerTitle;
        this.category = category;
        this.showSeeAll = showSeeAll;
    }

    @Override
    protected final int getLayoutResId()
    {
        return R.layout.list_item_buddylist_header;
    }

    @Override
    protected final void bindView(View itemView)
    {
        TextView headerText = (TextView)itemView.findViewById(R.id.li_tv_header);
        headerText.setText(this.headerTitle);

        Button seeAllButton = (Button)itemView.findViewById(R.id.li_bt_header_see_all);
        seeAllButton.setText(MessageBundle.getMessage(166));
        // GONE rather than INVISIBLE, so a header without the button takes no space for it.
        seeAllButton.setVisibility(showSeeAll ? View.VISIBLE : View.GONE);

        // The listener is attached only when the button is shown. So onClick, and its use of
        // category, is reached only for headers built with showSeeAll true.
        if (showSeeAll)
        {
            seeAllButton.setOnClickListener(this);
        }
    }

    @Override
    public final void onClick(View view)
    {
        Context context = view.getContext();
        // Classification, total count and display name are read from the category at click time,
        // not when the row was bound.
        Intent intent = BuddyCategoryListActivity.createIntent(context, category.getClassification(), category.getTotalCount(), category.getDisplayName());
        context.startActivity(intent);
    }
}
