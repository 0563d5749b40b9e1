/*
 * List row showing the signed-in user's profile image, display name and a labelled ID field. bind
 * fills the MyInfoViewHolder views and makes the whole row clickable. A click does no navigation
 * itself; it posts this item on the EventBus.
 */
package com.linecorp.linelite.ui.android.widget

import app.chat.api.getStringResource
import android.view.View

import org.greenrobot.eventbus.EventBus

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.App
import com.linecorp.linelite.app.main.account.AuthTokenProvider
import com.linecorp.linelite.ui.android.listing.FullSpanItem
import com.linecorp.linelite.ui.android.listing.RecyclerItemBinder
import com.linecorp.linelite.ui.android.listing.RecyclerItemViewMarker

import constant.LiteThemeColor

@RecyclerItemViewMarker(layoutId = R.layout.list_item_my_info, viewHolderClass = MyInfoViewHolder::class)
class MyInfoItem(private val eventBus: EventBus) : View.OnClickListener, FullSpanItem, RecyclerItemBinder<MyInfoViewHolder> {

    override fun bind(vh: MyInfoViewHolder) {
        vh.run {
            App.getInstance()
            myProfile.setProfileId(AuthTokenProvider.getAuthInfoToken())
            tvName.bind(MyProfileTextView.Type.DISPLAY_NAME)

            // The label is string resource 194 with a space appended.
            labelLineId.setText(getStringResource(194) + " ")

            // The ID text view is cleared rather than filled.
            tvLineId.clearLineId()

            itemView.setOnClickListener(this@MyInfoItem)
            LiteThemeColor.FG1.apply(tvName)
        }
    }

    /**
     * Subscribers receive the MyInfoItem instance itself as the click event.
     */
    override fun onClick(v: View?) {
        eventBus.post(this)
    }
}
