package app.game;

import android.graphics.Canvas;
import android.view.SurfaceHolder;

import java.util.concurrent.TimeUnit;

public class RenderThread extends Thread {

	public final PuzzleView game;
	public final SurfaceHolder holder;

	/**
	 * Volatile, so running = false set from another thread ends the loop.
	 */
	public volatile boolean running = false;

	public RenderThread(PuzzleView game, SurfaceHolder holder) {

		this.game = game;
		this.holder = holder;
	}

	@Override
	public void run() {

		// game state rendering loop
		Canvas canvas = null;
		long lastRenderTime = 0;
		while (running) {

			final long now = System.currentTimeMillis();
			try {

				// nail down a canvas and use our renderers to draw on that canvas
				canvas = holder.lockCanvas();
				synchronized (holder) {

					if (canvas != null) {

						// Gets the previous frame's duration in ms, which is 0 on the first frame.
						game.drawFrame(canvas, lastRenderTime);
					}
				}
			}
			finally {
				// this transfers our fresh scribbles to the SurfaceView
				if (canvas != null) {
					// Posting in finally leaves no canvas locked even when drawFrame throws. Only
					// a successfully locked canvas is posted.
					holder.unlockCanvasAndPost(canvas);
				}
			}
			lastRenderTime = System.currentTimeMillis() - now;
			try {
				// An interrupt here is only logged; the loop keeps running while running is true.
				TimeUnit.MILLISECONDS.sleep(1);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
