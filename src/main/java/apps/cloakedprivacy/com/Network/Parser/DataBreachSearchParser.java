/*
 * Parses a single-breach reply. A JSON object body with the SUCCESS status or 2 marks the result
 * successful and maps the object with Gson into the static dataBreachModelClass, the same model
 * type the domain search uses. Any other status, 400 included, gives success false with only the
 * code. A body that is not an object, an array included, gets a constant error message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.BreachDomainModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class DataBreachSearchParser implements BaseParser {

    /**
     * The breach found by the last successful name search.
     */
    public static BreachDomainModelClass dataBreachModelClass = new BreachDomainModelClass();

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
                    // The previous breach is replaced only here, so a failed search leaves the
                    // last one in place.
                    dataBreachModelClass = gson.fromJson(String.valueOf(json), BreachDomainModelClass.class);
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
