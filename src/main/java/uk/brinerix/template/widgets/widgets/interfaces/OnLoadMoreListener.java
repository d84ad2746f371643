package uk.brinerix.template.widgets.widgets.interfaces;

/**
 * Listener asked for a widget's next page (a binding variable type).
 */
public interface OnLoadMoreListener {
}
