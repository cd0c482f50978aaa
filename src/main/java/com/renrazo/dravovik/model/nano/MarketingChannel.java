/*
 * Declares a public interface with no constants or methods.
 */
package com.renrazo.dravovik.model.nano;

public interface MarketingChannel {
}
