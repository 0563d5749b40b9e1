/*
 * Job that triggers a connection-info refresh, labelled "expired", only when the refresher reports
 * one is needed.
 */
package app.conninfo

import app.job.Job
import com.linecorp.linelite.app.module.network.conninfo.ConnectionInfoRefresher

class ConnInfoExpiryTask: Job() {
    override fun run() {
        if (ConnectionInfoRefresher.instance.isRefreshNeeded) {
            ConnectionInfoRefresher.instance.refresh("expired")
        }
    }
}
