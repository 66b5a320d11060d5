/*
 * Turns an HTTP status code and body into a TaskResult, and shares the JSON keys and success
 * codes.
 */
package apps.cloakedprivacy.com.Network;

import apps.cloakedprivacy.com.Network.API.TaskResult;

public interface BaseParser {

    int SUCCESS = 200;
    String KEY_ERROR_CODE = "code";
    String KEY_ERROR_MESSAGE = "message";
    String SUCCESS_TRUE = "200";

    TaskResult parse(int responseCode, String result);
}
