package com.renrazo.dravovik.entities;

/**
 * The Room type converters of the app database. Every column of its tables has a plain type, so
 * no conversion is needed yet.
 */
public class Converters {
    public Converters() {
    }
}
