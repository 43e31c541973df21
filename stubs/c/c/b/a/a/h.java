package c.c.b.a.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the ad service's banner view (an ad service is not rebuilt): a load shows a blank
 * ad; see e.load.
 */
public class h extends FrameLayout {

    public String adUnitId;
    public f adSize;
    public c_2 adListener;

    public h(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(f adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad. */
    public void b(e request) {
        request.load(getContext(), () -> adListener, ok -> { });
    }

    /** Destroys the banner: a blank ad holds nothing. */
    public void a() {
    }

    /** Pauses the banner: a blank ad runs nothing. */
    public void c() {
    }

    /** Resumes the banner. */
    public void d() {
    }
}
