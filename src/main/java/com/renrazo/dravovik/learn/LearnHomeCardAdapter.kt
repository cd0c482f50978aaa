/*
 * Binds the learn-home card list. Each LearnHomeCardItem is mapped by its numeric type to a layout
 * and to one private bind method, which reads the matching sub-card out of item.card. bindCard
 * first resizes the item view based on how many items the list holds. It stores the result in the
 * shared cardWidth and cardHeight fields, which the bind methods then read for image resizing and
 * bitmap cache keys. Every bind method fills a LearnHomeCardBar and a content area, and
 * bindCardView picks the content binder by CardContentData.cardType. The three map card kinds also
 * build course-map entities with CourseMapFactory and the one shared CourseMapBitmapManager, then
 * take a banner bitmap from ImageCacheUtils or render a new one, keyed by map state and card size.
 */
package com.renrazo.dravovik.learn

import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.math.MathUtils
import androidx.lifecycle.LifecycleOwner
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renrazo.base.SchemaHandler
import com.renrazo.base.wechat.WeChatUtils
import com.renrazo.common.dialog.OLSystemDialog
import com.renrazo.doraemon.utility.OnViewClickListener
import com.renrazo.doraemon.utility.createBitmap
import com.renrazo.doraemon.utility.createCourseMapView
import com.renrazo.doraemon.utility.getColor
import com.renrazo.doraemon.utility.getDrawable
import com.renrazo.doraemon.utility.getScreenWidth
import com.renrazo.doraemon.utility.gone
import com.renrazo.doraemon.utility.roundCorner
import com.renrazo.doraemon.utility.toPx
import com.renrazo.doraemon.utility.toPxF
import com.renrazo.doraemon.utility.unsafeLazy
import com.renrazo.doraemon.utility.visible
import com.renrazo.imageloader.EZImageView
import com.renrazo.imageloader.ImageCacheUtils
import com.renrazo.imageloader.ImageLoaderUtils
import com.renrazo.imageloader.OLImageRequestBuilder
import com.renrazo.dravovik.R
import com.renrazo.dravovik.data.lesson.card.LessonButtonGroup
import com.renrazo.dravovik.learn.cards.CardContentData
import com.renrazo.dravovik.learn.cards.CardGroupBinder
import com.renrazo.dravovik.learn.cards.CardProgressTracker
import com.renrazo.dravovik.learn.cards.CardTagFactory
import com.renrazo.dravovik.learn.cards.CommonCardBinder
import com.renrazo.dravovik.learn.cards.FooterCardBinder
import com.renrazo.dravovik.learn.cards.ImageCardBinder
import com.renrazo.dravovik.learn.cards.LearnHomeCardBar
import com.renrazo.dravovik.learn.cards.LearnHomeCardItem
import com.renrazo.dravovik.learn.cards.LessonCardBinder
import com.renrazo.dravovik.learn.cards.TextCardBinder
import com.renrazo.dravovik.map.CourseMapBitmapManager
import com.renrazo.dravovik.map.CourseMapFactory
import com.renrazo.dravovik.map.CourseMapLayout
import com.renrazo.dravovik.map.audiovideo.AudioVideoCardView
import com.renrazo.dravovik.map.entities.CourseMapNodeEntity
import com.renrazo.dravovik.model.nano.HomeAudioMapCard
import com.renrazo.dravovik.model.nano.HomeAudioPlanLessonCard
import com.renrazo.dravovik.model.nano.HomeHighLevelCard
import com.renrazo.dravovik.model.nano.HomeMasterClassCard
import com.renrazo.dravovik.model.nano.HomeNormalCard
import com.renrazo.dravovik.model.nano.HomeOneOnOneCard
import com.renrazo.dravovik.model.nano.HomeVideoMapCard
import com.renrazo.dravovik.model.nano.MapEOCardNodeInfoFeed

/**
 * Multi-type adapter. The item list is handed straight to the base adapter and is read back as
 * data when sizing cards. lifecycleOwner is passed to most card bars through setLifecycleOwner.
 */
class LearnHomeCardAdapter(data: MutableList<LearnHomeCardItem>, private var lifecycleOwner: LifecycleOwner) :
    BaseMultiItemQuickAdapter<LearnHomeCardItem, BaseViewHolder>(
        data
    ) {

    /**
     * Registers one layout per card type handled in bindCard. Any other type, such as 6, inflates
     * the default layout. Since bindCard has no branch for it, such an item only gets the size and
     * corner treatment.
     */
    init {
        addItemType(1, R.layout.mg)
        addItemType(2, R.layout.m8)
        addItemType(3, R.layout.m7)
        addItemType(4, R.layout.me)
        addItemType(5, R.layout.mc)
        addItemType(7, R.layout.md)
        addItemType(8, R.layout.mf)
        addItemType(9, R.layout.m9)
        setDefaultViewTypeLayout(R.layout.fg)
    }

    /**
     * Created on first use and then shared by every map card this adapter binds. Entities built
     * for one card therefore use the same manager as the layouts that draw them.
     */
    private val mapManager: CourseMapBitmapManager by unsafeLazy {
        CourseMapBitmapManager()
    }

    /**
     * Starting values only. bindCard overwrites both fields on every bind before any bind method
     * reads them.
     */
    private var cardWidth: Int = getScreenWidth() - 32.toPx()
    private var cardHeight: Int = 368.toPx()

    /**
     * Called by the base adapter for each bind; all the work is done in bindCard.
     */
    override fun convert(helper: BaseViewHolder, item: LearnHomeCardItem) {
        bindCard(helper, item)
    }

    /**
     * Public entry point that returns at once if the holder or the item is null. Otherwise it
     * sizes the view, dispatches on item.type and rounds the corners last. If an item's type
     * matches a branch but its sub-card is null, the item keeps its new size and rounding, but
     * none of its views are rebound.
     */
    fun bindCard(holder: BaseViewHolder?, item: LearnHomeCardItem?) {
        if (holder == null || item == null) {
            return
        }
        // 调整卡片宽高
        val view = holder.itemView
        val lp = view.layoutParams
        // The size depends on the whole list. A lone card is 32dp narrower than the screen, while
        // each card in a longer list is 64dp narrower and uses a larger height ratio. Because the
        // fields are recomputed on each bind, every card bound after the list size changes gets
        // the new size and new cache keys.
        if (data.size == 1) {
            cardWidth = getScreenWidth() - 32.toPx()
            // Example where 32.toPx() is 96 on a 1080px screen: cardWidth is 984 and cardHeight is
            // (984 × 1.0728863).toInt() = 1055.
            cardHeight = ((cardWidth * 1.0728863f).toInt())
        } else {
            cardWidth = getScreenWidth() - 64.toPx()
            // Same screen with several cards: 64.toPx() is 192, so cardWidth is 888 and cardHeight
            // is (888 × 1.153605).toInt() = 1024.
            cardHeight = ((cardWidth * 1.153605f).toInt())
        }
        lp.width = cardWidth
        lp.height = cardHeight
        holder.itemView.layoutParams = lp

        when (item.type) {
            1 -> {
                val mapVideoCard = item.card.videoMapCard
                if (mapVideoCard != null) {
                    // Only the type 1 branch reports the current node and milestone to
                    // CardProgressTracker, and it does so before binding. The type 9 branch reads
                    // the same card class from ezoMapCard but makes no such call.
                    CardProgressTracker.update(mapVideoCard.curNode, mapVideoCard.curMileStoneId)
                    bindVideoMapCard(holder, mapVideoCard, item.cardPos, item)
                }
            }

            2 -> {
                val audioMapCard = item.card.audioMapCard
                if (audioMapCard != null) {
                    bindAudioMapCard(holder, audioMapCard, item.cardPos)
                }
            }

            3 -> {
                val audioPlanLessonCard = item.card.audioPlanLessonCard
                if (audioPlanLessonCard != null) {
                    bindAudioPlanLessonCard(holder, audioPlanLessonCard, item.cardPos)
                }
            }

            4 -> {
                val normalCard = item.card.normalCard
                if (normalCard != null) {
                    bindNormalCard(holder, normalCard, item.cardPos)
                }
            }
            5 -> {
                val highLevelCard = item.card.highLevelCard
                if (highLevelCard != null) {
                    bindHighLevelCard(holder, highLevelCard, item.cardPos)
                }
            }
            7 -> {
                val masterClassCard = item.card.masterClassCard
                if (masterClassCard != null) {
                    bindMasterClassCard(holder, masterClassCard, item.cardPos)
                }
            }
            8 -> {
                val oneOnOneCard = item.card.oneOnOneCard
                if (oneOnOneCard != null) {
                    bindOneOnOneCard(holder, oneOnOneCard, item.cardPos)
                }
            }
            // Type 9 reads ezoMapCard, a HomeVideoMapCard like type 1. It binds that card with the
            // single-view map of bindEzoMapCard rather than the three-layout map.
            9 -> {
                val mapVideoCard = item.card.ezoMapCard
                if (mapVideoCard != null) {
                    bindEzoMapCard(holder, mapVideoCard, item.cardPos, item)
                }

            }
            else -> {

            }
        }

        // 圆角
        holder.itemView.roundCorner(16.toPxF())
    }

    /**
     * Master-class card. Content comes from LearnCardFactory.fromCardType with the banner schema.
     * The view aaw receives the background image and the whole-card click, and aax shows the tag
     * image.
     */
    private fun bindMasterClassCard(holder: BaseViewHolder, card: HomeMasterClassCard, cardPos: Int) {
        val cardContent = holder.getView<ConstraintLayout>(R.id.aav)
        val banner = card.banner
        val bannerSchema = banner.schema
        val contentData = LearnCardFactory.fromCardType(card, bannerSchema, cardPos)

        // 卡片标签
        val tagImg = holder.getView<EZImageView>(R.id.aaw)
        val checkMore = holder.getView<EZImageView>(R.id.aax)
        // With a tag URL, aax is shown and sized to the tagWidth and tagHeight from contentData.
        // The image is requested at that width but at a fixed 20dp height. Without a URL, aax is
        // hidden so a recycled view drops an old tag.
        if (contentData.tagImageUrl.isNotEmpty()) {
            checkMore?.let { it.visible() }
            val marginLayoutParams = checkMore.layoutParams
            marginLayoutParams.width = contentData.tagWidth
            marginLayoutParams.height = contentData.tagHeight
            checkMore.layoutParams = marginLayoutParams
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(checkMore).imageUrl(contentData.tagImageUrl).cornerRadius(4f)
                    .resize(OLImageRequestBuilder.ImageSize(marginLayoutParams.width, 20.toPx())).build()
            )
        } else {
            checkMore?.let { it.gone() }
        }

        // 卡片内容部分
        bindCardView(cardContent, contentData)

        // 卡片背景
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(tagImg).imageUrl(contentData.bgImageUrl).cornerRadius(12f)
                .resize(OLImageRequestBuilder.ImageSize(cardWidth, cardHeight)).build()
        )
        // 整张图片点击
        tagImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Logs the click as "card" with the card content and position, then navigates to
                // the banner schema.
                LearnHomeEventHelper.onCardClick("card", card.content, cardPos)
                SchemaHandler.openSchema(mContext, card.banner.schema)
            }
        })

        // The bar gets the card content as its name and cardPos as its order. It is then bound
        // with the banner, both image URLs and the current card size.
        val bar = holder.getView<LearnHomeCardBar>(R.id.aru)
        bar.setCellName(card.content)
        bar.setCellOrder(cardPos)
        bar.bindBanner(card.banner, card.bgImageUrl, card.topImageUrl, cardWidth, cardHeight)
    }

    /**
     * One-on-one card. Its content is bound by CardGroupBinder rather than bindCardView. Both the
     * background view and the content area run handelOneOnOneClick, differing only in the event
     * label, "card" versus "button".
     */
    private fun bindOneOnOneCard(holder: BaseViewHolder, card: HomeOneOnOneCard, cardPos: Int) {
        val cardContent = holder.getView<ConstraintLayout>(R.id.aay)

        // 卡片背景
        val tagImg = holder.getView<EZImageView>(R.id.aaz)
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(tagImg).imageUrl(card.bgImageUrl).cornerRadius(12f)
                .resize(OLImageRequestBuilder.ImageSize(cardWidth, cardHeight)).build()
        )
        val bar = holder.getView<LearnHomeCardBar>(R.id.aw0)
        bar.setCellName(card.content)
        bar.setCellOrder(cardPos)
        bar.bindBanner(card.banner, card.bgImageUrl, card.bannerBgImageUrl, cardWidth, cardHeight)

        // Bound before the listener below. A click listener that CardGroupBinder set on
        // cardContent itself would be replaced by that one.
        CardGroupBinder.bindOneOnOneCard(cardContent, card)
        // 整张图片点击
        tagImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LearnHomeEventHelper.onCardClick("card", card.content, cardPos)
                handelOneOnOneClick(card)
            }
        })

        cardContent.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LearnHomeEventHelper.onCardClick("button", card.content, cardPos)
                handelOneOnOneClick(card)
            }
        })
    }

    private fun handelOneOnOneClick(card: HomeOneOnOneCard) {
        if (card.popupTip != null && card.popupTip.title.isNotEmpty()) {
            val dialog = OLSystemDialog(mContext)
            val popupTip = card.popupTip
            dialog.setTitleText(popupTip.title)
            dialog.setContentText(popupTip.tipText)
            dialog.setPositiveButton(popupTip.buttonText) {}
            dialog.show()
        } else {
            val schema = card.schema
            if (schema.startsWith("ollocal://wechat") && WeChatUtils.isWeChatInstalled(mContext)) {
                val intent = mContext?.packageManager?.getLaunchIntentForPackage("com.tencent.mm")
                mContext?.startActivity(intent)
            } else {
                SchemaHandler.openSchema(mContext, card.schema)
            }
        }
    }

    /**
     * Map card for type 9. It uses the same node search and content binding as bindVideoMapCard.
     * The map, however, is one AudioVideoCardView bound from CourseMapFactory.easeIn2And2AndShow,
     * and the banner flag takes its colour from the first theme in that result. The cardItem
     * parameter is not read.
     */
    private fun bindEzoMapCard(holder: BaseViewHolder, card: HomeVideoMapCard, cardPos: Int, cardItem: LearnHomeCardItem) {
        val bar = holder.getView<LearnHomeCardBar>(R.id.lc)
        bar.setCellName(card.content)
        bar.setCellOrder(cardPos)
        bar.setLifecycleOwner(lifecycleOwner)
        // With no nodes, only the bar's name, order and lifecycle owner are set. Content, tag,
        // click and map keep whatever the recycled holder last showed.
        if (card.nodes.isEmpty()) {
            return
        }
        var cardReview = false
        // Uses the first node that is marked as the user's current position and also has cardInfo.
        // Earlier nodes are skipped, and the break ignores later ones. If no node qualifies,
        // neither content view is bound or toggled.
        for (node in card.nodes) {
            if (node.nodeInfo == null || node.nodeInfo.isCurrentUserPosition == false) {
                continue
            }
            if (node.cardInfo == null) {
                continue
            }
            // 当前位置
            // 卡片内容部分
            val contentData = LearnCardFactory.fromCardType(
                card.content, node.cardInfo,
                card.banner?.schema ?: "", cardPos
            )
            // 按钮组
            val buttonGroup = node.cardInfo.buttonGroup
            val feeds = node.cardInfo.nodeInfoFeeds?.toList()
            // Review and normal content live in two views, aj8 and aj7. One is hidden and the
            // other is shown and bound, so a holder never displays both after a bind. cardReview
            // is read later by the map click listener to add "unit_review" to the event.
            if (contentData.isReview) {
                cardReview = true
                holder.getView<View>(R.id.aj7).gone()
                val contentView = holder.getView<View>(R.id.aj8)
                contentView.visible()
                bindCardView(contentView, contentData, buttonGroup, feeds)

            } else {
                holder.getView<View>(R.id.aj8).gone()
                val contentView = holder.getView<View>(R.id.aj7)
                contentView.visible()
                bindCardView(contentView, contentData, buttonGroup, feeds)
            }
            break
        }

        // 卡片标签
        val iconUrl = card.iconUrl
        val cardTab = holder.getView<EZImageView>(R.id.ts)
        if (!iconUrl.isNullOrEmpty()) {
            // The view's tag remembers the last loaded icon URL, so rebinding with the same URL
            // skips a second load. An empty URL leaves the visibility unchanged.
            if (cardTab.tag != iconUrl) {
                cardTab.tag = iconUrl
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(cardTab).imageUrl(iconUrl).build()
                )
            }
            cardTab.visibility = View.VISIBLE
        }

        // 卡片地图点击
        val contentView = holder.getView<AudioVideoCardView>(R.id.ajl)
        contentView.roundCorner(12.toPxF())
        // The click sends the current milestone id as extra data, adding extraType "unit_review"
        // when the bound node was a review. It then opens the banner schema, which is passed as
        // null when banner is null.
        contentView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val extraData = card.curMileStoneId.toString()
                if (cardReview) {
                    LearnHomeEventHelper.onCardClick(
                        "card", card.content, cardPos,
                        extraType = "unit_review", extraData = extraData
                    )
                } else {
                    LearnHomeEventHelper.onCardClick("card", card.content, cardPos, extraData = extraData)
                }
                SchemaHandler.openSchema(mContext, card.banner?.schema)
            }
        })

        // 地图
        if (card.nodes.size < 2) {
            return
        }

        // Scales 150dp by cardHeight against the 368dp reference height in integer math, then
        // widens the result 2.5 times. With 150.toPx() = 450, 368.toPx() = 1104 and cardHeight =
        // 1024: oneW = 460800 / 1104 = 417, and mapWidth = (2.5 × 417).toInt() = 1042.
        val oneW = 150.toPx() * cardHeight / 368.toPx()
        val mapWidth = (2.5f * oneW).toInt()

        val easeIn2WithEase2AndShow = CourseMapFactory.easeIn2And2AndShow(
            card.curMileStoneId, card.nodeCnt, card.nodes, mapWidth,
            oneW, card.curNode, card.nodeCnt, card.milestoneInfo.toList(),
            mapManager
        )

        contentView.bindVideoMap(mapManager, easeIn2WithEase2AndShow)

        val banner = card.banner
        // The key combines milestone, current node, node count, first theme colour and card size.
        // Any change in progress, theme or card size therefore misses the cache and renders a new
        // bitmap. themes must hold at least one entry.
        val key = "audio_video_map_${card.curMileStoneId}_${card.curNode}_${card.nodeCnt}" +
                "_${easeIn2WithEase2AndShow.themes[0].bgColor}_${cardWidth}_${cardHeight}"
        val thunkBitmap = ImageCacheUtils.getThunkBitmap(key)
        // A cached bitmap is reused only while it is not recycled. Otherwise a map view is
        // inflated off-screen and given a 150dp height plus the first theme's colour and flag. It
        // is drawn into a bitmap of screen width by 150dp, which goes to bindMapBanner with its
        // key and the milestone's tag colour.
        if (thunkBitmap != null && !thunkBitmap.isRecycled) {
            bar.bindBannerBitmap(banner, thunkBitmap)
        } else {
            val mapView = createCourseMapView(R.layout.ma)
            mapView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150.toPx())
            val mapFlag = mapView.findViewById<EZImageView>(R.id.acy)
            mapFlag.setBackgroundColor(easeIn2WithEase2AndShow.themes[0].bgColor)
            mapFlag.setActualImageResource(easeIn2WithEase2AndShow.themes[0].flagImageRes())
            val bitmap = mapView.createBitmap(false, getScreenWidth(), 150.toPx())
            bar.bindMapBanner(
                banner, bitmap, key, CardTagFactory.tagColor(card.curMileStoneId),
                cardWidth, cardHeight
            )
        }
    }

    /**
     * Map card for type 1. It binds the current-node content the same way as bindEzoMapCard, then
     * lays out three CourseMapLayout views from CourseMapFactory.easeIn2And2. The banner is
     * rendered from the first map level's theme. cardItem is not read.
     */
    private fun bindVideoMapCard(
        holder: BaseViewHolder,
        card: HomeVideoMapCard,
        cardPos: Int,
        cardItem: LearnHomeCardItem
    ) {
        val bar = holder.getView<LearnHomeCardBar>(R.id.lc)
        bar.setCellName(card.content)
        bar.setCellOrder(cardPos)
        bar.setLifecycleOwner(lifecycleOwner)
        if (card.nodes.isEmpty()) {
            return
        }
        var cardReview = false
        for (node in card.nodes) {
            if (node.nodeInfo == null || node.nodeInfo.isCurrentUserPosition == false) {
                continue
            }
            if (node.cardInfo == null) {
                continue
            }
            // 当前位置
            // 卡片内容部分
            val contentData = LearnCardFactory.fromCardType(
                card.content, node.cardInfo,
                card.banner?.schema ?: "", cardPos
            )
            // 按钮组
            val buttonGroup = node.cardInfo.buttonGroup
            val feeds = node.cardInfo.nodeInfoFeeds?.toList()
            if (contentData.isReview) {
                cardReview = true
                holder.getView<View>(R.id.aj7).gone()
                val contentView = holder.getView<View>(R.id.aj8)
                contentView.visible()
                bindCardView(contentView, contentData, buttonGroup, feeds)

            } else {
                holder.getView<View>(R.id.aj8).gone()
                val contentView = holder.getView<View>(R.id.aj7)
                contentView.visible()
                bindCardView(contentView, contentData, buttonGroup, feeds)
            }

            break
        }

        // 卡片标签
        val iconUrl = card.iconUrl
        val cardTab = holder.getView<EZImageView>(R.id.ts)
        if (!iconUrl.isNullOrEmpty()) {
            if (cardTab.tag != iconUrl) {
                cardTab.tag = iconUrl
                ImageLoaderUtils.loadImage(
                    OLImageRequestBuilder(cardTab).imageUrl(iconUrl).build()
                )
            }
            cardTab.visibility = View.VISIBLE
        }

        // 卡片地图点击
        val contentView = holder.getView<View>(R.id.ajl)
        contentView.roundCorner(12.toPxF())
        contentView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val extraData = card.curMileStoneId.toString()
                if (cardReview) {
                    LearnHomeEventHelper.onCardClick(
                        "card", card.content, cardPos,
                        extraType = "unit_review", extraData = extraData
                    )
                } else {
                    LearnHomeEventHelper.onCardClick("card", card.content, cardPos, extraData = extraData)
                }
                SchemaHandler.openSchema(mContext, card.banner?.schema)
            }
        })

        // 地图
        if (card.nodes.size < 2) {
            return
        }

        // With a nonzero cardHeight the multiply and divide cancel, so oneW equals 150.toPx().
        // Each of the three layouts is 2.5 × oneW wide and oneW high, for example 1125 by 450 when
        // 150.toPx() is 450.
        val oneW = 150.toPx() * cardHeight / cardHeight
        val mapW = (2.5f * oneW).toInt()
        val mapH = oneW
        val mapWSpec = mapW
        val mapHSpec = mapH
        val contentViewLeft = holder.getView<CourseMapLayout>(R.id.arc)
        val contentViewMid = holder.getView<CourseMapLayout>(R.id.ard)
        val contentViewRight = holder.getView<CourseMapLayout>(R.id.are)
        contentViewLeft.layoutParams?.width = mapWSpec
        contentViewLeft.layoutParams?.height = mapHSpec
        contentViewMid.layoutParams?.width = mapWSpec
        contentViewMid.layoutParams?.height = mapHSpec
        contentViewRight.layoutParams?.width = mapWSpec
        contentViewRight.layoutParams?.height = mapHSpec

        /**
         * 数据转换
         */
        val mapLevels = CourseMapFactory.easeIn2And2(
            card.curMileStoneId, card.nodeCnt, card.nodes, mapW,
            mapH, card.curNode, card.nodeCnt, card.milestoneInfo.toList(),
            mapManager
        )
        // With fewer than three levels, the map layouts and the banner are left unbound.
        if (mapLevels.size >= 3) {
            val mapLeft = mapLevels[0]
            val mapMid = mapLevels[1]
            val mapRight = mapLevels[2]
            // Each layout gets its own level plus the next level in the list as the second
            // argument, and the rightmost layout gets null. The calls run from right to left.
            contentViewRight.bindMap(mapManager, mapRight, null)
            contentViewMid.bindMap(mapManager, mapMid, mapRight)
            contentViewLeft.bindMap(mapManager, mapLeft, mapMid)

            val banner = card.banner
            // Same cache scheme as the type 9 card, but with a "video_map_" prefix and the left
            // level's theme colour. The two card kinds therefore never share a cached bitmap.
            val key = "video_map_${card.curMileStoneId}_${card.curNode}_${card.nodeCnt}" +
                    "_${mapLeft.theme.bgColor}_${cardWidth}_${cardHeight}"
            val cacheImage = ImageCacheUtils.getThunkBitmap(key)
            if (cacheImage != null && !cacheImage.isRecycled) {
                bar.bindBannerBitmap(banner, cacheImage)
            } else {
                val mapView = createCourseMapView(R.layout.ma)
                mapView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150.toPx())
                val mapFlag = mapView.findViewById<EZImageView>(R.id.acy)
                mapFlag.setBackgroundColor(mapLeft.theme.bgColor)
                mapFlag.setActualImageResource(mapLeft.theme.flagImageRes())
                val bitmap = mapView.createBitmap(false, getScreenWidth(), 150.toPx())
                bar.bindMapBanner(
                    banner, bitmap, key, CardTagFactory.tagColor(card.curMileStoneId),
                    cardWidth, cardHeight
                )
            }
        }
    }

    /**
     * Audio map card (type 2). Content is bound from the first node that has detailInfo, through
     * LearnCardFactory.lessonCard, into aj7 only. The map uses three CourseMapLayout views, and
     * each entity is built separately with CourseMapFactory.easeIn2Bit1And2.
     */
    private fun bindAudioMapCard(holder: BaseViewHolder, card: HomeAudioMapCard, cardPos: Int) {
        val bar = holder.getView<LearnHomeCardBar>(R.id.lc)
        bar.setCellName(card.content)
        bar.setCellOrder(cardPos)
        bar.setLifecycleOwner(lifecycleOwner)
        if (card.nodes.isEmpty()) {
            return
        }
        for (node in card.nodes) {
            if (node.detailInfo == null) {
                continue
            }
            // 当前位置
            // 卡片内容部分
            val contentData = LearnCardFactory.lessonCard(
                card.content, node.detailInfo,
                card.banner.schema, cardPos
            )
            // There is no review variant here, so aj8 is never touched.
            val contentView = holder.getView<View>(R.id.aj7)
            bindCardView(contentView, contentData)

            break
        }

        // 卡片地图点击
        val contentView = holder.getView<View>(R.id.ajl)
        contentView.roundCorner(12.toPxF())
        contentView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LearnHomeEventHelper.onCardClick("card", card.content, cardPos)
                SchemaHandler.openSchema(mContext, card.banner?.schema)
            }
        })

        // 布局
        val contentViewLeft = holder.getView<CourseMapLayout>(R.id.arc)
        val contentViewMid = holder.getView<CourseMapLayout>(R.id.ard)
        val contentViewRight = holder.getView<CourseMapLayout>(R.id.are)
        // marginRight first holds 150.toPx() so oneW can be derived, and is then reused as the map
        // width, 2.5 × oneW. Both values are passed to every entity, so the entities match the
        // layout size.
        var marginRight = 150.toPx()
        val oneW = marginRight * cardHeight / cardHeight
        marginRight = (2.5f * oneW).toInt()
        val mapWSpec = marginRight
        val mapHSpec = oneW
        contentViewLeft.layoutParams?.width = mapWSpec
        contentViewLeft.layoutParams?.height = mapHSpec
        contentViewMid.layoutParams?.width = mapWSpec
        contentViewMid.layoutParams?.height = mapHSpec
        contentViewRight.layoutParams?.width = mapWSpec
        contentViewRight.layoutParams?.height = mapHSpec

        /**
         * 数据转换
         */
        val midStart = CourseMapFactory.easeIn2Bit1And2(
            card.curNode - 1, card.curNode - 1,
            card.levelId, card.nodeCnt, null, null, mapManager, marginRight, oneW
        )
        // The banner level is levelId, or levelId + 1 when exactly one node exists, clamped to
        // 1..6. For example, levelId 6 with one node gives 6, and levelId 0 with two nodes gives
        // 1.
        val mapLevel = MathUtils.clamp(if (card.nodes.size == 1) card.levelId + 1 else card.levelId, 1, 6)
        val mapLeft: CourseMapNodeEntity
        val mapMid: CourseMapNodeEntity
        // With two or more nodes, the entity at curNode carries nodes[0], and the entity at
        // curNode + 1 carries nodes[0], nodes[1] and a trailing true. With exactly one node, the
        // second entity comes from createNextLevelEntity for mapLevel, with node count nodeCnt + 1
        // and isEnd set.
        if (card.nodes.size >= 2) {
            mapLeft = CourseMapFactory.easeIn2Bit1And2(
                card.curNode, card.curNode,
                card.levelId, card.nodeCnt, null, card.nodes[0],
                mapManager, marginRight, oneW
            )
            mapMid = CourseMapFactory.easeIn2Bit1And2(
                card.curNode + 1, card.curNode + 1,
                card.levelId, card.nodeCnt, card.nodes[0], card.nodes[1], mapManager, marginRight,
                oneW, true
            )
        } else if (card.nodes.isNotEmpty()) {
            mapLeft = CourseMapFactory.easeIn2Bit1And2(
                card.curNode, card.curNode,
                card.levelId, card.nodeCnt, null, card.nodes[0],
                mapManager, marginRight, oneW
            )
            mapMid = CourseMapFactory.createNextLevelEntity(
                mapLevel, 0, 1, card.nodes[0], card.nodeCnt + 1,
                mapManager, marginRight, oneW, isEnd = true
            )
        } else {
            mapLeft = CourseMapFactory.easeIn2Bit1And2(
                card.curNode, card.curNode,
                card.levelId, card.nodeCnt, null, null,
                mapManager, marginRight, oneW
            )
            mapMid = CourseMapFactory.easeIn2Bit1And2(
                card.curNode + 1, card.curNode + 1,
                card.levelId, card.nodeCnt, null, null, mapManager, marginRight,
                oneW, true
            )
        }
        // The layouts are filled in reverse of the variable names. The left layout shows mapMid,
        // the middle shows mapLeft, and the right shows midStart, which is built at curNode - 1
        // without nodes. Each call's second argument is the entity shown in the layout to its
        // right, and null for the rightmost.
        contentViewLeft.bindMap(mapManager, mapMid, mapLeft)
        contentViewMid.bindMap(mapManager, mapLeft, midStart)
        contentViewRight.bindMap(mapManager, midStart, null)

        val banner = card.banner
        // This key uses mapLevel in place of a theme colour and has its own "audio_map_" prefix.
        val key = "audio_map_${mapLevel}_${card.curNode}_${card.nodeCnt}_${cardWidth}_${cardHeight}"
        val cacheImage = ImageCacheUtils.getThunkBitmap(key)
        if (cacheImage != null && !cacheImage.isRecycled) {
            bar.bindBannerBitmap(banner, cacheImage)
        } else {
            val mapView = createCourseMapView(R.layout.ma)
            mapView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150.toPx())
            val mapFlag = mapView.findViewById<EZImageView>(R.id.acy)
            mapFlag.setBackgroundColor(mapMid.theme.bgColor)
            mapFlag.setActualImageResource(mapMid.theme.flagImageRes())
            // The banner tag colour is hy for levels 3 and 4 and hx for every other level. The
            // flag colour and image come from mapMid's theme.
            val tagColor = if (mapLevel !in 3..4) {
                getColor(R.color.hx)
            } else {
                getColor(R.color.hy)
            }
            val bitmap = mapView.createBitmap(false, getScreenWidth(), 150.toPx())
            bar.bindMapBanner(banner, bitmap, key, tagColor, cardWidth, cardHeight)
        }
    }

    /**
     * High-level card. Content comes from fromCardType, with an empty string as the schema when
     * banner is null. The tag goes to aao with a fixed 62 by 20 dp request, while the background
     * and whole-card click go to aah.
     */
    private fun bindHighLevelCard(holder: BaseViewHolder, card: HomeHighLevelCard, cardPos: Int) {
        val cardContent = holder.getView<ConstraintLayout>(R.id.aar)

        val banner = card.banner
        val bannerSchema = banner?.schema
        val contentData = LearnCardFactory.fromCardType(card, bannerSchema ?: "", cardPos)
        // 卡片标签
        val tagImg = holder.getView<EZImageView>(R.id.aao)
        if (contentData.tagImageUrl.isNotEmpty()) {
            tagImg?.let { it.visible() }
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(tagImg).imageUrl(contentData.tagImageUrl).cornerRadius(4f)
                    .resize(OLImageRequestBuilder.ImageSize(62.toPx(), 20.toPx())).build()
            )
        } else {
            tagImg?.let { it.gone() }
        }
        // 卡片内容部分
        bindCardView(cardContent, contentData)
        // 卡片背景
        val tagImg2 = holder.getView<EZImageView>(R.id.aah)
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(tagImg2).imageUrl(contentData.bgImageUrl).cornerRadius(12f)
                .resize(OLImageRequestBuilder.ImageSize(cardWidth, cardHeight)).build()
        )
        // 整张图片点击
        tagImg2.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LearnHomeEventHelper.onCardClick("card", card.content, cardPos)
                SchemaHandler.openSchema(mContext, card.banner?.schema)
            }
        })

        val bar = holder.getView<LearnHomeCardBar>(R.id.lc)
        bar.setLifecycleOwner(lifecycleOwner)
        bar.setCellName(card.content)
        bar.setCellOrder(cardPos)
        bar.bindBanner(card.banner, contentData.bgImageUrl, card.topImageUrl, cardWidth, cardHeight)
    }

    /**
     * Audio plan lesson card, where the inner card.card.type selects the factory. Type 1 uses
     * lessonCard and sets a drawable through the image view's hierarchy. Type 2 uses fromCardType
     * with the inner status and may show a cover. Any other value binds an empty CardContentData.
     */
    private fun bindAudioPlanLessonCard(holder: BaseViewHolder, card: HomeAudioPlanLessonCard, cardPos: Int) {
        // 卡片背景
        val tagImg = holder.getView<EZImageView>(R.id.aac)
        val cardContent = holder.getView<ConstraintLayout>(R.id.aab)
        // 卡片内容部分
        var contentData = CardContentData()
        when (card.card.type) {
            1 -> {
                contentData = LearnCardFactory.lessonCard(card.card.lessonCard, card.banner.schema, cardPos)
                tagImg.hierarchy.f(getDrawable(R.drawable.gz))
            }
            2 -> {
                val normalCard = card.card.normalCard
                contentData = LearnCardFactory.fromCardType(
                    normalCard, card.banner.schema, cardPos,
                    card.card.status
                )
                // The cover's bottom margin depends on cardContent's height, which is only known
                // after layout. ImageMarginUpdater is therefore posted to the view's queue instead
                // of run immediately, where it could read a height of 0 on a first bind.
                if (contentData.coverImageUrl.isNotEmpty()) {
                    val checkMore = holder.getView<EZImageView>(R.id.aas)
                    val marginLayoutParams = checkMore.layoutParams as ViewGroup.MarginLayoutParams
                    checkMore.post(ImageMarginUpdater(marginLayoutParams, cardContent, checkMore))
                    checkMore.visibility = View.VISIBLE
                    ImageLoaderUtils.loadImage(
                        OLImageRequestBuilder(checkMore).imageUrl(contentData.coverImageUrl)
                            .resize(OLImageRequestBuilder.ImageSize(208.toPx(), 80.toPx())).build()
                    )
                }
            }
            else -> {
            }
        }

        bindCardView(cardContent, contentData)
        // 卡片标签
        if (contentData.tagImageUrl.isNotEmpty()) {
            val tag = holder.getView<EZImageView>(R.id.ab0)
            val lp = tag.layoutParams as ViewGroup.MarginLayoutParams
            tag.visibility = View.VISIBLE
            tag.post(TagImageMarginUpdater(lp, cardContent, tag))
            ImageLoaderUtils.loadImage(
                OLImageRequestBuilder(tag).imageUrl(contentData.tagImageUrl).cornerRadius(4f)
                    .resize(OLImageRequestBuilder.ImageSize(60.toPx(), 20.toPx())).build()
            )
        }
        // 卡片背景
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(tagImg).imageUrl(contentData.bgImageUrl).cornerRadius(12f)
                .resize(OLImageRequestBuilder.ImageSize(cardWidth, cardHeight)).build()
        )
        // 整张图片点击
        tagImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LearnHomeEventHelper.onCardClick("card", card.content, cardPos)
                SchemaHandler.openSchema(mContext, card.banner.schema)
            }
        })

        val bar = holder.getView<LearnHomeCardBar>(R.id.dz)
        bar.setLifecycleOwner(lifecycleOwner)
        bar.setCellName(card.content)
        bar.setCellOrder(cardPos)
        // The bar receives an empty string as its top image URL.
        bar.bindBanner(card.banner, contentData.bgImageUrl, "", cardWidth, cardHeight)
    }

    /**
     * Normal card (type 4). It builds CardContentData with commonCard and cardType 4, so
     * bindCardView routes it to CommonCardBinder. The background and whole-card click go to aah.
     */
    private fun bindNormalCard(holder: BaseViewHolder, card: HomeNormalCard, cardPos: Int) {
        val cardContent = holder.getView<View>(R.id.aae)
        // 卡片内容部分
        val contentData = LearnCardFactory.commonCard(
            card.title, card.subTitle, card.tipTexts.toList(),
            bgImageUrl = card.bgImageUrl,
            lessonImageUrl = card.lessonImageUrl,
            buttonText = card.buttonText,
            schema = card.schema,
            content = card.content,
            cardPos = cardPos,
            cardType = 4,
            bannerSchema = card.banner.schema
        )
        bindCardView(cardContent, contentData)
        // 卡片背景
        val tagImg = holder.getView<EZImageView>(R.id.aah)
        ImageLoaderUtils.loadImage(
            OLImageRequestBuilder(tagImg).imageUrl(contentData.bgImageUrl).cornerRadius(12f)
                .resize(OLImageRequestBuilder.ImageSize(cardWidth, cardHeight)).build()
        )
        // 整张图片点击
        tagImg.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                LearnHomeEventHelper.onCardClick("card", card.content, cardPos)
                SchemaHandler.openSchema(mContext, card.banner?.schema)
            }
        })

        val bar = holder.getView<LearnHomeCardBar>(R.id.lc)
        bar.setLifecycleOwner(lifecycleOwner)
        bar.setCellName(card.content)
        bar.setCellOrder(cardPos)
        bar.bindBanner(card.banner, contentData.bgImageUrl, card.topImageUrl, cardWidth, cardHeight)
    }

    /**
     * Dispatches on contentData.cardType, not on the adapter item type. buttonGroup and feeds are
     * passed only to the common and lesson binders, so the text, image and footer binders never
     * see them. An unknown cardType binds nothing but still gets the click listener.
     */
    private fun bindCardView(
        contentView: View, contentData: CardContentData, buttonGroup: LessonButtonGroup? = null,
        feeds: List<MapEOCardNodeInfoFeed>? = null
    ) {
        when (contentData.cardType) {
            1, 2, 3, 4, 5, 7, 10 -> {
                CommonCardBinder.bindCommonCard(
                    mContext, contentView, contentData,
                    buttonGroup, feeds
                )
            }
            6 -> {
                TextCardBinder.bindTextCard(contentView, contentData)
            }
            8, 9, 11 -> {
                ImageCardBinder.bindImageCard(contentView, contentData)
            }
            12 -> {
                FooterCardBinder.bindFooterCard(contentView, contentData)
            }
            13 -> {
                LessonCardBinder.bindLessonCard(mContext, contentView,
                    contentData, buttonGroup, feeds)
            }
            else -> {

            }
        }

        // Replaces any earlier listener on every bind, so a recycled view always passes the
        // contentData of its latest bind to CommonCardBinder.bindClick.
        contentView.setOnClickListener(object : OnViewClickListener() {
            override fun onViewClick(v: View) {
                CommonCardBinder.bindClick(mContext, contentData)
            }
        })
    }

    /**
     * Runnable posted by bindAudioPlanLessonCard. It sets the tag's bottom margin to the content
     * height plus 2dp, then reapplies the params so the change takes effect. For example, a 300px
     * height with 2.toPx() = 6 gives 306.
     */
    private class TagImageMarginUpdater(
        private val marginLayoutParams: ViewGroup.MarginLayoutParams,
        private val constraintLayout: ConstraintLayout, private val tagImg: EZImageView
    ) : Runnable {
        override fun run() {
            val h = constraintLayout.height
            marginLayoutParams.bottomMargin = h + 2.toPx()
            tagImg.layoutParams = marginLayoutParams
        }
    }

    /**
     * Same as TagImageMarginUpdater but with a 32dp gap, used for the cover image. For example, a
     * 300px height with 32.toPx() = 96 gives 396.
     */
    private class ImageMarginUpdater(
        private val marginLayoutParams: ViewGroup.MarginLayoutParams,
        private val constraintLayout: ConstraintLayout, private val tagImg: EZImageView
    ) : Runnable {
        override fun run() {
            val h = constraintLayout.height
            marginLayoutParams.bottomMargin = h + 32.toPx()
            tagImg.layoutParams = marginLayoutParams
        }
    }

    companion object

}
