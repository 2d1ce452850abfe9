/*
 * Record button view that draws one of three bitmaps centred in its bounds. In recording-type
 * states it also draws a ring and a clockwise progress arc. The constructor reads the stroke and
 * colors, decodes the bitmaps and installs RecordClickListener, which changes state on each tap.
 * onMeasure sizes the view to the largest bitmap, and onSizeChanged precomputes the centre, arc
 * bounds and destination rects that onDraw depends on. setSecondProgress and setMaxSecondProgress
 * control how much of the arc shows.
 */
package com.garrera.guitok.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.preview.StateMapper;

import com.garrera.guitok.R;

/**
 * Describe : 录音按钮
 * <p>
 */
public class RecordRoundProgressView extends View {

    public Paint ringPaint;
    public Paint progressPaint;
    public float strokeWidth;
    public int ringColor;
    public int progressColor;
    // 控制View的宽高
    public int viewWidth, viewHeight;
    public int centerX, centerY;
    /**
     * The arc bounds are inset by half the stroke on every side so the stroke is drawn inside the
     * view rather than clipped at its edges.
     */
    public RectF arcBounds;

    public int secondProgress;
    public int maxSecondProgress = 180; // 默认180s

    public final Paint bitmapPaint = new Paint();
    /**
     * Raw state value, never used directly: both onDraw and RecordClickListener read it through
     * StateMapper.toIndex.
     */
    public int state = 1;

    public Rect idleSrcRect;
    public Rect idleDstRect;
    public Bitmap idleBitmap;

    public Bitmap recordingBitmap;
    public Rect recordingSrcRect;
    public Rect recordingDstRect;

    public Bitmap playingBitmap;
    public Rect playingSrcRect;
    public Rect playingDstRect;

    public RecordRoundProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Attribute indices 0, 1 and 2 give ring color, progress color and stroke width; the
        // fallbacks apply when an attribute is absent, and the stroke fallback is 10 px.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.d, 0, 0);

        // 获取自定义属性和默认值
        strokeWidth = typedArray.getDimension(2, 10);
        progressColor = typedArray.getColor(1, 0xff1cddd7);
        ringColor = typedArray.getColor(0, 0xffefeff1);

        ringPaint = new Paint();
        ringPaint.setAntiAlias(true);
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(strokeWidth);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth);

        // All three bitmaps are decoded once here, because onMeasure and onSizeChanged read the
        // size of each one.
        idleBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_record_idle);
        recordingBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_record_stop);
        playingBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_record_play);
        setOnClickListener(new RecordClickListener(this));
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Mapped index 0 draws the idle bitmap, 1 and 3 draw the recording bitmap with ring and
        // arc, and 2, 4 and 5 draw the playing bitmap; any other index draws nothing beyond the
        // superclass.
        switch (StateMapper.toIndex(state)) {
            case 0:
                // 画空闲态
                canvas.drawBitmap(idleBitmap, idleSrcRect, idleDstRect, bitmapPaint);
                break;
            case 1:
            case 3:
                // 画录制态
                canvas.drawBitmap(recordingBitmap, recordingSrcRect, recordingDstRect, bitmapPaint);
                // 画出外圈圆环
                canvas.drawCircle(centerX, centerY, centerX - (strokeWidth / 2f), ringPaint);

                // 画出开始的圆环
                if (secondProgress > 0 && secondProgress <= maxSecondProgress) {
                    // drawArc的参数说明：矩形范围，起始角度，扫过的角度，是否使用中心，paint对象
                    // 起始角度-90度，才能从12点钟方向开始算起
                    float sweepAngle = 1f * secondProgress / maxSecondProgress * 360;
                    // 1f forces float division; with integers, 45 / 180 would be 0. With 45 and
                    // 180 the sweep is 0.25 * 360 = 90 degrees, a quarter turn clockwise from 12
                    // o'clock. The ring radius uses centerX only, so with a width of 200 and a
                    // stroke of 10 it is 95, touching the side edges.
                    canvas.drawArc(arcBounds, -90, sweepAngle, false, progressPaint);
                }

                break;
            case 2:
            case 4:
            case 5:
                // 画播放态
                canvas.drawBitmap(playingBitmap, playingSrcRect, playingDstRect, bitmapPaint);
                break;
            default:
                break;
        }

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // The wanted size is the largest width and the largest height over the three bitmaps;
        // resolveSize then caps or overrides it per the parent's measure specs.
        int maxWidth = Math.max(Math.max(idleBitmap.getWidth(), playingBitmap.getWidth()), recordingBitmap.getWidth());
        int maxHeight = Math.max(Math.max(idleBitmap.getHeight(), playingBitmap.getHeight()), recordingBitmap.getHeight());
        maxWidth = View.resolveSize(maxWidth, widthMeasureSpec);
        maxHeight = View.resolveSize(maxHeight, heightMeasureSpec);

        setMeasuredDimension(maxWidth, maxHeight);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {

        centerX = w / 2;
        centerY = h / 2;
        viewWidth = w;
        viewHeight = h;
        // The arc bounds use the full width and height, so in a non-square view the arc becomes
        // elliptical while the ring stays a circle.
        arcBounds = new RectF();
        arcBounds.left = strokeWidth / 2f;
        arcBounds.top = strokeWidth / 2f;
        arcBounds.right = viewWidth - strokeWidth / 2f;
        arcBounds.bottom = viewHeight - strokeWidth / 2f;


        // 空闲态图形坐标
        int halfIdleWidth = idleBitmap.getWidth() / 2;
        int halfIdleHeight = idleBitmap.getHeight() / 2;
        idleSrcRect = new Rect(0, 0, idleBitmap.getWidth(), idleBitmap.getHeight());
        // Half sizes use integer division, so an odd bitmap is squeezed by one pixel: a 61 px wide
        // bitmap has a half of 30, giving a 60 px destination.
        idleDstRect = new Rect(centerX - halfIdleWidth, centerY - halfIdleHeight, centerX + halfIdleWidth, centerY + halfIdleHeight);

        // 录制态图形坐标
        int halfRecordingWidth = recordingBitmap.getWidth() / 2;
        int halfRecordingHeight = recordingBitmap.getHeight() / 2;
        recordingSrcRect = new Rect(0, 0, recordingBitmap.getWidth(), recordingBitmap.getHeight());
        recordingDstRect = new Rect(centerX - halfRecordingWidth, centerY - halfRecordingHeight, centerX + halfRecordingWidth, centerY + halfRecordingHeight);

        // 播放/暂停态图形坐标
        int halfPlayingWidth = playingBitmap.getWidth() / 2;
        int halfPlayingHeight = playingBitmap.getHeight() / 2;
        playingSrcRect = new Rect(0, 0, playingBitmap.getWidth(), playingBitmap.getHeight());
        playingDstRect = new Rect(centerX - halfPlayingWidth, centerY - halfPlayingHeight, centerX + halfPlayingWidth, centerY + halfPlayingHeight);
        super.onSizeChanged(w, h, oldw, oldh);
    }


    /**
     * This does not redraw; the new maximum shows on the next draw. A maximum of zero or less
     * hides the arc, since no positive progress can be at or below it.
     */
    public void setMaxSecondProgress(int maxSecondProgress) {
        this.maxSecondProgress = maxSecondProgress;
    }


    /**
     * RecordClickListener reads this field directly; when it is null, taps still change state
     * without notifying anyone.
     */
    public ActionCallback actionCallback;

    public void setOnActionCallback(ActionCallback callback) {
        this.actionCallback = callback;
    }

    public interface ActionCallback {

        void onPlay();

        void onPause();

        void onRecordStart();

        void onResume();

        void onRecordStop();

    }

    public void setSecondProgress(int second) {
        this.secondProgress = second;
        // Values outside 1 to maxSecondProgress still redraw, but onDraw then shows only the ring.
        postInvalidate();
    }
}
