/*
 * Mutable bean for one lesson plan card. It holds text fields, progress and medal counts, two int
 * display values and a ListItem. Each has a plain getter and setter that store and return the
 * value unchanged.
 */
package apps.cloakedprivacy.com.modelClasses.Education;

import apps.cloakedprivacy.com.modelClasses.ListItem;

public class LessonPlanClass {
    private String title;
    private String keyword;
    private String difficulty;
    /**
     * Any int is accepted; nothing caps it at 100 or ties it to medalsCount.
     */
    private int percentCompleted;
    private int medalsCount;
    private int backgroundImage;
    /**
     * Held as an int with no conversion, and whatever the caller stored is returned.
     */
    private int backgroundColor;
    /**
     * The setter stores the reference itself, so later changes to that ListItem show through
     * getDynamicListObj.
     */
    private ListItem dynamicListObj;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public int getPercentCompleted() {
        return percentCompleted;
    }

    public void setPercentCompleted(int percentCompleted) {
        this.percentCompleted = percentCompleted;
    }

    public int getMedalsCount() {
        return medalsCount;
    }

    public void setMedalsCount(int medalsCount) {
        this.medalsCount = medalsCount;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public ListItem getDynamicListObj() {
        return dynamicListObj;
    }

    public void setDynamicListObj(ListItem dynamicListObj) {
        this.dynamicListObj = dynamicListObj;
    }
}
