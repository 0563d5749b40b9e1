package app.ui.listitem

/**
 * Posted by a group row: a click or, with longClick, a long press. invited is true for a group the
 * user is only invited to.
 */
class GroupItemClickEvent(
    @JvmField val groupId: String,
    @JvmField val longClick: Boolean,
    @JvmField val invited: Boolean
)
