/*
 * A layout widget's playlist, taken from the layout response and then extended in place. The
 * adapter replaces its pagination after each loaded page, so the playlist holds the URL of the
 * next page not yet fetched.
 */
package uk.brinerix.template.models.dto;

import java.util.List;

/** A widget of a layout block: a playlist of one asset type. */
public class Widgets {

    private Playlist playlist;

    public Playlist getPlaylist() {
        return playlist;
    }

    public static class Playlist {

        private String title;
        private List<String> assetType;
        private List<Contents> contents;
        /**
         * Same type as a page's pagination, so the adapter can copy a fetched page's pagination
         * straight in.
         */
        private PlaylistAssetsResponse.Pagination pagination;

        public String getTitle() {
            return title;
        }

        public List<String> getAssetType() {
            return assetType;
        }

        public List<Contents> getContents() {
            return contents;
        }

        public void setContents(List<Contents> contents) {
            this.contents = contents;
        }

        public PlaylistAssetsResponse.Pagination getPagination() {
            return pagination;
        }

        public void setPagination(PlaylistAssetsResponse.Pagination pagination) {
            this.pagination = pagination;
        }
    }
}
