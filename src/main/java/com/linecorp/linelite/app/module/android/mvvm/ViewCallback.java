package com.linecorp.linelite.app.module.android.mvvm;

/**
 * {@link ViewHandler}를 통해 전달되는 결과와 예외를 받는 콜백
 */
public interface ViewCallback {
    /**
     * onResult receives code 1 messages; onException receives code 2.
     */
    void onResult(Object result);
    void onException(Throwable e);
}
