/*
 * Handles taps on RecordRoundProgressView by advancing its state machine. It maps the view's raw
 * state through StateMapper.toIndex and writes a new raw state back into the view's public field.
 * It then calls the matching method on the view's optional ActionCallback and posts a redraw, so
 * onDraw picks the bitmap for the new state.
 */
package com.garrera.guitok.widget;

import android.view.View;

import app.preview.StateMapper;

public class RecordClickListener implements View.OnClickListener {

    public final RecordRoundProgressView progressView;

    public RecordClickListener(RecordRoundProgressView progressView) {
        super();
        this.progressView = progressView;
    }

    @Override
    public void onClick(View view) {
        // Index to new raw state: 0 goes to 2 with onRecordStart, 1 to 3 with onRecordStop, 2 to 4
        // with onPlay, 3 to 5 with onPause, 4 stays 4 with onResume, and 5 goes to 4 with onPlay.
        // Any other index changes nothing but still redraws.
        switch (StateMapper.toIndex(this.progressView.state)) {
            case 0:
                this.progressView.state = 2;
                // The callback is optional because setOnActionCallback may never have been called;
                // the state changes either way.
                if (progressView.actionCallback != null) {
                    progressView.actionCallback.onRecordStart();
                }
                break;
            case 1:
                this.progressView.state = 3;
                if (progressView.actionCallback != null) {
                    progressView.actionCallback.onRecordStop();
                }
                break;
            case 2:
                this.progressView.state = 4;
                if (progressView.actionCallback != null) {
                    progressView.actionCallback.onPlay();
                }
                break;
            case 3:
                this.progressView.state = 5;
                if (progressView.actionCallback != null) {
                    progressView.actionCallback.onPause();
                }
                break;
            case 4:
                this.progressView.state = 4;
                if (progressView.actionCallback != null) {
                    progressView.actionCallback.onResume();
                }
                break;
            case 5:
                this.progressView.state = 4;
                if (progressView.actionCallback != null) {
                    progressView.actionCallback.onPlay();
                }
                break;
            default:
                break;
        }

        // postInvalidate is used because it can be called from any thread; here it schedules
        // onDraw to show the new state.
        this.progressView.postInvalidate();
    }

}
