package com.renrazo.doraemon

/**
 * A marker with no members, the same as com.renrazo.base.Keepable (which it extends, so a class
 * tagged with either name carries both).
 */
interface Keepable : com.renrazo.base.Keepable
