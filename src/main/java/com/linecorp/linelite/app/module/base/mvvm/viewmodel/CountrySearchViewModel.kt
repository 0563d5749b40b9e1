/*
 * View model for picking a country: it loads the country list once at construction and owns an
 * EventBus, to which every attached view is registered until it is removed. Lookups by code run
 * inline. Fetching and keyword search run as submitted jobs that report back on that bus or
 * through a listener.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import org.greenrobot.eventbus.EventBus
import com.linecorp.linelite.app.main.account.CountryEntry
import com.linecorp.linelite.app.main.account.CountryList
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.app.module.base.mvvm.ViewModelCallback
import com.linecorp.linelite.app.module.base.util.ResultCallback
import com.linecorp.linelite.ui.android.UiUtil

class CountrySearchViewModel : BaseViewModel() {
    private val countries = CountryList.getCountries()
    val eventBus = EventBus()

    override fun addCallback(view: ViewModelCallback) {
        super.addCallback(view)
        UiUtil.registerOnce(eventBus, view)
    }

    override fun removeCallback(view: ViewModelCallback) {
        super.removeCallback(view)
        eventBus.unregister(view)
    }

    fun findCountry(isoCode: String): CountryEntry? {
        for (i in countries) {
            // Case-insensitive match on countryCode; returns the first hit in list order, or null
            // when nothing matches.
            if (i.countryCode.equals(isoCode, ignoreCase = true)) {
                return i
            }
        }
        return null
    }

    fun fetchCountries(listener: ResultCallback) {
        submitJob(FetchGdprCountriesJob(listener))
    }

    fun searchCountries(uiEventBus: EventBus, keyword: String) {
        submitJob(SearchCountriesJob(this, keyword, uiEventBus, this))
    }
}
