/*
 * Shows a titled page whose tabs come from the cached app configuration. initView parses the
 * "AppConfig" JSON from ACache, picks the "video_top_page" entry whose id matches the argument,
 * and keeps its datas. lazyLoad then turns each item into a VideotoplistFragment that receives the
 * item as JSON. The pages and their names go into two parallel lists, which a FragmentPagerAdapter
 * serves to the ViewPager while a MagicIndicator tab strip is bound to it. lazyLoad depends on
 * initView having set components and isLoadData, and it registers the fragment on EventBus;
 * onDestroy unregisters it.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.Context
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.ui.fragment.BaseLazyMvpFragment
import com.mobile.base.widget.WaitingDialog
import com.mobile.ftfx_xatrjych.data.bean.DataTv
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.TVplayBean
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.mobile.ftfx_xatrjych.data.events.FinishLoadEvent
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.TVplayPresenter
import com.mobile.ftfx_xatrjych.presenter.view.TVplayView
import com.mobile.ftfx_xatrjych.ui.activity.VideotoplistFragment
import com.wy.ftfx_xatrjych.R

import java.util.ArrayList
import java.util.Stack

import kotlinx.android.synthetic.main.fragment_topin.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Implements TVplayView so the injected TVplayPresenter can call back into showLoading, onError
 * and getPageByIdResult.
 */
class VideotopInFragment : BaseLazyMvpFragment<TVplayPresenter>(), TVplayView {

    protected var manager: FragmentManager? = null
    private lateinit var mAdapter: MyPagerAdapter
    /**
     * mFragments and mTitles are parallel: index i of each comes from items[i], and the adapter
     * reads both by position, so they must stay the same length.
     */
    private val mFragments = Stack<Fragment>()
    private val mTitles: MutableList<String> = ArrayList()
    var items: List<itemsClass> = emptyList()
    /**
     * initView sets this to true once the page config is found, and lazyLoad builds tabs only when
     * it is true.
     */
    var isLoadData = false

    private var pageId = ""
    private var pageTitle = ""


    companion object {
        const val ID = "id"
        const val TITLE = "title"

        /**
         * Stores the page id and title in the arguments so that initView can read them back under
         * the ID and TITLE keys.
         */
        fun onNewInstance(pageid: String, title: String): VideotopInFragment {
            val fragment = VideotopInFragment()
            val bundle = Bundle()
            bundle.putString(ID, pageid)
            bundle.putString(TITLE, title)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The matched page's datas, which stay null until initView runs.
     */
    private var components: DataTv? = null


    override fun lazyLoad() {

        if(pageTitle!=null){
            tv_title.text = pageTitle
        }else{
            tv_title.text = "电视剧"
        }

        // Tabs are built only when initView found the page and it has at least one item; an empty
        // list leaves the pager without an adapter.
        if (components != null) {
            if (isLoadData) {
                if (components!!.items != null) {
                    if (components!!.items.size > 0) {
                        items = components!!.items
                        this.initFragment()
                    }
                }
            }
        }

        // The isRegistered check stops a repeated lazyLoad from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.manager = childFragmentManager


    }

    override fun setContentView(): Int {
        return R.layout.fragment_topin
    }

    override fun injectComponent() {
        DaggerCloudMovieComponent.builder().activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        // The presenter needs this view set after injection, or its callbacks have nowhere to go.
        mPresenter!!.setMView(this)
    }

    override fun initImmersionBar() {
        super.initImmersionBar()
        ImmersionBar.with(this).statusBarDarkFont(false).init()
    }

    override fun initView() {
        // The "" default avoids a null key lookup, but the !! throws if the fragment has no
        // arguments at all, as when it is not built through onNewInstance.
        pageId = arguments?.getString(ID, "")!!
        pageTitle = arguments?.getString(TITLE, "")!!

        var appConfig = Gson().fromJson(
            ACache.get(activity).getAsString("AppConfig"),
            SettingMdule::class.java
        )
        // Ids are compared as strings, so an id of 12 matches a pageId of "12"; first() throws
        // NoSuchElementException when no page matches both type and id.
        val page =
            appConfig.pages.filter { it.type == "video_top_page" && it.id?.toString() == pageId }
                .first()
        isLoadData = true
        components = page.datas
    }


    private fun initFragment() {
        // Both lists are cleared before refilling, so calling this again does not duplicate tabs.
        mAdapter = MyPagerAdapter(childFragmentManager)
        mTitles.clear()
        mFragments.clear();
        for (item in items) {
            mTitles.add(item.getName())
            mFragments.add(
                VideotoplistFragment.onNewInstance(Gson().toJson(item))
            )
        }

        // Setting the limit to the item count keeps every page alive; for example, with 5 items no
        // page is destroyed while swiping.
        viewPager.offscreenPageLimit = items.size
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {}
        })
        viewPager.adapter = mAdapter
        // Starts on the first page, which matches the onPageSelected(0) call on the indicator
        // below.
        viewPager.setCurrentItem(0)
        initMagicIndicator(mTitles)
    }

    private fun initMagicIndicator(list: List<String>) {
        val mCommonNavigator = CommonNavigator(activity)
        // Counts and titles come from the list passed in (mTitles), so the tab count always equals
        // the pager's page count.
        val adapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return list.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = SimplePagerTitleView(context)
                titleView.normalColor = Color.GRAY
                titleView.selectedColor = Color.WHITE
                titleView.text = list[index]
                // 点击标题切换到对应页面
                titleView.setOnClickListener { viewPager.currentItem = index }
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_WRAP_CONTENT makes the underline only as wide as the title text.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                return indicator
            }
        }
        mCommonNavigator.adapter = adapter
        magicIndicator!!.navigator = mCommonNavigator
        magicIndicator!!.onPageSelected(0)
        // bind forwards the pager's scroll and selection events to the indicator, so the line
        // follows swipes as well as clicks.
        ViewPagerHelper.bind(
            magicIndicator,
            viewPager
        )
    }

    // 标题页
    private inner class MyPagerAdapter : FragmentPagerAdapter {
        /**
         * Built with childFragmentManager, so the pages are nested under this fragment.
         */
        constructor(fm: FragmentManager) : super(fm) {}

        override fun getCount(): Int {
            return mFragments.size
        }

        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }

        /**
         * Returns the prebuilt instance; FragmentPagerAdapter asks for an item only when no
         * fragment is already attached for that position.
         */
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }

    }

    /**
     * EventBus delivers this on the posting thread by default, and only events of type "loadData"
     * are acted on.
     */
    @Subscribe
    fun finishLoadEvent(event: FinishLoadEvent) {
        if (event.type == "loadData") {
            initData()
        }
    }

    private fun initData() {

    }

    override fun showLoading() {
        // Opens the shared waiting dialog using this fragment's context.
        WaitingDialog.openPragressDialog(context)
    }

    override fun onError(text: String) {
        super.onError(text)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    override fun getPageByIdResult(result: NullableResult<TVplayBean>) {

    }

}
