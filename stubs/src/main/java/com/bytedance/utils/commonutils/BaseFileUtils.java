// Stand-in for the maker's common file utilities: the base of the app's FileUtils.
package com.bytedance.utils.commonutils;

public class BaseFileUtils {
}
