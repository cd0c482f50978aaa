package com.renrazo.dravovik.component

/** A row of the component list (ComponentTestAdapter): its name, and the route its page opens. */
data class ComponentItem(val name: String?, val route: String?)
