/*
 * Exception for shop E2EE utility failures, built from a reason, a cause, or both.
 */
package com.linecorp.linelite.app.main.shop

class ShopE2EEUtilException : Exception {
    constructor(reason: String) : super(reason){
    }

    constructor(e: Exception) : super(e){

    }

    constructor(reason: String, e: Exception) : super(reason, e){

    }

}
