package com.linecorp.linelite.app.module.base.job

/**
 * 작업이 취소되었음을 알리기 위한 예외.
 */
class JobCanceledException : RuntimeException()
