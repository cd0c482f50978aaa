/*
 * Stand-in for the nano runtime's message base as the renamed runtime named it: `d`. The app's
 * code uses it as a type bound for messages (ResponseCreator<T extends d>). Here it is the
 * superclass of MessageNano, so every message is a d; only MessageNano extends it.
 */
package com.google.protobuf.nano;

public abstract class d {
    d() {
    }
}
