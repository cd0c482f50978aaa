/*
 * Declares an empty class with no members, state or behavior.
 */
package com.renrazo.dravovik.courses.c

class CourseEmptyStub
