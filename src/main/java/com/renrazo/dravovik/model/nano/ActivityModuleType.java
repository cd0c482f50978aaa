/*
 * Declares the ActivityModuleType interface, which has no members.
 */
package com.renrazo.dravovik.model.nano;

public interface ActivityModuleType {
}
