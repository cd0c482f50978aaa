/*
 * Declares an interface with no members in the nano model package.
 */
package com.renrazo.dravovik.model.nano;

public interface CollectUserProfileType {
}
