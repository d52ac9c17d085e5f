package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Intent
import android.os.Message
import android.widget.ImageView
import android.widget.TextView
import com.dueeeke.videocontroller.component.CompleteView
import com.dueeeke.videocontroller.component.GestureView
import com.dueeeke.videocontroller.component.PrepareView
import com.dueeeke.videocontroller.component.TitleView
import com.dueeeke.videoplayer.player.VideoView
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.ext.jump
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoDetailPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoDetailView
import com.mobile.ftfx_xatrjych.utils.AnalyticsUtils
import com.mobile.ftfx_xatrjych.utils.ProgressManagerImpl
import com.mobile.ftfx_xatrjych.view.component.AdControlView
import com.mobile.ftfx_xatrjych.view.component.CustomController
import com.mobile.ftfx_xatrjych.view.component.CustomVodControlView
import com.mobile.ftfx_xatrjych.view.component.ErrorView
import com.mobile.ftfx_xatrjych.view.component.ProjectionScreenTvView
import com.wy.ftfx_xatrjych.R
import org.jetbrains.anko.startActivity

// This excerpt shows one part of the VideoDisplayActivity class: the setup code that
// builds and wires the player's controller, ad, error, projection and title components.
// Members of the class used here but declared elsewhere:
//   private val mOnStateChangeListener: VideoView.OnStateChangeListener
//   private val handler: Handler
//   fun getLelinkServiceInfo(): LelinkServiceInfo?
//   fun showEpisodesDialog()
//   val mGson: Gson
//   fun showPopupWindow(items: SettingMdule.CustomerBean)
//   private fun checkHasUser(alert: Boolean)
class VideoDisplayActivity : BaseMvpActivity<VideoDetailPresenter>(), VideoDetailView {

    private lateinit var controller: CustomController
    private var projectionScreenTvView: ProjectionScreenTvView? = null
    private lateinit var customVodControlView: CustomVodControlView
    private lateinit var adControlView: AdControlView
    private var styledefault =0
    var mCurrentUrl:String =""

    lateinit var titleView: TitleView

    // <editor-fold defaultstate="collapsed" desc="初始化播放器控制面板.">
    private fun initVideoView() {

        controller = CustomController(this@VideoDisplayActivity)
        findViewById<ImageView>(R.id.iv_lecast).setOnClickListener {
            val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
            intent.putExtra("mCurrentUrl", mCurrentUrl)
            // Request code 200 is shared by every entry point into SearchTvActivity. The result
            // handler cannot tell which button opened it.
            startActivityForResult(intent, 200)
        }
        findViewById<TextView>(R.id.iv_expansion).setOnClickListener{
            // styledefault starts at 0, so the first tap already moves to 16:9. The "默认" branch is
            // reached only after the counter wraps. The cycle is 1→16:9, 2→4:3, 3→原始大小, 4→填充,
            // 5→居中裁剪, then 0→默认.
            styledefault +=1
            if(styledefault == 0) {
                findViewById<TextView>(R.id.iv_expansion).text = "默认"
                // customVodControlView is a lateinit that is assigned further down. This is fine
                // only because the listener runs on a click, after initVideoView has finished.
                // Calling this body during setup would throw.
                customVodControlView.iv_expansion.text = "默认"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            }
            else if(styledefault == 1){
                findViewById<TextView>(R.id.iv_expansion).text = "16:9"
                customVodControlView.iv_expansion.text = "16:9"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)}
            else if(styledefault == 2){
                findViewById<TextView>(R.id.iv_expansion).text = "4:3"
                customVodControlView.iv_expansion.text = "4:3"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
            }
            else if(styledefault == 3){
                findViewById<TextView>(R.id.iv_expansion).text = "原始大小"
                customVodControlView.iv_expansion.text  = "原始大小"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
            }
            else if(styledefault == 4){
                findViewById<TextView>(R.id.iv_expansion).text = "填充"
                customVodControlView.iv_expansion.text  = "填充"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
            }
            else if(styledefault == 5){
                findViewById<TextView>(R.id.iv_expansion).text = "居中裁剪"
                customVodControlView.iv_expansion.text  = "居中裁剪"
                // Resetting to -1 here makes the next tap land on 0 ("默认"). This closes the
                // six-step cycle, so styledefault always stays between -1 and 5.
                styledefault = -1
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            }
        }

        customVodControlView = CustomVodControlView(this@VideoDisplayActivity)
        customVodControlView.iv_lecast.setOnClickListener {
            val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
            intent.putExtra("mCurrentUrl", mCurrentUrl)
            startActivityForResult(intent, 200)
        }
        customVodControlView.iv_expansion.setOnClickListener {
            // This mirrors the listener on R.id.iv_expansion and shares the same styledefault
            // counter. Both labels and the scale type stay in step whichever button is tapped. Any
            // change to the cycle must be made in both listeners.
            styledefault +=1
            if(styledefault == 0) {
                findViewById<TextView>(R.id.iv_expansion).text = "默认"
                customVodControlView.iv_expansion.text = "默认"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_DEFAULT)
            }
            else if(styledefault == 1){
                findViewById<TextView>(R.id.iv_expansion).text = "16:9"
                customVodControlView.iv_expansion.text = "16:9"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_16_9)}
            else if(styledefault == 2){
                findViewById<TextView>(R.id.iv_expansion).text = "4:3"
                customVodControlView.iv_expansion.text = "4:3"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_4_3)
            }
            else if(styledefault == 3){
                findViewById<TextView>(R.id.iv_expansion).text = "原始大小"
                customVodControlView.iv_expansion.text  = "原始大小"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_ORIGINAL)
            }
            else if(styledefault == 4){
                findViewById<TextView>(R.id.iv_expansion).text = "填充"
                customVodControlView.iv_expansion.text  = "填充"
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_MATCH_PARENT)
            }
            else if(styledefault == 5){
                findViewById<TextView>(R.id.iv_expansion).text = "居中裁剪"
                customVodControlView.iv_expansion.text  = "居中裁剪"
                styledefault = -1
                findViewById<VideoView>(R.id.mVideoView).setScreenScaleType(VideoView.SCREEN_SCALE_CENTER_CROP)
            }
        }

        controller.setListener(object : CustomController.OnClickItemListener {
            override fun onClickShareEvent() {
                // Share and invite from the main controller both open ExchangeVipActivity with the
                // same entry type. The VOD control view's share and invite open PromoteActivity
                // instead.
                startActivity<ExchangeVipActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }
            override fun onClickVipEvent() {
                // If the "AppConfig" cache entry is missing or fails to parse into a customer,
                // nothing is shown. The popup also appears only when the customer is marked as
                // published.
                var obj = mGson.fromJson(ACache.get(this@VideoDisplayActivity).getAsString("AppConfig"), SettingMdule::class.java)
                if (obj != null && obj!!.customer  != null) {
                    if(obj!!.customer!!.isPublished){
                        showPopupWindow(obj!!.customer!!)
                    }
                }
            }
            override fun onClickCheckVip() {
                checkHasUser(false)
            }
            override fun onClickInventEvent() {
                startActivity<ExchangeVipActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }
        })

        controller.setEnableOrientation(true)

        adControlView = AdControlView(this@VideoDisplayActivity)
        adControlView.setListener(object : AdControlView.AdControlListener{
            override fun onSkipAd() {
                // Skipping the ad resumes the same VideoView directly, so playback continues
                // without rebuilding the source.
                findViewById<VideoView>(R.id.mVideoView).start()
            }
            override fun onAdClick(adUrl: String?, action: String?, tarObjectId: String?) {
                // A click with no ad URL is ignored. action and tarObjectId may still be null when
                // passed to jump.
                adUrl?.let {
                    jump(action,adUrl,tarObjectId)
                }
            }
        })


        // Components are added in this order, so later ones (title, VOD controls, gestures) are
        // attached after the ad, prepare, complete, error and projection views.
        controller.addControlComponent(adControlView)
        controller.addControlComponent((PrepareView(this@VideoDisplayActivity)))
        controller.addControlComponent(CompleteView(this@VideoDisplayActivity)) //播放完成界面
        val errorView = ErrorView(this@VideoDisplayActivity) //错误界面
        errorView.setListener {
            // Retrying does nothing while sourceItem is null. Otherwise it re-tests the current
            // source's URL.
            var  url = sourceItem
            if(url != null){
                testVideUrl(sourceItem!!.url)
            }
        }
        controller.addControlComponent(errorView)
        projectionScreenTvView = ProjectionScreenTvView(this@VideoDisplayActivity) //投屏卡片
        projectionScreenTvView!!.setListener(object : ProjectionScreenTvView.OnClickItemListener{
            override fun onUpdate() {
                val intent = Intent(this@VideoDisplayActivity, SearchTvActivity::class.java)
                intent.putExtra("mCurrentUrl", mCurrentUrl)
                startActivityForResult(intent, 200)
            }

            override fun selesePotion(postion: Int) {
                // A position is forwarded only while a cast target is known. Without one the
                // selection is dropped.
                if (lelinkServiceInfo ==null)return
                var msg = Message()
                // what = 1 carries an Int position in obj. The handler must read obj with that
                // type.
                msg.what = 1
                msg.obj = postion
                handler.sendMessage(msg)
            }

            override fun out(time: Long) {
                var msg = Message()
                // what = 0 carries a Long time in obj. The distinct what values let the shared
                // handler tell this apart from a position selection.
                msg.what = 0
                msg.obj = time
                handler.sendMessage(msg)
            }

        })
        controller.addControlComponent(projectionScreenTvView)
        titleView = TitleView(this@VideoDisplayActivity) //标题界面
        controller.addControlComponent(titleView)

        // The episode button only opens the dialog. Episode switching is handled there.
        customVodControlView.setBtnChooseListener {
            showEpisodesDialog()
        }
        customVodControlView.setListener(object : CustomVodControlView.OnClickItemListener {
            override fun onClickShareEvent() {
                startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }
            // Intentionally left with no action for the VOD control view.
            override fun onClickVipEvent() {
            }
            override fun onClickPauseAd(adUrl: String?, action: String?, tarObjectId: String?) {
                if(adUrl!=null) {
                    jump(action,adUrl,tarObjectId)
                }
            }
            override fun onClickInventEvent() {
                startActivity<PromoteActivity>("KEY_ENTER_TYPE" to "videoDetails")
            }
            override fun onPauseWidthDrag() {
                // The flag is sent with an empty parameter map. Only the "playpause" event name is
                // recorded.
                var map = HashMap<String,String>()
                AnalyticsUtils.setFlag(this@VideoDisplayActivity,"playpause",map)
            }
        })
        // The thin bottom progress bar is hidden on the VOD control view.
        customVodControlView.showBottomProgress(false)
        controller.addControlComponent(customVodControlView)
        val gestureView = GestureView(this@VideoDisplayActivity) //滑动控制视图
        controller.addControlComponent(gestureView)
        // Enables seeking by drag and gestures in the normal (non-fullscreen) state as well.
        controller.setCanChangePosition(true)
        controller.setEnableInNormal(true)
        // The controller is attached only after all components and listeners are registered.
        // ProgressManagerImpl then handles saving and restoring the playback position, and the
        // state listener observes playback changes.
        findViewById<VideoView>(R.id.mVideoView).setVideoController(controller)
        findViewById<VideoView>(R.id.mVideoView).setProgressManager(ProgressManagerImpl())
        findViewById<VideoView>(R.id.mVideoView).addOnStateChangeListener(mOnStateChangeListener)
    }
    // </editor-fold>

}
