/*
 * Answers the Flutter bridge's NetworkHandler calls with the app's native stack. HTTP requests and
 * multipart uploads go through a Retrofit service built by RetrofitCreator, and downloads go
 * through the socialbase Downloader. File-path and common-parameter queries are answered at once.
 * Each outcome reaches the request's ResultCallback as a map whose "code" is 0 on success, or -1
 * with "errMsg" on failure. Download and file-path requests are confined to the app's files
 * directory by isWithinFilesDir, which compares canonical paths. Network replies become maps in
 * handleResponse and handleError.
 */
package com.renrazo.flutter.network;

import android.content.Context;

import com.bytedance.frameworks.baselib.network.http.exception.HttpResponseException;
import com.bytedance.retrofit2.Call;
import com.bytedance.retrofit2.Callback;
import com.bytedance.retrofit2.SsResponse;
import com.bytedance.retrofit2.http.Body;
import com.bytedance.retrofit2.http.HTTP;
import com.bytedance.retrofit2.http.HeaderList;
import com.bytedance.retrofit2.http.Method;
import com.bytedance.retrofit2.http.Multipart;
import com.bytedance.retrofit2.http.POST;
import com.bytedance.retrofit2.http.PartMap;
import com.bytedance.retrofit2.http.QueryMap;
import com.bytedance.retrofit2.http.Url;
import com.bytedance.retrofit2.mime.TypedFile;
import com.bytedance.retrofit2.mime.e;
import com.bytedance.retrofit2.mime.f;
import com.bytedance.retrofit2.mime.g;
import com.bytedance.retrofit2.mime.h;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.netbridge.core.callback.ResultCallback;
import com.netbridge.core.network.NetworkHandler;
import com.netbridge.core.network.NetworkRequest;
import com.renrazo.base.network.RetrofitCreator;
import com.ss.android.common.applog.NetUtil;
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener;
import com.ss.android.socialbase.downloader.downloader.Downloader;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.model.DownloadInfo;
import com.ss.android.socialbase.downloader.model.HttpHeader;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class FlutterNetwork implements NetworkHandler {
  public static ChangeQuickRedirect changeQuickRedirect;
  private Context context;
  /**
   * Taken once at construction. Every saved or resolved path is built relative to this directory.
   */
  private File filesDir;

  public FlutterNetwork(Context context) {
    this.context = context;
    filesDir = context.getFilesDir();
  }

  /**
   * Downloads url into filesDir/savePath under fileName, and a null savePath means filesDir
   * itself. Request headers, if any, become the download's extra headers; with no headers map,
   * null is passed. Before anything starts, the target directory and, when a name is given, the
   * full file path must both resolve inside filesDir. Otherwise the callback gets code -1 with
   * "invalid save path", and no download is made.
   */
  @Override
  public void download2(NetworkRequest request) {
    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 29408).isSupported) {
      return;
    }
    ResultCallback callback = request.callback;
    String url = request.url;
    String fileName = request.fileName;
    String saveDir = request.savePath;

    if (saveDir == null) {
      saveDir = "";
    }
    Map<String, String> headerMap = request.headers;
    List<HttpHeader> headers = null;
    if (headerMap != null) {
      headers = new LinkedList<>();
      for (Map.Entry<String, String> entry : headerMap.entrySet()) {
        HttpHeader header = new HttpHeader(entry.getKey(), entry.getValue());
        headers.add(header);
      }
    }
    File targetDir = new File(filesDir, saveDir);
    if (!isWithinFilesDir(targetDir) || (fileName != null && !isWithinFilesDir(new File(targetDir, fileName)))) {
      sendResult(callback, new HashMap(), false, "invalid save path");
      return;
    }
    String targetSavePath = targetDir.getAbsolutePath();
    // One map is shared by both listener methods. Whichever outcome fires writes its keys into it
    // and hands it to the callback.
    final Map result = new HashMap();
    Downloader.with(context).url(url).name(fileName).savePath(targetSavePath).extraHeaders(headers).mainThreadListener(new AbsDownloadListener() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onSuccessed(DownloadInfo downloadInfo) {
        if (PatchProxy.proxy(new Object[]{downloadInfo}, this, changeQuickRedirect, false, 29397).isSupported) {
          return;
        }
        super.onSuccessed(downloadInfo);
        result.put("tempFilePath", downloadInfo.getTargetFilePath());
        result.put("code", 0);
        callback.onResult(result);
      }

      @Override
      public void onFailed(DownloadInfo downloadInfo, BaseException baseException) {
        if (PatchProxy.proxy(new Object[]{downloadInfo, baseException}, this, changeQuickRedirect, false, 29398).isSupported) {
          return;
        }
        super.onFailed(downloadInfo, baseException);

        // Without an exception, the message stays "unknown error".
        String error = "unknown error";
        result.put("code", -1);
        if (baseException != null) {
          error = baseException.getErrorMessage();
        }
        result.put("errMsg", error);
        callback.onResult(result);
      }
    }).download();

  }

  /**
   * Canonical paths resolve "." and "..", so the check is made on where the file actually lands. A
   * path passes when it equals the base, or starts with the base plus a separator. The separator
   * stops a sibling such as /data/files2/x from passing for the base /data/files. Example: base
   * /data/files with savePath "../x" canonicalizes to /data/x, which fails. An IOException while
   * canonicalizing counts as outside.
   */
  private boolean isWithinFilesDir(File file) {
    try {
      String base = filesDir.getCanonicalPath();
      String path = file.getCanonicalPath();
      return path.equals(base) || path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * Any reply that arrives is passed on as a success with code 0, whatever its HTTP status, so
   * callers must read status_code to tell errors apart. Headers are copied into a HashMap, where a
   * repeated header name keeps only the last value seen. "body" is set only for the one body type
   * checked below; other bodies leave it absent.
   */
  private void handleResponse(SsResponse<f> ssResponse, ResultCallback callback) {
    if (PatchProxy.proxy(new Object[]{ssResponse, callback}, this, changeQuickRedirect, false, 29405).isSupported) {
      return;
    }
    Map result = new HashMap();
    result.put("status_code", ssResponse.code());
    if (ssResponse.headers() != null) {
      Map headerMap = new HashMap();
      for (com.bytedance.retrofit2.b.b_2 header : ssResponse.headers()) {
        headerMap.put(header.b, header.c);
      }
      result.put("headers", headerMap);
    }
    if (ssResponse.body() != null && (ssResponse.body() instanceof e)) {
      result.put("body", ((e) ssResponse.body()).b);
    }
    sendResult(callback, result, true, "");
  }

  /**
   * The status defaults to 600 unless the throwable is an HttpResponseException, which supplies
   * its own. The same message is stored as both "error_message" and "errMsg". getLocalizedMessage
   * can return null, and then both keys hold null. Example: a failure with no HTTP status gives
   * status_code 600 and code -1.
   */
  private void handleError(Throwable t, ResultCallback callback) {
    if (PatchProxy.proxy(new Object[]{t, callback}, this, changeQuickRedirect, false, 29406).isSupported) {
      return;
    }
    int statusCode = 600;
    if (t instanceof HttpResponseException) {
      statusCode = ((HttpResponseException) t).getStatusCode();
    }
    Map result = new HashMap();
    result.put("status_code", statusCode);
    String errorMessage = "Unknown error";
    if (t != null) {
      errorMessage = t.getLocalizedMessage();
    }
    result.put("error_message", errorMessage);
    sendResult(callback, result, false, errorMessage);
  }

  /**
   * Writes the outcome into the caller's own map before calling back: code 0, or code -1 plus
   * errMsg. Because it changes the given map, each caller passes a fresh one. msg is not used on
   * success.
   */
  private void sendResult(ResultCallback callback, Map result, boolean success, String msg) {
    if(PatchProxy.proxy(new Object[]{callback, result, new Byte(success ? (byte) 1 : (byte) 0), msg}, this, changeQuickRedirect, false, 29417).isSupported) {
      return;
    }
    if (success) {
      result.put("code", 0);
      callback.onResult(result);
    } else {
      result.put("code", -1);
      result.put("errMsg", msg);
      callback.onResult(result);
    }
  }

  /**
   * method and url fill the CUSTOM placeholders of ITTNetApi.executeNetwork, so one call serves
   * any HTTP verb. Every header is forwarded. The last header whose name matches Content-Type,
   * ignoring case, sets the body's content type; without one, contentType stays null. A null body
   * means no body object is sent.
   */
  @Override
  public void request(final NetworkRequest request) {
    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 29416).isSupported) {
      return;
    }
    String method = request.method;
    String url = request.url;
    Map<String, String> headersMap = request.headers;
    byte[] body = request.body;
    List<com.bytedance.retrofit2.b.b_2> headers = null;
    String contentType = null;
    if (headersMap != null) {
      headers = new LinkedList<>();
      for (Map.Entry<String, String> entry : headersMap.entrySet()) {
        com.bytedance.retrofit2.b.b_2 header = new com.bytedance.retrofit2.b.b_2(entry.getKey(), entry.getValue());
        headers.add(header);
        if ("Content-Type".equalsIgnoreCase(entry.getKey())) {
          contentType = entry.getValue();
        }
      }
    }
    e typedBody = null;
    if (body != null) {
      typedBody = new e(contentType, body);
    }
    // As in Retrofit, the @Url argument supplies the request's address, so the fixed base given to
    // createOkService only serves as the service's base. Both outcomes report to the callback
    // taken from request.
    RetrofitCreator.INSTANCE.createOkService("http://gateway.example", ITTNetApi.class).executeNetwork(method, url, headers, typedBody)
        .enqueue(new Callback<f>() {
          public static ChangeQuickRedirect changeQuickRedirect;

          @Override
          public void onResponse(Call<f> call, SsResponse<f> ssResponse) {
            if (PatchProxy.proxy(new Object[]{call, ssResponse}, this, changeQuickRedirect, false, 29399).isSupported) {
              return;
            }
            handleResponse(ssResponse, request.callback);
          }

          @Override
          public void onFailure(Call<f> call, Throwable t) {
            if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 29400).isSupported) {
              return;
            }
            handleError(t, request.callback);
          }
        });
  }

  /**
   * Only computes a path; no file is created or checked for existence. The path is
   * filesDir/savePath/fileName. A null fileName becomes the text "null" as the last segment
   * through string concatenation. A path that leaves filesDir gets code -1.
   */
  @Override
  public void getFilePath(NetworkRequest request) {
    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 29411).isSupported) {
      return;
    }
    String fileName = request.fileName;
    String saveDir = request.savePath;
    if (saveDir == null) {
      saveDir = "";
    }
    Map result = new HashMap();
    ResultCallback callback = request.callback;
    File file = new File(filesDir, saveDir + File.separator + fileName);
    if (!isWithinFilesDir(file)) {
      sendResult(callback, result, false, "invalid save path");
      return;
    }
    result.put("code", 0);
    result.put("filePath", file.getAbsolutePath());
    sendResult(callback, result, true, "");
  }

  /**
   * Builds a multipart POST. queryParams become query parameters. Three part lists fill one map
   * keyed by each entry's "key": text parts use "data"; byte parts use "mimeType", "data" and
   * "fileName"; file parts read a file path from "data". The lists are added in that order, so a
   * later list replaces an earlier part with the same key. Unlike request, no Content-Type is
   * taken from the headers.
   */
  @Override
  public void uploadMultiPart(NetworkRequest request) {
    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 29404).isSupported) {
      return;
    }
    final ResultCallback callback = request.callback;
    String url = request.url;
    Map<String, String> headersMap = request.headers;
    List<com.bytedance.retrofit2.b.b_2> headers = null;
    if (headersMap != null) {
      headers = new LinkedList<>();
      for (Map.Entry<String, String> entry : headersMap.entrySet()) {
        com.bytedance.retrofit2.b.b_2 header = new com.bytedance.retrofit2.b.b_2(entry.getKey(), entry.getValue());
        headers.add(header);
      }
    }
    Map<String, String> fields = request.queryParams;
    List<Map<String, String>> textParts = request.stringParts;
    List<Map<String, Object>> fileParts = request.byteParts;
    List<Map<String, String>> filePathParts = request.fileParts;
    ITTNetApi api = RetrofitCreator.INSTANCE.createOkService("http://gateway.example", ITTNetApi.class);
    Map<String, g> parts = new HashMap<>();
    if (textParts != null) {
      for (Map<String, String> part : textParts) {
        parts.put(part.get("key"), new h(part.get("data")));
      }
    }
    if (fileParts != null) {
      for (Map<String, Object> info : fileParts) {
        parts.put((String) info.get("key"), new e((String) info.get("mimeType"), (byte[]) info.get("data"), (String) info.get("fileName")));
      }
    }
    if (filePathParts != null) {
      for (Map<String, String> info : filePathParts) {
        parts.put(info.get("key"), new TypedFile(info.get("mimeType"), new File(info.get("data"))));
      }
    }

    api.postMultiPart(url, fields, headers, parts).enqueue(new Callback<f>() {
      public static ChangeQuickRedirect changeQuickRedirect;

      @Override
      public void onResponse(Call<f> call, SsResponse<f> ssResponse) {
        if (PatchProxy.proxy(new Object[]{call, ssResponse}, this, changeQuickRedirect, false, 29401).isSupported) {
          return;
        }
        handleResponse(ssResponse, callback);
      }

      @Override
      public void onFailure(Call<f> call, Throwable t) {
        if (PatchProxy.proxy(new Object[]{call, t}, this, changeQuickRedirect, false, 29402).isSupported) {
          return;
        }
        handleError(t, callback);
      }
    });
  }

  /**
   * Fills a fresh map with NetUtil's common parameters and returns it, with code 0 added by
   * sendResult.
   */
  @Override
  public void getCommonParams(NetworkRequest request) {
    if (PatchProxy.proxy(new Object[]{request}, this, changeQuickRedirect, false, 29409).isSupported) {
      return;
    }
    Map<String, String> params = new HashMap<>();
    NetUtil.putCommonParams(params, false);
    ResultCallback callback = request.callback;
    sendResult(callback,params, true, "");
  }

  public interface ITTNetApi {
    @HTTP(a = "{CUSTOM}")
    Call<f> doRequest(@Method(a = "CUSTOM") String str, @Url String str2, @HeaderList List<com.bytedance.retrofit2.b.b_2> list, @Body g gVar);

    @HTTP(a = "{CUSTOM}")
    Call<f> executeNetwork(@Method(a = "CUSTOM") String str, @Url String str2, @HeaderList List<com.bytedance.retrofit2.b.b_2> list, @Body g gVar);

    @Multipart
    @POST
    Call<f> postMultiPart(@Url String str, @QueryMap Map<String, String> map, @HeaderList List<com.bytedance.retrofit2.b.b_2> list, @PartMap Map<String, g> map2);
  }
}
