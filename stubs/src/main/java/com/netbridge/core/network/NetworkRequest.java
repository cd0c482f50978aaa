// Stand-in for the maker's Flutter network SDK request (com.netbridge.core.network): the fields a
// network handler reads.
package com.netbridge.core.network;

import com.netbridge.core.callback.ResultCallback;

import java.util.List;
import java.util.Map;

public class NetworkRequest {
    public ResultCallback callback;
    public String method;
    public String url;
    public Map<String, String> headers;
    public byte[] body;
    public String fileName;
    public String savePath;
    public Map<String, String> queryParams;
    public List<Map<String, String>> stringParts;
    public List<Map<String, Object>> byteParts;
    public List<Map<String, String>> fileParts;
}
