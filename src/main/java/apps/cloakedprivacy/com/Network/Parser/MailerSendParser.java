/*
 * Parses a mail-send response body and, for SUCCESS, code 2 or 202, marks the TaskResult
 * successful and maps the body with Gson into the public static MailerSendResponse. There is no
 * error branch, so every other code returns a result holding only the code, with the static model
 * unchanged. A non-JSON-object body gives a failed result with a generic message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.MailerSendResponse;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class MailerSendParser implements BaseParser {
    public static MailerSendResponse mailersend = new MailerSendResponse();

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
                // A 202 body must still be a JSON object, or the catch reports failure.
                case 202:
                    taskResult.setData(json);
                    taskResult.success(true);
                    Gson gson = new Gson();
                    mailersend = gson.fromJson(String.valueOf(json), MailerSendResponse.class);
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
