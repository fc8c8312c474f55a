// Stand-in (help-centre SDK, not served): the knowledge UI's settings: the data category group and its root category.
package sdk;

public final class SdkSettings {
    public final String categoryGroup;
    public final String groupName;
    public final String rootCategory;

    public SdkSettings(String categoryGroup, String rootCategory) {
        this.categoryGroup = categoryGroup;
        this.groupName = categoryGroup;
        this.rootCategory = rootCategory;
    }
}
