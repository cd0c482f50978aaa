package com.android.ttcjpaysdk.base.json

/**
 * Marks a class whose fields can be written to and read from JSON.
 */
interface JsonConvertible
