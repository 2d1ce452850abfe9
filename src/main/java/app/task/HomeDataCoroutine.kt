/*
 * Loads the home screen in one request and pushes the result into the fragment's sheet, wiki and
 * rank adapters and its header views. A null parse result leaves every view unchanged. The current
 * page is sent without being advanced, and the recently collected sheet's pk is stored in sheetId.
 */
package app.task

import android.view.View
import app.avatar.UserManager
import app.net.ApiResult
import app.net.ServiceLocator
import com.bumptech.glide.Glide
import com.garrera.guitok.R

suspend fun HomeFragment.getHomeData() {
    val map = HashMap<String, Any>()
    val pk = UserManager.instance.pk
    map["pk"] = pk
    map["sheetsPageIndex"] = currentPage
    val data = ApiResult.parser.parse(ServiceLocator.getHomeApi().loadHome(map))
    data?.let {
        // The response's user fills the header only when someone is logged in.
        if (UserManager.instance.isLoggedIn()) {
            updateUserInfo(it.user)
        } else {
            resetUserInfo()
        }
        sheetAdapter.items = it.sheets
        sheetAdapter.notifyDataSetChanged()
        // The indicator count is the number of sheets divided by spanCount, rounded up: 7 sheets
        // with a spanCount of 3 give 3 pages.
        if (it.sheets.size % spanCount == 0) {
            binding.sheetIndicator.setItemCount(it.sheets.size / spanCount)
        } else {
            binding.sheetIndicator.setItemCount(it.sheets.size / spanCount + 1)
        }
        wikiAdapter.items = it.wikis
        wikiAdapter.notifyDataSetChanged()
        rankAdapter.items = it.ranks
        rankAdapter.notifyDataSetChanged()
        it.recommended?.let { item ->
            if (item.avatars.isNotEmpty()) {
                // turn the avatar paths into full image URLs in place
                val iterator = item.avatars.listIterator()
                while (iterator.hasNext()) {
                    iterator.set(iterator.next().img())
                }
                // The list passed here holds URLs, because the loop above rewrote the response's
                // own list.
                binding.avatarStack.setUrls(item.avatars)
                binding.avatarStack.visibility = View.VISIBLE
            } else {
                binding.avatarStack.visibility = View.GONE
            }
            val glide = Glide.with(binding.ivRecentCollect.context)
            glide.load(item.sheet.squareCover.img())
                .placeholder(R.drawable.shape_sheet_normal_image_placeholder)
                .error(R.drawable.shape_sheet_normal_image_placeholder)
                .into(binding.ivRecentCollect)
            sheetId = item.sheet.pk
            // A count of zero or less shows an invitation text instead of the number of people
            // practicing.
            if (item.personCount > 0) {
                binding.tvPersonCount.text = "${item.personCount}人正在练习"
            } else {
                binding.tvPersonCount.text = "快来继续练习曲谱吧"
            }
            binding.tvRecent.text = "近期收藏《${item.sheet.head}》"
        }
        // The promotion image shows unless the user is known to have received free Plus, so a null
        // user also shows it.
        binding.ivPromotion.visibility = if (it.user?.didReceiveFreePlus != true) View.VISIBLE else View.GONE
        binding.ivPromotion.setOnClickListener(clickListener)
    }
}
