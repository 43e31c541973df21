/*
 * Activity base that hides the window title on creation and builds one ad request lazily, keeping
 * it in a public field so later calls reuse the same request.
 */
package app.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

public class AdActivity extends Activity {

	public AdRequest adRequest = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// requestWindowFeature has to run before any content is set; if it throws, the trace is
		// printed and creation carries on.
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception e) { e.printStackTrace(); }
	}

	public AdRequest getAdRequest() {

		// The request is built only on the first call; if building throws, adRequest stays null
		// and the next call tries again.
		if (adRequest == null) {
			try {
				final Bundle extra = new Bundle();
				final AdRequest.Builder builder = new AdRequest.Builder();
				builder.params.k = 0;
				builder.addNetworkExtrasBundle(AdMobAdapter.class, extra);
				builder.params.testDevices.add("CC322FAEE0902CA1C734FB9337AB3691");
				builder.params.testDevices.add("30B54DE66B545A5231C86F1E4FB3FA0B");
				adRequest = new AdRequest(builder, null);
			} catch (Exception e) { e.printStackTrace(); }
		}
		return adRequest;
	}
}
