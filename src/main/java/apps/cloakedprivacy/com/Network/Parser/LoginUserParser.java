/*
 * Parses the login response body into one of two public static models: the user model for SUCCESS
 * or code 2, and a separate model for code 409. Only the success path marks the TaskResult
 * successful and attaches the JSON; 409 just stores the parsed error body for callers to read. A
 * body that is not a JSON object yields a failed result with a generic message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.LoginUser409;
import apps.cloakedprivacy.com.modelClasses.LoginUserModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginUserParser implements BaseParser {
    public static LoginUserModelClass loginUser = new LoginUserModelClass();
    /**
     * Filled only on a 409, so it keeps the body of the most recent 409 even after later
     * successful logins.
     */
    public static LoginUser409 loginUser409 = new LoginUser409();

    @Override
    public TaskResult parse(int responseCode, String result) {

        TaskResult taskResult = new TaskResult();

        taskResult.code = responseCode;

        JSONObject json;
        try {
            json = new JSONObject(result);

            taskResult.code = responseCode;

            switch (responseCode) {
                case SUCCESS:
                case 2:
                    taskResult.setData(json);
                    taskResult.success(true);
                    Gson gson = new Gson();
                    loginUser = gson.fromJson(String.valueOf(json), LoginUserModelClass.class);
                    break;

                case 409:// error
                    Gson gson1 = new Gson();
                    loginUser409 = gson1.fromJson(String.valueOf(json), LoginUser409.class);
                    break;
            }

        } catch (JSONException e) {
            e.printStackTrace();

            taskResult.message = "Error Occurred, Please Try Again!";
            taskResult.success(false);
            taskResult.code = responseCode;

        }

        return taskResult;
    }
}
