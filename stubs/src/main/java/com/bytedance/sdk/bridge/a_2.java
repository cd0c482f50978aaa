// Stand-in for the maker's JS bridge SDK: the base class of a bridge module (its @BridgeMethod
// methods are what a page can call).
package com.bytedance.sdk.bridge;

public abstract class a_2 {
    /** Called when the module is taken off its page (b_2.b(module, view)). */
    public void i() {
    }
}
