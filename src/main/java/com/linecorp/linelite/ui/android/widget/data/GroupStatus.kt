/*
 * Plain enum of three group states with no fields or behaviour.
 */
package com.linecorp.linelite.ui.android.widget.data

/**
 * 그룹의 상태
 */
enum class GroupStatus {
    JOIN,
    INVITE,
    KICKOUT,

}
