/*
 * Declares the CourseCountBiz interface, which has no members.
 */
package com.renrazo.dravovik.model.nano;

public interface CourseCountBiz {
}
