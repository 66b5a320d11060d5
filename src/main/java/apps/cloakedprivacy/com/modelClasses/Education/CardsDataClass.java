/*
 * Mutable pair of a string value and a string naming its type, set and read through plain
 * accessors.
 */
package apps.cloakedprivacy.com.modelClasses.Education;

public class CardsDataClass {
    private String data;
    private String dataType;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }
}
