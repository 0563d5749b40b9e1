/*
 * Wraps a contact type value that may be null.
 */
package app.ui.listitem

import app.rpc.result.ContactType

class PayloadHolder(val payload: ContactType?)
