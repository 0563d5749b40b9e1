package com.linecorp.andromeda.core.device;

import com.linecorp.andromeda.core.session.constant.CallTerminationCode;

/**
 * 전화 수신 이벤트를 수신받아 현택 통화중인 콜에 대한 disconnect 호출함
 */
final class CallDisconnectListener implements CallStateListener {

	private DeviceManager deviceManager;

	CallDisconnectListener(DeviceManager deviceManager) {
		this.deviceManager = deviceManager;
	}

	/**
	 * Any off-hook phone call ends all sessions with THIS_PHONE_CALL_EVENT. The native result is
	 * ignored.
	 */
	@Override
	public final void onCallStateChanged() {
		deviceManager.nTryDisconnectAll(CallTerminationCode.THIS_PHONE_CALL_EVENT.id);
	}

}
