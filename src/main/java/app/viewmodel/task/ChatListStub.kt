/*
 * An empty ViewModelStore subclass with no state or behaviour of its own.
 */
package app.viewmodel.task

import app.viewmodel.ViewModelStore

class ChatListStub : ViewModelStore()
