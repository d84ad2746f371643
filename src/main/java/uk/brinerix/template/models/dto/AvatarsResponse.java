/*
 * A response holding a list of avatars, each a name and a url string; the list getter returns the
 * field itself, so it is null when unset.
 */
package uk.brinerix.template.models.dto;

import java.util.List;

import org.parceler.Parcel;

public class AvatarsResponse {

    private List<Avatar> data;

    public List<Avatar> getData() {
        return data;
    }

    @Parcel
    public static class Avatar {

        String name;
        String url;

        public String getName() {
            return name;
        }

        /** A file name under the server's avatars folder, or a full URL. */
        public String getUrl() {
            return url;
        }
    }
}
