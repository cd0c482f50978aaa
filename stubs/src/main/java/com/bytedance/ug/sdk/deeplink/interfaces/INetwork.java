// Stand-in for the maker's deep-link SDK: the network the app lends it.
package com.bytedance.ug.sdk.deeplink.interfaces;

import java.util.Map;

public interface INetwork {
    String get(String url, Map<String, String> headers, boolean plusCommonParam, long limitSize) throws Exception;

    String post(String url, Map<String, String> headers, byte[] body, boolean gzipCompress, String mime, boolean plusCommonParam) throws Exception;

    String post(String url, Map<String, String> params, boolean plusCommonParam) throws Exception;
}
