/*
 * Int career codes for a camp sign-up; 0 means unknown career.
 */
package com.renrazo.dravovik.model.nano;

public interface CampSignUserCareer {
    int CollegeStudent = 2;
    int Freelancer = 4;
    int OfficeWorker = 3;
    int SchoolStudent = 1;
    int UnknownCareer = 0;
}
