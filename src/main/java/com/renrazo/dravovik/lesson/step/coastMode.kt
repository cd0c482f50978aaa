package com.renrazo.dravovik.lesson.step

/**
 * Posted on the message bus when the step menu's mode switch turns the coast (plain dialogue)
 * mode on or off.
 */
class coastMode(val isCoastMode: Boolean)
