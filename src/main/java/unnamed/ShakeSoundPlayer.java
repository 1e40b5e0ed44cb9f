/*
 * Holds the audio service and a pool of at most two streams at once on the music stream; soundIds
 * maps the app's sound number to the id that load returned.
 */
package unnamed;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import java.util.HashMap;

import cn.ralrotra.client2103969.R;

/** The shake's sounds, loaded into a SoundPool: sound 1 is the shake. */
public final class ShakeSoundPlayer {
	public AudioManager audioManager;
	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundIds = new HashMap<Integer, Integer>();

	public ShakeSoundPlayer(Context context) {
		audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		soundPool = new SoundPool(2, AudioManager.STREAM_MUSIC, 0);
		soundIds.put(1, soundPool.load(context, R.raw.shake, 1));
	}
}
