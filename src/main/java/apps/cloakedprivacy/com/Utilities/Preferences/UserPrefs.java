/*
 * Keeps app state in the app's default SharedPreferences, with a static setter and getter for each
 * key: login flags and tokens, user details, breach-check counters, permission toggles, VPN tunnel
 * state and timers. Every method looks up the default preferences again from the Context it is
 * given, so all callers share one store and the class itself holds no state. Setters use apply(),
 * which updates the in-memory copy at once and writes to disk in the background, so a getter
 * called right afterwards already sees the new value. Getters return a fixed default for a key
 * that was never written, and the VPN tunnel model is stored as a Gson JSON string.
 */
package apps.cloakedprivacy.com.Utilities.Preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

import com.google.gson.Gson;

public class UserPrefs {

    /**
     * Writes the key that isLoggedInUser reads. The Boolean argument is unboxed for putBoolean, so
     * passing null throws NullPointerException; this holds for every setter here that takes a
     * Boolean.
     */
    public static void setLoggedUser(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_accept_status", status).apply();
    }

    /**
     * Returns false until setLoggedUser has stored a value, so a fresh install reads as logged
     * out.
     */
    public static boolean isLoggedInUser(Context activity){
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_accept_status", false);
    }

    /**
     * Stores the policy status as free text; nothing here checks its content.
     */
    public static void setPolicy(Context activity,String status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("IS_POLICY_STATUS", status).apply();
    }
    /**
     * Returns an empty string when setPolicy has never been called, so callers cannot tell "unset"
     * from a stored empty value.
     */
    public static String getPolicy(Context activity){
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("IS_POLICY_STATUS", "");
    }
    /**
     * Stores the flag under is_accept_terms, a different key from the login flag, so the two can
     * hold different values.
     */
    public static void setTermsAndConditionStatus(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("is_accept_terms", status).apply();
    }

    public static boolean isTermsAndConditionStatus(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("is_accept_terms", false);
    }

    /**
     * Writes USER_EMAIL_KEY, the same key setEmail writes, so each setter overwrites the other,
     * and getSendingEmail and getEmail return the same value.
     */
    public static void setSendingEmail(Context activity, String email) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("USER_EMAIL_KEY", email).apply();
    }

    public static String getSendingEmail(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("USER_EMAIL_KEY", "");
    }

    /**
     * Stores the index of the chosen server; no range check is done here.
     */
    public static void setServerPosition(Context activity, int position) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("SERVER_POSITION", position).apply();
    }
    /**
     * When no position has been saved, the default comes from
     * PrefConstants.SERVER_POSITION_DEFAULT_VALUE.
     */
    public static int getServerPosition(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("SERVER_POSITION", PrefConstants.SERVER_POSITION_DEFAULT_VALUE);
    }

    /**
     * Stores the number of breach checks used so far; the caller supplies the new total, and
     * nothing is added to a previous value here.
     */
    public static void setBreachAPIConsume(Context activity, int value) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("BREACH_API_CONSUME", value).apply();
    }

    public static void setBreachAPIQouta(Context activity, int value) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("BREACH_API_QOUTA", value).apply();
    }

    /**
     * Defaults to 0, so a fresh install has used none of its checks.
     */
    public static int getBreachAPIConsume(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("BREACH_API_CONSUME", 0);
    }


    /**
     * Defaults to 3. On a fresh install consume is 0 and quota is 3, so a caller comparing the two
     * sees 3 checks left until either value is saved.
     */
    public static int getBreachAPIQouta(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getInt("BREACH_API_QOUTA", 3);
    }


    public static void setCheckBoxState(Context activity, boolean flag) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("CHECKBOX_STATE_KEY", flag).apply();
    }

    public static boolean getCheckBoxState(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("CHECKBOX_STATE_KEY", false);
    }

    /**
     * Defaults to false, so the service reads as not stopped until setServiceStop(true) is stored.
     */
    public static boolean isServiceStop(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_SERVICE_STOP", false);
    }

    public static void setServiceStop(Context activity, Boolean flag) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IS_SERVICE_STOP", flag).apply();
    }

    public static void setUserExpertiseLevel(Context activity, String level) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("USER_EXPERTISE_LEVEL_KEY", level).apply();
    }

    public static String getUserExpertiseLevel(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("USER_EXPERTISE_LEVEL_KEY", "");
    }

    /**
     * Stores the token as given; a null token is put as a null string, and the default "" is
     * returned only when the key is absent.
     */
    public static void setFCMToken(Context activity, String token) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("FCM_TOKEN_KEY", token).apply();
    }

    public static String getFCMToken(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("FCM_TOKEN_KEY", "");
    }

    /**
     * Holds the login token under its own key; clearLoggedInUserPref does not touch it.
     */
    public static void setLoginToken(Context activity, String token) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("LOGIN_TOKEN_KEY",token).apply();
    }

    public static String getLoginToken(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("LOGIN_TOKEN_KEY","");
    }

    /**
     * The user id is kept as a string, not a number, so any format the caller passes is kept as
     * is.
     */
    public static void setUserId(Context activity, String userId) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("USER_ID",userId).apply();
    }

    public static String getUserId(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("USER_ID","");
    }

    public static void setEmail(Context activity, String email) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("USER_EMAIL_KEY",email).apply();
    }

    public static String getEmail(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("USER_EMAIL_KEY","");
    }
    public static void setCompromisePassword(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("COMPROMISE_PASSWORD",status).apply();
    }

    /**
     * The stored primitive is boxed to Boolean on return, and the default is
     * PrefConstants.COMPROMISE_PASSWORD_DEF_VAL. The same pattern holds for the face ID, version
     * check, location and microphone getters below, each with its own PrefConstants default.
     */
    public static Boolean getCompromisePassword(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("COMPROMISE_PASSWORD",PrefConstants.COMPROMISE_PASSWORD_DEF_VAL);
    }
    public static void setPasswordFaceID(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("PASSWORD_FACE_ID",status).apply();
    }

    public static Boolean getPasswordFaceID(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("PASSWORD_FACE_ID", PrefConstants.PASSWORD_FACE_ID_DEF_VAL);
    }

    public static void setNotificationPermission(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("NOTIFICATION_PERMISSION",status).apply();
    }

    public static boolean getNotificationPermission(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("NOTIFICATION_PERMISSION",false);
    }

    public static void setVersionCheck(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("VERSION_CHECK_SOFTWARE",status).apply();
    }

    public static Boolean getVersionCheck(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("VERSION_CHECK_SOFTWARE",PrefConstants.VERSION_CHECK_SOFTWARE_DEF_VAL);
    }

    public static void setLocation(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("LOCATION",status).apply();
    }

    public static Boolean getLocation(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("LOCATION",PrefConstants.LOCATION_DEF_VAL);
    }

    public static void setMicrophone(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("MICROPHONE",status).apply();
    }

    public static Boolean getMicrophone(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("MICROPHONE",PrefConstants.MICROPHONE_DEF_VAL);
    }

    /**
     * Flags whether education data has been added; it defaults to false until set.
     */
    public static void setIsEducationDataAdded(Context activity, boolean isAdded) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IS_EDUCATION_DATA_ADDED_KEY",isAdded).apply();
    }

    public static boolean isEducationDataAdded(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_EDUCATION_DATA_ADDED_KEY",false);
    }

    /**
     * Read back by getActiveTunnelID, and reset to "" by clearTunnelPref.
     */
    public static void setActiveTunnelID(Context activity, String id) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ACTIVE_TUNNEL_ID_KEY",id).apply();
    }

    public static String getActiveTunnelID(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("ACTIVE_TUNNEL_ID_KEY","");
    }

    /**
     * Stores the id under ACTIVE_TUNNEL_EMAIL_KEY, the key getActiveTunnelEmail reads, so this
     * setter and that getter form one pair.
     */
    public static void setActiveTunnelCompsiteId(Context activity, String id) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("ACTIVE_TUNNEL_EMAIL_KEY",id).apply();
    }

    public static String getActiveTunnelEmail(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("ACTIVE_TUNNEL_EMAIL_KEY","");
    }

    public static void setInternetKillSwitch(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IS_INTERNET_KILL_SWITCH",status).apply();
    }

    /**
     * Unlike the other flags here, this defaults to true, so the kill switch reads as on until
     * setInternetKillSwitch(false) has been stored.
     */
    public static boolean isInternetKillSwitch(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_INTERNET_KILL_SWITCH",true);
    }

    /**
     * Read back by getLoggedInUserCompositeId; clearLoggedInUserPref writes "" through this
     * method.
     */
    public static void setLoggedInUserCompositeId(Context activity, String compositeId) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("LOGGED_IN_USER_COMPOSITE_ID",compositeId).apply();
    }

    public static String getLoggedInUserCompositeId(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("LOGGED_IN_USER_COMPOSITE_ID","");
    }

    /**
     * Flags whether a tunnel is up; clearTunnelPref does not reset this flag.
     */
    public static void setIsTunnelActive(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IS_ACTIVE_TUNNEL",status).apply();
    }

    public static boolean isTunnelActive(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_ACTIVE_TUNNEL",false);
    }

    public static void setVPNPermission(Context activity, Boolean status) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("IS_VPN_PERMISSION",status).apply();
    }

    public static boolean isVPNPermission(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_VPN_PERMISSION",false);
    }

    public static void setVPNTimer(Context activity, long startTime, long endTime) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        prefs.edit().putLong("VpnPrefs",startTime);
        prefs.edit().putLong("VpnPrefs",endTime).apply();
    }
    /**
     * Returns the long stored under VpnPrefs, or 0 when nothing has been stored there.
     */
    public static long getVPNTimer(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getLong("VpnPrefs",0L);
    }

    /**
     * Stores breach results as one opaque string; no parsing is done here.
     */
    public static void saveBreahData(Context activity, String data) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("BREACHDATA", data).apply();
    }

    public static String getBreachData(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getString("BREACHDATA","");
    }

    /**
     * Stores a caller-supplied timestamp under CURRENT_TIME; getCurrentTime returns 0 until one is
     * saved.
     */
    public static void setCurrentTime(Context activity, long time) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putLong("CURRENT_TIME", time).apply();
    }

    public static long getCurrentTime(Context activity) {
        return PreferenceManager.getDefaultSharedPreferences(activity).getLong("CURRENT_TIME",0L);
    }

    /**
     * Gson turns the model's fields into JSON. A null model is written as the text "null", which
     * getVpnConfigModelClass turns back into null.
     */
    public static void setVpnConfigModelClass(Context activity, WireguardTunnelModelClass modelClass) {
        Gson gson = new Gson();
        String json = gson.toJson(modelClass);
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("VPN_TUNNEL_MODEL_CLASS_KEY",json).apply();
    }

    /**
     * Yields null when the key is missing or was reset by clearVpnConfigPref, because
     * Gson.fromJson returns null for an empty string, so callers must check for null. A stored
     * string that is not valid JSON makes Gson throw JsonSyntaxException.
     */
    public static WireguardTunnelModelClass getVpnConfigModelClass(Context context){
        String json = PreferenceManager.getDefaultSharedPreferences(context).getString("VPN_TUNNEL_MODEL_CLASS_KEY","");
        Gson gson = new Gson();
        return gson.fromJson(json,WireguardTunnelModelClass.class);
    }

    /**
     * Writes an empty string instead of removing the key, so getLoggedInUserCompositeId returns ""
     * whether the key was cleared or never set.
     */
    public static void clearLoggedInUserPref(Context context){
        setLoggedInUserCompositeId(context, "");
    }

    /**
     * Resets the stored JSON to an empty string, so the next getVpnConfigModelClass call returns
     * null rather than a stale tunnel.
     */
    public static void clearVpnConfigPref(Context context){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("VPN_TUNNEL_MODEL_CLASS_KEY","").apply();
    }

    /**
     * Resets both tunnel keys through two separate apply() calls; each is visible in memory at
     * once, but they are not written as one atomic edit.
     */
    public static void clearTunnelPref(Context context){
        setActiveTunnelID(context, "");
        setActiveTunnelCompsiteId(context, "");
    }

    /**
     * Stores whether the stopwatch is running; getStopWatchRunning defaults to false.
     */
    public static void setIsStopWatchRunning(Context context, Boolean flag){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("IS_STOP_WATCH",flag).apply();
    }

    public static boolean getStopWatchRunning(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("IS_STOP_WATCH",false);
    }

    /**
     * Stores a caller-supplied time under ELAPSE_TIME; getSystemSavedTime returns 0 when none has
     * been saved.
     */
    public static void saveSystemCurrentTime(Context context, long time){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong("ELAPSE_TIME",time).apply();
    }

    public static long getSystemSavedTime(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getLong("ELAPSE_TIME",0L);
    }

    /**
     * Stores the IP as a plain string; no format is checked here.
     */
    public static void saveServerIpAddress(Context context, String ip){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("SERVER_IP_ADDRESS",ip).apply();
    }

    public static String getServerIPAddress(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("SERVER_IP_ADDRESS","");
    }

    /**
     * Stores the display name; getName returns "" until it is set.
     */
    public static void setName(Context context, String name){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("NAME",name).apply();
    }

    public static String getName(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("NAME","");
    }

    /**
     * Writes the is_premium key that isPremiumMember reads, so this method sets the flag and does
     * not query it.
     */
    public static void isPremiumMemeber(Context context, Boolean flag){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("is_premium",flag).apply();
    }

    /**
     * Defaults to false, so a user reads as not premium until the flag is stored.
     */
    public static boolean isPremiumMember(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean("is_premium",false);
    }

    /**
     * Keeps the expiry as raw text; no date parsing or comparison happens here.
     */
    public static void setExpiry(Context context, String expiry){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("EXPIRY_DATE",expiry).apply();
    }

    public static String getExpiry(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("EXPIRY_DATE","");
    }

    /**
     * Stores the plan name under IS_PLAN_NAME; getPlanName returns "" until it is set.
     */
    public static void setPlanName(Context context, String planName){
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("IS_PLAN_NAME",planName).apply();
    }

    public static String getPlanName(Context context){
        return PreferenceManager.getDefaultSharedPreferences(context).getString("IS_PLAN_NAME","");
    }
}
