// Stand-in for the maker's IM upload kit: the upload service's token (domains, authorization,
// user key).
package com.bytedance.im.upload;

import java.util.List;

public class UploadTokenInfo {
    public List<String> domains;
    public String authorization;
    public String userKey;
}
