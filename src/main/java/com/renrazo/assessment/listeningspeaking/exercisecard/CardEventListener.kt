/*
 * Declares a single no-argument callback for a card event.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

interface CardEventListener {

    fun onCardEvent();
}
