/*
 * Runs the action bound to a tapped part of a rich message, chosen by its type: switch the shown
 * scene, open a web or scheme link, open or install an app, or send a text into the message's
 * chat. The action is the value of the map entry given at construction, and the views, context and
 * chat id all come from the RichMessageLayout. A missing activity is logged, and the tap then has
 * no other effect.
 */
package app.chat.rich.ui

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import app.chat.api.ChatHistorySender
import app.core.AppRuntime
import app.res.Localization
import app.ui.bitmap.UiUtil
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action.ActionType
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action.ActionParams.ActionTransitionParams
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action.ActionParams.ActionSendMessageParams
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action.ActionParams.ActionWebParams.LINKURI
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action.ActionParams.ActionAppParams.ALINKURI
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action.ActionParams.ActionAppParams.AINSTALLURL
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action.ActionParams.ActionAppParams.APACKAGENAME
import com.linecorp.linelite.app.main.chat.rich.RichMessageLayout
import com.linecorp.linelite.app.module.base.log.LOG

class RichContentClickListener(private val messageLayout: RichMessageLayout, private val actionEntry: MutableMap.MutableEntry<*, *>) : View.OnClickListener {
    override fun onClick(v: View) {
        // The entry value must be an Action, or this cast throws ClassCastException. A null action
        // type ends the click with no effect.
        val action = actionEntry.value as Action
        when (action.type ?: return) {
            ActionType.TRANSITION -> {
                // The layout's children are all removed before the scene at this index in
                // sceneLayouts is added, so only the new scene stays shown.
                val nextSceneIndex = action.params.getParam(ActionTransitionParams.NEXTSCENE)
                messageLayout.removeAllViews()
                messageLayout.addView(messageLayout.sceneLayouts[nextSceneIndex])
            }

            ActionType.WEB -> {
                val linkUri = action.params.getParam(LINKURI)
                // Network URLs open in an app that can view the link. Any other
                // URI goes to the scheme service, and a dialog is shown if that service does not
                // handle it.
                if (URLUtil.isNetworkUrl(linkUri)) {
                    val context = messageLayout.context
                    val selectorIntent = Intent(Intent.ACTION_VIEW)
                    selectorIntent.data = Uri.parse(linkUri)
                    try {
                        context.startActivity(selectorIntent)
                    } catch (e0: ActivityNotFoundException) {
                        LOG.logFullException(e0, "")
                    }
                } else {
                    val schemeService = AppRuntime.schemeService
                    val context = messageLayout.context
                    // openSchemeUri returns false when the scheme service does not handle the URI,
                    // and a localized message dialog is then shown.
                    if (!schemeService.openSchemeUri(context, linkUri)) {
                        UiUtil.askOk(messageLayout.context, null, Localization.getMessage(344), null, null)
                    }
                }
            }

            ActionType.APP -> {
                val context = messageLayout.context
                val packageName = action.params.getParam(APACKAGENAME)
                var packageExists = false
                try {
                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // installed. That case leaves packageExists false and falls through to the
                    // install URL.
                    packageExists = context.packageManager.getApplicationInfo(packageName, 0) != null
                } catch (ignored: PackageManager.NameNotFoundException) {
                }
                if (packageExists) {
                    val appLinkUri = action.params.getParam(ALINKURI)
                    try {
                        // An installed app is opened through its app link URI. If no activity
                        // handles that URI, the failure is only logged.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLinkUri)))
                    } catch (e1: ActivityNotFoundException) {
                        LOG.logFullException(e1, "")
                    }
                } else {
                    val installUrl = action.params.getParam(AINSTALLURL)
                    // When the app is missing and the install URL is null or empty, the tap does
                    // nothing.
                    if (installUrl != null && installUrl.isNotEmpty()) {
                        try {
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(installUrl)))
                        } catch (e2: ActivityNotFoundException) {
                            LOG.logFullException(e2, "")
                        }
                    }
                }
            }

            ActionType.SENDMESSAGE -> {
                val text = action.params.getParam(ActionSendMessageParams.TEXT)
                // Sending needs the message's chat id, so a null chat id drops the text without
                // notice.
                val chatId = messageLayout.dto.chatId
                if (chatId != null) {
                    ChatHistorySender.sendText(chatId, text)
                }
            }
            else -> {}
        }
    }
}
