/*
 * Maps a model Sentence to a SentenceEntity for EntityConverter.toEntityList. The dialogue
 * fragment uses it when it rebuilds rows from a stored response.
 */
package com.renrazo.dravovik.lesson.step

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.dravovik.entities.EntityConverter
import com.renrazo.dravovik.entities.SentenceEntity
import com.renrazo.dravovik.model.nano.Sentence

class LessonDialogueSentenceConverter : EntityConverter.Converter<SentenceEntity?, Sentence> {
  override fun convert(sentence: Sentence): SentenceEntity? {
    if (PatchProxy.isSupport(arrayOf<Any?>(sentence), this, changeQuickRedirect, false, 15500, arrayOf<Class<*>>(Sentence::class.java), SentenceEntity::class.java)) {
      return PatchProxy.accessDispatch(arrayOf<Any?>(sentence), this, changeQuickRedirect, false, 15500, arrayOf<Class<*>>(Sentence::class.java), SentenceEntity::class.java) as SentenceEntity?
    }
    // The conversion is delegated entirely, always with the flag set to true; the result may be
    // null.
    return EntityConverter.toSentenceEntity(sentence, true)
  }
  
  companion object {
    var changeQuickRedirect: ChangeQuickRedirect? = null
  }
}
