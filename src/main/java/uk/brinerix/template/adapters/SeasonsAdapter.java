package uk.brinerix.template.adapters;

/**
 * Adapter of the details screen's seasons; only its listener type is used here (by a binding).
 */
public class SeasonsAdapter {
    public interface OnSeasonItemClickListener {
    }
}
