/*
 * Declares an empty marker interface, which IBaseAppImpl implements.
 */
package com.renrazo.base

interface Keepable
