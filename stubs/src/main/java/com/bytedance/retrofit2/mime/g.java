// Stand-in for the maker's Retrofit fork: TypedOutput under its renamed name.
package com.bytedance.retrofit2.mime;

public interface g extends TypedOutput {
}
