/*
 * Process-wide holder of two kinds of value. The first is mutable static state passed between
 * screens. The second is fixed strings for login types, filter levels, plan ids and billing
 * periods, external pages, the breach lookup URL and the database file name. The mutable fields
 * are plain statics with no synchronization, and they return to their initial values when the
 * process restarts. A screen that reads one must therefore run after the screen that sets it, in
 * the same process.
 */
package apps.cloakedprivacy.com.ui.activities;

import java.util.ArrayList;

import apps.cloakedprivacy.com.Network.API.Api;
import apps.cloakedprivacy.com.modelClasses.DataBroker;
import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;
import apps.cloakedprivacy.com.modelClasses.Education.ChooseLessonClass;

public class Constants {
    /**
     * Starts empty and stays empty until some screen assigns it.
     */
    public static String UUId = "";
    public static boolean isFromIdentityProtection = false;
    public static int EducationQuizCategory;
    public static String EducationName = "";
    public static int selectedItemEducationQuiz = 0;
    public static int nextPosition = 0;
    /**
     * Null until assigned, so readers must check it before use.
     */
    public static ChooseLessonClass objNextLesson;
    public static int backgroundImage = 0;
    /**
     * Holds the video id that VideoBottomSheetFragment cues when its player is ready, so it must
     * be set before the sheet opens.
     */
    public static String playerViewUrl = "";
    /**
     * Set by BlockedURLFragment to the last searched URL just before it opens SuggestionFragment.
     */
    public static String searchURL = "";
    public static String currentTime = "";
    public static String emailSubject = "Please delete all personal information you hold about me and confirm the deletion.";
    public static ArrayList<String> brokerEmailList = new ArrayList<>();
    public static ArrayList<DataBroker> brokerEmailObjList = new ArrayList<>();
    /**
     * Null until a tunnel reply has been stored here.
     */
    public static WireguardTunnelModelClass wireguardTunnelModelObj;

    public static final String MIX_PANEL_KEY = "mixpanel-placeholder-token";
    public static final String UI123 = "ui123";
    public static final String GOOGLE = "google";
    public static final String LOGIN = "login";
    public static final String GUEST = "guest";

    public static final String RESTRICT = "Restrictive";
    public static final String STRICT = "Strict";
    public static final String PERMISSIVE = "Permissive";

    public static final String SECURE_PLAN_ID = "secure_plan";
    public static final String PLATINUM_PLAN_ID = "platinum_plan";
    public static final String SEMI_ANNUALLAY = "semi_annually";
    public static final String ANNUALLAY = "annually";
    public static final String MONTHLY = "monthly";

    public static final String PRIVACY_POLICY_URL = "https://cloakedprivacy.example/privacy-policy";
    public static final String TERMS_CONDITIONS_URL = "https://cloakedprivacy.example/terms-conditions";
    public static final String STORE_URL = "https://cloakedprivacy.example/store/apps.cloakedprivacy.com";
    public static final String CONSUMER_FTC = "https://consumer.ftc.gov/";
    public static final String FTC_GOV_URL = "https://www.ftc.gov/";
    public static final String IDENTITY_THEFT_GOV_URL = "https://www.identitytheft.gov/";
    public static final String FTC_REPORT_FRAUD_GOV_URL = "https://reportfraud.ftc.gov/";
    public static final String HAVE_I_BEEN_PWNED = "https://haveibeenpwned.com/";
    /**
     * Joined once, when the class loads, from two Api constants.
     */
    public static final String BREACHED_ACCOUNT_URL = Api.DATA_BREACH_API_BASE_URL + Api.DATA_BREACH_EMAIL_URL;
    /**
     * Query suffix added after the account part of the lookup URL so the full breach records are
     * returned rather than truncated ones.
     */
    public static final String BREACHED_ACCOUNT_URL_LAST_PART = "?truncateResponse=false";

    public static final String DATABASE_NAME = "CloakedPrivacy.db";
}
