/*
 * Lets the user pick a country from a searchable list and hands the picked code back to the
 * calling activity. onCreate wires the search field, adapter and grid layout, registers on the
 * event bus and with the shared view model, then runs a first search with an empty keyword. Each
 * search queues a CountryListLoader on the view model's lock, and its results come back as
 * SelectableCountryList events on the main thread. A SelectedCountryEvent ends the activity with
 * RESULT_OK, and onDestroy undoes both registrations.
 */
package com.linecorp.linelite.ui.android.register

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.annotations.FieldViewId
import app.list.adapter.ItemAdapter
import app.list.adapter.SpanSizeLookup as ItemSpanSizeLookup
import app.register.SelectedCountryEvent
import app.res.XLT
import app.ui.base.BaseActivity
import app.ui.bitmap.UiUtil
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.CountryListLoader
import app.viewmodel.task.CountryAgreementResolver as SelectCountryViewModel
import app.viewmodel.task.SelectableCountryList

import com.linecorp.linelite.R
import com.linecorp.linelite.ui.android.listing.AutoSpanGridLayoutManager
import com.linecorp.linelite.ui.android.listing.RecyclerItemView
import com.linecorp.linelite.ui.android.widget.CommonEditTextLayout

class SelectCountryActivity : BaseActivity() {

    @FieldViewId(R.id.et_search)
    lateinit var etSearch: CommonEditTextLayout
    @FieldViewId(R.id.listview)
    lateinit var recyclerView: RecyclerView
    @FieldViewId(R.id.tv_empty)
    lateinit var tvEmpty: TextView

    lateinit var viewModel: SelectCountryViewModel
    lateinit var adapter: ItemAdapter
    lateinit var layoutManger: AutoSpanGridLayoutManager

    /**
     * Trims the keyword first, so input such as "  ab " and "ab" produce the same query.
     */
    val searchListener = object : CommonEditTextLayout.OnInputTextListener {
        override fun onInputText(keyword: String) {
            search(keyword.trim())
        }
    }

    /**
     * The loader gets the view model as both its first and last argument, along with this
     * activity's event bus. Results are not returned here but arrive later through
     * onEvent(SelectableCountryList). viewModel must already be assigned, which is why onCreate
     * calls this only after the registry lookup.
     */
    fun search(text: String) {
        val task = CountryListLoader(viewModel, text, getEventBus(), viewModel)
        viewModel.lock.submit(task)
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_select_country)
        title = XLT.get(614)
        tvEmpty.text = XLT.get(192)

        etSearch.setOnInputTextListener(searchListener)

        adapter = ItemAdapter()
        // Stable ids tell RecyclerView that item ids identify the same items across setItems
        // calls.
        adapter.setHasStableIds(true)
        layoutManger = AutoSpanGridLayoutManager(this).apply {
            // The span size lookup takes both this layout manager and the adapter whose items it
            // sizes.
            spanSizeLookup = ItemSpanSizeLookup(this, adapter)
        }
        recyclerView.run {
            adapter = this@SelectCountryActivity.adapter
            layoutManager = this@SelectCountryActivity.layoutManger
        }

        // Registering on the bus before the first search means the loader's result event has a
        // subscriber when it is posted.
        getEventBus().register(this)
        // Takes the registry's SelectCountryViewModel instance and adds this activity as a
        // listener. search reads this reference, so it must stay above search("").
        viewModel = ViewModelRegistry.instance.getViewModel(SelectCountryViewModel::class.java).also { it.addListener(this) } as SelectCountryViewModel

        search("")
    }

    override fun onResult(obj: Any) {

    }

    override fun onDestroy() {
        super.onDestroy()
        // Both removals keep the shared view model and the bus from keeping this destroyed
        // activity as a receiver.
        viewModel.removeListener(this)
        getEventBus().unregister(this)
    }

    /**
     * Replaces the adapter items and shows only one of the list and the empty text. For example,
     * zero items hide recyclerView and show tvEmpty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectableCountryList) {
        val itemList = event.items
        adapter.setItems(itemList as ArrayList<RecyclerItemView<*>>)
        if (itemList.isEmpty()) {
            UiUtil.hideAll(recyclerView)
            UiUtil.showAll(tvEmpty)
        } else {
            UiUtil.hideAll(tvEmpty)
            UiUtil.showAll(recyclerView)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: SelectedCountryEvent) {
        // The caller reads the code from "EXTRA_COUNTRY_CODE".
        setResult(Activity.RESULT_OK, Intent().apply {
            putExtra("EXTRA_COUNTRY_CODE", event.countryCode)
        })
        // finish follows setResult so the caller receives the result right away.
        finish()
    }


    companion object {
        const val DEFAULT_FLAG = 0
    }
}
