/*
 * Parses the remove-session response body and, for SUCCESS or code 2, maps it with Gson into the
 * public static RemoveSessionModelClass. It then copies that model's data into
 * LoginUserParser.loginUser's message, so the shared login state changes as a side effect. Other
 * codes leave both static models untouched.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.RemoveSessionModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RemoveSessionParser implements BaseParser {
    /**
     * Replaced on each success and kept otherwise.
     */
    public static RemoveSessionModelClass removeSessionModelClass = new RemoveSessionModelClass();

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
                    removeSessionModelClass = gson.fromJson(String.valueOf(json), RemoveSessionModelClass.class);
                    // Must follow the mapping above so the login model receives this response's
                    // data rather than an earlier one's.
                    LoginUserParser.loginUser.setMessage(removeSessionModelClass.getData());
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
