/*
 * Turns the security-feature response body into a TaskResult and, only when the body's
 * message.success flag is true, replaces the public static model. The body is parsed with org.json
 * for inspection, then re-serialized and mapped by Gson. Any JSONException yields a failed result
 * with a generic message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.GetSecurityFeatureModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetSecurityFeatureParser implements BaseParser {

    public static GetSecurityFeatureModelClass securityFeatureModelClass = new GetSecurityFeatureModelClass();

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
                    // A missing or non-object message, or a missing or non-boolean success, throws
                    // JSONException; the catch then overrides the success(true) just set, though
                    // the JSON stays attached as data.
                    JSONObject json_message = json.getJSONObject("message");
                    boolean messageSuccess = json_message.getBoolean("success");
                    if (messageSuccess) {
                        securityFeatureModelClass = gson.fromJson(String.valueOf(json), GetSecurityFeatureModelClass.class);
                    }
                    break;

                case 400:// error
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
