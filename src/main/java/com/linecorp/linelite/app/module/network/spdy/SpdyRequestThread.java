/*
 * Runs the single worker loop that sends network requests over one SPDY connection shared through
 * SpdyManager. submitRequest either sends an async request at once on a live socket, or appends it
 * to manager.requestQueue and wakes the loop. execute connects when needed, takes one request per
 * pass and hands it to startStream, which moves it into manager.activeRequests and attaches a
 * SpdyStreamTask to encode it. Responses come back through onComplete, which decrypts them,
 * applies their headers, and then either wakes the caller or requeues the request at the front.
 * Connection callbacks and app events adjust ping timing and fail or wake requests, and each list
 * is guarded by its own monitor.
 */
package com.linecorp.linelite.app.module.network.spdy;

import app.core.AppRuntime;
import com.linecorp.linelite.app.main.chatmedia.ImageCacheManager;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Category;
import com.linecorp.linelite.app.module.base.eventhub.EventHub$Type;
import com.linecorp.linelite.app.module.base.eventhub.EventListener;
import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.base.util.ConnectionFailException;
import com.linecorp.linelite.app.module.base.util.SafeThread;
import com.linecorp.linelite.app.module.base.util.StringUtils;
import com.linecorp.linelite.app.module.network.NetworkType;
import com.linecorp.linelite.app.module.network.TalkApiClient;
import com.linecorp.linelite.app.module.network.connectioninfo.ConnectionInfo;
import com.linecorp.linelite.app.module.network.connectioninfo.Endpoint;
import app.legy.LegyUtil;
import com.linecorp.linelite.app.module.network.request.CompletionListener;
import com.linecorp.linelite.app.module.network.request.HttpResponse2;
import com.linecorp.linelite.app.module.network.request.NetRequest;
import com.linecorp.linelite.app.module.network.socket.Connection;
import com.linecorp.linelite.app.module.network.socket.SocketStream;
import com.linecorp.linelite.app.module.network.spdy.frame.PingFrame;
import d.a.a.b.a.d.spdy.frame.SpdyFrame;
import com.linecorp.linelite.app.module.network.spdy.SpdyConnection;
import com.linecorp.linelite.app.module.network.spdy.session.SpdyListener;
import com.linecorp.linelite.app.module.network.connect.ConnInfoScanner;
import d.a.a.b.a.d.connection.ConnectData;
import com.linecorp.linelite.app.module.network.connect.ConnectManager;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

final class SpdyRequestThread extends SafeThread implements EventListener, CompletionListener, SpdyListener {

	private SpdyManager manager;
	
	/** 최종 핑전송 시간 */
	private long lastPingTime = -1;
	
	/** 핑간격 */
	private long pingInterval = -1;
	
	/** 핑이 RCV되었는지 */
	private boolean pongReceived = false;
	
	/** 남은 연결 시도 횟수 */
	private int connectRetries = SpdyManager.maxRetryCount;

	/**
	 * Only stores the manager; execute registers the connection listener later, so connection
	 * callbacks reach this object only once the thread runs.
	 */
	SpdyRequestThread(SpdyManager manager) {
		super("SpdyRequest");
		this.manager = manager;
	}

	/**
	 * 새로운 요청을 대기열에 삽입한다
	 */
	public final void submitRequest(NetRequest request) {
		
		// Uppercase-method requests are refused while not authenticated: the request gets a "No
		// auth data" error and is woken and notified without ever entering the queue.
		if(AppRuntime.isAuthenticated() == false
				&& LegyUtil.isUppercaseMethod(request)) {
			request.setLastError(new IOException("No auth data"));
			request.wake();
			request.notifyAsync();
			return;
		}
		
		/* 새 요청이 올때마다 req/res를 리셋해야한다 */
		request.setResponseSkipped(false);
		// Resetting the sent time restarts the timeout clock that checkTimeouts uses, and the
		// saved body chunks let SpdyStreamTask restore the body on every resend.
		request.markLastSent();
		request.saveBodyChunks();
		request.copyRequestHeaders();
		// Any new submission refills the connect retry budget, so a loop that stopped on "connect
		// failed" tries to connect again.
		connectRetries = SpdyManager.maxRetryCount;
		/* 비동기 요청이고 이미 연결되어 있으면 바로 전송한다 */
		if (request.isAsync() && manager.connection.isSocketConnected()) {
			boolean connected;
			// The first socket check is unlocked, so it is repeated under the ConnectManager lock;
			// if the socket dropped in between, the request falls through to the queue.
			synchronized (ConnectManager.getInstance().getLock(manager.connection)) {
				connected = (manager.connection.isSocketConnected());
			}
			if (connected) {
				startStream(request);
				return;
			}
		}
		
		// Sync requests always end up here, and async ones do when the socket is down; wakeWaiter
		// releases the loop from sleepOrWait.
		synchronized (manager.requestQueue) {
			manager.requestQueue.add(request);
		}
		manager.wakeWaiter();
	}
	
	/** 스레드 처리 정의 */
	@Override
	public final void execute() {
		// Registered before any connect so that onReset, onFrame, onError and onDisconnect from
		// the connection reach this object.
		manager.connection.setListener(this);
		
		while (true) {
			// While SPDY is disabled, the connection is dropped and sleepOrWait is called with
			// time 0.
			if (SpdyManager.isSpdyEnabled() == false) {
				/* 연결을 하지 않아야 하는 상태이기 때문에 연결을 내린다 */
				closeClient();
				manager.sleepOrWait("isSpdyEnabled=false", 0, true);
			}
			
			// Wait causes are checked in order: inactive, retries spent, empty queue. A non-empty
			// queue on an active manager with retries left skips the wait entirely.
			String waitCause = "";
			long waitTime = 0;
			boolean waitLog = true;
			if (!manager.activated) {
				waitCause = "inactivated";
			} else if (connectRetries <= 0) {
				/* 접속 시도 회수를 모두 소진함 */
				waitCause = "connect failed";
			} else if (manager.requestQueue.isEmpty()) {
				waitCause = "empty queue";
				// With an empty queue and nothing connected or in flight, the wait time is 0.
				// Otherwise the loop naps for idleWaitMillis without logging, so the timeout and
				// ping checks below still run periodically.
				if ((manager.requestThread == null || manager.connection == null ? true : !manager.connection.isSocketConnected()) 
						&& manager.activeRequests.isEmpty()) {
					waitTime = 0;
					waitLog = true;
				} else {
					/* 접속된 상태라면 일정 시간 간격을 두고 멈춤을 반복한다. 루프를 돌면서 핑도 처리한다 */
					waitTime = manager.idleWaitMillis;
					waitLog = false;
				}
			}
			if (waitCause.length() > 0) {
				manager.sleepOrWait(waitCause, waitTime, waitLog);
			}
			// A connection reporting isClosed is torn down after the wait, so the connect step
			// below starts fresh.
			if (manager.connection.isClosed()) {
				/* 연결을 드랍한다 */
				LOG.debug("SPDY", "needToClose true, close connection :"
						+ " activated=" + manager.activated);
				closeClient();
			}
			if (manager.activated == false) {
				continue;
			} 
			
			// A failed connect fails every pending request only once the retry budget is spent;
			// otherwise the next pass tries again.
			if (connectIfNeeded() == false) {
				if (connectRetries <= 0) {
					failAll(new ConnectionFailException());
				}
				continue;
			}
			
			/* 여기서부터 연결되어있음을 보장한다 */
			NetRequest req = null;
			// At most one request is taken per pass. req is null when the queue is empty, and
			// startStream ignores null.
			synchronized (manager.requestQueue) {
				if (manager.requestQueue.size() > 0) {
					req = (NetRequest) manager.requestQueue.remove(0);
				}
			}
			startStream(req);

			// Timeouts and pings are checked on every connected pass, including the idle naps,
			// which is what drives keepalive.
			if (manager.connection.isSocketConnected()) {
				/* 타임아웃이 발생했는지 보고 처리한다 */
				checkTimeouts();
				
				/* 핑(살았는지)을 체크한다 */
				checkPing();
			}
		}
	}

	/** 연결되어 있지 않으면 연결을 시도한다 */
	private boolean connectIfNeeded() {
		// Runs under the same ConnectManager lock that submitRequest uses for its recheck. A
		// pending connection is adopted without spending a retry; otherwise a blocking connect
		// uses one. For example, if maxRetryCount were 3, the third failure leaves connectRetries
		// at 0 and execute fails all requests.
		synchronized (ConnectManager.getInstance().getLock(manager.connection)) {
			Connection pending = manager.connection.getPendingConnection();
			if (pending != null) {
				manager.connection.attach(pending);
			} else {
				/* 가용 횟수가 남았는지 보고 blocking connect를 수행한다  */
				if (connectRetries <= 0) {
					LOG.info("SPDY", "No more connection try count");
					return false;
				} else {
					if (manager.connection.isSocketConnected() == false) {
						try {
							// Decremented before connecting, so an exception still uses up the
							// retry.
							connectRetries--;
							ConnectData newConn = new ConnectData(manager.connection, 
									ConnInfoScanner.getInstance().findConnInfo(true));
							ConnectManager.getInstance().connect(newConn);
						} catch (IOException e) {
							LOG.exception(e);
							return false;
						}
					}
					// connect can return without throwing yet leave the socket down, so the socket
					// is checked again.
					if (manager.connection.isSocketConnected() == false) {
						return false;
					}
				}
			}
		}
		return true;
	}
	
	/**
	 * 연결 종료시 RequestThread 상태를 초기화한다.
	 */
	private void closeClient() {
		// Requests are kept when the socket is already down but the network is available, so they
		// can go out after a reconnect. When the socket is still connected or there is no network,
		// queued and active requests fail with "close self".
		if(!manager.connection.isSocketConnected() && AppRuntime.getNetworkMonitor().isAvailable()) {
			/* 연결되지 않았고 네트워크를 쓸 수 있으면 요청을 실패 처리하지 않는다 */
		} else {
			failAll(new IOException("close self"));
		}
		manager.connection.disconnect(true);
		synchronized(manager){
			// Replaced under the manager monitor, the same one SpdyStreamTask.encode takes to read
			// connState.
			manager.connState = ConnectData.EMPTY;
		}
		LOG.debug("SPDY", "closeClient called");
	}
	
	/**
	 * 요청을 전송한다
	 */
	private synchronized void startStream(NetRequest request) {
		// The method is synchronized on this object, as onReset is, so a connection reset cannot
		// interleave with a send. A request with no retries left is only woken, keeping whatever
		// lastError it already had.
		if (request == null) {
			return;
		}
		try {
			if (!request.hasRetriesLeft()) {
				request.wake();
				return;
			}
			// Each send attempt uses one retry and clears lastError, so a requeued request is
			// resent until hasRetriesLeft turns false.
			request.disableRetry(false);
			request.setLastError(null);
			request.decrementRetries();
			request.setAsyncHandler(this);
			// The request is added before sending so that onComplete, checkTimeouts and failActive
			// can find it even if the response arrives quickly.
			synchronized (manager.activeRequests) {
				/* 동작중 요청 목록 */
				manager.activeRequests.add(request);
			}
			try {
				request.setResponseListener(new SpdyStreamTask(manager, request));
				manager.connection.sendRequest(request);
				// Set only after a successful send; submitRequest clears it again on each new
				// submission.
				request.setResponseSkipped(true);
			} catch (IOException e) {
				LOG.exception(e);
				request.setLastError(e);
				/* 요청에 실패한 것이므로 대기 큐첫번째에 밀어 넣어 재처리한다. */
				synchronized (manager.activeRequests) {
					manager.activeRequests.remove(request);
				}
				requeueFirst(request);
			}
		} catch (OutOfMemoryError ome) {
			// On OutOfMemoryError the image cache is cleared and the request is woken without
			// being requeued.
			LOG.exception(ome);
			ImageCacheManager.getInstance().clearCache();
			System.gc();
			request.wake();
		}
	}
	
	/** 대기 큐 첫번째에 삽입 */
	private void requeueFirst(NetRequest request) {
		synchronized (manager.requestQueue) {
			// markLastSent gives the requeued request a fresh timeout window, and index 0 makes it
			// the next request execute takes.
			request.markLastSent();
			manager.requestQueue.add(0, request);
		}
		manager.wakeWaiter();
	}
	
	/** 요청이 완료되면 이벤트 발생 */
	@Override
	public final void onComplete(NetRequest request) {
		/* 작업수행 목록에서 삭제한다 */
		synchronized (manager.activeRequests) {
			// Removed first so that checkTimeouts and failActive no longer touch a request that
			// has finished.
			manager.activeRequests.remove(request);
		}
		
		HttpResponse2 res = request.getResponse();
		if (res != null && request.getLastError() == null) {
			SocketStream stream = manager.connection.getStream();
			Endpoint connInfo = stream.getNetworkType().getResolvedConnInfo();
			NetworkType connType = stream.getNetworkType().getConnType();
			LOG.debug("SPDY", String.format("<== %s %s [streamId=%s %s]", 
					connInfo.getHttpUrl() + res.getRequest().getUri(),
					res.toLogString(),
					res.getRequest().getStreamId(),
					connType));
		} else {
			LOG.debug("SPDY", "<== " + manager.connection.getStream() 
					+ ", lastError=" + request.getLastError()
					+ ", res=" + res);
		}

		boolean needNotify = false;
		
		// Incomplete, response-less or errored requests go back to the caller as they are; only a
		// clean response is decrypted and inspected.
		if (request.isCompleted() == false || res == null || request.getLastError() != null) {
			needNotify = true;
		} else {
			
			try {
				LegyUtil.decryptResponse(manager.authCookie, res);
				
				// The decrypted response may carry its real status in the x-lc header. For
				// example, HTTP 200 with x-lc 401 becomes code 401, which then takes the reauth
				// branch below.
				String httpCode = res.getHeader("X-LC".toLowerCase(Locale.ENGLISH));
				if(HttpURLConnection.HTTP_OK == res.getCode() 
						&& !StringUtils.isEmpty(httpCode)) {
					res.setCode(Integer.valueOf(httpCode));
				}
				
				manager.putExtraHeaders(res.getHeaders());
				
				LegyUtil.applyLcrHeader(res.getHeaders());
				LegyUtil.applyLorHeader(res.getHeaders());
				
				int code = res.getCode();
				
				// Codes 403, 401 and 500 put the connection into stop mode and resend the request
				// first in line without waking the caller. The retry count still limits how often
				// this happens, because startStream decrements it each time.
				boolean reauth = (code == HttpURLConnection.HTTP_FORBIDDEN);
				reauth |= (code == HttpURLConnection.HTTP_UNAUTHORIZED);
				reauth |= (code == HttpURLConnection.HTTP_INTERNAL_ERROR);
				if (reauth) {
					/* close모드로 전환하고 다시 보낸다 */
					manager.connection.stopConnection(true);
					requeueFirst(request);
				} else {
					needNotify = true;
				}
			} catch (IOException ie) {
				// An IOException here is handled like a reauth code but also sets lastError, which
				// startStream clears again on resend.
				LOG.exception(ie);
				request.setLastError(ie);
				manager.connection.stopConnection(true);
				requeueFirst(request);
			}
		}

		// Only here and in submitRequest's auth refusal are both wake and notifyAsync called;
		// requeued requests get neither.
		if (needNotify) {
			request.wake();
			request.notifyAsync();
		}
	}

	/** 연결이 바뀌면 연결 정보를 갱신하고 전송중인 요청을 실패 처리한다 */
	@Override
	public final void onReset(SpdyConnection conn) {
		// Locks the same monitor as startStream. Ping state is reset to look answered at the
		// current server time, so checkPing waits a full pingInterval before the first ping on the
		// new connection.
		synchronized (this) {
			/* 네트워크 정보 초기화 */
			manager.resetConnection();
			long now = ConnectionInfo.getInstance().getServerTime();
			pongReceived = true;
			lastPingTime = now;

			SocketStream stream = conn.getStream();
			// Without a stream, connState and the retry budget are left unchanged.
			if (stream == null) {
				return;
			}
			synchronized (manager) {
				manager.connState = stream.getNetworkType();
			}
			
			manager.authRequired = LegyUtil.isAuthKeyRequired(manager.connState);
			IOException reason = new IOException("onConnectionChanged");
			// Requests sent on the old connection fail with "onConnectionChanged"; queued requests
			// stay and go out on the new connection.
			failActive(reason);

			/* 재 시도 회수를 초기화한다 */
			connectRetries = SpdyManager.maxRetryCount;
			ConnInfoScanner.getInstance();
			// The new state goes to the same ConnInfoScanner that connectIfNeeded asks for
			// connection info.
			ConnInfoScanner.setConnInfo(manager.connState);
			LOG.debug("SPDY", "onConnected called : " + manager.connState + ", pingInterval=" + pingInterval);
		}
	}
	
	/** Ping frame이 왔는지 체크 */
	@Override
	public final void onFrame(SpdyConnection conn, SpdyFrame frame) {
		// Only type-6 frames are cast to PingFrame; one whose shouldCompressHeaders is true counts
		// as the reply checkPing waits for.
		if (frame != null && frame.getType() == 6) {
			PingFrame frm = (PingFrame) frame;
			if (frm.shouldCompressHeaders()) {
				/* Pong! */
				pongReceived = true;
			}
		}
	}
	
	/** Connection close 요청 */
	@Override
	public final void onError(SpdyConnection conn, String err) {
		// Errors do not fail any request here; they only call manager.requestClose.
		LOG.warn("SPDY", "onErrorOccurred called : " + err);
		manager.requestClose();
	}
	
	/** 핑 체크 */
	private void checkPing() {
		// While a ping is outstanding, no new ping is sent, and after 60000 ms without a reply a
		// close is requested. For example, a ping at t=100000 with no pong by t=160000 triggers
		// the close.
		final long now = ConnectionInfo.getInstance().getServerTime();

		if ((lastPingTime > 0) && (pongReceived == false)) {
			
			/* 아직 답을 기다리는 중이다. 60초가 지나면 끊는다 */
			if ((now - lastPingTime) >= 60000L) {
				LOG.debug("SPDY", "PING FAILED : time=" + (now - lastPingTime));
				manager.requestClose();
			}
		} else if (manager.keepAliveEnabled && manager.pingEnabled) {

			// A negative interval means none has been set yet, so the foreground value is used.
			if (pingInterval < 0) {
				/* 인터벌 없다면 fg로 일단 설정한다 */
				changePingInterval(true);
			}
			
			// A lastPingTime of -1, set by sendApplicationState, forces a ping on this pass;
			// otherwise pings go out every pingInterval.
			if (lastPingTime < 0 || ((now - lastPingTime) >= pingInterval)) {
				try {
					manager.connection.sendPing();
					pongReceived = false;
					lastPingTime = now;
				} catch (SpdyException se) {
					LOG.exception(se);
				} catch (IOException ie) {
					LOG.exception(ie);
				}
			}
		}
	}
	
	/** 타임아웃 처리 */
	private void checkTimeouts() {
		// In-flight and queued requests are both measured from getLastSentTime against
		// getTotalTimeout. For example, a request sent at 10000 with a 30000 timeout is cancelled
		// once server time reaches 40000.
		final long current = ConnectionInfo.getInstance().getServerTime();
		// Candidates are collected under each list's lock and removed afterwards, so no list
		// changes while it is being iterated.
		ArrayList canceledList = null;
		synchronized (manager.activeRequests) {
			Collection items = manager.activeRequests;
			for (Iterator i = items.iterator(); i.hasNext();) {
				NetRequest item = (NetRequest) i.next();
				if (item.isCompleted() == false) {
					if ((current - item.getLastSentTime()) >= item.getTotalTimeout()) {
						if (canceledList == null) {
							canceledList = new ArrayList ();
						}
						canceledList.add(item);
					}
				}
			}
		}
		
		synchronized (manager.requestQueue) {
			Collection items = manager.requestQueue;
			for (Iterator i = items.iterator(); i.hasNext();) {
				NetRequest item = (NetRequest) i.next();
				if (item.isCompleted() == false) {
					if ((current - item.getLastSentTime()) >= item.getTotalTimeout()) {
						if (canceledList == null) {
							canceledList = new ArrayList ();
						}
						canceledList.add(item);
					}
				}
			}
		}
		// Each timed-out request is removed from both lists, given an error with the elapsed time,
		// and woken; any timeout also requests a close.
		if (canceledList != null) {
			for (Iterator i = canceledList.iterator(); i.hasNext();) {
				NetRequest item = (NetRequest) i.next();
				synchronized (manager.requestQueue) {
					manager.requestQueue.remove(item);
				}
				synchronized (manager.activeRequests) {
					manager.activeRequests.remove(item);
				}
				item.setLastError(new IOException("Request timeout : "+(current - item.getLastSentTime())+" elapsed"));
				item.wake();
			}
			manager.requestClose();
		}
	}
	
	/** 대기중이거나 전송중인 모든 요청을 실패 처리한다 */
	private void failAll(Throwable cause) {
		// Both lists are drained into a copy under their own locks, and the requests are woken
		// only after those locks are released.
		ArrayList lostList = new ArrayList ();
		synchronized (manager.requestQueue) {
			lostList.addAll(manager.requestQueue);
			manager.requestQueue.clear();
		}
		synchronized (manager.activeRequests) {
			lostList.addAll(manager.activeRequests);
			manager.activeRequests.clear();
		}
		for (Iterator i = lostList.iterator(); i.hasNext();) {
			NetRequest item = (NetRequest) i.next();
			item.setLastError(cause);
			item.wake();
		}
	}
	
	/** active request에 한정하여 close 처리 */
	private void failActive(Throwable cause) {
		// Unlike failAll, this wakes requests while activeRequests is still locked and leaves the
		// queue untouched.
		synchronized (manager.activeRequests) {
			Collection items = manager.activeRequests;
			for (Iterator i = items.iterator(); i.hasNext();) {
				NetRequest item = (NetRequest) i.next();
				item.setLastError(cause);
				item.wake();
			}
			manager.activeRequests.clear();
		}
	}
	
	/** application state를 전송한다 */
	private void sendApplicationState(boolean fg) {
		// Setting lastPingTime to -1 makes checkPing send a ping on its next pass. When
		// authenticated, an empty POST to the poll path with state-specific auth headers goes
		// through submitRequest.
		changePingInterval(fg);
		lastPingTime = -1;
		if(AppRuntime.isAuthenticated()) {
			NetRequest request = new NetRequest("POST", TalkApiClient.pollPath);
			LegyUtil.addAuthHeaders(request, fg);
			String body = "";
			request.setBody(body.getBytes());
			submitRequest(request);
			LOG.debug("SPDY", "sendApplicationState called : fg=" + fg + ", pingInterval=" + pingInterval);
		}
	}
	
	/** fg/bg시 interval을 조정 */
	private void changePingInterval(boolean fg) {
		// Foreground treats getStreamResult(10001) as seconds (30 becomes 30000 ms) and falls back
		// to 60000 only when the result is negative. Background asks the settings for the current
		// connection type, with 60000 as the default.
		final long defaultInterval = 60000; /*  기본값 */
		long interval = 0;
		if (fg) {
			/* foreground */
			interval = manager.getStreamResult(10001) * 1000;
			if (interval < 0) {
				interval = defaultInterval;
			}
		} else {
			/* background */
			interval = ConnectionInfo.getInstance().getSettings().getPingInterval(manager.connState.getConnType(), defaultInterval);
		}
		if (pingInterval != interval) {
			LOG.info("[SPDY] changePingInterval "+pingInterval+"\u2192"+interval+", fg="+fg);
		}
		pingInterval = interval;
	}

	/** 끊어짐 이벤트 */
	@Override
	public final void onDisconnect() { 
		// Wakes the loop so it rechecks the connection at once instead of finishing its idle wait.
		manager.wakeWaiter(); 
	}
	
	/** 앱 상태 이벤트를 처리한다 */
	@Override
	public final void onEvent(EventHub$Category category, EventHub$Type event, Object obj) {
		
		// Wakeup and foreground send a foreground state, while background and sleep send a
		// background one; only foreground also reactivates the manager and wakes the loop.
		switch (event) {
		case App_wakeup:
			sendApplicationState(true);
			break;
		case App_background:
			sendApplicationState(false);
			break;
		case App_sleep:
			sendApplicationState(false);
			break;
		case App_foreground: {
			manager.activated = true;
			manager.wakeWaiter();
			sendApplicationState(true);
		} break;
		default:
			break;
		}
	}
}
