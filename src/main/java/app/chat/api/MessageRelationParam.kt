/*
 * Holds the link from one message to another and copies it onto a chat history message; replyOf
 * builds a REPLY link with service code TALK.
 */
package app.chat.api

import app.rpc.result.MessageRelationType as RelationType
import app.rpc.result.ServiceCode

data class MessageRelationParam (
    val messageId: Long,
    val relationType: RelationType,
    val serviceCode: ServiceCode,
){
    /**
     * Does nothing when the history item has no message; the related id is stored as a decimal
     * string.
     */
    fun applyTo(dto: ChatHistory) {
        dto.message?.let {
            it.relationType = relationType
            it.serviceCode = serviceCode
            it.relatedMessageId = messageId.toString()
        }
    }

    companion object {
        fun replyOf(messageId: Long) = MessageRelationParam(messageId, RelationType.REPLY, ServiceCode.TALK)
    }
}
