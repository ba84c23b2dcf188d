/*
 * Replays recorded chat messages in step with a playback time. loadChatRecords obtains a JSON
 * array from the file cache or the network, and loadMessagesFromJson parses it into the sorted
 * messageBeans list. refreshMessages(time) then walks that list with the nextBeanIndex cursor. It
 * appends text and image entries up to time, or drops entries later than time when time moves
 * backwards. Because binding, blankBinding and chatMessageAdapter are lateinit, refreshMessages
 * and applyFullScreenStyle can run only after onViewCreated.
 */
package com.braveren.papaedu.activity.study.live

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.braveren.papaedu.activity.user.image.ImagePagerActivity
import com.braveren.papaedu.adapter.ChatMessageMultiAdapter
import com.braveren.papaedu.adapter.ChatRoomMessageEntity
import com.braveren.papaedu.bean.ChatRoomMessageBean
import com.braveren.papaedu.databinding.BlankPageLayoutBinding
import com.braveren.papaedu.databinding.FragmentRecordMessageBinding
import com.braveren.papaedu.network.RetrofitClient
import com.braveren.papaedu.utils.AppLog
import com.braveren.papaedu.utils.FileCache
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import okhttp3.ResponseBody

class RecordMessageFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private lateinit var binding: FragmentRecordMessageBinding
    /**
     * Time of the last refreshMessages call that passed the early return. It starts at 0, so a
     * first call with time 0 does nothing.
     */
    private var lastTimestamp: Long = 0
    private val chatMessages = arrayListOf<ChatRoomMessageEntity>()
    /**
     * Index in messageBeans of the first bean not yet scanned by a forward refresh.
     */
    private var nextBeanIndex = 0

    /**
     * Decides whether refreshMessages scrolls to the newest entry. It stays true until the scroll
     * listener first reports a state change.
     */
    private var isScrollToLast = true

    //历史消息，用于添加
    private val messageBeans = arrayListOf<ChatRoomMessageBean>()
    private lateinit var chatMessageAdapter: ChatMessageMultiAdapter
    private lateinit var blankBinding: BlankPageLayoutBinding

    /**
     * 提取共用的 onNext 处理逻辑
     */
    private fun loadMessagesFromJson(json: String) {
        if (json.isEmpty()) return
        // Only messageBeans is replaced here. chatMessages, nextBeanIndex and lastTimestamp keep
        // their values.
        messageBeans.clear()
        val adapter =
            Moshi.Builder().build().adapter<MutableList<ChatRoomMessageBean>>(
                Types.newParameterizedType(
                    MutableList::class.java,
                    ChatRoomMessageBean::class.java
                )
            )
        // A malformed string makes fromJson throw. A null result leaves messageBeans empty after
        // the clear.
        val beans = adapter.fromJson(json)
        if (beans != null) {
            messageBeans.addAll(beans)
            // Uses the beans' own natural ordering. refreshMessages stops at the first bean later
            // than its time, so this ordering must follow timestamp.
            messageBeans.sort()
        }
    }

    /**
     * 加载历史消息，缓存命中时直接返回不触发网络请求。
     * @param imUrl 历史消息接口 URL
     * @param fromCache 是否优先读取缓存
     */
    fun loadChatRecords(imUrl: String, fromCache: Boolean) {
        // A non-empty cached string is parsed at once and no request is made. An empty or absent
        // cache falls through to the network.
        if (fromCache) {
            val cache = FileCache.getInstance().readCache(imUrl)
            if (!TextUtils.isEmpty(cache)) {
                loadMessagesFromJson(cache)
                return
            }
        }

        // The download runs on the IO scheduler and its result is handled on the main thread, so
        // messageBeans is changed there.
        RetrofitClient.getInstance().api.downloadChatRecord(imUrl)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<ResponseBody> {
                override fun onNext(responseBody: ResponseBody) {
                    if (responseBody != null) {
                        try {
                            // string() reads the entire body into memory.
                            val responseText = responseBody.string()
                            AppLog.error("getCourseInfo", "responseBody: $responseText")
                            if (responseText != null && !TextUtils.isEmpty(responseText)) {
                                // The text is cached under imUrl before parsing, so a later
                                // fromCache call reuses it.
                                FileCache.getInstance().writeCache(responseText, imUrl)
                                loadMessagesFromJson(responseText)
                            }
                        } catch (e: Exception) {
                            // A read or parse failure is only printed. After a parse failure,
                            // messageBeans is left cleared.
                            e.printStackTrace()
                        }
                    }
                }

                override fun onComplete() {
                }

                // A failed request is ignored, leaving messageBeans as it was.
                override fun onError(e: Throwable) {
                }

                override fun onSubscribe(d: Disposable) {
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the keys that newInstance writes.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRecordMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter shows this view while chatMessages is empty.
        blankBinding = BlankPageLayoutBinding.inflate(layoutInflater)
        blankBinding.blankPageTv.text = "暂无聊天记录"
        binding.messageRv.layoutManager = LinearLayoutManager(context)
        // The adapter holds this same list, so refreshMessages edits it in place and then
        // notifies.
        chatMessageAdapter = ChatMessageMultiAdapter(chatMessages)
        chatMessageAdapter.setEmptyView(blankBinding.root)
        binding.messageRv.adapter = chatMessageAdapter

        binding.messageRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                val llm = binding.messageRv.layoutManager as LinearLayoutManager
                val lastPosition = llm.findLastVisibleItemPosition()
                val total = llm.itemCount
                AppLog.error("message_rv", "onScrollStateChanged lastPosition: $lastPosition")
                AppLog.error("message_rv", "onScrollStateChanged total: $total")
                AppLog.error("message_rv", "onScrollStateChanged newState: $newState")
                // This is true only when the list is idle with the last item visible. With 10
                // items, lastPosition 9 and SCROLL_STATE_IDLE, it gives true; any dragging or
                // settling state gives false.
                isScrollToLast = lastPosition == total - 1 && newState == RecyclerView.SCROLL_STATE_IDLE
                AppLog.error("message_rv", "onScrollStateChanged isScrollToLast: $isScrollToLast")
            }
        })

        chatMessageAdapter.setOnItemChildClickListener { adapter, _, position ->
            //查看大图
            if (chatMessages[position].itemType == ChatRoomMessageEntity.ITEM_TYPE_IMAGE) {
                val bean = chatMessages[position].messageBean.body.msg_content.images[1]
                val imageList = mutableListOf(bean.url)
                //启动图片浏览页面
                ImagePagerActivity.start(context, imageList as ArrayList<String>, 0)
            }
        }
        binding.moreMessageTv.setOnClickListener {
            binding.moreMessageTv.visibility = View.GONE
            // Long.MAX_VALUE lets every remaining bean pass the time check. Afterwards
            // lastTimestamp is Long.MAX_VALUE, so the next call with any real time takes the
            // removal branch.
            refreshMessages(Long.MAX_VALUE, true)
        }
    }

    fun applyFullScreenStyle(fullScreen: Boolean) {
        if (fullScreen) {
            chatMessageAdapter.setTextColor(Color.WHITE)
            blankBinding.blankPageIv.visibility = View.GONE
        } else {
            blankBinding.blankPageIv.visibility = View.VISIBLE
            chatMessageAdapter.setTextColor(0)
        }
        // Rebinds every row so that rows already shown are redrawn with the new settings.
        chatMessageAdapter.notifyDataSetChanged()
    }

    /**
     * Locks on the fragment instance. loadMessagesFromJson does not take this lock.
     */
    @Synchronized
    fun refreshMessages(time: Long, updateMoreButton: Boolean) {
        val chatMessageListSize = chatMessages.size
        // Returns when there are no beans or the time is unchanged. It also returns when time
        // moves forward and every bean already has an entry, as with 5 beans and 5 entries. On
        // these returns lastTimestamp is left as it was.
        if (messageBeans.isEmpty() || time == lastTimestamp || (chatMessageListSize == messageBeans.size && time > lastTimestamp)) {
            return
        }
        // Time moved forward, so new entries are appended. The loop resumes at the first bean not
        // yet processed.
        if (time >= lastTimestamp) {
            // Example: with timestamps [10,20,30], cursor 0 and time 25, beans 0 and 1 are added
            // and the loop breaks at 30 with the cursor at 2. A next call at 40 resumes from 2.
            for (i in nextBeanIndex until messageBeans.size) {
                AppLog.error("ChatMessage", "chatMessageList Timestamp: ${messageBeans[i].timestamp}")
                AppLog.error("ChatMessage", "chatMessageList time: $time")
                if (messageBeans[i].timestamp > time) {
                    break
                }
                // The cursor advances before the body and type checks. Beans with a null body or
                // another msg_type are therefore consumed and never revisited.
                nextBeanIndex = i + 1
                val entity = ChatRoomMessageEntity()
                val messageBean = messageBeans[i]
                val bodyBean = messageBean.body ?: continue
                if (bodyBean.msg_type == "TIMTextElem") {
                    entity.setItemType(ChatRoomMessageEntity.ITEM_TYPE_TEXT)
                    entity.messageBean = messageBeans[i]
                    chatMessages.add(entity)
                } else if (bodyBean.msg_type == "TIMImageElem") {
                    entity.setItemType(ChatRoomMessageEntity.ITEM_TYPE_IMAGE)
                    entity.messageBean = messageBeans[i]
                    chatMessages.add(entity)
                }
            }
            AppLog.error("ChatMessage", "chatMessageList: ${chatMessages.size}")
            // Notifies only when at least one entry was added.
            if (chatMessages.size - chatMessageListSize > 0) {
                chatMessageAdapter.notifyDataSetChanged()
            }

            // The "more" button is updated only when the caller asks for it, and shows only while
            // some beans lie past the requested time.
            if (updateMoreButton) {
                // Beans that produced no entry also count as remaining here.
                if (chatMessages.size < messageBeans.size) {
                    binding.moreMessageTv.visibility = View.VISIBLE
                } else {
                    binding.moreMessageTv.visibility = View.GONE
                }
            }
        }
        else {
            //移除消息数组中在这个time时间之后的元素
            val iterator = chatMessages.iterator()
            // Runs when time < lastTimestamp. With entries at [10,20,30] and time 15, the entries
            // at 20 and 30 are removed.
            while (iterator.hasNext()) {
                val entity = iterator.next()
                if (entity.messageBean.timestamp > time) {
                    iterator.remove()
                }
            }
            // Recounts rather than stepping back. For sorted timestamps [10,20,30] and time 15,
            // this gives 1, the index of the first later bean.
            nextBeanIndex = messageBeans.count { it.timestamp <= time }
            // The range starts at the new size and spans the removed count. This treats the
            // removed entries as the list's tail, which holds because entries were appended in
            // timestamp order.
            chatMessageAdapter.notifyItemRangeRemoved(
                chatMessages.size,
                chatMessageListSize - chatMessages.size
            )
        }
        if (isScrollToLast) {
            // The target is clamped to 0 when the list is empty.
            binding.messageRv.smoothScrollToPosition(if (chatMessages.size - 1 >= 0) chatMessages.size - 1 else 0)
        }
        // Set on both the forward and the removal branch.
        lastTimestamp = time
    }

    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            RecordMessageFragment().apply {
                // Writes the keys that onCreate reads back.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
