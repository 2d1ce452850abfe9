package com.luck.picture.lib.listener;

import java.util.List;

/** Stand-in for the picture selector library: the picked media, or a cancel. */
public interface OnResultCallbackListener<T> {
    void onResult(List<T> result);

    void onCancel();
}
