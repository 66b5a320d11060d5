/*
 * Parses the quota-check reply. A 200 or 2 status with a JSON object body marks the result
 * successful, attaches the object and maps it with Gson into the shared static
 * pawnedLimitModelCLass. Any other status, 400 included, returns a result with only the code set
 * and success false. A body that is not a JSON object gets a constant error message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.PawnedLimitModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckPawnedLimitParser implements BaseParser {

    /**
     * Last quota check parsed from a 200 or 2 body; message.data tells whether a search may run.
     */
    public static PawnedLimitModelClass pawnedLimitModelCLass = new PawnedLimitModelClass();

    @Override
    public TaskResult parse(int responseCode, String result) {

        TaskResult taskResult = new TaskResult();

        taskResult.code = responseCode;

        JSONObject json;
        try {
            json = new JSONObject(result);

            taskResult.code = responseCode;

            switch (responseCode) {
                case 200:
                case 2:
                    taskResult.setData(json);
                    taskResult.success(true);
                    Gson gson = new Gson();
                    // A Gson mapping error is not caught here. In HttpAsyncRequest it becomes code
                    // 1, and the static keeps its old value.
                    pawnedLimitModelCLass = gson.fromJson(String.valueOf(json), PawnedLimitModelClass.class);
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
