package com.renrazo.dravovik.landing.video.card

/**
 * The card dialog that VideoDialogueFragment shows from the view model's cardData: the landing
 * dialogs' base class under the fragment's name.
 */
typealias BaseCardDialog = BaseLandingDialog
