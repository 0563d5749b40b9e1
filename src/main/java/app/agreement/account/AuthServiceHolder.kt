/*
 * Builds a VerifyCertificateClient over a LegyFetcher fetch stream with an empty path, once at
 * construction, and carries a mutable token alongside it.
 */
package app.agreement.account

import app.auth.rpc2.VerifyCertificateClient
import app.core.AppRuntime
import app.legy.LegyFetcher

class AuthServiceHolder {
    @JvmField
    val rpcClient: VerifyCertificateClient
    @JvmField
    var token:String? = null

    init {
        val transport = (AppRuntime.thriftClientFactory.legyFetcher as LegyFetcher)
            .createFetchStream(AppRuntime.legyClient, "")
        rpcClient = VerifyCertificateClient(transport)
    }
}
