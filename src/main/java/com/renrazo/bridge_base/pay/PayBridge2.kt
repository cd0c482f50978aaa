package com.renrazo.bridge_base.pay

/** app.pay of the bridge_base index: the app's PayBridge. */
class PayBridge2 : com.renrazo.bridge.pay.PayBridge()
