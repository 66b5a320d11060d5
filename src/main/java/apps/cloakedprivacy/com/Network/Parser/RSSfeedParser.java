/*
 * Parses the RSS-feed response body, which must be a JSON object, and for SUCCESS or code 2 stores
 * it via Gson in the public static RSSfeedModelClass. Other codes return a TaskResult holding only
 * the code, and the static model keeps its previous value. Parse failures give a failed result
 * with a generic message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.RSSfeedModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class RSSfeedParser implements BaseParser {

    public static RSSfeedModelClass rssfeedModelClass = new RSSfeedModelClass();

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
                    rssfeedModelClass = gson.fromJson(String.valueOf(json), RSSfeedModelClass.class);
                    break;

                case 400:// error
                    break;
            }

        } catch (JSONException e) {
            // Only JSONException is caught; an exception thrown by Gson while mapping leaves parse
            // uncaught.
            e.printStackTrace();

            taskResult.message = "Error Occurred, Please Try Again!";
            taskResult.success(false);
            taskResult.code = responseCode;

        }

        return taskResult;
    }
}
