/*
 * Event that ChatOaFolderItem posts on a long press, holding the same list object as that item's
 * chatIds.
 */
package app.ui.listitem

class ChatIdsEvent(val chatIds: ArrayList<String>)
