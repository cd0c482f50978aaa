package com.renrazo.masterclass.exercise.mainprocess.model

/** The exercise views import the entity from this package too: the one class in entity/. */
typealias ExerciseEntity = com.renrazo.masterclass.exercise.mainprocess.entity.ExerciseEntity
