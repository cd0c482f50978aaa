package com.renrazo.dravovik.account.view;

/** The first step of password retrieval: the code went out, on to the second step. */
public interface RetrievePasswordView extends AccountView {
    void goToStep2();
}
