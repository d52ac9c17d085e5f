/*
 * Shows one ranking tab. The tab's item arrives as JSON in the arguments and is parsed back with
 * Gson, and its filter data becomes the body of a single request for the first page of videos.
 * onNewInstance creates the fragment with those arguments, which onViewCreated requires. Taps open
 * the video by id.
 */
package com.mobile.ftfx_xatrjych.ui.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.mobile.ftfx_xatrjych.data.bean.itemsClass
import com.mobile.ftfx_xatrjych.http.repository.Repository
import com.mobile.ftfx_xatrjych.ui.adapter.VideoListV1Adapter
import com.wy.ftfx_xatrjych.R
import kotlinx.android.synthetic.main.fragment_videotoplist.*

/** One ranking tab: the videos of its filter through getVideosTopInPic, numbered by rank. */
class VideotoplistFragment : Fragment() {
    lateinit var mAdapter: VideoListV1Adapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_videotoplist, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was created without arguments, for example
        // without going through onNewInstance.
        val item = Gson().fromJson(requireArguments().getString(ITEM), itemsClass::class.java)
        mAdapter = VideoListV1Adapter(R.layout.item_long_video_topin, defaultVideoStyle())
        mAdapter.setOnItemClickListener { _, v, position -> v.context.openVideo(mAdapter.data[position].id) }
        rv_toplist.layoutManager = LinearLayoutManager(context)
        rv_toplist.adapter = mAdapter
        // Start is always 0 and paging always true, while num keeps any value the filter already
        // set and is 10 otherwise.
        val params = filterParams(item.datas)
        params["start"] = 0
        params.putIfAbsent("num", 10)
        params["paging"] = true
        // Only this one request is made; nothing here loads further pages.
        Repository().getVideosTopInPic(jsonBody(params)).load { mAdapter.setList(it?.rows) }
    }

    companion object {
        private const val ITEM = "item"

        /** json: one item (itemsClass) of the ranking page. */
        fun onNewInstance(json: String): Fragment = VideotoplistFragment().apply {
            // The JSON is stored in the arguments under ITEM, so it survives the fragment being
            // recreated.
            arguments = Bundle().apply { putString(ITEM, json) }
        }
    }
}
