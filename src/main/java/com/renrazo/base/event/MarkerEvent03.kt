/*
 * Has no fields, so subscribers can tell it apart only by its class.
 */
package com.renrazo.base.event

        class MarkerEvent03
