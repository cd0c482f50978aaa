package com.renrazo.base.network;

/**
 * Values shared by API calls.
 */
public class ApiConsts {

    /** Items asked for per page of a paged list. */
    public static final int PAGE_SIZE = 20;
}
