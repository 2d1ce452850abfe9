/*
 * Frame that inflates a wave row, made of an AudioWaveView, a play ImageView and a duration
 * TextView, and wraps it in AudioWaveItemBinding. The constructor throws if any of the three views
 * is missing. An int state is set to 1 on construction and reset and to 4 on completion, and
 * performPlayClick clicks the play image only when the state is 2. setAudioDuration writes the
 * duration text and picks a short or long wave width, and setProgress clamps values to 0 to 100
 * before passing them to the wave.
 */
package com.garrera.guitok.widget.audiowave;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.media.ScreenUtil;
import app.search2.ClickDispatcher;
import app.task.ResourceUtils;
import app.task.TextFormatUtils;
import app.ui.binding.AudioWaveItemBinding;
import androidx.viewbinding.ViewBindings;

import com.garrera.guitok.R;

public final class AudioWaveLayout extends FrameLayout {

    public AudioWaveItemBinding binding;

    public int state;

    public PlayListener playListener;

    public static final int STATE_IDLE = 0;

    public final int shortWidth = ScreenUtil.getDimenPixelSize(R.dimen.audio_wave_short_width);

    /**
     * The long width is the screen width minus four margins and one side amount; with 1080, 16 and
     * 48 px that would be 1080 - 64 - 48 = 968.
     */
    public final int longWidth = ScreenUtil.getScreenWidth() - ScreenUtil.getDimenPixelSize(R.dimen.audio_wave_margin) * 4 - ScreenUtil.getDimenPixelSize(R.dimen.audio_wave_side);


    public AudioWaveLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // Inflated without attaching, so the required children can be checked before the row is
        // added to this frame.
        View root = LayoutInflater.from(context).inflate(R.layout.layout_audio_wave, this, false);

        // id always holds the last id looked up, so the exception message names the first view
        // that was not found.
        int id = R.id.audioWave;
        AudioWaveView audioWave = (AudioWaveView) ViewBindings.findChildViewById(root, id);
        if (audioWave != null) {
            id = R.id.play;
            ImageView play = (ImageView) ViewBindings.findChildViewById(root, id);
            if (play != null) {
                id = R.id.traceDuration;
                TextView traceDuration = (TextView) ViewBindings.findChildViewById(root, id);
                if (traceDuration != null) {
                    this.binding = new AudioWaveItemBinding((LinearLayout) root, audioWave, play, traceDuration);
                    state = 1;
                    addView((LinearLayout) root);

                    // Taps on the play image go to a ClickDispatcher built on this layout.
                    binding.imageView.setOnClickListener(new ClickDispatcher(this));
                    return;
                }
            }
        }

        String msg = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
        throw new NullPointerException(msg);
    }

    /**
     * A simulated tap on the play image happens only in state 2; in any other state this does
     * nothing.
     */
    public final void performPlayClick() {
        boolean isPlaying = false;

        if (state == 2) {
            isPlaying = true;
        }

        if (isPlaying) {
            binding.imageView.performClick();
        }
    }

    public final void setAudioDuration(float duration) {
        TextView traceDuration = binding.textView;
        String format = ResourceUtils.getResourceString("instance.resources", R.string.audio_duration, "resources.getString(resId)");
        // The duration is cast to int before formatting, so 89.9 is shown as 89.
        TextFormatUtils.setFormattedText(new Object[]{(int) duration}, 1, format, "java.lang.String.format(this, *args)", traceDuration);
        // clips shorter than 90s use the short wave width
        ViewGroup.LayoutParams layoutParams;
        int width;
        // The cutoff is strict: 89.9 gets shortWidth and 90.0 gets longWidth.
        if (duration < 90F) {
            layoutParams = ((AudioWaveView) binding.waveView).getLayoutParams();
            width = this.shortWidth;
        } else {
            layoutParams = ((AudioWaveView) binding.waveView).getLayoutParams();
            width = this.longWidth;
        }
        // The params are set again after changing the width so the wave view is laid out with its
        // new size.
        layoutParams.width = width;
        ((AudioWaveView) binding.waveView).setLayoutParams(layoutParams);
    }

    public final void showCompleted() {
        ((AudioWaveView) binding.waveView).setProgress(100);
        state = 4;
        binding.imageView.setImageResource(R.mipmap.ic_audio_play);
    }

    /**
     * Back to the idle state: no progress, play button shown.
     */
    public final void reset() {
        // Going through setProgress means the same clamping applies as for callers.
        setProgress(0);
        state = 1;
        binding.imageView.setImageResource(R.mipmap.ic_audio_play);
    }

    public final void setPlayListener(PlayListener onPlayListener) {
        playListener = onPlayListener;
    }

    public final void setProgress(int progress) {
        // Out-of-range values are clamped rather than rejected: -5 becomes 0 and 150 becomes 100.
        if (progress < 0) {
            progress = 0;
        } else if (progress > 100) {
            progress = 100;
        }
        ((AudioWaveView) binding.waveView).setProgress(progress);
    }

    public interface PlayListener {
        public void onPlay();

        public void onPause();
    }
}
