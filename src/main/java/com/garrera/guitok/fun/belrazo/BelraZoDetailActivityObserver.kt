/*
 * Records when a sheet detail screen is created and, when it is destroyed, reports how long it was
 * open. The observer keeps a start time in Preferences and later sends it to browseSheet, together
 * with sheetPk, as whole seconds.
 */
package com.garrera.guitok.`fun`.belrazo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber
import app.net.ServiceLocator
import app.media.Preferences

class BelraZoDetailActivityObserver : LifecycleObserver {

    /**
     * Sent as "pk" in the report, so the owner should assign it before ON_DESTROY fires; otherwise
     * the empty default is sent.
     */
    var sheetPk: String = ""

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun connectListener() {
        Timber.tag("SheetMusicDetail").i("开始浏览曲谱")
        // 记录开始浏览曲谱的时间
        Preferences.put("key_music_sheet_time", System.currentTimeMillis())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun disconnectListener() {
        // The report runs in a coroutine on the main dispatcher, not inline in the destroy
        // callback, and any exception from the lookup or the call is printed instead of
        // propagating.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                Timber.tag("SheetMusicDetail").i("退出曲谱页面")
                val tempMap: MutableMap<String, Any> = hashMapOf()
                tempMap["pk"] = sheetPk
                val now = System.currentTimeMillis()
                // The elapsed milliseconds are divided by 1000 with integer truncation. For
                // example, a start of 1000 and a now of 91500 gives 90 seconds.
                val duration =
                        (now - (Preferences.get("key_music_sheet_time", 0L) as Number).toLong()) / 1000
                tempMap["duration"] = duration.toInt()
                val sheetApi = ServiceLocator.getBelraZoApi()
                sheetApi.browseSheet(tempMap)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
