/*
 * Immutable value holding one url string; as a data class it compares by value.
 */
package com.renrazo.assessment.listeningspeaking.exercisecard

data class CardToImmersiveEntity(val url: String)
