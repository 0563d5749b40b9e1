/*
 * Saves the contact-sync and search-by-phone privacy choices to the server as a cancelable job,
 * and returns whatever updateSettingsAttributes2 returns.
 */
package app.viewmodel.task

import app.core.AppRuntime
import app.server.config.ChatAttributeSets
import app.job.CancelableJob
import app.util.ResultCallback
import com.linecorp.linelite.app.module.base.util.LoadingResultListener
import app.rpc.result.ChatAttribute
import app.rpc.result.Settings2

class UpdatePrivacySettingsTask(
    val syncContacts: Boolean,
    val searchByPhone: Boolean,
    listener: LoadingResultListener?,
    listenerParam: ResultCallback?
) : CancelableJob(listenerParam) {
    override fun compute(): Any? {
        val client = AppRuntime.thriftClientFactory.newRpcClient()
        val settings = Settings2()
        settings.privacySyncContacts = syncContacts
        // Each value is paired with its isSet flag so that Thrift serializes it even when it is
        // false.
        settings.setPrivacySyncContacts(true)
        settings.privacySearchByPhoneNumber = searchByPhone
        settings.setPrivacySearchByPhoneNumber(true)
        // The attribute set names exactly the two privacy attributes, which limits the update to
        // the fields filled in above.
        return client.updateSettingsAttributes2(
            0,
            ChatAttributeSets.attributeSetOf(
                ChatAttribute.PRIVACY_SYNC_CONTACTS,
                ChatAttribute.PRIVACY_SEARCH_BY_PHONE_NUMBER
            ),
            settings
        )
    }
}
