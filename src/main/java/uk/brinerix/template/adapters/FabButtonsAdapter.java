/*
 * Declares a listener interface with no methods inside a class that has no other members.
 */
package uk.brinerix.template.adapters;

/**
 * Adapter of the details screen's fab buttons; only its listener type is used here (by a binding).
 */
public class FabButtonsAdapter {
    public interface OnFabButtonItemClickListener {
    }
}
