package app.task

import app.net.ApiClient

/**
 * A relative image key becomes its URL on the media host; an empty value or a full URL stays.
 */
fun String?.img(): String =
    if (this.isNullOrEmpty() || startsWith("http")) this ?: "" else "${ApiClient.mediaBase()}img/$this?th=m"
