package app.notify.handler

import app.rpc.result.Operation

/**
 * Receives one stored operation from OperationProcessor, either for the types it is registered for
 * in OperationHandlerRegistry or for every type. An exception thrown here is logged by the
 * processor and the next handler still runs.
 */
interface OperationHandler {
    fun handle(op: Operation)
}
