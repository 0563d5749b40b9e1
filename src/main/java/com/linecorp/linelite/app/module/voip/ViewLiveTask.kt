/*
 * Joins a live broadcast for a ChatLiveSession when invoked, running synchronously on the caller's
 * thread. It waits an optional debug delay, fetches the group call, and requires it to be an
 * active LIVE call hosted by someone else. It then acquires a route, builds a connection request
 * and connects the engine only while the session is still READY_FOR_JOIN. Any throwable raised
 * along the way is stored on the session, and its status becomes EXCEPTION.
 */
package com.linecorp.linelite.app.module.voip

import app.connection.LiveConnection as CallRequest
import app.call.type.CallRequestFactory
import app.core.AppRuntime
import app.chat.tabs.DevSetting
import com.linecorp.linelite.app.module.base.log.LOG
import app.rpc.result.ErrorCode
import app.rpc.result.GroupCallRoute
import app.rpc.result.MediaMode
import app.rpc.result.RoutingMode as Protocol
import app.rpc.result.ErrorInfo as TalkException

class ViewLiveTask(private val session: ChatLiveSession) : () -> Unit
{
	override fun invoke()
	{
		try
		{
			val acquireDelay = DevSetting.VOIP_ACQUIRE_CALL_ROUTE_DELAY.get()
			// Only a positive debug setting delays; zero or negative skips the sleep.
			if (acquireDelay > 0L)
			{
				LOG.log(LOG.LEVEL.DEBUG, "viewLive() acquireCallRoute() debug sleep=${acquireDelay}ms")
				try
				{
					Thread.sleep(acquireDelay)
				}
				catch (e: InterruptedException)
				{
					// debug delay only; interruption is ignored
				}
			}
			val ts = AppRuntime.thriftClientFactory.callServiceClient()
			val groupCall = ts.getGroupCall(session.targetId)
			if (groupCall.active
				&& groupCall.mediaMode == MediaMode.LIVE
			) {
				// A host cannot view their own live, so this fails with HOST_IS_ME.
				if (AppRuntime.lineAccountInfo.getUserId() == groupCall.hostMid)
				{
					throw ChatLiveException(ChatLiveException.Code.HOST_IS_ME)
				}

				// With the QA flag on, an INCOMPATIBLE_APP_VERSION error is thrown instead of
				// requesting a route, which exercises the failure path.
				val gcr: GroupCallRoute = if (DevSetting.QA_CONSTELLA.get())
				{
					throw TalkException(ErrorCode.INCOMPATIBLE_APP_VERSION, "QA_CONSTELLA_TEST", null)
				}
				else
				{
					ts.acquireGroupCallRoute(
						session.targetId,
						MediaMode.LIVE,
						false,
						null
					)
				}
				// If the user id is null the !! throws, and the catch below turns that into
				// EXCEPTION.
				val callRequest: CallRequest = CallRequestFactory.createRequest(
					AppRuntime.lineAccountInfo.getUserId()!!,
					session.targetId,
					groupCall.hostMid,
					gcr
				)
				// The status is checked again after the network calls; if it has moved on, for
				// example to COMPLETE after hangUp, nothing is connected and COMPLETE is set.
				if (session.status == ChatLiveStatus.READY_FOR_JOIN)
				{
					LOG.log(
						LOG.LEVEL.INFO,
						"ChatLive Protocol=" +
							if (gcr.proto != null)
							{
								when(gcr.proto) {
									Protocol.STANDARD -> "STANDARD"
									Protocol.CONSTELLA -> "CONSTELLA"
									else -> "UNKNOWN"
								}
							}
							else
								"UNKNOWN"
					)
					session.akari.akari.connect(callRequest)
					session.akari.akari.setRecording(true)
				}
				else
				{
					LOG.log(LOG.LEVEL.WARN, "ignore akari.connect(). current status is NOT READY_FOR_JOIN")
					session.status = ChatLiveStatus.COMPLETE
				}

			}
			else
			{
				// A call that is inactive or not LIVE ends here, through the catch below, as
				// EXCEPTION.
				throw RuntimeException("Chat live does not exist!")
			}
		}
		catch (thr: Throwable)
		{
			// The catch takes any Throwable, errors included, so invoke itself does not throw.
			session.exception = thr
			session.status = ChatLiveStatus.EXCEPTION
		}
	}

}
