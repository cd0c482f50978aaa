package com.renrazo.dravovik.guide

/** Posted on the message bus when the guide flow is left (the camp guide closed, the level test page loaded). */
class CampGuideFinishEvent
