/*
 * Checks a mail-sending reply. A JSON object body with the SUCCESS status or 2 is attached and
 * marked successful. Any other status leaves success false with only the code. A body that is not
 * an object, an empty one included, gets a constant error message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Only the code matters to callers; no body field is read.
 */
public class DataEmailParser implements BaseParser {

    @Override
    public TaskResult parse(int responseCode, String result) {

        TaskResult taskResult = new TaskResult();

        taskResult.code = responseCode;

        JSONObject json;
        try {
            json = new JSONObject(result);

            taskResult.code = responseCode;

            // There is no error case; the default false from TaskResult is the failure signal.
            switch (responseCode) {
                case SUCCESS:
                case 2:
                    taskResult.setData(json);
                    taskResult.success(true);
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
