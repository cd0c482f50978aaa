/*
 * Declares an empty interface with no constants or methods.
 */
package com.renrazo.dravovik.model.nano;

public interface CourseType {
}
