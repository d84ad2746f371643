/*
 * Reply to a subscription purchase, carrying only a description text.
 */
package uk.brinerix.template.models.dto;

public class SuccessResponse {

    private String description;

    public String getDescription() {
        return description;
    }
}
