package com.renrazo.dravovik.courses.detailnew

/**
 * Marks a page that hosts lesson step pages under its own presenter (the expand-learning page);
 * nothing in the app calls a member of it.
 */
interface PresenterProvider
