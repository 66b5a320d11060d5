/*
 * Parses a broker list reply. A JSON object body with the SUCCESS status or 2 marks the result
 * successful and keeps the whole object as data. It then maps the object's data array with Gson
 * into the static dataBrokers. Other statuses give success false with only the code, and a body
 * that is not an object gets a constant error message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.DataBroker;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DataBrokerEmailParser implements BaseParser {

    /**
     * Brokers from the last 200 or 2 reply's "data" array; empty until then.
     */
    public static List<DataBroker> dataBrokers = new ArrayList<>();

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
                    // getJSONArray throws JSONException when data is missing or not an array.
                    // Because success is already true by then, the catch sets it back to false and
                    // adds the message, but the attached object stays.
                    dataBrokers = gson.fromJson(String.valueOf(json.getJSONArray("data")), new TypeToken<List<DataBroker>>() {}.getType());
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
