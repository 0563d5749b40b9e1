/*
 * Builds the settings screen as a grid holding a profile header followed by menu entries, and
 * opens the matching settings screen when one of them is tapped. onCreateView binds the views,
 * creates each list item with the fragment's event bus, and hands the items to a ListingAdapter
 * laid out by an AutoSpanGridLayoutManager. Only then does it register the fragment on that bus.
 * Taps come back as bus events to the main-thread onClick handlers, which start an activity chosen
 * by the event's type or id. onDestroyView unregisters, so each registration is paired with one
 * view lifetime.
 */
package com.linecorp.inline.ui.android

import com.linecorp.linelite.ui.android.annotation.BindView
import app.core.main.ui.android.listing.AdapterSpanSizeLookup
import com.linecorp.linelite.ui.android.listing.ListingAdapter
import app.core.main.ui.android.setting.SettingsMenuItem
import app.core.main.ui.android.profile.ProfileClickEvent
import app.core.main.ui.android.profile.ProfileHeaderItem
import app.core.main.module.base.android.util.DialogHelper
import com.linecorp.linelite.app.module.resource.StringResources
import app.util.CommonUtils

import org.greenrobot.eventbus.ThreadMode

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LiteUrl
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.ui.android.registerSubscriber
import com.linecorp.linelite.ui.android.common.WebViewActivity
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.setting.SettingAboutLineActivity
import com.linecorp.linelite.ui.android.setting.SettingAccountSecondaryActivity
import com.linecorp.linelite.ui.android.setting.SettingChatActivity
import com.linecorp.linelite.ui.android.setting.SettingFriendActivity
import com.linecorp.linelite.ui.android.setting.SettingMyProfileActivity
import com.linecorp.linelite.ui.android.setting.SettingNotificationActivity
import com.linecorp.linelite.ui.android.setting.sticker.SettingStickerActivity

import org.greenrobot.eventbus.Subscribe

class SettingsFragment : BaseFragment() {

    /**
     * Filled by CommonUtils.bindViews in onCreateView, and reading it before that throws because
     * it is lateinit.
     */
    @BindView(R.id.settings_container)
    lateinit var gridView: RecyclerView

    lateinit var adapter: ListingAdapter
    lateinit var layoutManager: AutoSpanGridLayoutManager

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.actionBar?.hide()
    }

    /**
     * The id matched here is the second argument given to SettingsMenuItem in onCreateView, so a
     * new entry needs both a list item and a case here. An id with no case falls through and does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClick(event: SettingsMenuItem) {
        when (event.id) {

            413 -> activity!!.startActivity(SettingAboutLineActivity.createIntent(activity))
            267 -> DialogHelper.startActivity(activity, Intent(Intent.ACTION_VIEW, Uri.parse("https://messenger.example/D")))
            451 -> activity!!.startActivity(SettingFriendActivity.createIntent(activity))
            // These open the in-app WebViewActivity with a URL from LiteUrl and a title looked up
            // in StringResources by the same id as the menu entry.
            453 -> activity!!.startActivity(WebViewActivity.createIntent(activity, LiteUrl.HELP.get(), StringResources.get(453)))
            491 -> activity!!.startActivity(SettingStickerActivity.createIntent(activity))
            459 -> activity!!.startActivity(WebViewActivity.createIntent(activity, LiteUrl.NOTICE.get(), StringResources.get(459)))
            // These two build explicit Intents on the activity class instead of calling a
            // createIntent helper.
            629 -> activity!!.startActivity(Intent(activity!!, SettingChatActivity::class.java))
            465 -> activity!!.startActivity(Intent(activity!!, SettingNotificationActivity::class.java))
            417 -> activity!!.startActivity(SettingAccountSecondaryActivity.createIntent(activity))
            338 -> activity!!.startActivity(SettingMyProfileActivity.createIntent(activity))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        // Must run before gridView is touched below, since binding is what sets it.
        CommonUtils.bindViews(this, view)

        // Every item gets this same bus, and the fragment later subscribes to it, so events from
        // the items reach the onClick methods.
        val bus = getEventBus()
        val settings = ArrayList<Any>()
        // The order of adding is the display order, with the header first and then the entries.
        settings.add(ProfileHeaderItem(bus))
        settings.add(SettingsMenuItem(R.drawable.more_ic_profile, 338, bus))
        settings.add(SettingsMenuItem(R.drawable.more_ic_accounts, 417, bus))
        settings.add(SettingsMenuItem(R.drawable.more_ic_notifications, 465, bus))
        settings.add(SettingsMenuItem(R.drawable.more_ic_chat, 629, bus))
        settings.add(SettingsMenuItem(R.drawable.more_ic_friends, 451, bus))
        settings.add(SettingsMenuItem(R.drawable.more_ic_stickers, 491, bus))
        settings.add(SettingsMenuItem(R.drawable.more_ic_notices, 459, bus))
        settings.add(SettingsMenuItem(R.drawable.more_ic_help, 453, bus))
        settings.add(SettingsMenuItem(R.drawable.more_ic_about, 413, bus))

        adapter = ListingAdapter()
        adapter.setItems(settings)
        layoutManager = AutoSpanGridLayoutManager(activity!!, 0, 2)
        // The lookup asks the adapter for each position, so span sizes come from the items rather
        // than from one fixed value.
        layoutManager.spanSizeLookup = AdapterSpanSizeLookup(layoutManager, adapter)
        gridView.setAdapter(adapter)
        gridView.setLayoutManager(layoutManager)

        // Paired with the unregister in onDestroyView. A recreated view registers again, and
        // EventBus rejects a second register of the same subscriber, so the unregister must stay.
        registerSubscriber(bus, this)
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        getEventBus().unregister(this)
    }

    /**
     * A header tap may arrive as a ProfileClickEvent or as the ProfileHeaderItem itself. Both open
     * the same screen as menu id 338.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClick(event: ProfileClickEvent) {
        activity!!.startActivity(SettingMyProfileActivity.createIntent(activity))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClick(event: ProfileHeaderItem) {
        activity!!.startActivity(SettingMyProfileActivity.createIntent(activity))
    }

    override fun onBackPressed() = false

    /**
     * Left empty, so changes delivered through onChanged have no effect on this screen.
     */
    override fun onChanged(obj: Any?) {

    }
}
