// Stand-in for the maker's Gecko resource-package client (renamed f_2): only handed around as a type.
package com.bytedance.ies.geckoclient;

public class f_2 {
}
