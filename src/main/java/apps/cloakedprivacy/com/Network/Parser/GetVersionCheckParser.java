/*
 * Parses the version-check response body and, for SUCCESS or code 2, maps it with Gson into the
 * public static GetVersionCheckModelClass. Other codes, 400 included, return a TaskResult carrying
 * only the code. A body that is not a JSON object gives a failed result with a generic message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.GetVersionCheckModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class GetVersionCheckParser implements BaseParser {

    /**
     * Replaced wholesale on each success; stays at its previous value after any other outcome.
     */
    public static GetVersionCheckModelClass getVersionCheckModelClass = new GetVersionCheckModelClass();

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
                    // Re-serializing the JSONObject lets Gson map the same text org.json already
                    // accepted.
                    getVersionCheckModelClass = gson.fromJson(String.valueOf(json), GetVersionCheckModelClass.class);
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
