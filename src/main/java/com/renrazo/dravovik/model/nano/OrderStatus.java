/*
 * Declares int codes for an order's state. 0 is the just-created state, so an unset int reads as a
 * new, unpaid order.
 */
package com.renrazo.dravovik.model.nano;

public interface OrderStatus {
    // 创建后，默认是待支付
    public static final int Created = 0;
    // 已支付
    public static final int Paid = 1;
    // 交易结束
    public static final int Finished = 2;
    // 关闭，支付超时，支付失败等
    public static final int Closed = 3;
    // 认领待支付
    public static final int Pending = 4;
}
