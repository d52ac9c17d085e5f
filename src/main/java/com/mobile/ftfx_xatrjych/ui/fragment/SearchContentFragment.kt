/*
 * Pages keyword search results into a MovieSearchAdapter through getVideos and keeps its own
 * paging state: start, lastPage, loading and the request in flight. setKeyWord may be called
 * before the view exists; the keyword is then kept and searched in onViewCreated. search resets
 * the state and starts the first page, loadPage fetches the next page, and the scroll listener
 * calls loadPage when the list cannot scroll any further down.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mobile.base.ext.RxjavaHelper
import com.mobile.base.ext.convert
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.ui.activity.VideoDisplayActivity
import com.mobile.ftfx_xatrjych.ui.activity.jsonBody
import com.mobile.ftfx_xatrjych.ui.adapter.MovieSearchAdapter
import com.wy.ftfx_xatrjych.R
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_search_content.*

/**
 * One tab of search results: the videos matching the keyword, asked from the backend's keyword
 * search ten at a time; the next page loads when the list is scrolled to its end. A result opens
 * VideoDisplayActivity.
 */
class SearchContentFragment : Fragment() {
    companion object {
        fun onNewInstance(type: String): SearchContentFragment =
            SearchContentFragment().apply { arguments = Bundle().apply { putString("type", type) } }
    }

    private var keyWord = ""
    // Offset of the next page; it grows by num with each answer.
    private var start = 0
    private val num = 10
    private var lastPage = false
    // True while a request is out; it stops scroll events from starting a second one.
    private var loading = false
    // Kept so that a new search or a destroyed view can cancel the request in flight.
    private var request: Disposable? = null
    lateinit var mAdapter: MovieSearchAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_search_content, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the type argument to the adapter, or "c" when it is absent.
        mAdapter = MovieSearchAdapter(R.layout.item_search, arguments?.getString("type") ?: "c")
        mAdapter.setOnItemClickListener { _, _, position ->
            val video = mAdapter.data[position]
            startActivity(Intent(requireContext(), VideoDisplayActivity::class.java)
                .putExtra(VideoDisplayActivity.VIDEO_ID, video.id)
                .putExtra(VideoDisplayActivity.VIDEO_TITLE, video.title))
        }
        rvSearchResult.layoutManager = LinearLayoutManager(requireContext())
        rvSearchResult.adapter = mAdapter
        rvSearchResult.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false at the bottom, so reaching the end asks for the
                // next page; loadPage ignores repeat calls while a page is loading.
                if (!recyclerView.canScrollVertically(1)) loadPage()
            }
        })
        // A keyword set before the view existed is searched now.
        if (keyWord.isNotEmpty()) search()
    }

    /** Shows the results of this keyword from its first page; kept until the view exists. */
    fun setKeyWord(keyword: String) {
        keyWord = keyword
        // Before onViewCreated mAdapter is not set yet, so without a view the search waits until
        // then.
        if (view != null) search()
    }

    private fun search() {
        // Cancels a page still loading for the old keyword, so its rows are not added to the new
        // list; a disposed request never calls back, which is why loading is cleared by hand.
        request?.dispose()
        loading = false
        start = 0
        lastPage = false
        mAdapter.setNewData(null)
        loadPage()
    }

    /** Asks for the next page unless one is on its way or the last one has come. */
    private fun loadPage() {
        // An empty keyword never sends a query.
        if (loading || lastPage || keyWord.isEmpty()) return
        loading = true
        request = Repository().getVideos(jsonBody(mapOf("keyword" to keyWord, "start" to start, "num" to num))).convert().compose(RxjavaHelper.applySchedulers())
            .subscribe({ result ->
                val rows = result.data?.rows ?: mutableListOf()
                mAdapter.addData(rows)
                start += num
                // Example: 25 matches give pages at start 0, 10 and 20 with 10, 10 and 5 rows, and
                // the 5 marks the last page. With exactly 20 matches, a third request returns 0
                // rows and ends paging.
                lastPage = rows.size < num
                loading = false
            }, { e ->
                Log.d("SearchContentFragment", e.toString())
                // start is left unchanged, so the next scroll to the end asks for the same page
                // again.
                loading = false
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing drops a late answer meant for the destroyed view; loading is cleared so a
        // recreated view can load again.
        request?.dispose()
        loading = false
    }
}
