package com.garrera.guitok.bean

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi generates this adapter. The JSON key "pk" fills uid (also for Gson, which stores the user), and absent keys keep these defaults.
 * Only signature accepts an explicit JSON null.
 */
@JsonClass(generateAdapter = true)
data class UserInfo (
    var avatar: String = "",
    val channel: Int = 0,
    val nick: String = "",
    @Json(name = "pk")
    @field:SerializedName("pk", alternate = ["uid"])
    val uid: String = "",
    val signature: String? = null,
    val didReceiveFreePlus: Boolean = false,
    val lastSignDay: String = "",
    val locked: Boolean = false,
    val onlineSeconds: Int = 0,
    val registerDays: Int = 0,
    val score: Int = 0,
    val sheetBrowseDurationToday: Int = 0,
    val sheetFavorites: Int = 0,
    val sheetNoteSheets: Int = 0,
    var sheetNotes: Int = 0,
    val sheetPlusDays: Int = 0,
    val sheetPlusExpire: String = "",
    val sheetShareSheets: Int = 0,
    val sheetShares: Int = 0,
    val signinDays: Int = 0,
    val todaySignin: Boolean = false,
    val onlineDays: Int = 0
)
