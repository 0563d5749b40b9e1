package app.viewmodel.task

data class GroupInfo(val gid: String, val name:String, val memberCount:Int)
