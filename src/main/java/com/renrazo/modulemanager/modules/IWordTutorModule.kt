package com.renrazo.modulemanager.modules

import com.renrazo.annotation.base.IModule

/**
 * The word tutor module (WordTutorModuleRegistry binds it).
 */
interface IWordTutorModule : IModule
