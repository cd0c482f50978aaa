/*
 * Declares an empty interface; it has no constants or methods.
 */
package com.renrazo.dravovik.model.nano;

public interface CourseTabModuleType {
}
