/*
 * Holds one description string. Within this package the simple name Error means this class, not
 * java.lang.Error.
 */
package uk.brinerix.template.models.dto;

/** An API error, or a failure turned into one by ApiUtils.getErrorFromThrowable. */
public class Error {

    private String description;

    public Error(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
