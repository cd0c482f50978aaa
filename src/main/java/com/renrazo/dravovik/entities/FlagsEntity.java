package com.renrazo.dravovik.entities;

/**
 * The flags part of a lesson event; no receiver reads a field of it yet.
 */
public class FlagsEntity {
    public FlagsEntity() {
    }
}
