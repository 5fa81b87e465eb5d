/*
 * Signals that the account list was reloaded or cleared; carries no data.
 */
package com.evretra.bls.uilib.module.niu.order

class AccountOrderRefreshEvent {
    constructor(){

    }
}
