package com.renrazo.wordtutor

import com.renrazo.modulemanager.modules.IWordTutorModule

/**
 * The word tutor module that WordTutorModuleRegistry binds; IWordTutorModule declares no members.
 */
class WordTutorModule : IWordTutorModule
