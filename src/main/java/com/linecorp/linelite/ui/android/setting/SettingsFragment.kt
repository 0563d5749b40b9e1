/*
 * Builds the main settings grid and routes taps on its items to the matching settings screens. The
 * grid is a RecyclerView fed by an ItemAdapter and laid out by AutoSpanGridLayoutManager. Each
 * item is created with the fragment's event bus. The fragment subscribes itself to that bus at the
 * end of onCreateView and unsubscribes in onDestroyView. The three onClick subscribers are chosen
 * by the event's type. GridItemSetting events are then split by textRes, which is compared against
 * the same numbers used to build the items. An item added to the list therefore needs a matching
 * branch in that when.
 */
package com.linecorp.linelite.ui.android.setting

import org.greenrobot.eventbus.ThreadMode

import android.content.Intent
import android.net.Uri
import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.list.adapter.ItemAdapter
import app.list.adapter.SpanSizeLookup
import app.annotations.FieldViewId
import app.main.menu.MyInfoItemBinder
import app.main.menu.SettingMyInfoItem
import app.setting.auth.GridItemSetting
import app.core.AppRuntime
import app.chat.tabs.DevSettings
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.ui.bitmap.UiUtil
import app.res.Localization

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LiteUrl
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.common.WebViewActivity
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.setting.sticker.SettingStickerActivity

import org.greenrobot.eventbus.Subscribe

class SettingsFragment : BaseFragment() {

    /**
     * gridView is bound by injectViewIds. layoutManager and adapter are assigned later in
     * onCreateView, so none of the three may be read before the view is created.
     */
    @FieldViewId(R.id.settings_container)
    lateinit var gridView : RecyclerView
    lateinit var layoutManager: AutoSpanGridLayoutManager
    lateinit var adapter: ItemAdapter


    override fun onResult(result: Any) {
        
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        inflater.inflate(R.layout.fragment_settings, container, false).also {
            injectViewIds(this, it)
            injectClickListeners(this, it)
            injectViewIdArrays(this, it)
            val eventBus = getEventBus()

            // The first entry is the profile header. The DevSettings.enableProtoQrcode flag picks
            // between the two binder types, and both have subscribers that open the same profile
            // screen.
            val items = arrayListOf<app.list.adapter.ItemBinder<*>>()
            if(DevSettings.enableProtoQrcode.get()) {
                val albumProfile = MyInfoItemBinder(eventBus)
                items.add(albumProfile)
            } else {
                val albumProfile = SettingMyInfoItem(eventBus)
                items.add(albumProfile)
            }
            // Each tile gets an icon, a number that onClick later matches against textRes, and the
            // bus it posts through. The tiles appear in the order they are added.
            items.add(GridItemSetting(R.drawable.more_ic_profile, 372, eventBus))
            items.add(GridItemSetting(R.drawable.more_ic_accounts, 452, eventBus))
            items.add(GridItemSetting(R.drawable.more_ic_notifications, 504, eventBus))
            items.add(GridItemSetting(R.drawable.more_ic_chat, 482, eventBus))
            items.add(GridItemSetting(R.drawable.more_ic_call, 462, eventBus))
            items.add(GridItemSetting(R.drawable.more_ic_friends, 490, eventBus))
            items.add(GridItemSetting(R.drawable.more_ic_stickers, 530, eventBus))
            items.add(GridItemSetting(R.drawable.more_ic_notices, 498, eventBus))
            items.add(GridItemSetting(R.drawable.more_ic_help, 492, eventBus))
            items.add(GridItemSetting(R.drawable.more_ic_about, 448, eventBus))
            // This tile is added only while the account is unverified. Its number 301 is handled
            // by the last branch of onClick.
            if(!AppRuntime.isAccountVerified()) items.add(GridItemSetting(R.drawable.more_ic_down, 301, eventBus))

            // The local adapter shadows the field, and also() stores the same instance into
            // this.adapter.
            val adapter = ItemAdapter().also { adapter -> this.adapter = adapter }.apply {
                setItems(items)
            }

            // The span lookup is given both this manager and the adapter holding the items above.
            layoutManager = AutoSpanGridLayoutManager(activity, 0, 2).also { manager ->
                manager.spanSizeLookup = SpanSizeLookup(manager, adapter)
            }

            gridView.adapter = adapter
            gridView.layoutManager = layoutManager

            // Subscribing happens last, after the grid is fully wired. Together with the
            // unregister in onDestroyView, the subscribers below only receive events while this
            // view exists.
            eventBus.registerListenerIfAbsent(this)
            return it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This unsubscribes after super.onDestroyView. onCreateView subscribes again when a new
        // view is made.
        getEventBus().unregister(this)
    }

    /**
     * ThreadMode.MAIN makes EventBus deliver on the Android main thread, which is needed here
     * because the handler starts an activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClick(params: SettingMyInfoItem) {
        val intent = SettingMyProfileActivity.createIntent(activity)
        activity.startActivity(intent)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClick(params: MyInfoItemBinder) {
        val intent = SettingMyProfileActivity.createIntent(activity)
        activity.startActivity(intent)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onClick(params: GridItemSetting) {
        // A textRes value with no branch here falls through the when and does nothing.
        when (params.textRes) {
            372 -> {
                val intent = SettingMyProfileActivity.createIntent(activity)
                activity.startActivity(intent)
            }
            504 -> {
                val intent = Intent(activity, SettingNotificationActivity::class.java)
                activity.startActivity(intent)
            }
            482 -> {
                val intent = Intent(activity, SettingChatActivity::class.java)
                activity.startActivity(intent)
            }
            490 -> {
                val intent = Intent(activity, SettingFriendActivity::class.java)
                activity.startActivity(intent)
            }
            448 -> {
                val context = activity
                val intent = Intent(context, SettingAboutLineActivity::class.java)
                // a context that is not an activity needs a new task
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                activity.startActivity(intent)
            }
            492 -> {
                // The page URL comes from LiteUrl.HELP, and the title uses message 492, the same
                // number as the tile.
                val helpUrl = LiteUrl.HELP.get()
                val helpTitle = Localization.getMessage(492)
                activity.startActivity(WebViewActivity.createIntent(activity, helpUrl, helpTitle))
            }
            498 -> {
                val noticeUrl = LiteUrl.NOTICE.get()
                val noticeTitle = Localization.getMessage(498)
                activity.startActivity(WebViewActivity.createIntent(activity, noticeUrl, noticeTitle))
            }
            452 -> {
                // Verification is checked at tap time, so it can differ from the check made when
                // the grid was built.
                if (AppRuntime.isAccountVerified()) {
                    val intent = Intent(activity, SettingAccountActivity::class.java)
                    activity.startActivity(intent)
                } else {
                    val intent = Intent(activity, SettingAccountPrimaryActivity::class.java)
                    activity.startActivity(intent)
                }
            }
            462 -> {
                val intent = Intent(activity, SettingCallActivity::class.java)
                activity.startActivity(intent)
            }
            530 -> {
                val intent = SettingStickerActivity.Launcher.createIntent(activity)
                activity.startActivity(intent)
            }
            301 -> {
                // The fixed URI is opened through UiUtil.startIntentSafely rather than
                // activity.startActivity.
                UiUtil.startIntentSafely(activity, Intent("android.intent.action.VIEW", Uri.parse("https://app.example/D")))
            }
        }

    }

    override fun canPop(): Boolean {
        return false
    }

}
