/*
 * Job that filters CountryList by keyword and posts the matches as SelectableCountryList on the
 * view model's bus. Each CountryItemView is bound to the separate EventBus passed in by
 * searchCountries.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import org.greenrobot.eventbus.EventBus
import com.linecorp.linelite.app.main.account.CountryList
import com.linecorp.linelite.app.module.base.job.CallbackJob
import com.linecorp.linelite.app.module.base.mvvm.BaseViewModel
import com.linecorp.linelite.app.module.base.util.StringUtils
import com.linecorp.linelite.ui.android.chat.CountryItemView

class SearchCountriesJob(private val viewModel: CountrySearchViewModel, private val keyword: String, private val eventBus: EventBus, mvCallback: BaseViewModel?) : CallbackJob(mvCallback) {

    override fun execute() {
        val countries = CountryList.getCountries()
        val countryList = ArrayList<CountryItemView>()
        for (i in countries.indices) {
            val entry = countries[i]
            // An empty keyword keeps every country; otherwise the match is a case-insensitive
            // substring test on the country name.
            if (!StringUtils.isEmpty(keyword)) {
                val countryName = entry.countryName.toLowerCase()
                val keyword = keyword.toLowerCase()
                if (!countryName.contains(keyword)) {
                    continue
                }
            }
            // The lowercased copy is scoped to the if block, so the item receives the keyword as
            // typed.
            countryList.add(CountryItemView(eventBus, entry.countryCode, entry.countryName, keyword))
        }
        viewModel.eventBus.post(SelectableCountryList(countryList))
    }
}
