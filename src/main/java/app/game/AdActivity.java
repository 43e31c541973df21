package app.game;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.google.ads.mediation.admob.AdMobAdapter;

public class AdActivity extends Activity {

	public c.c.b.a.a.e adRequest = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Exceptions here are logged so onCreate still completes.
		try {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		} catch (Exception e) { e.printStackTrace(); }
	}

	/**
	 * Built once and cached. If building throws, null is returned and the next call tries again.
	 */
	public c.c.b.a.a.e getAdRequest() {

		if (adRequest == null) {
			try {
				final Bundle extra = new Bundle();
				final c.c.b.a.a.e.a builder = new c.c.b.a.a.e.a();
				builder.a.k = 0;
				builder.a(AdMobAdapter.class, extra);
				builder.a.d.add("CCF883CB9CF515E993FDEDB37BD8578D");
				builder.a.d.add("30E2580D913585BFAD29861D171B624C");
				adRequest = new c.c.b.a.a.e(builder, null);
			} catch (Exception e) { e.printStackTrace(); }
		}
		return adRequest;
	}
}
