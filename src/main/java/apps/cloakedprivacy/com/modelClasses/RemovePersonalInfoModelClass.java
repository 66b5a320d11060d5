/*
 * Immutable entry that pairs a display name and a URL with an int image value. All three are set
 * once in the constructor and afterwards are only read.
 */
package apps.cloakedprivacy.com.modelClasses;

public class RemovePersonalInfoModelClass {
    private final String name;
    private final String url;
    private final int image;

    public RemovePersonalInfoModelClass(String name, String url, int image) {
        this.name = name;
        this.url = url;
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public int getImage() {
        return image;
    }
}
