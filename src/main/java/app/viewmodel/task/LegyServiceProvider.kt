package app.viewmodel.task

import app.auth.rpc2.ProtocolWrapper
import app.core.AppRuntime
import app.legy.LegyFetcher
import app.viewmodel.ViewModelStore

class LegyServiceProvider : ViewModelStore() {
    val service: ProtocolWrapper

    init {
        val fetcher: LegyFetcher = AppRuntime.getThriftClientFactory().responseMarker as LegyFetcher
        val legyClient = AppRuntime.getLegyClient()
        val fetchStream = fetcher.createFetchStream(legyClient, "")
        this.service = ProtocolWrapper(fetchStream)
    }
}
