/*
 * Event object that carries a single integer result, set once in the constructor.
 */
package com.bytedance.learning.customerservicesdk.models.im.events;

public class IMInitResultEvent {
    public int result;

    public IMInitResultEvent(int result) {
        this.result = result;
    }
}
