/*
 * Builds the selectable country list and posts it as a SelectableCountryList on the given
 * EventBus. With an empty keyword it lists the common countries, a localized header, and then
 * every country from CountryList. Otherwise it lists only the countries whose name contains the
 * keyword. Every CountryItem carries the keyword, or an empty string.
 */
package app.viewmodel.task

import org.greenrobot.eventbus.EventBus
import app.agreement.account.CountryList
import app.job.JobTask
import app.list.adapter.ItemBinder
import app.register.CountryItem
import app.res.Localization
import app.ui.listitem.ListHeaderItem
import app.util.StringUtil
import app.viewmodel.ViewModelStore

class CountryListLoader(
    val countryRepository: CountryAgreementResolver,
    val keyword: String?,
    val emitter: EventBus,
    store: ViewModelStore
) : JobTask(store) {
    override fun doJob() {
        // The keyword!! in the else branch depends on this check treating a null keyword as empty.
        if (StringUtil.isEmpty(keyword)) {
            val items = ArrayList<ItemBinder<*>>()

            // the list of common countries is empty here ("" gives one empty code, no country)
            val genericCountryList = StringUtil.splitString("", " ")
                    .mapNotNull { countryRepository.findCountryInfo(it) }
                    .map { CountryItem(emitter, it.isoCode, it.name, keyword ?: "") }
                    .toList()

            val allCountryList = CountryList.getCountries()
                    .map { CountryItem(emitter, it.isoCode, it.name, keyword ?: "") }
                    .toList()

            items.addAll(genericCountryList)
            // This header sits between the common countries and the full list.
            items.add(
                    ListHeaderItem(
                            Localization.getMessage(613),
                            false
                    )
            )
            items.addAll(allCountryList)
            emitter.post(
                    SelectableCountryList(items)
            )
        } else {
            val items = ArrayList<ItemBinder<*>>()
            // names containing the keyword, earliest match first
            CountryList.getCountries().filter {
                // Matching ignores case. For example, the keyword "an" puts "Andorra" (index 0)
                // ahead of "Japan" (index 3). Equal indices keep CountryList order because
                // sortedWith is stable.
                it.name.contains(keyword!!, ignoreCase = true)
            }.sortedWith(Comparator { o1, o2 ->
                java.lang.Integer.compare(
                        o1.name.indexOf(keyword!!, ignoreCase = true),
                        o2.name.indexOf(keyword, ignoreCase = true)
                )
            }).forEach {
                items.add(CountryItem(emitter, it.isoCode, it.name, keyword ?: ""))
            }
            emitter.post(
                    SelectableCountryList(items)
            )
        }
    }

}
