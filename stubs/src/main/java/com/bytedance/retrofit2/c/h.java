// Stand-in for the maker's Retrofit fork: a request body type (renamed) that bodies can be sent as.
package com.bytedance.retrofit2.c;

import com.bytedance.retrofit2.mime.g;

public abstract class h implements g {
}
