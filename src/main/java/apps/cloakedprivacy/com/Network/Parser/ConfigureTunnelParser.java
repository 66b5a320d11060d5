/*
 * Parses the tunnel-configuration reply. A JSON object body with the BaseParser SUCCESS status or
 * 2 marks the result successful and maps it with Gson into the static configureTunnel, replacing
 * the previous one. Other statuses leave success false with only the code set. A body that is not
 * a JSON object gets a constant error message.
 */
package apps.cloakedprivacy.com.Network.Parser;

import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.BaseParser;
import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigureTunnelParser implements BaseParser {

    /**
     * Last tunnel reply parsed from a 200 or 2 body: isPing says whether to start the tunnel,
     * message holds its configuration.
     */
    public static ConfigureTunnel configureTunnel = new ConfigureTunnel();

    /**
     * Gson fills both fields by reflection from the isPing and message keys; the class has no
     * setters.
     */
    public static class ConfigureTunnel {
        private boolean isPing;
        private WireguardTunnelModelClass message;

        public boolean isPing() {
            return isPing;
        }

        public WireguardTunnelModelClass getMessage() {
            return message;
        }
    }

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
                    // Assigned on the worker thread before the listener is posted, so the
                    // main-thread callback reads the new value.
                    configureTunnel = gson.fromJson(String.valueOf(json), ConfigureTunnel.class);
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
