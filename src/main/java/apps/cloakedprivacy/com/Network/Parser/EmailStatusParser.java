/*
 * Parses a mail-status reply. A JSON object body with the SUCCESS status or 2 marks the result
 * successful and maps the object with Gson into the static emailStatus, replacing the earlier
 * page. Other statuses give success false with only the code, and a body that is not an object
 * gets a constant error message. In both of those cases emailStatus keeps its last value.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.EmailStatusModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailStatusParser implements BaseParser {

    /**
     * Last mail-status page parsed from a 200 or 2 body; starts with no message.
     */
    public static EmailStatusModelClass emailStatus = new EmailStatusModelClass();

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
                    // Gson fills only the fields whose names match keys; the rest stay null or
                    // zero.
                    emailStatus = gson.fromJson(String.valueOf(json), EmailStatusModelClass.class);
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
