package app.viewmodel.task

import app.auth.rpc2.ProtocolWrapper
import app.core.AppRuntime
import app.legy.LegyFetcher
import app.viewmodel.ViewModelStore

class LegyServiceProvider : ViewModelStore() {
    val service: ProtocolWrapper

    init {
        val fetcher: LegyFetcher = AppRuntime.thriftClientFactory.legyFetcher as LegyFetcher
        val legyClient = AppRuntime.legyClient
        val fetchStream = fetcher.createFetchStream(legyClient, "")
        this.service = ProtocolWrapper(fetchStream)
    }
}
