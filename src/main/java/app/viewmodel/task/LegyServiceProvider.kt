/*
 * On construction, opens a fetch stream from the app's legy fetcher on the runtime legy client and
 * wraps it in the Client exposed as service.
 */
package app.viewmodel.task

import app.rpc.result.Client
import app.core.AppRuntime
import app.legy.LegyFetcher
import app.viewmodel.ViewModelStore

class LegyServiceProvider : ViewModelStore() {
    val service: Client

    init {
        val fetcher: LegyFetcher = AppRuntime.thriftClientFactory.legyFetcher as LegyFetcher
        val legyClient = AppRuntime.legyClient
        val fetchStream = fetcher.createFetchStream(legyClient, "")
        this.service = Client(fetchStream)
    }
}
