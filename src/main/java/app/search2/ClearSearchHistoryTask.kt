package app.search2

import app.net.ServiceLocator

/** Clears the user's stored search history on the server (ClearSearchKeywords). */
class ClearSearchHistoryTask {

  suspend operator fun invoke() {
    ServiceLocator.belraZoApi.clearSearchKeywords(HashMap())
  }
}
