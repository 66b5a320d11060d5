/*
 * Parses the pawned-limit response body and, for code 200 or 2, marks the TaskResult successful
 * and maps the body with Gson into the public static PawnedLimitModelClass. Other codes, 400
 * included, return a result with only the code set. A body that is not a JSON object gives a
 * failed result with a generic message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.PawnedLimitModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class PawnedLimitParser implements BaseParser {

    public static PawnedLimitModelClass pawnedLimitModelClass = new PawnedLimitModelClass();

    @Override
    public TaskResult parse(int responseCode, String result) {

        TaskResult taskResult = new TaskResult();

        taskResult.code = responseCode;

        JSONObject json;
        try {
            json = new JSONObject(result);

            taskResult.code = responseCode;

            switch (responseCode) {
                // This parser matches the literal 200 rather than the SUCCESS constant used by the
                // other parsers.
                case 200:
                case 2:
                    taskResult.setData(json);
                    taskResult.success(true);
                    Gson gson = new Gson();
                    pawnedLimitModelClass = gson.fromJson(String.valueOf(json), PawnedLimitModelClass.class);
                    break;

                case 400:// error
                    Gson gson1 = new Gson();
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
