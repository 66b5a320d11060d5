/*
 * Parses the server-list response body and, for SUCCESS or code 2, maps it with Gson into the
 * public static getServerlListModelClassV2, then sorts its server list in place by the elements'
 * natural order. Code reading the shared model after a successful parse therefore sees the servers
 * already ordered. Other codes leave the model unchanged; a non-JSON-object body gives a failed
 * result.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.getServerlListModelClassV2;

import com.google.gson.Gson;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class getServerListParser implements BaseParser {
    public static getServerlListModelClassV2 serverListModelClass = new getServerlListModelClassV2();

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
                    serverListModelClass = gson.fromJson(String.valueOf(json), getServerlListModelClassV2.class);
                    // Needs message and servers present; a null there throws NullPointerException,
                    // which the JSONException catch does not handle.
                    Collections.sort(serverListModelClass.getMessage().getServers());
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
