package com.renrazo.annotation.base;

/**
 * Marks a module interface that ModuleManager hands out. ModuleManager keeps an instance only if it
 * is an IModule. init() runs the module's start-up work; a module with none keeps this empty body.
 */
public interface IModule {
    default void init() {
    }
}
