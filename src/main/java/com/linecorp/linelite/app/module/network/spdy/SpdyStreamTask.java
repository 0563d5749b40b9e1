/*
 * Encodes one NetRequest into the buffer it inherits from Packet just before sending, and wakes
 * async callers once the request is marked sent. encode checks manager.connState and takes headers
 * either from the saved extra headers or from the session stream. It then restores the body saved
 * at submission, adds the auth key, signature and resolved host, and has the connection write the
 * request. Shared manager state is read under the manager monitor, which SpdyRequestThread also
 * takes when changing connState.
 */
package com.linecorp.linelite.app.module.network.spdy;

import com.linecorp.linelite.app.module.base.log.LOG;
import com.linecorp.linelite.app.module.network.NetworkType;
import com.linecorp.linelite.app.module.network.TalkApiClient;
import com.linecorp.linelite.app.module.network.connectioninfo.Endpoint;
import app.legy.LegyUtil;
import app.net.packet.Packet;
import com.linecorp.linelite.app.module.network.request.NetRequest;
import com.linecorp.linelite.app.module.network.socket.SocketStream;
import d.a.a.b.a.d.connection.ConnectData;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

final class SpdyStreamTask extends Packet {

	private SpdyManager manager;
	
	public SpdyStreamTask(SpdyManager manager, NetRequest request) {
		super(request);
		this.manager = manager;
	}

	@Override
	public final void encode() throws IOException {
			
		ConnectData initialConn = manager.connState;
		ConnectData currConn;
		synchronized (manager) {
			currConn = manager.connState;
		}
		// A state reporting isNone aborts encoding before any header is touched.
		if (currConn.isNone()) {
			throw new IOException("invalid connReq : " + currConn);
		}
		
		/* 기본 헤더의 주입 */
		boolean useExtraHeaders = LegyUtil.isUppercaseMethod(request);
		synchronized (manager) {
			if (useExtraHeaders && manager.extraHeaders != null) {
				/* 저장된 값이 있는 경우 그 값을 사용한다 */
				request.setHeaders(manager.extraHeaders);
			} else {
				request.copyResponseHeaders();
				SocketStream stream = manager.getSession();
				Hashtable headers = stream.getHeaders();
				Enumeration keys = headers.keys();
				Enumeration values = headers.elements();
				while (keys.hasMoreElements()) {
					String key = (String) keys.nextElement();
					String val = (String) values.nextElement();
					if (request.hasHeader(key) == false) {
						// For the unauthenticated path, the session's X-Line-Access header
						// (matched case-insensitively) is never copied.
						if (TalkApiClient.unauthenticatedPath.equals(request.getUri())) {
							if("X-Line-Access".equalsIgnoreCase(key)) {
								continue;
							}
						}
						request.setHeader(key, val);
					}
				}
			}
			
			/* body복구 */
			request.restoreBodyChunks();
			
			/* 인증코드 생성 */
			if (manager.authRequired) {
				// The auth cookie is created once and kept in the manager, where onComplete also
				// uses it to decrypt responses; whether the stream id is 1 is passed as a flag.
				if (manager.authCookie == null) {
					manager.authCookie = LegyUtil.createAuthCookie();
				}
				LegyUtil.addAuthKey(request, manager.authCookie, (request.getStreamId() == 1), true);
			}
			/* 서명 생성 */
			LegyUtil.addSignature(request);
			
			/* 커넥션 서버의 실제 주소를 찍는다 */
			request.setHeader("host", currConn.getResolvedConnInfo().getConnectHost());
		}
		
		// Cleared first so that a resent request carries no bytes from an earlier encode.
		buffer.reset();
		manager.connection.writeRequest(request, buffer);
		
		SocketStream stream = manager.connection.getStream();
		Endpoint connInfo = stream.getNetworkType().getResolvedConnInfo();
		NetworkType connType = stream.getNetworkType().getConnType();
		String url = connInfo.getHttpUrl() + request.getUri();
		String tag = String.format("[streamId=%s packetId=%s %s]", request.getStreamId(), this.getPacketId(), connType);
		LOG.debug("SPDY", String.format("==> %s %s", url, request.describe(tag)));
	}
	
	/** 요청 전송시 세부 처리 */
	@Override
	public final synchronized void setSent(boolean value) {
		super.setSent(value);
		// Async requests are woken as soon as they are sent; the response reaches them later
		// through notifyAsync in onComplete.
		if (value && request.isAsync()) {
			/* 보내지는 시점에 대기중인 요청을 깨운다 */
			request.wake();
		}
	}
}
