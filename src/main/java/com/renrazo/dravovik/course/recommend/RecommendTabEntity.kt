/*
 * Holds a tab's label and a mutable selected flag that the tab adapter reads to choose its colors
 * and dot.
 */
package com.renrazo.dravovik.course.recommend

class RecommendTabEntity (val tabName: String, var selected: Boolean){
}
