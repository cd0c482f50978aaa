/*
 * Mutable grid cell holding its position, text content and display Status.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.grid

class GridCell constructor(var index: Int, var data: String, var status: Status)
