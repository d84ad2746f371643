/*
 * Category layout response: a screen of blocks, of which MyStuffActivity draws only the first
 * block's widgets.
 */
package uk.brinerix.template.models.dto;

import java.util.List;

public class MyStuffLayoutResponse {

    private Screen screen;

    public Screen getScreen() {
        return screen;
    }

    public static class Screen {

        private List<Blocks> blocks;

        public List<Blocks> getBlocks() {
            return blocks;
        }
    }
}
