/*
 * Parses the set-email response body and, for SUCCESS or code 2, marks the TaskResult successful,
 * attaches the JSON and maps it with Gson into the public static SetEmailIdModelClass. Any other
 * code leaves the model at its previous value and the result with only its code. Unparseable
 * bodies give a failed result with a generic message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.SetEmailIdModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SetEmailIdParser implements BaseParser {
    public static SetEmailIdModelClass setEmailIdModelClass = new SetEmailIdModelClass();

    @Override
    public TaskResult parse(int responseCode, String result) {

        TaskResult taskResult = new TaskResult();

        taskResult.code = responseCode;

        JSONObject json;
        try {
            // org.json throws JSONException here when the text is not a single JSON object, for
            // instance an empty body or a top-level array.
            json = new JSONObject(result);

            taskResult.code = responseCode;

            switch (responseCode) {
                case SUCCESS:
                case 2:
                    taskResult.setData(json);
                    taskResult.success(true);
                    Gson gson = new Gson();
                    setEmailIdModelClass = gson.fromJson(String.valueOf(json), SetEmailIdModelClass.class);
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
