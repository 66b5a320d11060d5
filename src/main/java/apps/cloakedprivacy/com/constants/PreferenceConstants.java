/*
 * Keys and default values for stored preferences.
 */
package apps.cloakedprivacy.com.constants;

/*
* constants related to shared preference
* */
public class PreferenceConstants {

    public static final String IS_EDUCATION_DATA_ADDED_KEY = "IS_EDUCATION_DATA_ADDED_KEY";
    /**
     * The education-data flag reads as false until something stores true.
     */
    public static final boolean IS_EDUCATION_DATA_ADDED_DEF_VAL = false;

    public static final String USER_EXPERTISE_LEVEL_KEY = "USER_EXPERTISE_LEVEL_KEY";
    public static final String USER_EXPERTISE_LEVEL_DEF_VALUE = "";
    /**
     * The expertise levels are the lowercase strings easy, medium and hard, so comparisons must
     * match that case.
     */
    public static final String USER_EXPERTISE_LEVEL_EASY = "easy";
    public static final String USER_EXPERTISE_LEVEL_MEDIUM = "medium";
    public static final String USER_EXPERTISE_LEVEL_HARD = "hard";
}
