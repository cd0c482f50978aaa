/*
 * Int access levels for content, 0 meaning no requirement at all.
 */
package com.renrazo.dravovik.model.nano;

public interface AuthorityRequired {
    int NeedLogin = 1;
    int NeedVip = 2;
    int NoNeed = 0;
}
