/*
 * Gives Gson the full generic type for a list of spoken history entries.
 */
package com.renrazo.dravovik.lesson.dynamic

import com.google.gson.reflect.TypeToken
import com.renrazo.dravovik.lesson.more.oraltraining.SpokenHistoryEntity

class SpokenHistoryListType : TypeToken<List<SpokenHistoryEntity>>()
