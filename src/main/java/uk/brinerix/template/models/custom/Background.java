/*
 * A read-only holder of two Image entries and a colour string; any field left unset reads as null.
 */
package uk.brinerix.template.models.custom;

/**
 * The screens' background from the local config: an image for each orientation, else a colour.
 */
public class Background {

    private Image verticalImage;
    private Image horizontalImage;
    private String backgroundColor;

    public Image getVerticalImage() {
        return verticalImage;
    }

    public Image getHorizontalImage() {
        return horizontalImage;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Used for both the vertical and horizontal slots, and each instance carries its own URL for
     * each orientation.
     */
    public static class Image {
        private String urlVertical;
        private String urlHorizontal;

        public String getUrlVertical() {
            return urlVertical;
        }

        public String getUrlHorizontal() {
            return urlHorizontal;
        }
    }
}
