/*
 * Declares a listener interface with no methods inside a class that has no other members.
 */
package uk.brinerix.template.adapters;

/**
 * Adapter of the details screen's episodes; only its listener type is used here (by a binding).
 */
public class EpisodesAdapter {
    public interface OnEpisodeItemClickListener {
    }
}
