/*
 * A read-only title and description pair; there are no setters, and each getter returns null while
 * its field is unset.
 */
package uk.brinerix.template.models.custom;

/**
 * The texts the offline screen shows when the app holds no translation for them.
 */
public class OfflineObject {

    private String title;
    private String description;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }
}
