package com.renrazo.dravovik.screens.fragments;

//THis fragment should be the parent class for all fragments that anyone who
//has an account has access to (guests exempt)
public abstract class UnrestrictedFragment extends OlFragment {



}
