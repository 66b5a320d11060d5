/*
 * Static entry point for every network call in the app. Each method builds one request from a base
 * URL plus an endpoint path, a request type and a response parser. It then attaches the caller's
 * JSON object and starts the request, passing the caller's listener through to it. Most calls go
 * to the app backend as JSONDATA. Three breach lookups send GET requests to the public
 * haveibeenpwned v3 API, and the end of their URLs comes from public static fields that callers
 * set beforehand. One call posts straight to an external bulk-email endpoint with a token.
 */
package apps.cloakedprivacy.com.Network.API;

import android.content.Context;

import apps.cloakedprivacy.com.Network.AsyncTaskListener;
import apps.cloakedprivacy.com.Network.Parser.CheckPawnedLimitParser;
import apps.cloakedprivacy.com.Network.Parser.ConfigureTunnelParser;
import apps.cloakedprivacy.com.Network.Parser.DataBreachSearchDomainParser;
import apps.cloakedprivacy.com.Network.Parser.DataBreachSearchParser;
import apps.cloakedprivacy.com.Network.Parser.DataBrokerEmailParser;
import apps.cloakedprivacy.com.Network.Parser.DataEmailParser;
import apps.cloakedprivacy.com.Network.Parser.EmailStatusParser;
import apps.cloakedprivacy.com.Network.Parser.GetPawnedLimitParser;
import apps.cloakedprivacy.com.Network.Parser.GetPaymentParser;
import apps.cloakedprivacy.com.Network.Parser.GetSecurityFeatureParser;
import apps.cloakedprivacy.com.Network.Parser.GetVersionCheckParser;
import apps.cloakedprivacy.com.Network.Parser.LoginUserParser;
import apps.cloakedprivacy.com.Network.Parser.MailerSendParser;
import apps.cloakedprivacy.com.Network.Parser.RSSfeedParser;
import apps.cloakedprivacy.com.Network.Parser.RemoveSessionParser;
import apps.cloakedprivacy.com.Network.Parser.SearchUrlParser;
import apps.cloakedprivacy.com.Network.Parser.SetEmailIdParser;
import apps.cloakedprivacy.com.Network.Parser.SuccessParser;
import apps.cloakedprivacy.com.Network.Parser.getServerListParser;

import org.json.JSONObject;

public class Api
{
    /**
     * Prefix for all backend paths below. Methods join it to a path constant with plain string
     * concatenation and no separator, so it must keep its trailing slash and the paths must not
     * start with one.
     */
    public static final String BASE_URL = "https://Api.backend.example/";
    /**
     * Endpoint paths relative to BASE_URL. Two paths are shared: removeMultipleDevices and
     * removeMultipleSession both use REMOVE_MULTIPLE_SESSION, and setPaymentPlan and
     * setPaymentPlanV2 both use SET_PAYMENT_PLANS.
     */
    private static final String FIRST_TIME_LOGIN  = "login";
    private static final String LOGOUT  = "logout";
    private static final String GET_SERVER_LIST  = "get/server/list";
    private static final String DISCONNECT_SERVER = "disconnect/server";
    private static final String GET_TUNNEL_CONFIG = "get/tunnel/config/connect";
    private static final String SEARCH_URL = "search/url";
    private static final String CHECK_PAWNED_LIMIT = "check/pawned_limit";
    private static final String SET_PAWNED_LIMIT = "set/pawned_limit";
    private static final String GET_PAWNED_LIMIT = "get/pawned_limit";
    private static final String SET_SECURITY_FEATURE = "set/securityfeaturesstatus";
    private static final String GET_SECURITY_FEATURE = "get/securityfeaturesstatus";
    private static final String SET_PAYMENT_PLANS = "set/payment/plan";
    private static final String GET_PAYMENT_PLANS = "get/payment/plan";
    /**
     * Root for the three dataBreach methods. Each one appends a path constant and then one of the
     * mutable static fields below.
     */
    public static final String DATA_BREACH_API_BASE_URL = "https://haveibeenpwned.com/api/v3/" ;
    public static final String DATA_BREACH_API_BASE_URL_THIS = "https://haveibeenpwned.com/api/v3/breachedaccount/?truncateResponse=false";
    public static final String DATA_BREACH_EMAIL_URL = "breachedaccount/";
    /**
     * Not final, so code elsewhere can change the query that dataBreachSearchEmail appends after
     * the email.
     */
    public static String DATA_BREACH_EMAIL_RESPONSE_TRUNCATE = "?truncateResponse=false" ;
    /**
     * Shared mutable input for dataBreachSearchEmail. The URL reads it when the method is called,
     * so it must be assigned first, and the last value written before the call is the one used.
     */
    public static String DATA_BREACH_EMAIL = "";

    public static final String DATA_BREACH_DOMAIN_SEARCH_URL = "breaches?domain=" ;
    public static final String DATA_BREACH_DOMAIN_NAME = "breach/" ;
    /**
     * Read by dataBreachSearchDomain when it builds its URL. It must be set before that call, just
     * like DATA_BREACH_EMAIL.
     */
    public static String DATA_BREACH_DOMAIN = "" ;
    /**
     * Read by dataBreachSearch as the final path segment, so it must be assigned before that
     * method is called.
     */
    public static String DATA_BREACH_NAME = "" ;
    private static final String RSS_FEED_URL = "get/news/data";

    private static final String GET_EMAIL_ID = "get/emails/id";
    private static final String SET_EMAIL_ID = "set/emails/id";
    private static final String GET_POLICY = "get/policy";
    private static final String APPLY_POLICY = "apply/policy";
    private static final String GET_VERSION_CHECK = "get/version/check";
    private static final String DELETE_ACCOUNT = "delete/account";
    private static final String CLIENT_CONNECTED = "client/connected";
    private static final String EMAIL_DATA_LIST = "api/data";
    private static final String REMOVE_MULTIPLE_SESSION = "remove/login/sessions";
    private static final String SEND_EMAIL = "ms/send/user/email";
    private static final String BROKER_MAIL_STATS = "get/broker/mail/stats";
    private static final String DATA_EMAIL = "data_email";
    private static final String FEATURE_REQUEST = "feature/request";
    private static final String SET_UUID = "set/uuid";

    /**
     * Posts the caller's JSON to client/connected and reads the reply with SuccessParser. Most
     * write-style endpoints in this class use that same parser.
     */
    public static void clientConnected(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + CLIENT_CONNECTED, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        // Every method in this class calls setJsonData before execute. Keep that order when adding
        // an endpoint so the body is attached before the request starts.
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void connectServer(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        // Same pattern as the other backend calls, but the reply goes through
        // ConfigureTunnelParser, so the listener receives tunnel configuration rather than a plain
        // status.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + GET_TUNNEL_CONFIG, HttpAsyncRequest.RequestType.JSONDATA,new ConfigureTunnelParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }



    public static void dataBreachSearch(Context context, JSONObject requestobject, AsyncTaskListener listener) {
        HttpAsyncRequest request = new HttpAsyncRequest(context, DATA_BREACH_API_BASE_URL + DATA_BREACH_DOMAIN_NAME + DATA_BREACH_NAME , HttpAsyncRequest.RequestType.GET,new DataBreachSearchParser(),   listener);
        request.setJsonData(requestobject);

        request.execute();


    }


    /**
     * URL is DATA_BREACH_API_BASE_URL + "breachedaccount/" + DATA_BREACH_EMAIL + "?truncateResponse=false".
     * The response is read with the same parser as the domain search.
     */
    public static void dataBreachSearchEmail(Context context, JSONObject requestobject, AsyncTaskListener listener) {

        // The email is concatenated as-is, with no URL encoding in this method. Any escaping must
        // happen before DATA_BREACH_EMAIL is assigned.
        HttpAsyncRequest request = new HttpAsyncRequest(context, DATA_BREACH_API_BASE_URL + DATA_BREACH_EMAIL_URL + DATA_BREACH_EMAIL + DATA_BREACH_EMAIL_RESPONSE_TRUNCATE , HttpAsyncRequest.RequestType.GET,new DataBreachSearchDomainParser(),   listener);
        request.setJsonData(requestobject);
        request.execute();
    }

    public static void dataBreachSearchDomain(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        HttpAsyncRequest request = new HttpAsyncRequest(context, DATA_BREACH_API_BASE_URL + DATA_BREACH_DOMAIN_SEARCH_URL + DATA_BREACH_DOMAIN, HttpAsyncRequest.RequestType.GET,new DataBreachSearchDomainParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void dataEmail(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Posts to the backend's data_email path, and DataEmailParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + DATA_EMAIL, HttpAsyncRequest.RequestType.JSONDATA,new DataEmailParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void deleteAccount(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + DELETE_ACCOUNT, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void disconnectServer(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + DISCONNECT_SERVER, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void emailList(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        String strJson = jsonObject.toString();
        // Posts to the api/data path, and DataBrokerEmailParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + EMAIL_DATA_LIST, HttpAsyncRequest.RequestType.JSONDATA,new DataBrokerEmailParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void getBrokerMailStats(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Posts to get/broker/mail/stats, and EmailStatusParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + BROKER_MAIL_STATS, HttpAsyncRequest.RequestType.JSONDATA, new EmailStatusParser(), listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void getPawnedLimit(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        // GetPawnedLimitParser reads this reply. setPawnedLimit uses the same parser, so both
        // endpoints are read the same way.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + GET_PAWNED_LIMIT, HttpAsyncRequest.RequestType.JSONDATA,new GetPawnedLimitParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();

    }

    public static void getPaymentPlan(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        // Reads the payment plan from get/payment/plan through GetPaymentParser. The matching set
        // calls only use SuccessParser.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + GET_PAYMENT_PLANS, HttpAsyncRequest.RequestType.JSONDATA,new GetPaymentParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();

    }

    public static void getPolicy(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        // Although it fetches from get/policy, the reply goes through SuccessParser, the same
        // parser setPolicy uses for apply/policy.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + GET_POLICY, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void getRSSfeed(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + RSS_FEED_URL, HttpAsyncRequest.RequestType.JSONDATA, new RSSfeedParser(), listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void getSecurityFeaturesStatus(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        // Reads get/securityfeaturesstatus with GetSecurityFeatureParser.
        // setSecurityFeaturesStatus writes the same feature set but only uses SuccessParser.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + GET_SECURITY_FEATURE, HttpAsyncRequest.RequestType.JSONDATA,new GetSecurityFeatureParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();

    }

    public static void getServerList(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Fetches the server list, and getServerListParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + GET_SERVER_LIST, HttpAsyncRequest.RequestType.JSONDATA, new getServerListParser(), listener);
        request.setJsonData(jsonObject);
        request.execute();

    }

    public static void getSuggestion(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Posts the caller's JSON to feature/request and reads the reply with SuccessParser.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + FEATURE_REQUEST, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void getVersionCheck(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Posts to get/version/check, and GetVersionCheckParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + GET_VERSION_CHECK, HttpAsyncRequest.RequestType.JSONDATA, new GetVersionCheckParser(), listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void getetEmailId(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Reads get/emails/id with SetEmailIdParser, the same parser setSetEmailId uses for
        // set/emails/id.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + GET_EMAIL_ID, HttpAsyncRequest.RequestType.JSONDATA, new SetEmailIdParser(), listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void logout(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Posts to logout and reads the reply with SuccessParser.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + LOGOUT, HttpAsyncRequest.RequestType.JSONDATA, new SuccessParser(), listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void removeMultipleDevices(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Uses the same endpoint as removeMultipleSession but reads the reply with
        // RemoveSessionParser. Callers choose between the two methods by the result they need.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + REMOVE_MULTIPLE_SESSION, HttpAsyncRequest.RequestType.JSONDATA,new RemoveSessionParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void removeMultipleSession(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Uses the same path as removeMultipleDevices, but SuccessParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + REMOVE_MULTIPLE_SESSION, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void searchUrl(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Posts to search/url, and SearchUrlParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + SEARCH_URL, HttpAsyncRequest.RequestType.JSONDATA,new SearchUrlParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void sendEmailFromServer(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Goes through the backend's ms/send/user/email path. MailerSendParser reads the reply, as
        // it does for the direct call below.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + SEND_EMAIL, HttpAsyncRequest.RequestType.JSONDATA, new MailerSendParser(), listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void sendEmailFrommailerSend(Context context, JSONObject jsonObject, AsyncTaskListener listener, String mailerSendToken) {
        // The full external URL is written here rather than built from BASE_URL. This is the only
        // call that uses the constructor with an extra argument, which receives mailerSendToken.
        // How the token is sent is decided inside HttpAsyncRequest.
        HttpAsyncRequest request = new HttpAsyncRequest(context, "https://api.mailersend.com/v1/bulk-email", HttpAsyncRequest.RequestType.JSONDATA, new MailerSendParser(), listener, mailerSendToken);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void setCheckPawnedLimit(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Posts to check/pawned_limit, and CheckPawnedLimitParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + CHECK_PAWNED_LIMIT, HttpAsyncRequest.RequestType.JSONDATA,new CheckPawnedLimitParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();

    }

    public static void setPawnedLimit(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        // Posts to set/pawned_limit and reads the reply with GetPawnedLimitParser, the same parser
        // getPawnedLimit uses.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + SET_PAWNED_LIMIT, HttpAsyncRequest.RequestType.JSONDATA,new GetPawnedLimitParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();

    }

    public static void setPaymentPlan(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + SET_PAYMENT_PLANS, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();

    }

    public static void setPaymentPlanV2(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + SET_PAYMENT_PLANS, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        request.setJsonData(jsonObject);
        // Identical to setPaymentPlan except that it calls execute2 instead of execute. Any
        // difference in behaviour comes entirely from HttpAsyncRequest.execute2.
        request.execute2();

    }

    public static void setPolicy(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        // Posts to apply/policy, and SuccessParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + APPLY_POLICY, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void setSecurityFeaturesStatus(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        // Posts to set/securityfeaturesstatus, and SuccessParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + SET_SECURITY_FEATURE, HttpAsyncRequest.RequestType.JSONDATA,new SuccessParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();

    }

    public static void setSetEmailId(Context context, JSONObject jsonObject, AsyncTaskListener listener) {

        // Posts to set/emails/id, and SetEmailIdParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + SET_EMAIL_ID, HttpAsyncRequest.RequestType.JSONDATA, new SetEmailIdParser(), listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void setUuid(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Posts to set/uuid, and SuccessParser reads the reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + SET_UUID, HttpAsyncRequest.RequestType.JSONDATA, new SuccessParser(),  listener);
        request.setJsonData(jsonObject);
        request.execute();
    }

    public static void userLogin(Context context, JSONObject jsonObject, AsyncTaskListener listener) {
        // Posts to the "login" path, held in FIRST_TIME_LOGIN, and LoginUserParser reads the
        // reply.
        HttpAsyncRequest request = new HttpAsyncRequest(context, BASE_URL + FIRST_TIME_LOGIN, HttpAsyncRequest.RequestType.JSONDATA,new LoginUserParser(),   listener);
        request.setJsonData(jsonObject);
        request.execute();
    }



}
