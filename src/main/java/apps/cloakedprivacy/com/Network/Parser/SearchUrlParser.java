/*
 * Parses the search-URL response body and, for SUCCESS or code 2, marks the TaskResult successful
 * and maps the body with Gson into the public static SearchUrlModelClass. Other codes, 400
 * included, return a result carrying only the code. A body that is not a JSON object gives a
 * failed result with a generic message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.SearchUrlModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class SearchUrlParser implements BaseParser {

    public static SearchUrlModelClass searchUrlModelClass = new SearchUrlModelClass();

    @Override
    public TaskResult parse(int responseCode, String result) {

        TaskResult taskResult = new TaskResult();

        // Set before parsing so the code is present even when the body cannot be parsed.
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
                    searchUrlModelClass = gson.fromJson(String.valueOf(json), SearchUrlModelClass.class);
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
