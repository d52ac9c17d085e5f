/*
 * Classes without fields signal by their type alone. The others carry a tab index, a type string,
 * or one star row.
 */
package com.mobile.ftfx_xatrjych.data.events

import com.mobile.ftfx_xatrjych.data.bean.StarListBean

// EventBus payloads
class ChangeFragmentEvent(val index: Int)
class ClickShareEvent
class CollectStarEvent(val row: StarListBean.Row)
class CollectVideoEvent
class FinishLoadEvent(val type: String)
class PaySuccessEvent
class UnCollectStarEvent(val row: StarListBean.Row)
class UnCollectVideoEvent
class UserLoginEvent
