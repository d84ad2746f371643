/*
 * Parceler-marked id, title and type strings, read only through getters; the details binding's
 * setContent takes one.
 */
package uk.brinerix.template.models.dto;

import org.parceler.Parcel;

/** An asset of a list. */
@Parcel
public class Contents {

    String id;
    String title;
    String type;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }
}
