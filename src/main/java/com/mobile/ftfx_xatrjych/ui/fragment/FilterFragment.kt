/*
 * Builds one choice row for each category list that findCates returns and pages the matching
 * videos into a MovieSearchAdapter. The shared filters map links the two parts: each choice tap
 * writes or removes one key and calls pager.reload(), and every page request merges filters with
 * start, num and paging. pager is set in onViewCreated before any row exists, because the row
 * click handlers use it.
 */
package com.mobile.ftfx_xatrjych.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.mobile.ftfx_xatrjych.data.bean.VideoBean
import com.mobile.ftfx_xatrjych.data.bean.VideoCateBean
import com.mobile.ftfx_xatrjych.data.bean.VideoListBean
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.ui.activity.Pager
import com.mobile.ftfx_xatrjych.ui.activity.defaultVideoStyle
import com.mobile.ftfx_xatrjych.ui.activity.jsonBody
import com.mobile.ftfx_xatrjych.ui.activity.load
import com.mobile.ftfx_xatrjych.ui.activity.openVideo
import com.mobile.ftfx_xatrjych.ui.adapter.MovieSearchAdapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_filter.*

/**
 * The filter page (filter_page): one row of choices per category of findCates (type, area,
 * language, year, tag, each with "全部"), and the videos matching the chosen ones through
 * getVideos, paged with refresh and load more.
 */
class FilterFragment : Fragment() {
    /** The chosen filters, sent with every page request. */
    val filters = LinkedHashMap<String, Any?>()
    lateinit var pager: Pager<VideoBean, VideoListBean>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_filter, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing title argument gives an empty heading.
        tv_title.text = requireArguments().getString(TITLE, "")
        val adapter = MovieSearchAdapter(R.layout.item_search, "c")
        adapter.setBadge(defaultVideoStyle().badge)
        // Opens the tapped video by its id through the openVideo extension.
        adapter.setOnItemClickListener { _, v, position -> v.context.openVideo(adapter.data[position].id) }
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = adapter
        // Pager gets the refresh layout, the adapter, a way to take rows out of a VideoListBean,
        // and a request built from the start and num it passes. filters + mapOf(...) makes a new
        // map on each call, so the paging keys never end up in filters, and on a clash the paging
        // value wins.
        pager = Pager(smart_refresh_layout, adapter, { it.rows }) { start, num ->
            Repository().getVideos(jsonBody(filters + mapOf("start" to start, "num" to num, "paging" to true)))
        }
        // A null answer adds no rows and leaves only the video list; rows are added top to bottom
        // in this order.
        Repository().findCates(jsonBody(emptyMap())).load { cates ->
            if (cates == null) return@load
            // Types send their id and show their name; the other categories use the same string as
            // both value and label.
            addRow("type", cates.types.map { it.id to it.name })
            addRow("area", cates.areas.map { it to it })
            addRow("lang", cates.langs.map { it to it })
            addRow("year", cates.years.map { it to it })
            addRow("tag", cates.tags.map { it to it })
        }
        // Asks for the first page with no filters straight away, without waiting for the category
        // rows.
        pager.reload()
    }

    /** A row of choices (value to label) for one filter key; the first choice, "全部", clears it. */
    private fun addRow(key: String, choices: List<Pair<String, String>>) {
        // Each row scrolls sideways in its own HorizontalScrollView, and the rows are stacked in
        // ll_cates.
        val row = LinearLayout(context)
        val scroll = HorizontalScrollView(context)
        scroll.addView(row)
        ll_cates.addView(scroll)
        // 全部 carries an empty value and comes first, so it starts red to show that nothing is
        // chosen in this row.
        for ((value, label) in listOf("" to "全部") + choices) {
            val choice = TextView(context)
            choice.text = label
            choice.setPadding(24, 12, 24, 12)
            choice.setTextColor(if (value == "") Color.RED else Color.GRAY)
            choice.setOnClickListener {
                // Only the choices of this row turn grey; other rows keep their choice.
                for (i in 0 until row.childCount) (row.getChildAt(i) as TextView).setTextColor(Color.GRAY)
                choice.setTextColor(Color.RED)
                // Example: tapping 2019 in the year row sets filters["year"] = "2019"; tapping 全部
                // removes "year", so the key is left out of the request instead of being sent
                // empty.
                if (value == "") filters.remove(key) else filters[key] = value
                // Starts again from the first page with the new filters.
                pager.reload()
            }
            row.addView(choice)
        }
    }

    companion object {
        const val ID = "id"
        const val TITLE = "title"

        /**
         * Both values go into the arguments Bundle, which is kept when the fragment is recreated.
         */
        fun onNewInstance(pageId: String, title: String): FilterFragment = FilterFragment().apply {
            arguments = Bundle().apply {
                putString(ID, pageId)
                putString(TITLE, title)
            }
        }
    }
}
