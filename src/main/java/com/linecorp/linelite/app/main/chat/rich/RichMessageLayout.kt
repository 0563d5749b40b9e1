/*
 * Builds an Android view for a rich chat message from markup JSON found in the message's metadata.
 * setMetaData parses the canvas, scenes, actions and images sections into local maps. It then
 * picks a supported image width from the canvas width and derives a scale factor when the screen
 * is narrower than that width. From those maps it creates image views, click listeners and one
 * RelativeLayout per scene, adds either a video layout or a bitmap download to each scene, and
 * finally shows the initial scene. onAttachedToWindow reruns setMetaData once dto is set, and
 * onDetachedFromWindow tears everything down and clears the guard flag so the next attach rebuilds
 * from dto.
 */
package com.linecorp.linelite.app.main.chat.rich

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.chat.api.ChatHistory
import app.chat.api.getScreenMinSize
import app.chat.rich.ui.BitmapImageSetCallback
import app.chat.rich.ui.ImageRect
import app.chat.rich.ui.RichContentClickListener
import app.chat.rich.ui.RichContentLongClickListener
import app.chat.media.ChatImageCache
import app.chat.media.FileManager
import app.chat.media.VideoFileManager
import app.viewmodel.ViewModelRegistry
import app.viewmodel.task.BitmapLoadTask
import app.viewmodel.task.ContactSubjects
import app.ui.bitmap.UiUtil
import app.main.menu.ImageLoadCallback
import app.main.menu.OpenLinkClickListener
import app.main.menu.VideoCompletionListener
import com.linecorp.linelite.R
import com.linecorp.linelite.app.main.chat.getMetaDataMap
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action.ActionParams
import com.linecorp.linelite.app.main.chat.rich.RichContentMessage.Action.ActionType
import com.linecorp.linelite.ui.android.releaseDrawable
import com.linecorp.linelite.ui.android.widget.PlayButtonClickListener as RichVideoClickListener
import com.linecorp.linelite.ui.android.widget.RichVideoLayout
import com.linecorp.linelite.ui.android.widget.VideoPreparedListener as RichVideoPreparedListener
import org.json.JSONException
import org.json.JSONObject
import org.json.JSONTokener
/**
 * Takes an AttributeSet, so it can be inflated from XML; nothing is built until setMetaData runs,
 * either directly or from onAttachedToWindow once dto has been assigned.
 */
class RichMessageLayout(context: Context, attr: AttributeSet?) : RelativeLayout(context, attr) {
    /**
     * Assigned by setMetaData; onAttachedToWindow checks isInitialized first, because reading an
     * unassigned lateinit property throws.
     */
    lateinit var dto: ChatHistory

    /**
     * Taken from the DOWNLOAD_URL metadata entry; when it is null, setMetaData stops after adding
     * the spinner, and otherwise it is the base of each scene image request.
     */
    private var downloadUrl: String? = null

    /**
     * targetWidth is always one of 240, 300, 460, 700 or 1040 after setMetaData; targetHeight
     * keeps the canvas aspect ratio at that width.
     */
    private var targetWidth = 0
    private var targetHeight = 0

    /**
     * Set to true before any parsing, so a JSONException part way through still blocks later calls
     * until onDetachedFromWindow resets it.
     */
    private var metaDataSet = false

    /**
     * Keyed by the names in the images section; scene areas look their views up here by area name,
     * and LinkedHashMap keeps insertion order.
     */
    val imageViews: MutableMap<String, ImageView> = LinkedHashMap()
    /**
     * Keyed by action name; touch areas fetch their listener here by listener.action, so an action
     * name with no entry passes null to setOnClickListener.
     */
    private val actionListeners: MutableMap<String, OnClickListener> = LinkedHashMap()
    /**
     * One layout per scene name; only the one named by the canvas initialScene is added to this
     * view.
     */
    val sceneLayouts: MutableMap<String, RelativeLayout> = LinkedHashMap()

    /**
     * Stays 1.0 unless the screen's smaller side is narrower than targetWidth; every canvas
     * coordinate and size goes through scaleToPx.
     */
    private var scale = 1.0f
    /**
     * Multiplies a canvas unit by scale; with scale 0.5, an input of 460 gives 230.0.
     */
    fun scaleToPx(x: Int): Float {
        return x * scale
    }

    /**
     * Its recommendSubject receives the bitmap load task for every scene that has no video.
     */
    private val downloader = ViewModelRegistry.instance.getViewModel(ContactSubjects::class.java)

    /**
     * Added first in setMetaData, so the scene layout added last is drawn on top of it.
     */
    val loadingProgress = ProgressBar(context).apply {
        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
        isIndeterminate = true
    }

    /**
     * One instance is shared by every touch area and every video layout in all scenes.
     */
    private val longClickListener: OnLongClickListener = RichContentLongClickListener(this)

    /**
     * Rebuilds the view after a detach has cleared it; before dto is ever assigned there is
     * nothing to build.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (this::dto.isInitialized) {
            setMetaData(dto)
        }
    }

    /**
     * Undoes setMetaData: removes child views, releases image drawables, empties every scene
     * layout and clears all three maps before resetting the guard flag.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        removeAllViews()
        for ((_, imageView) in imageViews) {
            imageView.releaseDrawable()
        }
        for ((_, layout) in sceneLayouts) {
            layout.removeAllViews()
        }
        imageViews.clear()
        actionListeners.clear()
        sceneLayouts.clear()

        // Lets the next onAttachedToWindow pass the guard and rebuild from the stored dto.
        metaDataSet = false
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Returns at once if already built. Throws JSONException for malformed markup, for failed
     * range checks, and for any required key that is missing.
     */
    fun setMetaData(dto: ChatHistory) {
        if (metaDataSet) {
            return
        }

        metaDataSet = true
        this.dto = dto

        val metaData = getMetaDataMap(dto)
        // The spinner goes in before the URL and markup checks, so a message lacking either one
        // shows only the spinner.
        addView(loadingProgress)

        downloadUrl = metaData["DOWNLOAD_URL"]

        if (downloadUrl == null) {
            return
        }

        val markUpJson = metaData["MARKUP_JSON"] ?: return

        // Parses the whole markup; a syntax error throws here before any view is created.
        val content = JSONObject(JSONTokener(markUpJson))
        val scenes = HashMap<String, RichContentMessage.Scene>()
        val actions = HashMap<String, RichContentMessage.Action>()
        val images = HashMap<String, ImageRect>()

        // The canvas needs a positive width and height and a non-empty initialScene; getInt and
        // get throw when a key is absent.
        val canvasObject = content.getJSONObject("canvas")

        val initWidth = canvasObject.getInt("width")
        if (initWidth <= 0) {
            throw JSONException("illegal width param. width=$initWidth")
        }

        val initHeight = canvasObject.getInt("height")
        if (initHeight <= 0) {
            throw JSONException("illegal height param. height=$initHeight")
        }

        // Read with get and toString, so a non-string value is accepted and used as the scene
        // name.
        val initialScene: String = canvasObject.get("initialScene").toString()
        if (TextUtils.isEmpty(initialScene)) {
            throw JSONException("initialSchene is empty")
        }

        // Each key of the scenes object becomes one Scene holding its drawn areas, its listeners
        // and an optional video root.
        val scenesObject = content.getJSONObject("scenes")
        val scenesArray = scenesObject.names()
        val scenesArraySize = scenesArray.length()
        for (index in 0 until scenesArraySize) {
            val scene = scenesArray.getString(index)
            val sceneObject = scenesObject.getJSONObject(scene)

            val sceneBuilder = RichContentMessage.Scene(scene)

            // Only draws entries that have an image key become areas; any other entry is skipped
            // without error.
            if (sceneObject.has("draws")) {
                val orgScene = sceneObject.getJSONArray("draws")
                val orgSceneSize = orgScene.length()
                for (j in 0 until orgSceneSize) {
                    val tempArea = orgScene.getJSONObject(j)
                    // Each image area needs x and y of zero or more and w and h above zero; for
                    // example, w 0 throws while x 0 passes.
                    val area = when {
                        tempArea.has("image") -> {

                            val image = tempArea.get("image").toString()
                            image
                                    ?: throw JSONException("image is null")

                            val x = tempArea.getInt("x")
                            if (x < 0) {
                                throw JSONException("x is less than zero.")
                            }
                            val y = tempArea.getInt("y")
                            if (y < 0) {
                                throw JSONException("y is less than zero.")
                            }
                            val w = tempArea.getInt("w")
                            if (w <= 0) {
                                throw JSONException("w is less than or equal to zero.")
                            }
                            val h = tempArea.getInt("h")
                            if (h <= 0) {
                                throw JSONException("h is less than or equal to zero.")
                            }
                            RichContentMessage.Scene.Area(image, x, y, w, h)
                        }
                        else -> {
                            null
                        }
                    }
                    if (area != null) {
                        sceneBuilder.areas.add(area)
                    }
                }
            }

            // An unknown listener type throws. TOUCH needs at least four params, because the scene
            // builder later reads indices 0 to 3 as x, y, w and h.
            if (sceneObject.has("listeners")) {
                val orgListeners = sceneObject.getJSONArray("listeners")
                val orgListenerSize = orgListeners.length()
                for (k in 0 until orgListenerSize) {
                    val orgListener = orgListeners.getJSONObject(k)

                    val type = orgListener.get("type").toString()
                    val eventType = RichContentMessage.Scene.Listener.EventType.parse(type)
                            ?: throw JSONException("illegal type param. type=$type")

                    val paramArray = orgListener.getJSONArray("params")
                    val size = paramArray.length()
                    if (eventType == RichContentMessage.Scene.Listener.EventType.TOUCH && size < 4) {
                        throw JSONException("illegal params. size=$size")
                    }
                    // Each param is read as a long and truncated to Int.
                    val coord = IntArray(size)
                    for (l in 0 until size) {
                        paramArray.get(l)
                        coord[l] = paramArray.getLong(l).toInt()
                    }

                    // Only emptiness is checked here; whether a matching action exists is only
                    // looked up when the touch area is built.
                    val action = orgListener.get("action").toString()
                    if (TextUtils.isEmpty(action)) {
                        throw JSONException("action is empty")
                    }

                    val listener = RichContentMessage.Scene.Listener(eventType, coord, action)
                    sceneBuilder.listeners.add(listener)
                }
            }

            // The video section needs previewUri, videoUri, x, y, w and h; the button is optional,
            // and its label, linkUri and icon are all set or all null.
            if (sceneObject.has("video")) {
                val originElement = sceneObject.getJSONObject("video")
                val previewUri = originElement.get("previewUri").toString()
                val label: String?
                val linkUri: String?
                val icon: String?

                if (originElement.has("button")) {
                    val button = originElement.getJSONObject("button")
                    label = button.get("label").toString()
                    linkUri = button.get("linkUri").toString()
                    icon = button.get("icon").toString()
                } else {
                    label = null
                    linkUri = null
                    icon = null
                }

                val data = originElement.get("videoUri").toString()

                val x = originElement.getInt("x")
                val y = originElement.getInt("y")
                val w = originElement.getInt("w")
                val h = originElement.getInt("h")

                // The Rect is built from position plus size, so x 10 and w 100 give left 10 and
                // right 110; a scene holds at most one video root.
                sceneBuilder.root = RichContentMessage.Scene.Element(previewUri, label, linkUri, data, Rect(x, y, x + w, y + h), icon)
            }
            scenes[scene] = sceneBuilder
        }

        // Each named action whose type ActionType.parse rejects is dropped without error rather
        // than throwing.
        if (content.has("actions")) {
            val orgActions = content.getJSONObject("actions")
            if (orgActions.length() != 0) {
                val orgActionNameList = orgActions.names()
                val orgActionNameListSize = orgActionNameList.length()

                for (o in 0 until orgActionNameListSize) {
                    var paramMap: MutableMap<ActionParams.ParamKey, String>
                    val action = orgActionNameList.getString(o)
                    val orgAction = orgActions.getJSONObject(action)
                    val type = orgAction.get("type").toString()
                    val actionType = ActionType.parse(type)

                    // The accepted keys depend on the type: OPEN_WINDOW and OPEN_EXTERNAL_WINDOW
                    // take web and send-message keys, SEND_MESSAGE takes send-message keys,
                    // OPEN_APP takes app keys, CHANGE_SCENE_TRANSITION takes transition keys, and
                    // any other type keeps an empty map.
                    val actionEntry = if (actionType == null) {
                        null
                    } else {
                        val orgActionParams = orgAction.getJSONObject("params")
                        val orgActionParamsSize = orgActionParams.length()
                        paramMap = HashMap<ActionParams.ParamKey, String>()
                        // With an empty params object the loop body never runs, so the map stays
                        // empty; keys are matched by their toString names, and absent keys are
                        // skipped.
                        for (p in 0 until orgActionParamsSize) {
                            when (actionType) {
                                ActionType.OPEN_WINDOW, ActionType.OPEN_EXTERNAL_WINDOW -> {
                                    for (key in ActionParams.ActionWebParams.values()) {
                                        if (orgActionParams.has(key.toString())) {
                                            paramMap[key] = orgActionParams.getString(key.toString())
                                        }
                                    }
                                    for (key in ActionParams.ActionSendMessageParams.values()) {
                                        if (orgActionParams.has(key.toString())) {
                                            paramMap[key] = orgActionParams.getString(key.toString())
                                        }
                                    }
                                }
                                ActionType.SEND_MESSAGE -> {
                                    for (key in ActionParams.ActionSendMessageParams.values()) {
                                        if (orgActionParams.has(key.toString())) {
                                            paramMap[key] = orgActionParams.getString(key.toString())
                                        }
                                    }
                                }
                                ActionType.OPEN_APP -> {
                                    for (key in ActionParams.ActionAppParams.values()) {
                                        if (orgActionParams.has(key.toString())) {
                                            paramMap[key] = orgActionParams.getString(key.toString())
                                        }
                                    }
                                }
                                ActionType.CHANGE_SCENE_TRANSITION -> {
                                    for (key in ActionParams.ActionTransitionParams.values()) {
                                        if (orgActionParams.has(key.toString())) {
                                            paramMap[key] = orgActionParams.getString(key.toString())
                                        }
                                    }
                                }
                                else -> {
                                }
                            }
                        }
                        val actionParams = ActionParams(paramMap)
                        RichContentMessage.Action(action, actionType, actionParams)
                    }

                    if (actionEntry != null) {
                        actions[action] = actionEntry
                    }
                }
            }
        }

        // Each named image rectangle passes the same x, y, w and h range checks as scene areas;
        // the null check on names covers an empty images object.
        if (content.has("images")) {
            val orgImages = content.getJSONObject("images")
            val keySet = orgImages.names()
            if (keySet != null) {
                val num = keySet.length()
                for (key in 0 until num) {
                    val keyName = keySet.getString(key)
                    val imageObject = orgImages.getJSONObject(keyName)

                    val x = imageObject.getInt("x")
                    if (x < 0) {
                        throw JSONException("x is less than zero.")
                    }
                    val y = imageObject.getInt("y")
                    if (y < 0) {
                        throw JSONException("y is less than zero.")
                    }
                    val w = imageObject.getInt("w")
                    if (w <= 0) {
                        throw JSONException("w is less than or equal to zero.")
                    }
                    val h = imageObject.getInt("h")
                    if (h <= 0) {
                        throw JSONException("h is less than or equal to zero.")
                    }
                    images.put(keyName, ImageRect(keyName, x, y, w, h))
                }
            }
        }

        // The usable width in px: the smaller screen side less 6.68 dp.
        val targetMinSize = (getScreenMinSize() - UiUtil.dipToPxWithContext(context, 6.68f)).toFloat()
        // snap the canvas width to one of the supported image widths
        when {
            // Rounds the canvas width up to the next supported width: 520 gives 700, exactly 700
            // stays 700, and any width of 240 or less, such as 100, gives 240.
            initWidth > 700 -> {
                this.targetWidth = 1040
            }
            initWidth > 460 -> {
                this.targetWidth = 700
            }
            initWidth > 300 -> {
                this.targetWidth = 460
            }
            initWidth > 240 -> {
                this.targetWidth = 300
            }
            else -> {
                this.targetWidth = 240
            }
        }
        // Scales height by the same ratio; a 520 by 390 canvas becomes 700 wide and 390 × 700/520
        // ≈ 525 high.
        this.targetHeight = (initHeight * (this.targetWidth / initWidth.toFloat())).toInt()

        // shrink everything when the screen is narrower than the chosen width
        if (targetMinSize < this.targetWidth) {
            // For example, a 540 px usable width with targetWidth 700 gives a scale of about
            // 0.771; on a wider screen scale is left unchanged.
            scale = targetMinSize / this.targetWidth
        }

        // Each image view is sized and placed from its bounds in canvas units; for example, bounds
        // left 40 and right 240 at scale 0.5 give a width of 100 and x 20.
        for (entry in images.entries) {
            this@RichMessageLayout.imageViews.put(entry.key, ImageView(context).apply {
                layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                    this.width = scaleToPx(entry.value.bounds.right - entry.value.bounds.left).toInt()
                    this.height = scaleToPx(entry.value.bounds.bottom - entry.value.bounds.top).toInt()
                }

                x = scaleToPx(entry.value.bounds.left)
                y = scaleToPx(entry.value.bounds.top)
                right = scaleToPx(entry.value.bounds.right).toInt()
                bottom = scaleToPx(entry.value.bounds.bottom).toInt()
            })
        }

        // Each action gets one click listener built from this layout and its map entry.
        for (entry in actions.entries) {
            this@RichMessageLayout.actionListeners.put(entry.key, RichContentClickListener(this, entry))
        }

        // Each scene layout stacks its image views in area order, then its touch areas, then the
        // video layout if there is one, so later children draw on top.
        for (entry in scenes.entries) {
            this@RichMessageLayout.sceneLayouts.put(entry.key, RelativeLayout(context).apply {
                entry.value.areas.forEach {
                    // Views are taken from imageViews by area name, so area names must match keys
                    // of the images section.
                    addView(this@RichMessageLayout.imageViews[it.name])
                }

                // touch listeners become clickable areas; coordinates are x, y, w, h
                for (listener in entry.value.listeners) {
                    if (listener.type != RichContentMessage.Scene.Listener.EventType.TOUCH) {
                        continue
                    }
                    // Coordinates [10, 20, 100, 50] at scale 0.5 give a 50 by 25 area with left
                    // margin 5 and top margin 10.
                    val child = RelativeLayout(context).apply {
                        layoutParams = RelativeLayout.LayoutParams(
                                this@RichMessageLayout.scaleToPx(listener.coordinates[2]).toInt(),
                                this@RichMessageLayout.scaleToPx(listener.coordinates [3]).toInt()).apply {
                            leftMargin = this@RichMessageLayout.scaleToPx(listener.coordinates[0]).toInt()
                            topMargin = this@RichMessageLayout.scaleToPx(listener.coordinates [1]).toInt()
                        }

                        setOnClickListener(this@RichMessageLayout.actionListeners[listener.action])

                        // A long click is handled on every touch area, including those with no
                        // click action.
                        setOnLongClickListener(this@RichMessageLayout.longClickListener)
                    }
                    addView(child)
                }

                // Only scenes with a video root take this branch; the thumbnail and video cache
                // paths are both keyed by the chat id and message id of dto.
                entry.value.root?.let {
                    val linkPath = ChatImageCache.instance
                            .getEntry(dto.chatId).getThumbPath(dto.id)
                    val videoCachePath = VideoFileManager.instance
                            .getPath(dto.chatId, dto.id)
                    val layout = View.inflate(context, R.layout.layout_rich_video, null) as RichVideoLayout
                    layout.setAttribute(it, linkPath, videoCachePath, this@RichMessageLayout.scale)
                    layout.layoutParams = RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                        // The layout size is the video bounds multiplied by the layout's
                        // aspectRatio, and the preview load below reuses these same dimensions.
                        width = (layout.videoInfo.bounds.width() * layout.aspectRatio).toInt()
                        height = (layout.videoInfo.bounds.height() * layout.aspectRatio).toInt()
                    }
                    layout.setOnClickListener(RichVideoClickListener(layout))
                    layout.videoView.setOnCompletionListener(VideoCompletionListener(layout))
                    layout.videoView.setOnPreparedListener(RichVideoPreparedListener(layout))
                    // The video layout's own spinner is shown before the preview load is
                    // submitted; one callback object is passed for both result arguments.
                    UiUtil.showAll(layout.loadingProgress)
                    val resultListener = ImageLoadCallback(layout)
                    layout.richContentService.friendSubject.submit(BitmapLoadTask(layout.previewCachePath, layout.layoutParams.width, layout.layoutParams.height, layout.videoInfo.previewUri, resultListener, resultListener))
                    // The link button is added only when both data and type are non-null; it shows
                    // the label at the top right with 10 dp margins.
                    layout.videoInfo.data?.let { _ ->
                        layout.videoInfo.type?.let { _ ->
                            val button  = TextView(layout.context).apply {
                                text = layout.videoInfo.label
                                // From Lollipop and Marshmallow, the two-argument resource getters
                                // are used with a null theme; older versions fall back to the
                                // one-argument forms.
                                background = if (UiUtil.isSdkAtLeastLollipop()) {
                                    context.resources.getDrawable(R.drawable.chatroom_btn_rich_video, null)
                                } else {
                                    context.resources.getDrawable(R.drawable.chatroom_btn_rich_video)
                                }

                                if (UiUtil.isSdkAtLeastMarshmallow()) {
                                    setTextColor(resources.getColorStateList(R.color.chatroom_btn_rich_video_text, null))
                                } else {
                                    setTextColor(resources.getColorStateList(R.color.chatroom_btn_rich_video_text))
                                }

                                textSize = 13.0f
                                setTypeface(typeface, Typeface.BOLD)

                                val margin = UiUtil.dipToPxWithContextInt(context, 10)
                                layoutParams = RelativeLayout.LayoutParams(
                                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    addRule(RelativeLayout.ALIGN_PARENT_TOP)
                                    addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
                                    topMargin = margin
                                    rightMargin = margin
                                }
                                setPadding(margin, 0, margin, 0)
                                gravity = Gravity.CENTER
                                minHeight = UiUtil.dipToPxWithContextInt(context, 30)
                                setOnClickListener(OpenLinkClickListener(this, layout))
                            }

                            layout.addView(button)
                        }
                    }

                    layout.setOnLongClickListener(this@RichMessageLayout.longClickListener)
                    addView(layout)
                }

                // Scenes without video fetch the canvas image at "$downloadUrl/$targetWidth", such
                // as ".../700", and cache it under the message's file path with a suffix such as
                // "_700x525", loaded at the scaled size; each such scene submits its own task.
                if (entry.value.root == null) {
                    val requestUrl = "$downloadUrl/$targetWidth"
                    // A null chatId or message id throws NullPointerException here.
                    val chatId = dto.chatId!!
                    val messageId = dto.id!!
                    val cacheFilePath = "${FileManager.instance.getStore(chatId).filePath(messageId.toString())}_${targetWidth}x$targetHeight"
                    val resultListener = BitmapImageSetCallback(this@RichMessageLayout)
                    val loadTask = BitmapLoadTask(cacheFilePath,
                            this@RichMessageLayout.scaleToPx(targetWidth).toInt(),
                            this@RichMessageLayout.scaleToPx(targetHeight).toInt(),
                            requestUrl, resultListener, resultListener)
                    downloader.recommendSubject.submit(loadTask)
                }
            })
        }

        // Only the initial scene is added, after the spinner, so it draws above it; the other
        // scene layouts stay in sceneLayouts without a parent.
        addView(sceneLayouts[initialScene])
    }

}
