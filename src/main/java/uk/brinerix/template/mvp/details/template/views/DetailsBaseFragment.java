package uk.brinerix.template.mvp.details.template.views;

import androidx.fragment.app.Fragment;

/**
 * Base of the details screen fragments (a binding variable type; the screens are not part of this
 * app).
 */
public abstract class DetailsBaseFragment extends Fragment {
}
