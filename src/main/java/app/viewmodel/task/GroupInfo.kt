/*
 * Holds a group's id, name and member count as plain JVM fields.
 */
package app.viewmodel.task

data class GroupInfo(@JvmField val gid: String, @JvmField val name:String, @JvmField val memberCount:Int)
