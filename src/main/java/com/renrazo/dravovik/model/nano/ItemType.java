/*
 * Int item kinds within a lesson; 0 is unknown, 1 to 5 kinds.
 */
package com.renrazo.dravovik.model.nano;

public interface ItemType {
    int ItemAssignment = 5;
    int ItemCultuer = 3;
    int ItemExample = 1;
    int ItemGrammar = 2;
    int ItemOral = 4;
    int ItemUnkown = 0;
}
