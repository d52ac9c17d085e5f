/*
 * Runs the search screen, which has recent search history, a two-column grid of hot keywords and a
 * results pager holding one SearchContentFragment. A keyword submitted from either search box is
 * saved to the Hawk-backed history and the layout switches to the content view. The keyword is
 * then handed to that fragment, which shows the results. toggleShowLayout is the one place that
 * switches between the search, content and empty layouts. Hot keywords come from the
 * App.instance.hotData cache, or from the repository, which then fills that cache. The screen also
 * loads a banner ad once its container has been laid out, and on resume it may request another ad
 * after a long enough stop.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewTreeObserver

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager

import cn.hutool.core.util.StrUtil

import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.mobile.base.data.net.NullableResult
import com.mobile.base.data.protocol.BaseResp
import com.mobile.base.ext.onClick
import com.mobile.base.ext.RxjavaHelper
import com.mobile.base.ui.activity.BaseMvpActivity
import com.mobile.ftfx_xatrjych.common.App
import com.mobile.ftfx_xatrjych.data.bean.AdInfoBean
import com.mobile.ftfx_xatrjych.data.bean.BannerBean
import com.mobile.ftfx_xatrjych.data.bean.SettingMdule
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.data.bean.adversModule
import com.mobile.ftfx_xatrjych.data.bean.channelBean
import com.mobile.ftfx_xatrjych.http.repository.OtherObserver
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.injection.component.DaggerCloudMovieComponent
import com.mobile.ftfx_xatrjych.injection.module.VideoModule
import com.mobile.ftfx_xatrjych.m3u8download.ACache
import com.mobile.ftfx_xatrjych.presenter.VideoPresenter
import com.mobile.ftfx_xatrjych.presenter.view.VideoView
import com.mobile.ftfx_xatrjych.ui.adapter.HotKeysAdapter
import com.mobile.ftfx_xatrjych.ui.adapter.SearchHistoryAdapter
import com.mobile.ftfx_xatrjych.ui.fragment.SearchContentFragment
import com.mobile.ftfx_xatrjych.view.SearchEditText
import com.orhanobut.hawk.Hawk
import com.qubian.mob.QbManager
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.activity_search.*

import io.reactivex.disposables.Disposable

import java.util.HashMap

import javax.inject.Inject

/**
 * The VideoView result callbacks are left empty. Hot keywords come straight from the repository
 * and results are shown by the fragment, so the presenter delivers nothing to this screen.
 */
class SearchActivity: BaseMvpActivity<VideoPresenter>(), VideoView {
    companion object {
        // 搜索界面
        const val TYPE_SEARCH = 1
        const val TYPE_CONTENT = 4
        const val TYPE_EMPTY = 3
    }
    /**
     * Rebuilds the history, hot-keyword and search-box setups with new adapters and listeners. The
     * pager and longMovieSearchFragment are not recreated.
     */
    override fun refresh() {
        initHistoryList()
        initKeyWordList()
        initSearchList()
    }

    /**
     * Setup order puts initHistoryList before the others. initSearchList then hides
     * relative_searchv1, so the screen opens in the search layout.
     */
    override fun initView() {
        mContext = this
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        initHistoryList()
        initKeyWordList()
        initSearchList()
        initSearchContent()
        // Deleting the key makes the next searchHistory read fall back to its empty default list.
        ivClearHistory.onClick {
            // 清空搜索历史
            Hawk.delete("KEY_SEARCH_HISTORY")
            mHistoryAdapter.setNewData(null)
            hideSearchHistory()
        }
        // Returning to the search layout also empties etSearch, because
        // toggleShowLayout(TYPE_SEARCH) sets its text to "".
        tv_finish.onClick{
            KeyboardUtils.hideSoftInput(tv_home_search)
            toggleShowLayout(TYPE_SEARCH)
        }
        // llSearch is visible only in the search layout, so cancel closes the screen from there.
        // From the content or empty layout it goes back to the search layout instead.
        tvCancel.onClick {
            if (llSearch.visibility == View.VISIBLE) {
                KeyboardUtils.hideSoftInput(etSearch)
                finish()
            } else {
                toggleShowLayout(TYPE_SEARCH)
            }
        }
        // Only registers a layout listener here; the ad is requested once the container has a
        // measured width.
        loadAdClientKAds()

    }
    /**
     * This one instance, created with the argument "c", is the pager's only page and the only
     * receiver of keywords from searchVideo.
     */
    val longMovieSearchFragment = SearchContentFragment.onNewInstance("c")
    /**
     * mFragments and mTitles must stay the same length. The pager count comes from mFragments,
     * while page titles are read from mTitles at the same position.
     */
    private val mFragments: java.util.Stack<Fragment> = java.util.Stack<Fragment>()
    private val mTitles: MutableList<String> = mutableListOf("长片")
    private fun initSearchContent() {
        mAdapter = MyPagerAdapter(supportFragmentManager)

        // Clearing first keeps a repeated call from adding the same fragment twice.
        mFragments.clear()
        mFragments.add(longMovieSearchFragment)

        // With one title this is 1, so every page stays attached.
        viewPager.offscreenPageLimit = mTitles.size
        viewPager.adapter = mAdapter
        viewPager.currentItem = 0
        tablayout.setViewPager(viewPager, mTitles.toTypedArray())
    }

    private fun initKeyWordList() {
        val config = ACache.get(this).getAsString("AppConfig")
        val data = Gson().fromJson(
            config,
            SettingMdule::class.java
        )
        mHotKeyAdapter = HotKeysAdapter(R.layout.item_keyword_layout)
        rvHotSearch.layoutManager = GridLayoutManager(this, 2)
        rvHotSearch.adapter = mHotKeyAdapter
        // A non-empty cached list skips the network. After one successful fetch, later openings of
        // this screen reuse App.instance.hotData.
        if (!App.instance.hotData.isEmpty()) {
            mHotKeyAdapter.setNewData(App.instance.hotData.toMutableList())
        }else{
            repository.hotData.compose(RxjavaHelper.applySchedulers()).subscribe(object :
                OtherObserver<BaseResp<List<SettingMdule.HotsBean>>>() {
                override fun onSubscribe(d: Disposable) {}

                override fun onSuccess(t: BaseResp<List<SettingMdule.HotsBean>>?) {
                    // A null response or result leaves the grid empty and the cache unset, so the
                    // next setup fetches again.
                    t?.result?.let {
                        mHotKeyAdapter.setNewData(t.result.toMutableList())
                        App.instance.hotData = t.result
                    }
                }

                override fun onError(t: String?) {
                    Log.d("getBannerData", t.toString());
                }

                override fun onFinish() {}
            })

        }
        mHotKeyAdapter.setOnItemClickListener { adapter, view, position ->
            var intent = Intent(this@SearchActivity, VideoDisplayActivity::class.java)

            // The item at this position is a HotsBean. Its vid and title are passed
            // on to VideoDisplayActivity.
            intent.putExtra(VideoDisplayActivity.VIDEO_ID, mHotKeyAdapter.data[position].vid);
            intent.putExtra(VideoDisplayActivity.VIDEO_TITLE, mHotKeyAdapter.data[position].title);
            // Opens the chosen video with request code 200.
            startActivityForResult(intent,200)
        }
    }

    /**
     * Both search boxes follow the same path: check for an empty keyword, save it to history,
     * switch to the content layout, search, then reload the history list.
     */
    private fun initSearchList() {
        relative_searchv1.visibility = View.GONE
        etSearch.setOnSearchClickListener(object : SearchEditText.OnSearchClickListener {
            override fun onSearchClick(view: View?, keyword: String) {
                if (TextUtils.isEmpty(keyword)) {
                    // 提示搜索内容
                    ToastUtils.showShort("请输入搜索内容")
                    return
                }
                // 添加历史搜索记录
                putSearchHistory(keyword)
                // 切换布局
                toggleShowLayout(TYPE_CONTENT)
                // 搜索影片
                searchVideo(keyword)
                // The history is read again after putSearchHistory, so the new keyword shows
                // first. The getter also shows the history header.
                mHistoryAdapter.setNewData(searchHistory)
            }

            override fun onClearClick(view: View?) {
                toggleShowLayout(TYPE_SEARCH)
            }
        })
        tv_home_search.setOnSearchClickListener(object : SearchEditText.OnSearchClickListener {
            override fun onSearchClick(view: View?, keyword: String) {
                if (TextUtils.isEmpty(keyword)) {
                    // 提示搜索内容
                    ToastUtils.showShort("请输入搜索内容")
                    return
                }
                // 添加历史搜索记录
                putSearchHistory(keyword)
                // 切换布局
                toggleShowLayout(TYPE_CONTENT)
                // 搜索影片
                searchVideo(keyword)
                // Keeps etSearch in step with the header box, so both hold the submitted keyword.
                etSearch.setText(keyword)
                mHistoryAdapter.setNewData(searchHistory)
            }

            override fun onClearClick(view: View?) {
                toggleShowLayout(TYPE_SEARCH)
            }
        })
    }

    // 搜索视频
    private fun searchVideo(keyword : String) {
        // Passes the keyword to the results fragment, then mirrors it into tv_home_search. Any
        // exception is dropped, so a failed call leaves the screen as it is.
        try {
            if (longMovieSearchFragment != null) {
                longMovieSearchFragment.setKeyWord(keyword)
            }
            tv_home_search.setText(keyword)
        } catch (ignored: java.lang.Exception) {
        }
    }

    /**
     * 初始化搜索历史
     */
    private fun initHistoryList() {
        tv_finish.setOnClickListener(object  : View.OnClickListener{
            override fun onClick(v: View?) {
               toggleShowLayout(TYPE_SEARCH)

            }

        })
        // A new adapter is created on every call, so each refresh replaces the previous one and
        // its click listener.
        mHistoryAdapter = SearchHistoryAdapter(R.layout.item_search_history)
        rvSearchHistory.adapter = mHistoryAdapter
        mHistoryAdapter.setNewData(searchHistory)

        // 点击已搜索内容
        mHistoryAdapter.setOnItemClickListener { adapter, view, position ->
            try {
                // 切换内容布局
                toggleShowLayout(TYPE_CONTENT)
                // An out-of-range position is swallowed by the catch below, and the click then
                // does nothing further.
                val searchText = mHistoryAdapter.data[position]
                etSearch.setText(searchText)
                // Puts the cursor after the last character of the restored keyword.
                etSearch.setSelection(searchText.length)
                // 搜索影片
                searchVideo(searchText)
            } catch (ignored: java.lang.Exception) {
            }

        }
    }


    /**
     * 添加历史搜索记录
     *
     * @param history 搜索历史
     */
    private fun putSearchHistory(history: String) {
        // Because the getter trims to 4 entries, each save keeps the new keyword plus the previous
        // 4, so at most 5 are stored. A keyword already in the list moves to the front.
        val temp: MutableList<String> = searchHistory
        // Example: stored [a,b,c,d,e] reads as [a,b,c,d]. Searching "c" gives [a,b,d] after the
        // remove, then [c,a,b,d], which is stored. Searching "x" instead stores [x,a,b,c,d].
        temp.remove(history)
        temp.add(0, history)
        Hawk.put("KEY_SEARCH_HISTORY", temp)
    }

    lateinit var mContext:Context

    /**
     * 获取搜索历史
     */
    private val searchHistory: MutableList<String>
        get() {
            // When the key is absent, as after clearing, the new empty ArrayList is returned.
            var temp: MutableList<String> = Hawk.get(
                "KEY_SEARCH_HISTORY",
                ArrayList()
            )
            // Every read of this property also sets the history header and list visibility.
            // Callers such as putSearchHistory update the UI as a side effect.
            if (temp.size == 0) {
                // 隐藏历史搜索记录标题
                hideSearchHistory()
            } else {
                // 显示历史搜索记录标题
                showSearchHistory()
            }
            if (temp.size > 4) {
                // subList(0, 4) keeps indices 0 to 3, so callers see at most 4 keywords, newest
                // first.
                temp = temp.subList(0, 4)
            }
            return temp
        }

    /**
     * 隐藏历史记录标题
     */
    fun hideSearchHistory() {
        rvSearchHistory.visibility = View.GONE
        ll_search_parent.visibility = View.GONE
    }

    /**
     * 显示历史记录标题
     */
    fun showSearchHistory() {
        rvSearchHistory.visibility = View.VISIBLE
        ll_search_parent.visibility = View.VISIBLE
    }

    private lateinit var mAdapter: MyPagerAdapter
    lateinit var mHotKeyAdapter : HotKeysAdapter
    lateinit var mHistoryAdapter : SearchHistoryAdapter

    /**
     * 切换布局
     *
     * @param type TYPE_SEARCH 搜索界面,TYPE_CONTENT 搜索内容,TYPE_EMPTY 空界面
     */
    private fun toggleShowLayout(type : Int) {
        // TYPE_SEARCH resets etSearch and shows the search header and panels. TYPE_CONTENT hides
        // them and shows the results header and llContent. TYPE_EMPTY only hides llSearch and
        // llContent and leaves both headers as they were.
        when (type) {
            TYPE_SEARCH -> {
                // 搜索界面
                etSearch.setText("")
                llSearch.visibility = View.VISIBLE
                relative_search.visibility = View.VISIBLE
                relative_searchv1.visibility = View.GONE
                liner_search.visibility = View.VISIBLE
                llContent.visibility = View.GONE
            }
            TYPE_EMPTY -> {
                // 空界面
                etSearch.clearFocus()
                llSearch.visibility = View.GONE
                llContent.visibility = View.GONE
            }
            TYPE_CONTENT -> {
                // 搜索内容
                etSearch.clearFocus()
                llSearch.visibility = View.GONE
                llContent.visibility = View.VISIBLE
                relative_search.visibility = View.GONE
                liner_search.visibility = View.GONE
                relative_searchv1.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Reads the outer mFragments and mTitles directly, so both must be filled before the adapter
     * is attached to viewPager.
     */
    private inner class MyPagerAdapter constructor(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mFragments.size
        }
        override fun getItem(position: Int): Fragment {
            return mFragments[position]
        }
        override fun getPageTitle(position: Int): CharSequence {
            return mTitles[position]
        }
    }
    override fun initLayout(): Int = R.layout.activity_search
    @Inject
    lateinit var repository: Repository
    /**
     * Builds the component and injects this activity, which fills repository, then gives the
     * presenter this view.
     */
    protected override fun injectComponent() {
        DaggerCloudMovieComponent.builder()
            .activityComponent(mActivityComponent)
            .videoModule(VideoModule())
            .build().inject(this)
        mPresenter.setMView(this)
    }

    override fun initSetting() {
    }

    override fun initData() {}

    /**
     * Present only to satisfy VideoView; this screen does nothing with these results.
     */
    override fun onGetVideosResult(result: NullableResult<VideoListBean>) {}



    override fun onGetAdsResult(result: NullableResult<List<AdInfoBean>>) {}

    override fun onGetVideosResult2(result: NullableResult<VideoListBean>) {}

    override fun onGetBannersResult(result: NullableResult<BannerBean>) {}
    override fun onResume() {
        super.onResume()
        // Example: onStop at time T and onResume at T+16000 ms gives 16000, which is over 15000.
        // If the QPSP id is non-blank, the foreground flag is set before the ad request with that
        // id.
        if (isCurrentRunningForeground() == false) {
            if (System.currentTimeMillis() - splashTime > 15000) { // 超过15秒 展示cp广告
                if (StrUtil.isNotBlank(App.ads?.get("QPSP"))) {
                    setCurrentRunningForeground(true)
                    App.instance.requestCpAd(if (StrUtil.isNotBlank(App.ads?.get("QPSP"))) App.ads?.get("QPSP") else "",this)
                }
            }
        }
    }

    /**
     * Starts at 0 and is set only in onStop. The 15-second check measures the time since the last
     * stop.
     */
    private var splashTime: Long = 0
    override fun onStop() {
        super.onStop()
        splashTime = System.currentTimeMillis()
    }

    private var isLoadSize = 0
    val hashLoadsMap = HashMap<String, channelBean>()
    val hashLoadsBannerMap = HashMap<String, adversModule>()

    /**
     * 布局完成后按容器宽度加载横幅广告
     */
    private fun  loadAdClientKAds()  {
        // The width is read inside onGlobalLayout because it is only known after layout. Removing
        // the listener at once keeps later layout passes from loading the ad again.
        express_container.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val width = express_container.width
                Log.i("width", width.toString())
                express_container.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (StrUtil.isNotBlank(App.ads?.get("BANNER_2"))) {
                    // The height is half the width in integer math; for example, a width of 1080
                    // gives 540, and a width of 0 gives 0.
                    val height = width * 8 / 16
                    App.instance.loadTempAd(
                        if (App.ads != null) App.ads!!["BANNER_2"] else null,
                        width,
                        height,
                        express_container,
                        this@SearchActivity,
                        express_container.layoutParams
                    )
                }
            }


        })


    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after super.onDestroy() and releases the feed ads through QbManager when the screen
        // is destroyed.
        QbManager.destroyFeedAll()
    }
}
