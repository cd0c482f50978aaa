/*
 * Adds no members to IModule, and ModuleManager has no getter for it.
 */
package com.renrazo.modulemanager.modules

import com.renrazo.annotation.base.IModule

interface IMarkerModule : IModule
