// Stand-in for the maker's account SDK (com.bytedance.sdk.account, renamed names as the app's code
// writes them): the answer of a code sent.
package com.bytedance.sdk.account.api.response;

public class BaseApiResponse extends com.bytedance.sdk.account.api.a.d<com.bytedance.sdk.account.f.a.m> {
}
