/*
 * Marks a canceled operations fetch as a Thrift transport exception that wraps its cause.
 */
package com.linecorp.linelite.app.main.operation

import org.apache.thrift.transport.TTransportException

class FetchOpsCanceledException(e: Exception) : TTransportException(e)
