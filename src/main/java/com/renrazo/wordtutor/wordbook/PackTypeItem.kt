/*
 * A pack type label with a mutable selection flag that starts as false.
 */
package com.renrazo.wordtutor.wordbook

class PackTypeItem(var label: String) {
    var selected: Boolean = false
}
