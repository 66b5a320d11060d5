/*
 * Gson fills it by reflection. The fields have no setters, so values come only from parsed JSON or
 * stay null, zero or false.
 */
package apps.cloakedprivacy.com.modelClasses;

import java.util.List;

/**
 * One breach as the breach API returns it (PascalCase keys).
 */
public class BreachDomainModelClass {

    private String Name;
    private String Title;
    private String Domain;
    private String BreachDate;
    /**
     * A long, so counts beyond the int range still fit.
     */
    private long PwnCount;
    private String Description;
    private String LogoPath;
    /**
     * Null when the key is absent, not an empty list.
     */
    private List<String> DataClasses;
    private boolean IsVerified;

    public String getName() {
        return Name;
    }

    public String getTitle() {
        return Title;
    }

    public String getDomain() {
        return Domain;
    }

    public String getBreachDate() {
        return BreachDate;
    }

    public long getPwnCount() {
        return PwnCount;
    }

    public String getDescription() {
        return Description;
    }

    public String getLogoPath() {
        return LogoPath;
    }

    public List<String> getDataClasses() {
        return DataClasses;
    }

    public boolean isIsVerified() {
        return IsVerified;
    }
}
