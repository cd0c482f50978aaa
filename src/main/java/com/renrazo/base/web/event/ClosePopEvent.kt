package com.renrazo.base.web.event

/**
 * Posted on the bus to close the open word bubbles and selection menus.
 */
class ClosePopEvent
