/*
 * Card stepping contract, where nextCard and prevCard each return a boolean.
 */
package com.renrazo.dravovik.screens.fragments;

public interface FlashCardHandler {

    boolean nextCard();
    boolean prevCard();

}
