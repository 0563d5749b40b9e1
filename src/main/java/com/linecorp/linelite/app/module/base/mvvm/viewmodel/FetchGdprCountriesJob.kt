/*
 * Job submitted by CountrySearchViewModel.fetchCountries; compute only calls d.g() and returns
 * null as its result.
 */
package com.linecorp.linelite.app.module.base.mvvm.viewmodel

import addon.dynamicgrid.d
import com.linecorp.linelite.app.module.base.job.ResultJob
import com.linecorp.linelite.app.module.base.util.ResultCallback

class FetchGdprCountriesJob(callback: ResultCallback?) : ResultJob(callback) {
    override fun compute(): Any? {
        d.g()
        return null
    }
}
