package com.renrazo.base.web;

/**
 * Told which entry of the web view's text-selection menu was picked, with the selected text.
 */
public interface ActionSelectListener {
    void onActionSelected(String action, String content);
}
