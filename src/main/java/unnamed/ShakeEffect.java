/*
 * Callback for a shake on a CShakeView, which does nothing while the view is loading. If no result
 * is showing, it starts a shake. Otherwise it animates the shown result out and restarts the
 * shake. Either way it hides the hint and plays a sound at a volume scaled to the music stream.
 */
package unnamed;

import android.media.AudioManager;
import android.view.View;

import cn.ralrotra.client2103969.view.CShakeView;

/**
 * 摇一摇回调：切换结果显示并播放音效
 */
public class ShakeEffect {
    public final CShakeView view;

    public ShakeEffect(CShakeView shakeView) {
        view = shakeView;
    }

    public void play() {
        if (!CShakeView.isLoading(view)) {
            // A GONE result layout is the case where no result is on screen.
            if (CShakeView.getResultLayout(view).getVisibility() == View.GONE) {
                view.startShake();
            }
            else {
                // Shake types 11, 12, 18 and 19 each have their own result layout to animate out.
                // Other types only restart.
                switch (CShakeView.getShakeType(view)) {
                    case 11:
                        CShakeView.getCardLayout(view).startAnimation(CShakeView.getOutAnimation(view));
                        break;
                    case 12:
                        CShakeView.getDetailLayout(view).startAnimation(CShakeView.getOutAnimation(view));
                        break;
                    case 18:
                        CShakeView.getGoodsLayout(view).startAnimation(CShakeView.getOutAnimation(view));
                        break;
                    case 19:
                        CShakeView.getMoreLayout(view).startAnimation(CShakeView.getOutAnimation(view));
                        break;
                }
                view.restartShake();
            }
            CShakeView.getHintView(view).setVisibility(View.INVISIBLE);
            ShakeSoundPlayer soundPlayer = CShakeView.getSoundPlayer(view);
            // The volume is current over max, so 7 of 15 gives about 0.47.
            float streamVolume = soundPlayer.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            // Both values are floats, so the division is not integer division. Integer division
            // would give 0 for any volume below the maximum.
            float volumeMax = soundPlayer.audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            float volume = streamVolume / volumeMax;
            // Plays the sound at soundIds.get(1) once: loop 0, rate 1, priority 1, with the same
            // left and right volume.
            soundPlayer.soundPool.play(soundPlayer.soundIds.get(1), volume, volume, 1, 0, 1);
        }
    }
}
