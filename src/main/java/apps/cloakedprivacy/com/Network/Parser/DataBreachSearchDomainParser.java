/*
 * Parses a domain search reply, whose body must be a JSON array. With the SUCCESS status or 2, it
 * marks the result successful and replaces the static breachDomainModelClasses with a list mapped
 * by Gson. Other statuses return success false with only the code. A body that is not a JSON
 * array, such as an error object, gets a constant error message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.BreachDomainModelClass;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DataBreachSearchDomainParser implements BaseParser {

    /**
     * Breaches from the last successful domain search. The reply is a JSON array.
     */
    public static List<BreachDomainModelClass> breachDomainModelClasses = new ArrayList<>();

    @Override
    public TaskResult parse(int responseCode, String result) {

        TaskResult taskResult = new TaskResult();

        taskResult.code = responseCode;

        JSONArray json;
        try {
            json = new JSONArray(result);

            taskResult.code = responseCode;

            switch (responseCode) {
                case SUCCESS:
                case 2:
                    taskResult.setData(json);
                    taskResult.success(true);
                    Gson gson = new Gson();
                    // The anonymous TypeToken subclass keeps the List element type, so Gson builds
                    // BreachDomainModelClass items rather than maps. An empty array gives an empty
                    // list.
                    breachDomainModelClasses = gson.fromJson(String.valueOf(json), new TypeToken<List<BreachDomainModelClass>>() {}.getType());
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
