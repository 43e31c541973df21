/*
 * Click handler that opens the privacy policy screen from the dashboard when a mobile or Wi-Fi
 * connection is reported, and otherwise shows a short toast asking for a connection.
 */
package app.game;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.fbs.number.slide.puzzle.free.R;
import com.calrevex.DashboardActivity;
import com.calrevex.PrivacyPolicyActivity;

import java.util.Objects;

import app.puzzle.util.AppUtils;

public class PrivacyPolicyClickListener implements View.OnClickListener {

	public final DashboardActivity activity;

	public PrivacyPolicyClickListener(DashboardActivity activity) {

		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		// Connectivity is checked on every click, so a connection gained after the dashboard
		// opened is picked up.
		final boolean isConnected = AppUtils.isNetworkAvailable(activity);

		if (isConnected) {
			final Intent intent = new Intent(Objects.requireNonNull(this.activity), PrivacyPolicyActivity.class);
			activity.startActivity(intent);
		} else {
			final String message = activity.getString(R.string.connection_required);
			// A toast failure only prints a trace, so the click never crashes the dashboard.
			try {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			} catch (Exception e) { e.printStackTrace(); }
		}
	}
}
