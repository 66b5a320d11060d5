/*
 * Holds the string keys under which app settings are stored and read through the preference
 * helpers, and default values for some of them. The keys cover VPN and tunnel state, account and
 * login data, the FCM token, the breach-check quota and security-permission flags. An entry's
 * stored name is the constant's string value, not the constant's name, so two constants with equal
 * strings address one entry. Changing a string value stops the app from reading whatever was
 * stored under the old name.
 */
package apps.cloakedprivacy.com.Utilities.Preferences;

/**
 *  PrefConstant class holds the keys and default values used with the Preferences.
 *  */
public class PrefConstants {

    public static final String VPN_PREFS = "VpnPrefs";
    public static final String VPN_STAR_TIME = "vpnStartTime";
    public static final String VPN_ELAPSE_TIME = "vpnElapsedTime";
    public static final String IS_VPN_PERMISSION = "IS_VPN_PERMISSION";




    public static final String USER_ID = "USER_ID";
    public static final String USER_ID_DEF_VALUE = "";
    public static final String SERVER_IP_ADDRESS = "SERVER_IP_ADDRESS";
    public static final String SERVER_IP_ADDRESS_DEF_VALUE = "";

    /**
     * Stored names here differ from the constant names: IS_USER_LOGGED_IN is saved as
     * "is_accept_status", so code must use the constant, not its name, to reach the entry.
     */
    public static final String IS_PREMIUM_MEMBER = "is_premium";
    public static final String IS_USER_LOGGED_IN = "is_accept_status";
    public static final String IS_ACCEPT_TERMS_STATUS = "is_accept_terms";


    public static final String FCM_TOKEN_KEY="FCM_TOKEN_KEY";
    public static final String FCM_TOKEN_DEF_VAL="";

    public static final String IS_INTERNET_KILL_SWITCH = "IS_INTERNET_KILL_SWITCH";
    public static final String IS_SERVICE_STOP = "IS_SERVICE_STOP";


    public static final String SERVER_POSITION = "SERVER_POSITION";
    /**
     * TimeService writes this value back when a connection ends, either through the disconnect
     * callback or at countdown end with the kill switch on, resetting the stored server position.
     */
    public static final int SERVER_POSITION_DEFAULT_VALUE = -1;



    public static final String IS_ACTIVE_TUNNEL = "IS_ACTIVE_TUNNEL";

    /**
     * TimeService writes 0L through UserPrefs.setCurrentTime when it is destroyed with a countdown
     * running and when a disconnect or countdown finishes.
     */
    public static final String CURRENT_TIME = "CURRENT_TIME";
    public static final String CURRENT_TIME_DEF_VALUE = "";
    public static final String ELAPSE_TIME = "ELAPSE_TIME";
    public static final String ELAPSE_TIME_DEF_VALUE = "";




    public static final String IS_STOP_WATCH = "IS_STOP_WATCH";


    /**
     * Both email constants hold the same string "USER_EMAIL_KEY", so a write through either one is
     * seen by a read through the other.
     */
    public static final String USER_EMAIL_KEY = "USER_EMAIL_KEY";
    public static final String USER_SEND_EMAIL_KEY = "USER_EMAIL_KEY";
    public static final String USER_EMAIL_DEFAULT_VALUE = "";

    public static final String ACTIVE_TUNNEL_ID_KEY = "ACTIVE_TUNNEL_ID_KEY";
    public static final String ACTIVE_TUNNEL_ID_DEF_VAL = "";

    public static final String ACTIVE_TUNNEL_EMAIL_KEY = "ACTIVE_TUNNEL_EMAIL_KEY";
    public static final String ACTIVE_TUNNEL_EMAIL_DEF_VAL = "";



    public static final String VPN_TUNNEL_MODEL_CLASS_KEY = "VPN_TUNNEL_MODEL_CLASS_KEY";
    public static final String VPN_TUNNEL_MODEL_CLASS_DEF_VAL = "";


    public static final String IS_PLAN_NAME = "IS_PLAN_NAME";


    public static final String LOGGED_IN_USER_COMPOSITE_ID = "LOGGED_IN_USER_COMPOSITE_ID";
    public static final String LOGGED_IN_USER_COMPOSITE_ID_VAL = "";



    public static final String LOGIN_TOKEN_KEY = "LOGIN_TOKEN_KEY";


    public static final String USER_NAME = "";


    public static final String NAME = "NAME";
    public static final String EXPIRY_DATE = "EXPIRY_DATE";


    public static final String NOTIFICATION_PERMISSION = "NOTIFICATION_PERMISSION";

    public static final String BREACH_API_QOUTA = "BREACH_API_QOUTA";
    /**
     * Defaults for a fresh install are a breach-check quota of 3 and 0 lookups consumed.
     */
    public static final int BREACH_API_QOUTA_DEFAULT_VALUE = 3;
    public static final String BREACH_API_CONSUME = "BREACH_API_CONSUME";
    public static final int BREACH_API_CONSUME_DEFAULT_VALUE = 0;
    public static final String BREACHDATA = "BREACHDATA";
    public static final String BREACHDATA_DEF_VAL = "";


    public static final String CHECKBOX_STATE_KEY = "CHECKBOX_STATE_KEY";

    //security permission keys


    public static final Boolean COMPROMISE_PASSWORD_DEF_VAL = false;


    /**
     * Each security-permission key in this group has a Boolean default of false, declared just
     * before it.
     */
    public static final String COMPROMISE_PASSWORD = "COMPROMISE_PASSWORD";

    public static final Boolean VERSION_CHECK_SOFTWARE_DEF_VAL = false;


    public static final String VERSION_CHECK_SOFTWARE = "VERSION_CHECK_SOFTWARE";

    public static final Boolean PASSWORD_FACE_ID_DEF_VAL = false;

    public static final String PASSWORD_FACE_ID = "PASSWORD_FACE_ID";

    public static final Boolean LOCATION_DEF_VAL = false;


    public static final String LOCATION = "LOCATION";

    public static final Boolean MICROPHONE_DEF_VAL = false;

    /**
     * IS_POLICY_STATUS sits among the permission keys but has no paired default value in this
     * class.
     */
    public static final String IS_POLICY_STATUS = "IS_POLICY_STATUS";
    public static final String MICROPHONE = "MICROPHONE";



}
