// Stand-in for the video player SDK's player view (com.aliyun.player, not served on Maven Central). It draws
// nothing: it takes the source (VidAuth), reports prepared once the source is set (then plays if auto-play is on),
// and keeps the playback position as the time played since start/seekTo. A tap on the view is the screen-mode button.
package com.aliyun.player.alivcplayerexpand.widget;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.VidAuth;

public class CustomPlayerView extends FrameLayout {
    public interface OnScreenModeClickListener {
        void onClick();
    }

    private VidAuth source;
    private String coverUri;
    private boolean autoPlay;
    private IPlayer.OnPreparedListener preparedListener;
    private int state = IPlayer.idle;
    private long position, startedAt;

    public CustomPlayerView(Context context) { super(context); }

    public CustomPlayerView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAuthInfo(VidAuth auth) {
        source = auth;
        position = 0;
        post(() -> {
            if (source != auth) return;
            if (TextUtils.isEmpty(auth.getVid()) || TextUtils.isEmpty(auth.getPlayAuth())) { state = IPlayer.error; return; }
            state = IPlayer.prepared;
            if (preparedListener != null) preparedListener.onPrepared();
            if (autoPlay) start();
        });
    }

    public void setAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) { preparedListener = listener; }

    public void setOnScreenModeClickListener(OnScreenModeClickListener listener) {
        setOnClickListener(listener == null ? null : v -> listener.onClick());
    }

    public void setCoverUri(String uri) { coverUri = uri; }

    public void start() {
        if (state != IPlayer.prepared && state != IPlayer.paused) return;
        startedAt = SystemClock.uptimeMillis();
        state = IPlayer.started;
    }

    public void pause() {
        if (state != IPlayer.started) return;
        position = getCurrentPosition();
        state = IPlayer.paused;
    }

    public void seekTo(int millis) {
        position = Math.max(0, millis);
        startedAt = SystemClock.uptimeMillis();
    }

    public long getCurrentPosition() {
        return state == IPlayer.started ? position + SystemClock.uptimeMillis() - startedAt : position;
    }

    public int getPlayerState() { return state; }

    public void onDestroy() {
        pause();
        state = IPlayer.idle;
        source = null;
    }
}
