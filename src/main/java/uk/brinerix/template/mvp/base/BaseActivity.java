/*
 * Shared screen behaviour: installs a screen's Toolbar as its action bar with an up arrow, and
 * maps that up arrow to the back action.
 */
package uk.brinerix.template.mvp.base;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Base of the app's screens. The theme has no window action bar, so each screen hands its own
 * Toolbar to setupActionBar.
 */
public class BaseActivity extends AppCompatActivity {

    protected void setupActionBar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the up arrow is only enabled when a bar was
        // actually installed.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    /**
     * Sets the toolbar's content description, and with includeNavigation the navigation button's
     * too, so UI tests can find them.
     */
    protected void setToolbarContentDescription(Toolbar toolbar, String contentDescription, boolean includeNavigation) {
        toolbar.setContentDescription(contentDescription);
        if (includeNavigation) {
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up behaves as back, popping this screen rather than navigating to a declared parent;
        // returning true marks the event handled.
        onBackPressed();
        return true;
    }
}
