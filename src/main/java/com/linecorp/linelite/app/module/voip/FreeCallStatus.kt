/*
 * Lifecycle states of a free call, from readiness through completion or error.
 */
package com.linecorp.linelite.app.module.voip

enum class FreeCallStatus
{
	READY_FOR_SEND,
	READY_FOR_RECEIVE,

	INCOMING,

	OUTGOING,

	ONGOING,

	COMPLETE,

	// error 처리
	EXCEPTION,

	UNKNOWN
}
