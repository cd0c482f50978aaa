package com.renrazo.dravovik.screens.fragments;

//This fragment should be the parent class for all fragments that
//only VIP members have access to. All are indicated by "accessRight" == false
public abstract class RestrictedFragment extends OlFragment {



}
