package com.renrazo.base.event.reading

/** A reading grade test has finished. */
class ReadingGradeTestFinishedEvent
