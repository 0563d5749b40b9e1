/*
 * Call states a call notification can show; UNKNOWN is the default.
 */
package com.linecorp.linelite.ui.android.notification

enum class CallNotificationStatus {
	MISSED,
	INCOMING,
	OUTGOING,
	ONGOING,
	UNKNOWN,
}
