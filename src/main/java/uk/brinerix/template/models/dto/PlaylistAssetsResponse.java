/*
 * One page of a widget's asset list, fetched from a next-page URL. The widget's adapter appends
 * these contents and adopts this pagination, so the nested next URL drives the following request.
 */
package uk.brinerix.template.models.dto;

import java.util.List;

/** A page of assets. */
public class PlaylistAssetsResponse {

    private List<Contents> contents;
    private Pagination pagination;

    public List<Contents> getContents() {
        return contents;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public static class Pagination {

        private Url url;

        public Url getUrl() {
            return url;
        }

        public static class Url {

            private String next;

            /** The absolute URL of the next page, null on the last page. */
            public String getNext() {
                return next;
            }
        }
    }
}
