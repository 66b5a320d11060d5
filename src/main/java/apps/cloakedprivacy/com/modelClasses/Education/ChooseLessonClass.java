/*
 * Mutable bean for one lesson entry. Each field is exposed through a plain getter and setter, with
 * no checks or derived values.
 */
package apps.cloakedprivacy.com.modelClasses.Education;

public class ChooseLessonClass {
    private String topicKeyword;
    private String topic;
    private String titleType;
    private String lessonPlankey;
    /**
     * An int set only through setBackgroundImage; the class neither resolves nor checks it.
     */
    private int backgroundImage;
    /**
     * No range is enforced; the setter accepts any int, negative or above 100.
     */
    private int percentCompleted;
    /**
     * Kept separately from percentCompleted, and neither setter updates the other.
     */
    private boolean completed;

    public String getTopicKeyword() {
        return topicKeyword;
    }

    public void setTopicKeyword(String topicKeyword) {
        this.topicKeyword = topicKeyword;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public String getTitleType() {
        return titleType;
    }

    public void setTitleType(String titleType) {
        this.titleType = titleType;
    }

    public String getLessonPlankey() {
        return lessonPlankey;
    }

    public void setLessonPlankey(String lessonPlankey) {
        this.lessonPlankey = lessonPlankey;
    }

    public int getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(int backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getPercentCompleted() {
        return percentCompleted;
    }

    public void setPercentCompleted(int percentCompleted) {
        this.percentCompleted = percentCompleted;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }
}
