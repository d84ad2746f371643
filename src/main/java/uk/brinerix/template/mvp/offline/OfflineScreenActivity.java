/*
 * Shows an offline screen with a translated title and message, listens for connectivity changes
 * between onResume and onStop, and restarts the app the first time a connected state is reported.
 */
package uk.brinerix.template.mvp.offline;

import android.content.IntentFilter;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import uk.brinerix.template.R;
import uk.brinerix.template.databinding.ActivityOfflineScreenBinding;
import uk.brinerix.template.models.custom.OfflineObject;
import uk.brinerix.template.mvp.base.BasePresenter;
import uk.brinerix.template.receivers.NetworkStateReceiver;
import uk.brinerix.template.utils.AppUtils;
import uk.brinerix.template.utils.LocalConfigUtils;

public class OfflineScreenActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateReceiveListener {

    private ActivityOfflineScreenBinding binding;
    private NetworkStateReceiver receiver;
    private BasePresenter presenter;
    /**
     * Stays true until the first connected report, so a burst of connected broadcasts restarts the
     * app once per activity instance.
     */
    private boolean firstConnect = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_screen);
        receiver = new NetworkStateReceiver();
        presenter = BasePresenter.getInstance();

        OfflineObject offlineObject = LocalConfigUtils.getInstance().getOfflineObject();

        // Fall back to the local offline config when the string key has no translation
        binding.offlineContainer.offlineTitleTv.setText(presenter.loadString(getString(R.string.offline_title)).equals("MOBILE_APP_OFFLINE_TITLE") ? offlineObject.getTitle() : presenter.loadString(getString(R.string.offline_title)));
        // Each text is loaded twice, once to compare it with its untranslated key and once to
        // display it.
        binding.offlineContainer.offlineMessageTv.setText(presenter.loadString(getString(R.string.offline_message)).equals("MOBILE_APP_OFFLINE_CHECK_INTERNET") ? offlineObject.getDescription() : presenter.loadString(getString(R.string.offline_message)));
    }

    @Override
    protected void onResume() {
        super.onResume();

        try {
            receiver.addListener(this);
            // Registering an already registered receiver does not throw, so the catch mainly
            // protects addListener.
            registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        try {
            receiver.removeListener(this);
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered; catching it lets onStop finish.
            unregisterReceiver(receiver);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onNetworkAvailability(boolean isConnected) {
        // Reports of lost connectivity, and any reports after the first restart, are ignored.
        if (isConnected && firstConnect) {
            AppUtils.restartApp(this);
            firstConnect = false;
        }
    }
}
