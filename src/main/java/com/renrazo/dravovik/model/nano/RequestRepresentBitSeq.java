/*
 * Declares an empty interface with no methods or constants.
 */
package com.renrazo.dravovik.model.nano;

public interface RequestRepresentBitSeq {
}
