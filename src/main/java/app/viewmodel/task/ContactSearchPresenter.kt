/*
 * Declares a ViewModelStore subclass that adds no members of its own.
 */
package app.viewmodel.task

import app.viewmodel.ViewModelStore

class ContactSearchPresenter : ViewModelStore()
