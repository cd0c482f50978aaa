/*
 * Declares an empty interface that has no constants and no methods.
 */
package com.renrazo.dravovik.model.nano;

public interface WxCodeSource {
}
