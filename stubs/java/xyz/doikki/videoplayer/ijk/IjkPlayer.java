// Stand-in for DKPlayer's IJK player (native ijkplayer, not usable here): a plain AbstractPlayer
// that decodes nothing. It walks prepare, play, pause, seek and completion on the main looper
// like the real one: onPrepared then start and onInfo(RENDERING_START) after prepareAsync; the
// position advances with the clock while playing; onCompletion when it reaches the media's
// nominal length (DURATION_MS, since no media is read).
package xyz.doikki.videoplayer.ijk;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Map;

import xyz.doikki.videoplayer.player.AbstractPlayer;

public class IjkPlayer extends AbstractPlayer {
    public static final long DURATION_MS = 45 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::onReachedEnd;
    private boolean prepared;
    private boolean looping;
    private float speed = 1f;
    private long position;       // ms, as of playingSince (or now, when paused)
    private long playingSince = -1; // uptime ms when play last resumed; -1 when not playing

    public IjkPlayer(Context context) {
    }

    @Override
    public void initPlayer() {
    }

    /**
     * The path and headers are ignored, so no source is opened; the real player hands them to
     * ijkplayer and reports a failure through onError.
     */
    @Override
    public void setDataSource(String path, Map<String, String> headers) {
    }

    @Override
    public void setDataSource(AssetFileDescriptor fd) {
    }

    @Override
    public void prepareAsync() {
        handler.post(() -> {
            prepared = true;
            mPlayerEventListener.onPrepared();
            start();
            mPlayerEventListener.onInfo(MEDIA_INFO_RENDERING_START, 0);
        });
    }

    @Override
    public void start() {
        if (!prepared || isPlaying()) return;
        if (position >= DURATION_MS) position = 0;
        playingSince = SystemClock.uptimeMillis();
        scheduleCompletion();
    }

    @Override
    public void pause() {
        position = getCurrentPosition();
        playingSince = -1;
        handler.removeCallbacks(completion);
    }

    @Override
    public void stop() {
        pause();
        prepared = false;
    }

    @Override
    public void reset() {
        handler.removeCallbacksAndMessages(null);
        prepared = false;
        position = 0;
        playingSince = -1;
    }

    @Override
    public boolean isPlaying() {
        return playingSince >= 0;
    }

    @Override
    public void seekTo(long time) {
        position = Math.max(0, Math.min(time, DURATION_MS));
        if (isPlaying()) {
            playingSince = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    @Override
    public void release() {
        reset();
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) return position;
        long played = (long) ((SystemClock.uptimeMillis() - playingSince) * speed);
        return Math.min(DURATION_MS, position + played);
    }

    @Override
    public long getDuration() {
        return prepared ? DURATION_MS : 0;
    }

    /**
     * A fixed 100 once prepared, where the real player returns the percentage from ijkplayer's
     * buffering updates.
     */
    @Override
    public int getBufferedPercentage() {
        return prepared ? 100 : 0;
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    /**
     * Ignored here; the real player passes the volume to ijkplayer.
     */
    @Override
    public void setVolume(float left, float right) {
    }

    @Override
    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    @Override
    public void setOptions() {
    }

    @Override
    public void setSpeed(float speed) {
        boolean playing = isPlaying();
        position = getCurrentPosition();
        this.speed = speed;
        if (playing) {
            playingSince = SystemClock.uptimeMillis();
            scheduleCompletion();
        }
    }

    @Override
    public float getSpeed() {
        return speed;
    }

    /**
     * Always 0, where the real player returns ijkplayer's measured network speed.
     */
    @Override
    public long getTcpSpeed() {
        return 0;
    }

    private void scheduleCompletion() {
        handler.removeCallbacks(completion);
        handler.postDelayed(completion, (long) Math.ceil((DURATION_MS - position) / speed));
    }

    private void onReachedEnd() {
        position = DURATION_MS;
        playingSince = -1;
        if (looping) {
            start();
        } else {
            mPlayerEventListener.onCompletion();
        }
    }
}
