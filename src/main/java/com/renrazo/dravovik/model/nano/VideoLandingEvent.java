/*
 * Declares an empty interface with no members in this package.
 */
package com.renrazo.dravovik.model.nano;

public interface VideoLandingEvent {
}
