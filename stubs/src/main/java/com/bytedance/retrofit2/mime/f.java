// Stand-in for the maker's Retrofit fork: TypedInput under its renamed name.
package com.bytedance.retrofit2.mime;

public interface f extends TypedInput {
}
