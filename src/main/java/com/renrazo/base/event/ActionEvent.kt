/*
 * Event carrying one integer action type, which defaults to 0 when omitted.
 */
package com.renrazo.base.event

class ActionEvent(val actionType: Int = 0)
