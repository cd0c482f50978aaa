/*
 * Wraps the backend's versioned REST endpoints for the older screens, each public method naming an
 * endpoint path and its parameters and handing them to get or post. Those build the parameter map
 * with params (account credentials first, then the non-null pairs), put it in the query string for
 * GET or a form body for POST, and pass the request to send over one shared OkHttp client. send
 * turns the JSON envelope into a ResponseV14. Small static converters such as lesson, lessonItems,
 * courses and shows then fill dataObject from rawJson only when the call succeeded. The login
 * check runs before any request is built, so a call that needs a user never reaches the network
 * without one.
 */
package com.renrazo.dravovik.utility;

import android.content.Context;

import com.renrazo.dravovik.data.Comment;
import com.renrazo.dravovik.data.Course;
import com.renrazo.dravovik.data.FlashCard;
import com.renrazo.dravovik.data.LessonItem;
import com.renrazo.dravovik.data.Show;
import com.renrazo.dravovik.data.Slide;
import com.renrazo.dravovik.data.lessondata.Lesson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import standin.backend.BackendHost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The older screens' REST client (API v14). Each call sends the account's user id and access token
 * with its parameters and reads the JSON answer {"result": "OK" | error, "message": ..., "data":
 * {...}} into a {@link ResponseV14}: rawJson is the "data" object, dataObject what the caller reads
 * from it (a lesson, a list of lessons, courses, shows, comments, cards or slides, a count).
 * Requests go to the host of the backend setting (BackendHost), whatever host BASE_URL names.
 * Calls that need a signed-in user throw {@link UserNotLoginException} without one, and when the
 * server answers 401.
 */
public class KaiApi {
    /**
     * Every endpoint path is appended to this base, and the joined string goes through
     * BackendHost.rewrite in url, so the API version appears only here.
     */
    public static final String BASE_URL = "https://renrazo.com/api/v14/";
    /**
     * Compared with the envelope's result field both in send and in notUnsuccessful; any other
     * value, including a missing field (optString then gives ""), counts as failure.
     */
    private static final String RESULT_OK = "OK";
    /**
     * Static, so all KaiApi instances share one client and its connection pool; a call fails with
     * an IOException after 15 seconds without a connection or 30 seconds without data on a read.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * May be null, as slides shows; requireLogin and params both check for that, so calls without
     * a user still run and calls that need one throw.
     */
    private final OlAccount mAcct;

    public KaiApi(OlAccount account) {
        mAcct = account;
    }

    /**
     * For screens that hold only a Context; the account is looked up once here and kept for this
     * instance.
     */
    public KaiApi(Context context) {
        this(OlAccount.get(context));
    }

    /** One answer of the API. */
    public static class ResponseV14 {
        /**
         * Set by send from the envelope's result alone; an HTTP error or a 401 never produces a
         * ResponseV14 because send throws instead.
         */
        public boolean successful;
        public String message;
        /**
         * Stays null on failure and for calls such as search or postComment that return the
         * envelope unconverted, so callers read rawJson there.
         */
        public Object dataObject;
        /**
         * Never null in answers built by send, which puts an empty object here when the envelope
         * has no data, but null in answers built by generateError.
         */
        public JSONObject rawJson;
    }

    /**
     * Builds a failed answer locally, without a request, so rawJson and dataObject are both null;
     * code handling it must test successful before touching rawJson.
     */
    public static ResponseV14 generateError(String message) {
        ResponseV14 response = new ResponseV14();
        response.successful = false;
        response.message = message;
        return response;
    }

    /**
     * Falls back to the exception's toString when getMessage is null, so the message is never
     * null.
     */
    public static ResponseV14 generateError(Exception e) {
        return generateError(e.getMessage() != null ? e.getMessage() : e.toString());
    }

    /** True unless the answer is a JSON envelope whose result is not "OK". */
    public static boolean notUnsuccessful(String response) {
        // Returns true only when the text parses as a JSON object whose result is exactly "OK";
        // null, text that is not JSON and an envelope without result all give false.
        if (response == null) {
            return false;
        }
        try {
            return RESULT_OK.equals(new JSONObject(response).optString("result"));
        } catch (JSONException e) {
            return false;
        }
    }

    /** The home screen's slides (no account needed). */
    public static ResponseV14 slides() throws IOException, JSONException, UserNotLoginException {
        // Built with no account, so requireLogin passes (needsLogin is false) and params adds no
        // user_id or access_token.
        ResponseV14 response = new KaiApi((OlAccount) null).get("slides", false);
        if (response.successful) {
            // Works like array(response.rawJson, "slides"): a missing or non-array key gives an
            // empty list instead of a JSONException.
            response.dataObject = Slide.buildArrayList(response.rawJson.optJSONArray("slides") != null
                    ? response.rawJson.getJSONArray("slides") : new JSONArray());
        }
        return response;
    }

    // ---- lessons

    public ResponseV14 getLessonDetail(String lessonId) throws IOException, JSONException, UserNotLoginException {
        // Needs a signed-in user; lesson reads the "lesson" object, so an OK answer without it
        // throws JSONException rather than yielding an empty lesson.
        return lesson(get("lesson/detail", true, "lesson_id", lessonId));
    }

    /**
     * The open variant names the caller by app_id and api_key instead of a login, yet params still
     * adds user_id and access_token when the account is signed in.
     */
    public ResponseV14 getOpenLessonDetail(String appId, String apiKey, String lessonId) throws IOException, JSONException, UserNotLoginException {
        return lesson(get("open/lesson/detail", false, "app_id", appId, "api_key", apiKey, "lesson_id", lessonId));
    }

    /**
     * Shared by both lesson detail calls; on failure it returns the answer untouched so its
     * message stays readable.
     */
    private static ResponseV14 lesson(ResponseV14 response) throws JSONException {
        if (response.successful) {
            response.dataObject = new Lesson(response.rawJson.getJSONObject("lesson"));
        }
        return response;
    }

    public ResponseV14 getCommentsCount(String lessonId) throws IOException, JSONException, UserNotLoginException {
        ResponseV14 response = get("lesson/comments-count", false, "lesson_id", lessonId);
        if (response.successful) {
            // getInt throws JSONException when total is absent or not numeric; the count is stored
            // boxed as an Integer.
            response.dataObject = response.rawJson.getInt("total");
        }
        return response;
    }

    public ResponseV14 getLessonComments(String lessonId, String page, String count, String order) throws IOException, JSONException, UserNotLoginException {
        // Any of page, count and order passed as null is left out of the query by params.
        ResponseV14 response = get("lesson/comments", false, "lesson_id", lessonId, "page", page, "count", count, "order", order);
        if (response.successful) {
            ArrayList<Comment> comments = new ArrayList<>();
            // array gives an empty JSONArray for a missing key, so an OK answer without comments
            // yields an empty list, not an exception.
            JSONArray items = array(response.rawJson, "comments");
            for (int i = 0; i < items.length(); i++) {
                comments.add(new Comment(items.getJSONObject(i)));
            }
            response.dataObject = comments;
        }
        return response;
    }

    public ResponseV14 postComment(String lessonId, String message, String parentId) throws IOException, JSONException, UserNotLoginException {
        // A null parentId leaves parent_id out of the form entirely.
        return post("lesson/post-comment", true, "lesson_id", lessonId, "message", message, "parent_id", parentId);
    }

    /** status is "saved"/"unsaved"/"studied"/"unstudied"; params[1] is the lesson id. */
    public ResponseV14 changeLessonStatus(String status, String[] params) throws IOException, JSONException, UserNotLoginException {
        // Only the second element of params is read; with fewer than two elements lesson_id is
        // null and params drops it, so the request carries status alone. Example: {"x", "15"}
        // sends lesson_id=15.
        return post("lesson/change-status", true, "status", status, "lesson_id", params.length > 1 ? params[1] : null);
    }

    public ResponseV14 buildGetLessonMajorFiles(String lessonId, String type) throws IOException, JSONException, UserNotLoginException {
        // Returns the envelope unconverted; callers read the files from rawJson themselves.
        return get("lesson/major-files", true, "lesson_id", lessonId, "type", type);
    }

    public ResponseV14 getSavedLessons(String page, String count) throws IOException, JSONException, UserNotLoginException {
        return lessonItems(get("lesson/saved", true, "page", page, "count", count));
    }

    public ResponseV14 getLatestLessons(String page, String count, int difficulty) throws IOException, JSONException, UserNotLoginException {
        // difficulty becomes text because params takes strings only; 0 goes out as difficulty=0.
        return lessonItems(get("library/latest-lessons", true, "page", page, "count", count, "difficulty", Integer.toString(difficulty)));
    }

    public ResponseV14 getOpenLatestLessons(String appId, String apiKey, String page, String count, int difficulty) throws IOException, JSONException, UserNotLoginException {
        return lessonItems(get("open/library/latest-lessons", false, "app_id", appId, "api_key", apiKey, "page", page, "count", count, "difficulty", Integer.toString(difficulty)));
    }

    /**
     * Shared by saved lessons, latest lessons and both course detail calls, which all list their
     * entries under LessonItem.LESSONS.
     */
    private static ResponseV14 lessonItems(ResponseV14 response) throws JSONException {
        if (response.successful) {
            ArrayList<LessonItem> lessons = new ArrayList<>();
            JSONArray items = array(response.rawJson, LessonItem.LESSONS);
            for (int i = 0; i < items.length(); i++) {
                lessons.add(new LessonItem(items.getJSONObject(i)));
            }
            response.dataObject = lessons;
        }
        return response;
    }

    // ---- courses

    public ResponseV14 getAllCourses(String page, String count) throws IOException, JSONException, UserNotLoginException {
        return courses(get("course/all", true, "page", page, "count", count));
    }

    public ResponseV14 getOpenAllCourses(String appId, String apiKey, String page, String count) throws IOException, JSONException, UserNotLoginException {
        return courses(get("open/course/all", false, "app_id", appId, "api_key", apiKey, "page", page, "count", count));
    }

    public ResponseV14 getSavedCourses(String page, String count) throws IOException, JSONException, UserNotLoginException {
        return courses(get("course/saved", true, "page", page, "count", count));
    }

    /**
     * Same pattern as lessonItems under "courses"; on an OK answer each entry must be a JSON
     * object or getJSONObject throws.
     */
    private static ResponseV14 courses(ResponseV14 response) throws JSONException {
        if (response.successful) {
            ArrayList<Course> courses = new ArrayList<>();
            JSONArray items = array(response.rawJson, "courses");
            for (int i = 0; i < items.length(); i++) {
                courses.add(new Course(items.getJSONObject(i)));
            }
            response.dataObject = courses;
        }
        return response;
    }

    public ResponseV14 getCourseDetail(String courseId, String page, String count) throws IOException, JSONException, UserNotLoginException {
        // Yields the course's lessons as LessonItems, not a Course, because the answer goes
        // through lessonItems.
        return lessonItems(get("course/detail", true, "course_id", courseId, "page", page, "count", count));
    }

    public ResponseV14 getOpenCourseDetail(String appId, String apiKey, String courseId, String page, String count) throws IOException, JSONException, UserNotLoginException {
        return lessonItems(get("open/course/detail", false, "app_id", appId, "api_key", apiKey, "course_id", courseId, "page", page, "count", count));
    }

    public ResponseV14 changeCourseStatus(String status, String courseId) throws IOException, JSONException, UserNotLoginException {
        return post("course/change-status", true, "status", status, "course_id", courseId);
    }

    // ---- shows

    public ResponseV14 getShows(String page, String count) throws IOException, JSONException, UserNotLoginException {
        // The type passed to shows marks where each Show came from, since both lists share one
        // converter.
        return shows(get("library/shows", false, "page", page, "count", count), Show.TYPE_OL);
    }

    public ResponseV14 getDravovikShows(String page, String count) throws IOException, JSONException, UserNotLoginException {
        return shows(get("library/app-shows", false, "page", page, "count", count), Show.TYPE_DRAVOVIK);
    }

    /**
     * Every Show built here gets the same type; getShowDetails uses the one-argument constructor
     * instead.
     */
    private static ResponseV14 shows(ResponseV14 response, int type) throws JSONException {
        if (response.successful) {
            ArrayList<Show> shows = new ArrayList<>();
            JSONArray items = array(response.rawJson, Show.SHOWS);
            for (int i = 0; i < items.length(); i++) {
                shows.add(new Show(items.getJSONObject(i), type));
            }
            response.dataObject = shows;
        }
        return response;
    }

    public ResponseV14 getShowDetails(String showId) throws IOException, JSONException, UserNotLoginException {
        ResponseV14 response = get("library/show-detail", false, Show.SHOW_ID, showId);
        if (response.successful) {
            // Read from the single object under Show.SHOW; its absence on an OK answer throws
            // JSONException.
            response.dataObject = new Show(response.rawJson.getJSONObject(Show.SHOW));
        }
        return response;
    }

    // ---- search

    public ResponseV14 getSearchHistoryList() throws IOException, JSONException, UserNotLoginException {
        // The search calls hand back the envelope with dataObject null; only the history needs a
        // signed-in user.
        return get("search/history", true);
    }

    public ResponseV14 getTopSearchList() throws IOException, JSONException, UserNotLoginException {
        return get("search/top", false);
    }

    public ResponseV14 getSearchResult(String keywords, String type) throws IOException, JSONException, UserNotLoginException {
        return get("search", false, "keywords", keywords, "type", type);
    }

    // ---- vocabulary (flash cards)

    public ResponseV14 getVocabularies() throws IOException, JSONException, UserNotLoginException {
        // Entries under vocabularies become FlashCards in the order the server sends them.
        ResponseV14 response = get("vocabulary/list", true);
        if (response.successful) {
            ArrayList<FlashCard> cards = new ArrayList<>();
            JSONArray items = array(response.rawJson, "vocabularies");
            for (int i = 0; i < items.length(); i++) {
                cards.add(new FlashCard(items.getJSONObject(i)));
            }
            response.dataObject = cards;
        }
        return response;
    }

    public ResponseV14 saveVocabulary(String glossaryId) throws IOException, JSONException, UserNotLoginException {
        return post("vocabulary/save", true, "glossary_id", glossaryId);
    }

    public ResponseV14 removeVocabulary(String glossaryId) throws IOException, JSONException, UserNotLoginException {
        return post("vocabulary/remove", true, "glossary_id", glossaryId);
    }

    public ResponseV14 getVocabularyMediaFile(String sentenceId, String glossaryId) throws IOException, JSONException, UserNotLoginException {
        return get("vocabulary/media-file", true, "sentence_id", sentenceId, "glossary_id", glossaryId);
    }

    // ---- account

    /** Signs in and, on success, stores the user the answer's "data" carries in the account. */
    public ResponseV14 login(Context context, String loginId, String password, String platform, String version) throws IOException, JSONException, UserNotLoginException {
        // On success the whole data object goes to the account looked up from the context, not to
        // this instance's mAcct field.
        ResponseV14 response = post("account/login", false, "login_id", loginId, "password", password, "platform", platform, "version", version);
        if (response.successful) {
            OlAccount.get(context).login(response.rawJson);
        }
        return response;
    }

    public ResponseV14 logoutSync() throws IOException, JSONException, UserNotLoginException {
        // requireLogin has already ensured mAcct is non-null and signed in, and clearUserInfo runs
        // only after the server confirms the logout, so a failed answer keeps the local user.
        ResponseV14 response = post("account/logout", true);
        if (response.successful) {
            mAcct.clearUserInfo();
        }
        return response;
    }

    public ResponseV14 getVerifyCode(String mobile, String purpose) throws IOException, JSONException, UserNotLoginException {
        // verify-code, register, confirm-mobile and reset-password need no user, so an instance
        // without an account can run them.
        return post("account/verify-code", false, "mobile", mobile, "purpose", purpose);
    }

    public ResponseV14 registerProfile(String mobile, String code, String password, String fullname, String gender) throws IOException, JSONException, UserNotLoginException {
        return post("account/register", false, "mobile", mobile, "code", code, "password", password, "fullname", fullname, "gender", gender);
    }

    public ResponseV14 confirmMobile(String mobile, String code, String password, String platform, String version) throws IOException, JSONException, UserNotLoginException {
        return post("account/confirm-mobile", false, "mobile", mobile, "code", code, "password", password, "platform", platform, "version", version);
    }

    public ResponseV14 updateMobile(String mobile, String code) throws IOException, JSONException, UserNotLoginException {
        return post("account/update-mobile", true, "mobile", mobile, "code", code);
    }

    public ResponseV14 updateGender(String gender) throws IOException, JSONException, UserNotLoginException {
        return post("account/update-gender", true, "gender", gender);
    }

    public ResponseV14 updateFullname(String fullname) throws IOException, JSONException, UserNotLoginException {
        return post("account/update-fullname", true, "fullname", fullname);
    }

    public ResponseV14 resetPassword(String mobile, String code, String password, String confirm) throws IOException, JSONException, UserNotLoginException {
        return post("account/reset-password", false, "mobile", mobile, "code", code, "password", password, "password_confirm", confirm);
    }

    public ResponseV14 checkVoucher(Context context, String code) throws IOException, JSONException, UserNotLoginException {
        return post("store/check-voucher", true, "code", code);
    }

    public ResponseV14 redeemVoucher(String code) throws IOException, JSONException, UserNotLoginException {
        return post("store/redeem-voucher", true, "code", code);
    }

    /** Uploads the image file; dataObject is the avatar's path on the host. */
    public ResponseV14 uploadAvatar(String path) throws IOException, JSONException, UserNotLoginException {
        // Checked first so no request is built without a signed-in user.
        requireLogin(true);
        File file = new File(path);
        // The image is the first part, named avatar and sent under the file's own name; the
        // account and other fields follow as plain form parts because this request has no query
        // string.
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("avatar", file.getName(), RequestBody.create(MediaType.parse("image/*"), file));
        for (Map.Entry<String, String> entry : params(true).entrySet()) {
            body.addFormDataPart(entry.getKey(), entry.getValue());
        }
        // url gets a null query, so nothing goes in the URL; send applies the same 401 and
        // envelope handling as every other call.
        ResponseV14 response = send(new Request.Builder().url(url("account/upload-avatar", null)).post(body.build()).build());
        if (response.successful) {
            // optString gives "" when avatar_url is missing, so a successful answer never leaves
            // dataObject null.
            response.dataObject = response.rawJson.optString("avatar_url");
        }
        return response;
    }

    // ---- transport

    private void requireLogin(boolean needsLogin) throws UserNotLoginException {
        // A null account and a signed-out account both count as no user, but only for calls that
        // need one.
        if (needsLogin && (mAcct == null || !mAcct.isLoggedIn())) {
            throw new UserNotLoginException();
        }
    }

    /**
     * Each caller passes withAccount as true, so credentials are added whenever the account is
     * signed in, even for calls that need no login.
     */
    private Map<String, String> params(boolean withAccount, String... keyValues) {
        // LinkedHashMap keeps insertion order, so user_id and access_token come first; a repeated
        // key replaces the value but keeps its first position.
        Map<String, String> params = new LinkedHashMap<>();
        if (withAccount && mAcct != null && mAcct.isLoggedIn()) {
            params.put("user_id", mAcct.userId());
            params.put("access_token", mAcct.token());
        }
        // Reads keyValues as key, value pairs; with an odd count the last key has no value and is
        // skipped. Example: ("page", "1", "count", null) puts only page=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            if (keyValues[i + 1] != null) {
                params.put(keyValues[i], keyValues[i + 1]);
            }
        }
        return params;
    }

    private static HttpUrl url(String path, Map<String, String> query) {
        // addQueryParameter percent-encodes each name and value, so spaces or ampersands in search
        // keywords arrive intact.
        HttpUrl.Builder url = HttpUrl.parse(BackendHost.rewrite(BASE_URL + path)).newBuilder();
        if (query != null) {
            for (Map.Entry<String, String> entry : query.entrySet()) {
                url.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        return url.build();
    }

    /**
     * The login check runs before the URL is built, and the parameters then all go into the query
     * string.
     */
    private ResponseV14 get(String path, boolean needsLogin, String... keyValues) throws IOException, JSONException, UserNotLoginException {
        requireLogin(needsLogin);
        return send(new Request.Builder().url(url(path, params(true, keyValues))).get().build());
    }

    private ResponseV14 post(String path, boolean needsLogin, String... keyValues) throws IOException, JSONException, UserNotLoginException {
        requireLogin(needsLogin);
        // The same parameters go into a url-encoded form body, and the URL stays without a query.
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params(true, keyValues).entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return send(new Request.Builder().url(url(path, null)).post(form.build()).build());
    }

    private static ResponseV14 send(Request request) throws IOException, JSONException, UserNotLoginException {
        // try-with-resources closes the response on every path, including the throws below, so
        // connections return to the shared pool.
        try (Response answer = CLIENT.newCall(request).execute()) {
            // Tested before isSuccessful, so a 401 surfaces as UserNotLoginException rather than a
            // plain IOException; any other non-2xx code, such as 503, becomes IOException("HTTP
            // 503").
            if (answer.code() == 401) {
                throw new UserNotLoginException();
            }
            if (!answer.isSuccessful()) {
                throw new IOException("HTTP " + answer.code());
            }
            // string() reads the whole body; text that is not a JSON object throws JSONException
            // out of the call.
            JSONObject json = new JSONObject(answer.body().string());
            ResponseV14 response = new ResponseV14();
            response.successful = RESULT_OK.equals(json.optString("result"));
            // With null as the fallback, message stays null when the envelope has none, rather
            // than "".
            response.message = json.optString("message", null);
            JSONObject data = json.optJSONObject("data");
            // Keeps rawJson non-null, so converters can call optJSONArray on it without a null
            // check.
            response.rawJson = data != null ? data : new JSONObject();
            return response;
        }
    }

    /**
     * A missing key and a non-array value both give an empty array, so the converters loop without
     * a null test.
     */
    private static JSONArray array(JSONObject data, String key) {
        JSONArray array = data.optJSONArray(key);
        return array != null ? array : new JSONArray();
    }
}
