/*
 * Collects a playback feedback report with an optional screenshot. The user picks one image, and
 * onActivityResult stores its path and name and sets isChooseScreenShot, which the submit action
 * reads when sending. The presenter reports back through onPlayReportResult, which closes the
 * screen on success and logs a "reportPlay" event as success or fail. injectComponent sets the
 * presenter's view so that callback lands on this activity.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.app.Activity
import android.content.Intent

import com.blankj.utilcode.util.ToastUtils
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ext.onClick
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.base.utils.GlideUtils
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.PlayReportPresenter
import com.mobile.ftfx_xatrjych.presenter.view.PlayReportView
import com.mobile.ftfx_xatrjych.provider.MyGlideEngine
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.wy.ftfx_xatrjych.R
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType

import java.io.File
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_feedback.*

class FeedbackActivity : BaseMvpActivity<PlayReportPresenter>(), PlayReportView {

    override fun initLayout(): Int {
        return R.layout.activity_feedback
    }

    override fun initView() {
        tv_top_title.text = "播放反馈"
        onClick(iv_top_back) {
            finish()
        }

        // Submit and screenshot behaviour live in separate action objects that receive this
        // activity. SubmitClickAction reads isChooseScreenShot, chooseFilePath and chooseFileName below.
        onClick(btnSubmit, SubmitClickAction(this))

        onClick(btnScreenshot, ScreenshotClickAction(this))
    }

    override fun initSetting() {

    }

    override fun initData() {

    }

    // This state is shared with SubmitClickAction. It stays false and empty until a picked image
    // arrives, and a later pick overwrites it.
    var isChooseScreenShot = false
    var chooseFilePath = ""
    var chooseFileName = ""

    // Opens a picker limited to a single image; its result comes back in onActivityResult under
    // REQUEST_PICK_SINGLE_IMAGE.
    fun pickImage() {
        Matisse
            .from(this@FeedbackActivity)
            .choose(MimeType.ofImage())
            .countable(false)
            .maxSelectable(1)
            .showSingleMediaType(true)
            .theme(com.zhihu.matisse.R.style.Matisse_Dracula)
            .imageEngine(MyGlideEngine())
            .forResult(REQUEST_PICK_SINGLE_IMAGE)
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        mPresenter.mView = this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled pick or any other request code leaves the previous choice untouched. Only
        // the first returned path is used, and it is previewed on the screenshot button.
        if (requestCode == REQUEST_PICK_SINGLE_IMAGE && resultCode == Activity.RESULT_OK) {
            val paths = Matisse.obtainPathResult(data)
            if (paths.isNotEmpty()) {
                chooseFilePath = paths.first()
                chooseFileName = File(chooseFilePath).name
                isChooseScreenShot = true

                GlideUtils.loadImage(this, chooseFilePath,btnScreenshot)
            }
        }
    }

    // Success means only that a result is present; its contents are ignored.
    override fun onPlayReportResult(result: NullableResult<Any>) {
        if (result.isPresent) {
            finish()
            ToastUtils.showShort("提交成功")
        } else {
            ToastUtils.showShort("提交失败，请稍后再试")
        }
        val map = HashMap<String, String>()
        map["status"] = if (result.isPresent) "success" else "fail"
        AnalyticsUtils.logEvent(this, "reportPlay", map)
    }

    companion object {
        const val REQUEST_PICK_SINGLE_IMAGE = 1001
    }
}
