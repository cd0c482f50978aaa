// Stand-in for the maker's Retrofit fork: the notice that a request is about to be sent.
package com.bytedance.retrofit2;

public class PreRequest {
}
