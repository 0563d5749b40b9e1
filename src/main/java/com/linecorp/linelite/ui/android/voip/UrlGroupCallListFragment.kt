/*
 * Shows the user's group-call URL list in a grid, or an empty-state page, and turns item button
 * events into create, rename, delete, share, copy and open actions. onCreateView injects the views
 * and sets up the adapter, then onActivityCreated loads the list through the view model. Each
 * successful create, rename or delete calls refreshCallList again. Item events reach onEvent on
 * the main thread only while the fragment is registered, between onStart and onStop. Deletion
 * passes through ItemEventActionTask, UrlLinkDeleteTask and UrlLinkRefreshListener, which reach
 * back into this fragment's viewModel and refreshCallList.
 */
package com.linecorp.linelite.ui.android.voip

import org.greenrobot.eventbus.ThreadMode

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.LineApplication
import com.linecorp.linelite.app.module.android.mvvm.BaseFragment
import com.linecorp.linelite.app.module.base.mvvm.viewmodel.UrlGroupCallViewModel
import com.linecorp.linelite.ui.android.registerListenerIfAbsent
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.share.SelectShareActivity

import constant.LiteColor
import constant.LiteThemeColor

import app.list.adapter.ItemAdapter
import app.list.adapter.SpanSizeLookup
import app.annotations.FieldViewId
import app.annotations.MethodViewIds
import app.ui.dialog.ActivityPresenterFactory
import app.ui.dialog.TopLineScrollListener
import app.main.menu.CommonActionBar
import app.util.Callback2
import app.util.LoadingErrorListener
import app.util.StringUtil
import app.viewmodel.ViewModelRegistry
import app.res.Localization
import app.ui.bitmap.UiUtil
import app.core.AppRuntime
import app.chat.api.formatResource
import app.chat.api.injectClickListeners
import app.chat.api.injectViewIdArrays
import app.chat.api.injectViewIds
import app.chat.api.isErrorCode
import app.chat.tabs.DevSettings
import app.chat.contact.ContactUtil

import app.rpc.result.ErrorCode

import org.greenrobot.eventbus.Subscribe

import java.util.ArrayList

class UrlGroupCallListFragment : BaseFragment(), ActivityPresenterFactory {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * The view fields below are lateinit and set by injectViewIds in onCreateView, so reading any
     * of them earlier throws UninitializedPropertyAccessException.
     */
    @FieldViewId(R.id.iv_illust)
    lateinit var ivIllust: ImageView
    @FieldViewId(R.id.lb_main)
    lateinit var lbMain: TextView
    @FieldViewId(R.id.lb_sub)
    lateinit var lbSub: TextView
    @FieldViewId(R.id.lb_guide)
    lateinit var lbGuide: TextView
    @FieldViewId(R.id.btn_create_meeting)
    lateinit var btnCreateMeeting: Button
    @FieldViewId(R.id.btn_new_meeting)
    lateinit var btnNewMeeting: Button
    @FieldViewId(R.id.top_line)
    lateinit var topLine: View
    @FieldViewId(R.id.layout_zero_page)
    lateinit var layoutZeroPage: View
    @FieldViewId(R.id.layout_call_list)
    lateinit var layoutCallList: View
    @FieldViewId(R.id.listview)
    lateinit var listview: RecyclerView

    /**
     * Fetched from the registry when the fragment is constructed; UrlLinkDeleteTask also reaches
     * this field to run deletions.
     */
    val viewModel: UrlGroupCallViewModel =
        ViewModelRegistry.instance.getViewModel(UrlGroupCallViewModel::class.java)
    /**
     * Both are set in onCreateView; refreshCallList and onConfigurationChanged use adapter, so
     * they must not run before the view exists.
     */
    lateinit var adapter: ItemAdapter
    lateinit var layoutManager: GridLayoutManager

    override fun createPresenter(activity: Activity) = CommonActionBar(activity).apply {
        tvTitle.text = Localization.getMessage(223)
    }

    /**
     * The new meeting's name is message 230 formatted with the current account's display name, and
     * success reloads the whole list rather than inserting one item.
     */
    fun requestCreateMeeting() {
        viewModel.createGroupCallUrl(
            formatResource(
                230,
                ContactUtil.getUserNameOrUnknown(AppRuntime.lineAccountInfo.mid)
            ),
            object : LoadingErrorListener(activity) {
                override fun onSuccess(result: Any?) {
                    refreshCallList()
                }

                override fun onException(e: Throwable) {
                    // Rate limiting gets its own informational dialog (message 238), while any
                    // other failure shows the generic exception dialog.
                    if (e.isErrorCode(ErrorCode.EXCESSIVE_ACCESS)) {
                        UiUtil.informDialog(context, Localization.getMessage(238))
                    } else {
                        UiUtil.showExceptionDialog(context, e, null)
                    }
                }
            })
    }

    /**
     * Reloads through the event bus, and the result decides which of the two layouts stays
     * visible.
     */
    fun refreshCallList() {
        viewModel.groupCallUrlList(eventBus, object : LoadingErrorListener(activity) {
            override fun onSuccess(result: Any?) {
                // Unchecked cast: a result of any other type throws ClassCastException inside
                // onSuccess.
                val list = result as ArrayList<RecyclerItemView<*>>
                // An empty result only swaps the layouts and leaves the adapter's previous items
                // in place.
                if (list.isEmpty()) {
                    UiUtil.alternateVisibility(layoutZeroPage, layoutCallList)
                } else {
                    UiUtil.alternateVisibility(layoutCallList, layoutZeroPage)
                    adapter.setItems(list)
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first load happens here, after onCreateView has built the adapter that onSuccess
        // fills.
        refreshCallList()
    }

    @MethodViewIds(R.id.btn_create_meeting)
    fun onClickCreateMeeting() {
        requestCreateMeeting()
    }

    @MethodViewIds(R.id.btn_new_meeting)
    fun onClickNewMeeting() {
        requestCreateMeeting()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The whole adapter is rebound 100 ms after the configuration change, not at once.
        UiUtil.runOnMainThreadDelayed(object : Runnable {
            override fun run() {
                adapter.notifyDataSetChanged()
            }
        }, 100)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the returned view is attached to the container by the
        // fragment framework.
        val parent = inflater.inflate(R.layout.fragment_url_groupcall_list, container, false)

        // Injection must come before the text and color setup below, which read these lateinit
        // fields.
        injectViewIds(this, parent)
        injectClickListeners(this, parent)
        injectViewIdArrays(this, parent)

        lbMain.text = Localization.getMessage(222)
        lbSub.text = Localization.getMessage(221)
        lbGuide.text = Localization.getMessage(219)
        btnCreateMeeting.text = Localization.getMessage(218)
        btnNewMeeting.text = Localization.getMessage(226)

        adapter = ItemAdapter().apply {
            mIsDragable = true
        }
        val context = activity
        // The span lookup is built from both this manager and the adapter, so the adapter must be
        // created first.
        layoutManager = AutoSpanGridLayoutManager(context, DEFAULT_VALUE, 2).apply {
            setSpanSizeLookup(SpanSizeLookup(this, adapter))
        }
        listview.adapter = adapter
        listview.layoutManager = layoutManager
        // topLine is handed to TopLineScrollListener, which is driven by the list's scroll events.
        listview.addOnScrollListener(TopLineScrollListener(topLine))

        LiteThemeColor.BG1.applyBg(parent)
        LiteColor.FG1.apply(ivIllust, lbMain, btnNewMeeting)
        LiteThemeColor.FG2.apply(lbSub)
        LiteThemeColor.FG3.apply(lbGuide)
        return parent
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: UrlGroupCallItemEvent) {
        // Each of the six button types has its own branch, so every event posted here is handled.
        when (event.buttonType) {
            UrlGroupCallItemEvent.ButtonType.ITEM_LONG_CLICK -> {
                // The option dialog offers one action labelled with message 162; choosing it asks
                // for confirmation before deleting.
                UiUtil.showOptionDialog(context, ItemEventActionTask(this, event, Localization.getMessage(162)))
            }
            UrlGroupCallItemEvent.ButtonType.EDIT -> {
                // The prompt is prefilled with the current title, and context!! throws if the
                // fragment is detached.
                UiUtil.startPromptActivity(context!!, Localization.getMessage(213),
                    event.title, Localization.getMessage(212), 1, 50, true, object : Callback2 {
                        override fun onResult2(input: Any?) {
                            val name = input.toString()
                            // An empty name sends no update, so the title stays unchanged.
                            if (!StringUtil.isEmpty(name)) {
                                viewModel.updateGroupCallUrl(event.urlId, name, object : LoadingErrorListener(activity) {
                                    override fun onSuccess(result: Any?) {
                                        refreshCallList()
                                    }
                                })
                            }
                        }
                    })
            }
            // URL and START behave the same way; with no context, as when detached, nothing is
            // opened.
            UrlGroupCallItemEvent.ButtonType.URL -> {
                // open new activity
                context?.let { it.startActivity(UrlGroupCallScreenActivity.newIntent(it, event.urlId)) }
            }
            UrlGroupCallItemEvent.ButtonType.START -> {
                // open new activity
                context?.let { it.startActivity(UrlGroupCallScreenActivity.newIntent(it, event.urlId)) }
            }
            // The share text is message 210 built from the title and link, sent as plain text to
            // the app's own SelectShareActivity rather than a system chooser.
            UrlGroupCallItemEvent.ButtonType.SHARE -> {
                val context = this.context!!
                val link = getShareLink(event)
                val chooserText = formatResource(210, event.title, link)

                val shareIntent = Intent(context, SelectShareActivity::class.java)
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.type = "text/plain"
                shareIntent.putExtra(Intent.EXTRA_TEXT, chooserText)
                context.startActivity(shareIntent)
            }
            UrlGroupCallItemEvent.ButtonType.LINK -> {
                val link = getShareLink(event)
                val chooserText = formatResource(210, event.title, link)
                // The application context is used for the clipboard, so this branch does not
                // depend on the fragment's context.
                val clipboard = LineApplication.instance.applicationContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.text = chooserText
                UiUtil.showToast(Localization.getMessage(636))
            }
        }
    }

    /**
     * The urlId is the only format argument and becomes the last path segment of the link.
     */
    private fun getShareLink(event: UrlGroupCallItemEvent): String {
        val format = "https://meet.example/R/meeting/%1\$s"
        val link = String.format(format, event.urlId)
        // Real and RC builds keep the host as it is; every other build gets the beta host.
        return if (DevSettings.isReal() || DevSettings.isRc()) link else link.replace("meet.example", "meet-beta.example")
    }

    override fun onStart() {
        super.onStart()
        // Registering only if absent keeps a second onStart from subscribing twice; onStop
        // unregisters, so events posted while stopped never reach this fragment.
        registerListenerIfAbsent(eventBus, this)
    }

    override fun onStop() {
        super.onStop()
        eventBus.unregister(this)
    }

    /**
     * Always returns false.
     */
    override fun canPop(): Boolean {
        return false
    }

    /**
     * Any result delivered here is ignored.
     */
    override fun onResult(data: Any?) {

    }
}
