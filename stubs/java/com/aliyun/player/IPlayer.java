// Stand-in for the video player SDK (com.aliyun.player, not served on Maven Central): player states and the
// prepared listener that the app's code uses. A player renders on the device; see CustomPlayerView.
package com.aliyun.player;

public interface IPlayer {
    int idle = 0, prepared = 2, started = 3, paused = 4, error = 7;

    interface OnPreparedListener {
        void onPrepared();
    }
}
