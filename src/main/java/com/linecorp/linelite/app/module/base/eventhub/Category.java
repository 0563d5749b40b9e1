/*
 * Lists the event categories that are passed along with a Type when events are dispatched to
 * listeners.
 */
package com.linecorp.linelite.app.module.base.eventhub;

public enum Category {
    App,
    TalkException,
    Network,
    OperationPoller,
    Contact,
    Group,
    UI,
    Etc,
    Debug,
    Progress,
}
