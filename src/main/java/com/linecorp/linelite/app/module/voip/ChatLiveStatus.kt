package com.linecorp.linelite.app.module.voip

/**
 * Each assignment through ChatLiveSession.status is posted to its event bus.
 */
enum class ChatLiveStatus
{
	READY_FOR_JOIN,

	WAIT_FOR_FIRST_FRAME,

	// 두 단말간 비디오가 들어오는게 확인 되었을때. firstFrameEvent 가 들어온 시점.
	ONGOING,

	COMPLETE,

	// error 처리
	EXCEPTION,

	UNKNOWN
}
