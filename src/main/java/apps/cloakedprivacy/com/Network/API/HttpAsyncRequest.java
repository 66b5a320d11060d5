/*
 * Each instance describes one call, and execute or execute2 hands its run method to one of two
 * cached thread pools. run reroutes the URL through serverUrl, adds a bearer header when a token
 * was given and a JSON POST body for JSONDATA, then has OkHttp perform the call synchronously on
 * that worker thread. Exceptions become failure results with code 4 or 1. The result is then
 * posted through a Handler on the main looper to the listener. For JSONDATA, setJsonData must be
 * called before execute or execute2.
 */
package apps.cloakedprivacy.com.Network.API;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import apps.cloakedprivacy.com.Network.AsyncTaskListener;
import apps.cloakedprivacy.com.Network.BaseParser;

import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

/**
 * One HTTP request: runs on a worker thread, hands the status and body to the parser and
 * delivers the TaskResult to the listener on the main thread.
 */
public class HttpAsyncRequest
{
    /**
     * GET sends a plain GET request, and JSONDATA sends jsonData as a POST body.
     */
    public enum RequestType
    {
        GET,
        JSONDATA
    }

    /**
     * System property naming one server that stands in for every outside origin below.
     */
    public static final String SERVER_PROPERTY = "cloakedprivacy.server";
    /**
     * Prefixes checked by serverUrl in this order; the first one that matches is used.
     */
    private static final String[] ORIGINS = {Api.BASE_URL, Api.DATA_BREACH_API_BASE_URL,
            "https://databreaches.net/feed/", "https://api.mailersend.com/v1/"};

    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * One client is shared by every request, so all calls share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    /**
     * The two pools are independent, and execute and execute2 differ only in which pool runs the
     * call.
     */
    private static final Executor EXECUTOR = Executors.newCachedThreadPool(HttpAsyncRequest::newThread);
    private static final Executor EXECUTOR2 = Executors.newCachedThreadPool(HttpAsyncRequest::newThread);

    private final String url;
    private final RequestType requestType;
    private final BaseParser parser;
    private final AsyncTaskListener listener;
    private final String bearerToken;
    /**
     * Not final: it is set after construction and read only when the request type is JSONDATA.
     */
    private JSONObject jsonData;

    public HttpAsyncRequest(Context context, String url, RequestType requestType, BaseParser parser, AsyncTaskListener listener) {
        this(context, url, requestType, parser, listener, null);
    }

    public HttpAsyncRequest(Context context, String url, RequestType requestType, BaseParser parser, AsyncTaskListener listener, String bearerToken) {
        this.url = url;
        this.requestType = requestType;
        this.parser = parser;
        this.listener = listener;
        this.bearerToken = bearerToken;
    }

    /**
     * With the server property set, a URL on one of the outside origins goes to that server with
     * its path and query kept (https://haveibeenpwned.com/api/v3/breach/X becomes
     * server + /api/v3/breach/X). Otherwise, and for any other URL, it is returned unchanged.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null) {
            return url;
        }
        for (String origin : ORIGINS) {
            if (url.startsWith(origin)) {
                return server + url.substring(url.indexOf('/', "https://".length()));
            }
        }
        return url;
    }

    public void setJsonData(JSONObject jsonData) {
        this.jsonData = jsonData;
    }

    public void execute() {
        EXECUTOR.execute(this::run);
    }

    public void execute2() {
        EXECUTOR2.execute(this::run);
    }

    private void run() {
        TaskResult result;
        try {
            Request.Builder builder = new Request.Builder().url(serverUrl(url));
            if (bearerToken != null) {
                builder.header("Authorization", "Bearer " + bearerToken);
            }
            if (requestType == RequestType.JSONDATA) {
                // With JSONDATA and no setJsonData call, jsonData is null, and the dereference
                // ends up in the Exception catch as code 1.
                builder.post(RequestBody.create(jsonData.toString(), JSON));
            }
            // try-with-resources closes the response once the body has been read into a string.
            try (Response response = CLIENT.newCall(builder.build()).execute()) {
                result = parser.parse(response.code(), response.body().string());
            }
        } catch (IOException e) {
            // IOException covers connection failures and errors while reading the body string.
            result = failure(4, e);
        } catch (Exception e) {
            // Catches runtime exceptions thrown by the builder or the parser, such as a Gson
            // mapping error.
            result = failure(1, e);
        }
        // Copied into an effectively final local so the lambda below can capture it.
        TaskResult done = result;
        // Both parsed results and failure results reach onComplete through the main looper, not on
        // the worker thread.
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(done));
    }

    /**
     * Builds an unsuccessful TaskResult carrying the given code and the exception's message, which
     * may be null.
     */
    private static TaskResult failure(int code, Exception e) {
        e.printStackTrace();
        TaskResult result = new TaskResult();
        result.code = code;
        result.message = e.getMessage();
        result.success(false);
        return result;
    }

    private static Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, "HttpAsyncRequest");
        // Daemon threads do not keep the JVM from exiting.
        thread.setDaemon(true);
        return thread;
    }
}
