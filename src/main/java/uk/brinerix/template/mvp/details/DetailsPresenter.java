package uk.brinerix.template.mvp.details;

/**
 * Presenter of the details screens (a binding variable type; the screens are not part of this app).
 */
public class DetailsPresenter {
}
