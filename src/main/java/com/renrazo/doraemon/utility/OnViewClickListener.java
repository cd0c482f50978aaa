package com.renrazo.doraemon.utility;

/** The same debounced click listener as BaseClickListener, under the name other callers use. */
public abstract class OnViewClickListener extends BaseClickListener {
}
