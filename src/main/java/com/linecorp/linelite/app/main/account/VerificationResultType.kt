package com.linecorp.linelite.app.main.account

enum class VerificationResultType {

    // 인증 실패
    FAILED,

    // 기기 이전 절차가 필요한 경우
    NEED_MIGRATION_PIN_CODE,
    /**
     * Sits in the device-transfer group with NEED_MIGRATION_PIN_CODE.
     */
    NEED_SECURITY_CENTER,

    // 기기 마이그레이션 발생
    SUCCESS_MIGRATION_USER,
    SUCCESS_MIGRATION_USER_SAME_DEVICE_USING_NUMBER,
    SUCCESS_MIGRATION_USER_ANOTHER_DEVICE_USING_NUMBER,

    // 첫가입(신규가입)에 성공
    SUCCESS_NEW_USER,
    SUCCESS_NEW_USER_WITH_ANOTHER_DEVICE_USING_NUMBER

}
