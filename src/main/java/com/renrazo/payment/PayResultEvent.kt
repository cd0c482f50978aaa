package com.renrazo.payment

/** 支付结果通知事件
 */
class PayResultEvent(@JvmField val success: Boolean)
