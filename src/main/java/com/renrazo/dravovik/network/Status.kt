/*
 * Declares three states, success, error and loading, as enum constants.
 */
package com.renrazo.dravovik.network

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
