/*
 * Holds one mutable lesson id, which is empty unless given.
 */
package com.renrazo.dravovik.lesson

class LessonId constructor(var lessonId: String = "")
