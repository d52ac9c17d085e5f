/*
 * Hosts a video content page supplied by the QbVideoManager SDK, requested from lazyLoad. lazyLoad
 * looks up the "DSP" entry of App.ads. When that entry is non-blank, the SDK is asked for a
 * content page, which getContentPage places into the short_content_ad container through the child
 * fragment manager. lodingAdText is shown instead when the entry is blank or the SDK reports
 * failure. The presenter is injected as for the other screens, and UserLoginEvent is received over
 * EventBus between initView and onDestroy.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import cn.hutool.core.util.StrUtil
import com.gyf.immersionbar.ImmersionBar
import com.kwad.sdk.api.KsContentPage
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.ComponentTv
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.events.UserLoginEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.qubian.mob.QbVideoManager
import com.qubian.mob.bean.VideoTypeEnum
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_geek.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class GeekVideoFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {


    private var components: List<ComponentTv>? = null
    var fragment: Fragment? = null


    //声明FragmentManager对象
    protected var manager: FragmentManager? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        manager = childFragmentManager
    }

    override fun initView() {
        // 使用eventbus接收广播
        if (!EventBus.getDefault().isRegistered(this)) {
            // Registered here and removed in onDestroy, so onLoginEvent receives events only
            // during that span.
            EventBus.getDefault().register(this)
        }
    }


    override fun lazyLoad() {
        // Hidden before each attempt; only a blank key or the SDK's failure callback brings it
        // back.
        lodingAdText.visibility = View.GONE
        // The safe call turns a null App.ads into null, and StrUtil.isNotBlank treats null, empty
        // and whitespace-only text alike as blank, so all of those take the else branch.
        if (StrUtil.isNotBlank(App.ads?.get("DSP"))) {
            // Of the listener's callbacks, only onFail and getContentPage act; the play and
            // page-leave callbacks do nothing.
            QbVideoManager.replaceFrameLayout4Video(this.activity, App.ads?.get("DSP"), "", "", object : QbVideoManager.IReplaceListener {
                    override fun onFail(s: String) {
                        println("加载广告失败哟")
                        lodingAdText.visibility = View.VISIBLE
                    }
                    override fun onVideoPlayStart(videoTypeEnum: VideoTypeEnum) {
                    }
                    override fun onVideoPlayCompleted(videoTypeEnum: VideoTypeEnum) {
                    }
                    override fun onVideoPlayResume(videoTypeEnum: VideoTypeEnum) {
                    }
                    override fun onVideoPlayPaused(videoTypeEnum: VideoTypeEnum) {
                    }
                    override fun onPageLeave(videoTypeEnum: VideoTypeEnum) {
                    }
                    // The SDK hands over a fragment that goes into this fragment's own manager,
                    // as its container is in this fragment's view.
                    // commitAllowingStateLoss keeps a callback that arrives after state is saved
                    // from throwing.
                    override fun getContentPage(contentPage: KsContentPage) {
                        val ft: FragmentTransaction =
                            childFragmentManager.beginTransaction()
                        ft.replace(
                            short_content_ad.id,
                            contentPage.fragment
                        ).commitAllowingStateLoss()
                    }
                })
        } else lodingAdText.visibility = View.VISIBLE
    }

    override fun onResume() {
        // Lifecycle tracing at error level under the tag onPause, matching the logs in onPause and
        // onStop.
        Log.e("onPause", "onResume")
        super.onResume()
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        // Light status bar icons for this screen, applied after the base setup.
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun setContentView(): Int {
        return R.layout.fragment_geek
    }

    /**
     * The JVM setter is named setId, so Java callers set this string with setId(String), while the
     * getter keeps the name getId_2.
     */
    @set:JvmName("setId")
    var id_2 = ""
    override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build()
            .inject(this)
        // Assigned after inject, which supplies mPresenter, so presenter results reach
        // getPageByIdResult and onError.
        mPresenter.mView = this
    }


    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    //用户登陆事件
    @Subscribe() // 使用eventbus接收广播
    fun onLoginEvent(event: UserLoginEvent) {
        initUserUI()
    }


    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {}

    private fun showKSDefault() {

    }

    private fun showDouYinDefault() {

    }

    private fun showChannelDefault() {

    }

    override fun onError(text: String) {
        super.onError(text)
    }


    private fun initUserUI() {
    }

    override fun onPause() {
        Log.e("onPause", "onPause1111")
        super.onPause()
    }

    override fun onStop() {
        Log.e("onPause", "onStop1111")
        super.onStop()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {

        const val ID = "id"

        const val TITLE = "title"

        /**
         * Builds an instance with id and title stored in its arguments Bundle under ID and TITLE,
         * which Android keeps when it recreates the fragment.
         */
        fun onNewInstance(id: String, title: String): GeekVideoFragment {
            return GeekVideoFragment().apply {
                arguments = Bundle().apply {
                    putString(ID, id)
                    putString(TITLE, title)
                }
            }
        }
    }
}
