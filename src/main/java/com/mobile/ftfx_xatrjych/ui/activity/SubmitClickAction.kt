/*
 * Builds the play report's JSON body from FeedbackActivity's text field and screenshot state, then
 * hands it to the activity's presenter.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.util.Base64
import android.widget.EditText
import com.blankj.utilcode.util.ToastUtils
import com.wy.ftfx_xatrjych.R
import java.io.File

/**
 * Sends the play report: the description, plus the picked screenshot (Base64) when there is one.
 * The answer comes back in FeedbackActivity.onPlayReportResult.
 */
class SubmitClickAction : () -> Unit {

    private val activity: FeedbackActivity

    constructor(activity: FeedbackActivity) {
        this.activity = activity
    }

    override fun invoke() {
        val content = activity.findViewById<EditText>(R.id.ev_meeage).text.toString().trim()
        // A report needs a description or a screenshot. Because of trim, text made only of spaces
        // counts as empty.
        if (content.isEmpty() && !activity.isChooseScreenShot) {
            ToastUtils.showShort("请描述遇到的问题")
            return
        }
        val body = mutableMapOf<String, Any>("content" to content)
        if (activity.isChooseScreenShot) {
            try {
                // NO_WRAP keeps the Base64 free of line breaks inside the JSON string. If the file
                // cannot be read, the submit stops rather than sending the text alone.
                body["image"] = Base64.encodeToString(File(activity.chooseFilePath).readBytes(), Base64.NO_WRAP)
                body["image_name"] = activity.chooseFileName
            } catch (e: Exception) {
                ToastUtils.showShort("截图读取失败")
                return
            }
        }
        activity.mPresenter.playreport(jsonBody(body))
    }
}
