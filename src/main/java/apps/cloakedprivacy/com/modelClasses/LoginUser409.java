package apps.cloakedprivacy.com.modelClasses;

import java.util.List;

/**
 * Login reply when the device limit is reached: the user and the devices signed in.
 */
public class LoginUser409 {

    private String message;
    private String user_id;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public String getUser_id() {
        return user_id;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uuid;

        public String getUuid() {
            return uuid;
        }
    }
}
