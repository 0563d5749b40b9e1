/*
 * Binds one group row: thumbnail, group name with an unread badge, an optional keyword highlight,
 * an optional selection checkbox and a new-item background. Both a click and a long click post a
 * GroupItemClickEvent carrying groupId, a long-click flag and isNew. The owner sets isNew and
 * searchText before bind for them to take effect.
 */
package app.ui.listitem

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.chat.text.manipulator.ImageTextManipulator
import app.chat.text.manipulator.KeywordHighlightManipulator
import app.chat.text.manipulator.StickonTextManipulator
import app.list.adapter.ItemBinder
import app.list.adapter.ItemViewMarker
import app.main.menu.UnreadBadgeSpan
import app.ui.bitmap.UiUtil
import app.ui.dialog.SelectionPredicate
import app.util.StringUtil
import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.chat.text.ManipulateTextView
import com.linecorp.linelite.ui.android.chat.text.manipulator.TextManipulator
import constant.LiteThemeButton
import constant.LiteThemeColor
import app.list.adapter.ItemAdapter.Identifiable
import org.greenrobot.eventbus.EventBus

@ItemViewMarker(layoutId = R.layout.list_item_group,
		viewHolderClass = GroupListItemViewHolder::class)
class GroupListItem(val eventBus: EventBus,
										val groupId: String,
										val selection: SelectionPredicate?,
										val filterText: String?)
	: ItemBinder<ViewHolder>, Identifiable, View.OnClickListener, View.OnLongClickListener {
	/**
	 * The key is the class name followed by groupId, which keeps one key per group.
	 */
	override fun getKey(): String =
		GroupListItem::class.java.name + groupId
	/**
	 * Switches the background, the invited-group button theme and the flag carried by click
	 * events.
	 */
	var isNew = false

	/**
	 * Passed as the text argument to applyManipulators on the name view during bind, and empty by
	 * default.
	 */
	var searchText: String = ""

	override fun bind(holder: ViewHolder) {
		val item = holder as GroupListItemViewHolder
		item.ivThumbnail.setMetadata(groupId)
		// The name is cut with an ellipsis at the end, leaving room of the width that
		// measureMemberCountWidth computes from the name's paint and groupId.
		item.tvGroupName.setEllipsize(TextUtils.TruncateAt.END,
				UiUtil.measureMemberCountWidth(item.tvGroupName.paint, groupId))
		item.tvGroupName.textDecorator = UnreadBadgeSpan(groupId, null, false)
		// The image and stickon manipulators are always added, and the keyword highlighter only
		// when filterText is not empty.
		val manipulator: MutableList<TextManipulator> = mutableListOf()
		with(manipulator) {
			add(ImageTextManipulator(ManipulateTextView.eventBus))
			add(StickonTextManipulator(ManipulateTextView.eventBus))
			if (!StringUtil.isEmpty(filterText)) {
				// filterText is a val, so it cannot change between the emptiness check and this
				// read.
				add(KeywordHighlightManipulator(filterText!!))
			}
		}
		item.tvGroupName.applyManipulators(searchText, manipulator)

		// With no selection predicate the checkbox is hidden. Otherwise its checked state is read
		// fresh from isSelected on every bind, so a recycled holder does not keep an old check.
		selection?.let {
			UiUtil.showAll(item.checkbox)
			item.checkbox.isChecked = it.isSelected(groupId)
		} ?: UiUtil.hideAll(item.checkbox)

		item.itemView.apply {
			// Both branches set a background, so a recycled holder never keeps the new-item
			// drawable from another group.
			setBackgroundResource(if (isNew) {
				R.drawable.list_item_new_bg
			} else {
				R.drawable.list_item_bg
			})
			// Stores groupId on the row view under R.id.tag_contact_mid, so any code holding the
			// view can recover the group.
			setTag(R.id.tag_contact_mid, groupId)
			setOnClickListener(this@GroupListItem)
			setOnLongClickListener(this@GroupListItem)
		}

		LiteThemeColor.FG1.apply(item.tvGroupName)
		if (isNew) {
			LiteThemeButton.LIST_ITEM_INVITED_GROUP.apply(item.itemView)
		}
	}

	override fun onClick(view: View?) {
		eventBus.post(GroupItemClickEvent(groupId, false, isNew))
	}

	override fun onLongClick(view: View?): Boolean {
		// Posts the same event as onClick with the long flag set to true. Returning true consumes
		// the long press.
		eventBus.post(GroupItemClickEvent(groupId, true, isNew))
		return true
	}
}
