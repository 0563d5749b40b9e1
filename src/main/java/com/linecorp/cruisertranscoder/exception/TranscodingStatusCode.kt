/*
 * Lists transcoding outcomes, plus an empty companion object that extensions can target.
 */
package com.linecorp.cruisertranscoder.exception

enum class TranscodingStatusCode {
    None,
    Succeed,
    Canceled,
    Failed,
    AlreadySatisfied;

    companion object
}
