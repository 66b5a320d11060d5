/*
 * Parses a response body and, for SUCCESS or code 2, maps it with Gson into the public static
 * SuccessModelClass while marking the TaskResult successful with the JSON attached. Other codes
 * return only the code, leaving the model unchanged. A body that is not a JSON object gives a
 * failed result with a generic message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.SuccessModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SuccessParser implements BaseParser {

    /**
     * Starts as an empty instance, and Gson mapping a JSON object returns an instance, so this
     * parser leaves it non-null.
     */
    public static SuccessModelClass successModelClass = new SuccessModelClass();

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
                    successModelClass = gson.fromJson(String.valueOf(json), SuccessModelClass.class);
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
