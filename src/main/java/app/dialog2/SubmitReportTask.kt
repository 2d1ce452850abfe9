/*
 * Sends a report as a coroutine body. It shows the activity's loading dialog, posts {pk} to the
 * endpoint chosen by the report type, hides the loading dialog and toasts the outcome.
 */
package app.dialog2

import app.media.ToastUtils
import app.net.ApiResult
import app.net.ServiceLocator
import com.garrera.guitok.base.BaseActivity
import com.garrera.guitok.bean.ResultBean
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * 提交举报：笔记、一级回复、二级回复各走各的接口，body 为 {pk}
 */
class SubmitReportTask(private val dialog: ReportDialog, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // When the dialog's activity is not a BaseActivity, no loading dialog is shown or
        // dismissed, but the report is still sent.
        val activity = dialog.activity as? BaseActivity
        activity?.showLoadingDialog()
        val params = HashMap<String, Any>()
        params["pk"] = dialog.productPk
        val api = ServiceLocator.getBelraZoApi()
        val result = ApiResult.parse(
            when (dialog.reportType) {
                ReportDialog.ReportType.NOTE -> api.reportNote(params)
                ReportDialog.ReportType.FIRST_REPLY -> api.reportReply(params)
                ReportDialog.ReportType.SECOND_REPLY -> api.reportReply2(params)
            }
        ) as ResultBean?
        activity?.dismissDialog()
        ToastUtils.showToast(if (result?.result == true) "举报成功" else "举报失败")
    }
}
