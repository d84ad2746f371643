package uk.brinerix.template.widgets.widgets.interfaces;

/**
 * Listener for a tapped widget item (a binding variable type).
 */
public interface OnItemClickedListener {
}
