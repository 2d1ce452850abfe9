package detail

import android.widget.TextView
import app.net.ApiClient
import app.net.ApiResult
import app.net.ServiceLocator
import com.aliyun.player.alivcplayerexpand.constants.GlobalPlayerConfig
import com.aliyun.player.source.VidAuth
import com.garrera.guitok.`fun`.wiki.WikiDetailActivity

/**
 * Loads the wiki of the "pk" extra (LoadWiki) and its play auth (LoadWikiVideoAuth): the title and
 * the body's key/value rows go into rlItem, the video source and cover into the player.
 */
internal suspend fun WikiDetailActivity.loadDetail() {
  val pk = intent.getStringExtra("pk") ?: ""
  val wiki = ApiResult.parse(ServiceLocator.wikiApi.loadWiki(hashMapOf("pk" to pk))) ?: return
  playAuth = ApiResult.parse(ServiceLocator.wikiApi.loadWikiVideoAuth(hashMapOf("pk" to pk)))?.auth
  videoId = wiki.video
  cover = wiki.cover
  binding.rlItem.removeAllViews()
  (listOf(wiki.head) + wiki.body.flatMap { listOf(it.key, it.value) }).forEach { text ->
    binding.rlItem.addView(TextView(this).also { it.text = text })
  }
  if (!videoId.isNullOrEmpty() && !playAuth.isNullOrEmpty()) {
    binding.playerView.setCoverUri(if (wiki.cover.isEmpty() || wiki.cover.startsWith("http")) wiki.cover else "${ApiClient.mediaBase()}img/${wiki.cover}?th=m")
    binding.playerView.setAuthInfo(VidAuth().apply {
      vid = videoId
      playAuth = this@loadDetail.playAuth
      region = GlobalPlayerConfig.mRegion
    })
  }
}
