/*
 * Pairs a group call result with the ID of its chat.
 */
package app.call.type

import app.rpc.result.GroupCall

class GroupCallHolder(val groupCall: GroupCall, val chatId: String)
