/*
 * Int banner kinds; unlike most sets here, 0 names Purchase, not unknown.
 */
package com.renrazo.dravovik.model.nano;

public interface FooterBannerType {
    int JoinCamp = 1;
    int LevelTest = 2;
    int Purchase = 0;
}
