/*
 * A mutable holder of a widget list; setContent replaces the reference, and getContent returns it
 * as stored.
 */
package uk.brinerix.template.models.dto;

import java.util.List;

public class Blocks {

    private List<Widgets> content;

    public List<Widgets> getContent() {
        return content;
    }

    public void setContent(List<Widgets> content) {
        this.content = content;
    }
}
