package com.linecorp.andromeda.core;

/**
 * release() calls onCallStarted and then onCallEnded, after audio, video and listeners are torn
 * down.
 */
public interface AndromedaLifeCycleCallback {

    /**
     * Callback for start validation.
     *
     * @param call the target {@link AndromedaBase}
     * @return true to start, otherwise false
     */
    boolean permitStart(AndromedaBase call);

    /**
     * Get {@link ActiveResult}.
     *
     * @param call the target {@link AndromedaBase}
     * @return {@link ActiveResult}
     */
    ActiveResult getActiveResult(AndromedaBase call);

    /**
     * Called when the target call releases its resources
     *
     * @param call the target {@link AndromedaBase}
     */
    void onCallStarted(AndromedaBase call);

    /**
     * Called when the target call is ended
     *
     * @param call the target {@link AndromedaBase}
     */
    void onCallEnded(AndromedaBase call);

    /**
     * Only PERMIT connects. FORBID terminates with AMP_TERM_CALL_THIS, and WAIT terminates with
     * AMP_TERM_CALL_UNDEFINED.
     */
    enum ActiveResult {

        /**
         * Permit the registered call start.
         */
        PERMIT,
        /**
         * Forbid the registered call start.
         */
        FORBID,
        WAIT
    }
}
