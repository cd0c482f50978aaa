package com.renrazo.base.web;

/**
 * Told each time the web view's text-selection menu is shown.
 */
public interface WebMenuListener {
    void onMenuShow();
}
