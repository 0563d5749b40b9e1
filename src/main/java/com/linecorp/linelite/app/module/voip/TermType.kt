/*
 * Enumerates four handling kinds, from required processing to ignoring; values carry no data.
 */
package com.linecorp.linelite.app.module.voip

enum class TermType {
    PROCESS_REQUIRED,
    PROCESS_REQUIRED_WITH_CALLEE_NAME,
    HANDLE_COMMON_ERROR,
    IGNORE
    ;
}
