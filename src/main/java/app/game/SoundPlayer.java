/*
 * Plays short sound effects through a SoundPool of up to three music-stream voices; callers load
 * sounds through assets and soundPool, then call playSound.
 */
package app.game;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.SoundPool;

import app.dialog.Defaults;
import app.puzzle.util.AppUtils;

public class SoundPlayer {
    public AssetManager assets;
    public SoundPool soundPool = new SoundPool(3, AudioManager.STREAM_MUSIC, 0);

    public SoundPlayer(AssetManager assets) {
        this.assets = assets;
    }

    public void playSound(Context context, int id) {
        try {
            // Plays only when the sound preference is on and the id is above zero, at full volume,
            // without looping and at normal rate.
            if (AppUtils.getBoolPref(context,"sound", Defaults.soundDefault) && id > 0) {
                soundPool.play(id, 1, 1, 1, 0, 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
