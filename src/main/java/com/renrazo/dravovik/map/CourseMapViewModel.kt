/*
 * Keeps the course map's node list for a view: levels are fetched from getAudioLessonMap and the
 * list is rebuilt when a response arrives or a subscribed bus event asks for a reload. Each
 * response goes through buildNodes, which widens the loaded level range and caches the level's raw
 * nodes and built entities in two SparseArrays keyed by level. It then flattens every cached
 * level, from maxLevel down to minLevel, into one list with a header node on top. When a level
 * that is already cached loads again, mergeNodes compares the old and new entities so that
 * advanced nodes keep their old look and also hold the new one. Results are posted to LiveData,
 * and every method first offers the call to PatchProxy, returning early if PatchProxy takes it.
 */
package com.renrazo.dravovik.map

import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.renrazo.base.arch.BaseViewModel
import com.renrazo.base.event.LessonExerciseDoneEvent
import com.renrazo.base.event.LevelUpdateEvent
import com.renrazo.base.event.RefreshStudyPlanEvent
import com.renrazo.base.event.StudyPlanMakeEvent
import com.renrazo.base.event.DayReviewEvent
import com.renrazo.base.event.FinishWeekReviewEvent
import com.renrazo.base.event.FinishLessonEvent
import com.renrazo.base.network.ApiFactory
import com.renrazo.dravovik.map.config.LockedNodeConfig
import com.renrazo.dravovik.map.config.PathConfig
import com.renrazo.dravovik.map.entities.CourseMapLevelData
import com.renrazo.dravovik.map.entities.CourseMapNodeEntity
import com.renrazo.dravovik.model.nano.GetAudioLessonMapResponse
import com.renrazo.dravovik.model.nano.LessonMapNode
import com.renrazo.network.ApiError
import com.ss.android.messagebus.BusProvider
import com.ss.android.messagebus.Subscriber

/**
 * bitmapManager is only passed on to CourseMapNodeFactory when header, lead and lesson nodes are
 * built.
 */
class CourseMapViewModel(private val bitmapManager: CourseMapBitmapManager) : BaseViewModel() {
    val nodeListLiveData: MutableLiveData<List<CourseMapNodeEntity>> = MutableLiveData()
    val levelInfoLiveData = MutableLiveData<CourseMapLevelData>()
    val refreshLiveData = MutableLiveData<Unit>()
    @Volatile
    var isLoading = false
    /**
     * Reset to false on each non-empty build and set true only when mergeNodes accepts a same-size
     * reload in which nodes advanced; an empty response leaves it unchanged.
     */
    var isLevelMerged = false
    /**
     * minLevel and maxLevel start at opposite extremes, so the first updateLevelRange call sets
     * both to that level.
     */
    var minLevel = Int.MAX_VALUE
    var maxLevel = Int.MIN_VALUE
    /**
     * The first level id ever built; it marks where upward and downward draw levels split and is
     * never reassigned afterward.
     */
    var initialLevelId = -1
    /**
     * Index in the flattened list, header included, of a node whose briefInfo.status is 2; it
     * keeps its previous value when no such node is found.
     */
    var currentNodeIndex = -1
    /**
     * Raw server nodes per level, kept to compare with the next response for that level and to
     * give the next level's lead node its predecessor.
     */
    private val rawNodesByLevel = SparseArray<List<LessonMapNode>>(8)
    /**
     * Built entities per level in server order, lead node first; buildNodesForLevel reverses them
     * when flattening.
     */
    private val nodesByLevel = SparseArray<List<CourseMapNodeEntity>>(8)
    /**
     * Cleared after the first loadLevelMap response that carries data; loadLevelUpData never
     * touches it.
     */
    var isFirstLoad = true

    init {
        // Registers with the bus at construction; onCleared does the matching unregister.
        registerEventBus()
    }

    /**
     * A response without data throws ApiError inside the response block, before isFirstLoad or any
     * cached state changes.
     */
    fun loadLevelMap(levelId: Int = 0) {
        if (PatchProxy.proxy(arrayOf(levelId), this, changeQuickRedirect, false, 41287).isSupported) {
            return
        }
        isLoading = true
        request(true, ApiFactory.getEzClientApi().getAudioLessonMap(levelId), {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 41273).isSupported) {
                return@request
            }
            isLoading = false
        }) {
            val mapResponse = it.data ?: throw ApiError(it.errNo, it.errTips)
            isFirstLoad = false
            // buildNodes returns the whole flattened map across all loaded levels, not just this
            // level.
            val nodeList = buildNodes(mapResponse)
            isLoading = false
            nodeListLiveData.postValue(nodeList)
            levelInfoLiveData.postValue(CourseMapLevelData.fromResponse(it.data))
        }
    }

    /**
     * Fetches with level id 0 and reads curLevelId from the reply; when it is above 1, it also
     * loads curLevelId - 1 before posting. Example: curLevelId 4 builds level 4 and then level 3,
     * and the second buildNodes flattens both because level 4 is already cached. If the second
     * load fails or has no data, the list from the first response is posted. Level info always
     * comes from the first response.
     */
    private fun loadLevelUpData() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 41297).isSupported) {
            return
        }
        isLoading = true
        request(true, ApiFactory.getEzClientApi().getAudioLessonMap(0), {
            if (PatchProxy.proxy(arrayOf(it), this, changeQuickRedirect, false, 41277).isSupported) {
                return@request
            }
            isLoading = false
        }) {
            val target = it.data.curLevelId
            isLoading = false
            var nodeList = buildNodes(it.data)
            if (target > 1) {
                // After a level-up the previous level is loaded too, so its nodes are shown with the new one
                val subResp = CourseLevelLoader.loadLevel(target - 1)
                if (subResp.errNo == 0 && subResp.data != null) {
                    nodeList = buildNodes(subResp.data)
                }
            }
            nodeListLiveData.postValue(nodeList)
            levelInfoLiveData.postValue(CourseMapLevelData.fromResponse(it.data))
        }
    }

    /**
     * Keeps the last index whose status is 2; with no such node, or no posted list yet,
     * currentNodeIndex is unchanged.
     */
    fun updateCurrentNodeIndex() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 41299).isSupported) {
            return
        }
        nodeListLiveData.value?.forEachIndexed { i, node ->
            if (node.node?.briefInfo?.status == 2) {
                currentNodeIndex = i
            }
        }
    }

    /**
     * The range is widened before buildNodesForLevel flattens maxLevel down to minLevel, so the
     * new level is included; initialLevelId is set by the first response only.
     */
    private fun buildNodes(response: GetAudioLessonMapResponse): List<CourseMapNodeEntity> {
        val nodes = response
        val proxy = PatchProxy.proxy(arrayOf(nodes), this, changeQuickRedirect, false, 41292)
        if (proxy.isSupported) {
            return proxy.result as List<CourseMapNodeEntity>
        }
        val levelId = nodes.curLevelId
        updateLevelRange(levelId)
        if (initialLevelId == -1) {
            initialLevelId = levelId
        }
        return buildNodesForLevel(nodes, levelId)
    }

    override fun onCleared() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 41291).isSupported) {
            return
        }
        unregisterEventBus()
    }

    /**
     * A level-up reloads through loadLevelUpData, while the six other subscribed events all call
     * loadLevelMap(0).
     */
    @Subscriber
    private fun onLevelUpdateEvent(event: LevelUpdateEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 41290).isSupported) {
            return
        }
        loadLevelUpData()
    }

    @Subscriber
    private fun onStudyPlanMakeEvent(event: StudyPlanMakeEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 41293).isSupported) {
            return
        }
        loadLevelMap(0)
    }

    @Subscriber
    private fun onRefreshStudyPlanEvent(event: RefreshStudyPlanEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 41300).isSupported) {
            return
        }
        loadLevelMap(0)
    }

    @Subscriber
    private fun onLessonExerciseDone(event: LessonExerciseDoneEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 41281).isSupported) {
            return
        }
        loadLevelMap(0)
    }

    @Subscriber
    private fun onFinishLesson(event: FinishLessonEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 41284).isSupported) {
            return
        }
        loadLevelMap(0)
    }

    @Subscriber
    private fun onFinishWeekReview(event: FinishWeekReviewEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 41294).isSupported) {
            return
        }
        loadLevelMap(0)
    }

    @Subscriber
    private fun onDayReviewEvent(event: DayReviewEvent) {
        if (PatchProxy.proxy(arrayOf(event), this, changeQuickRedirect, false, 41285).isSupported) {
            return
        }
        loadLevelMap(0)
    }

    /**
     * Example: after levels 3 to 5 are loaded, the bounds are 6 and 2. Before any load they are
     * Int.MIN_VALUE + 1 and Int.MAX_VALUE - 1, so neither overflows.
     */
    fun getLevelUpperBound(): Int {
        return maxLevel + 1
    }

    fun getLevelLowerBound(): Int {
        return minLevel - 1
    }

    private fun updateLevelRange(level: Int) {
        if (level < minLevel) {
            minLevel = level
        }
        if (level > maxLevel) {
            maxLevel = level
        }
    }

    private fun registerEventBus() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 41289).isSupported) {
            return
        }
        BusProvider.register(this)
    }

    private fun unregisterEventBus() {
        if (PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 41283).isSupported) {
            return
        }
        BusProvider.unregister(this)
    }

    /**
     * Caches this level's response, then rebuilds the entire flattened map from every cached
     * level. A missing or empty node array caches nothing and returns the posted list, or a new
     * empty one, even though buildNodes has already widened the range.
     */
    private fun buildNodesForLevel(response: GetAudioLessonMapResponse, level: Int): List<CourseMapNodeEntity> {
        val proxy = PatchProxy.proxy(arrayOf(response, level), this, changeQuickRedirect, false, 41282)
        if (proxy.isSupported) {
            return proxy.result as List<CourseMapNodeEntity>
        }
        if (response.nodes == null || response.nodes.isEmpty()) {
            return nodeListLiveData.value ?: mutableListOf()
        }
        isLevelMerged = false
        // The first response for a level builds plain entities; a later response goes through
        // mergeNodes.
        if (rawNodesByLevel.get(level) == null) {
            rawNodesByLevel.put(level, response.nodes.toList())
            nodesByLevel.put(level, buildLevelNodes(rawNodesByLevel.get(level)!!, level))
        } else {
            // Arguments are evaluated before put, so mergeNodes still reads the previous entities
            // from nodesByLevel and gets the previous raw nodes; the raw cache is replaced only
            // afterward.
            nodesByLevel.put(level, mergeNodes(response.nodes.toList(), rawNodesByLevel.get(level) ?: return mutableListOf(), level))
            rawNodesByLevel.put(level, response.nodes.toList())
        }
        // Levels are laid out from the highest down to the lowest, each level's nodes reversed
        val mergeNodes = mutableListOf<CourseMapNodeEntity>()
        // index ends at the last entity of initialLevelId in the flattened list, which is that
        // level's lead node because each level is reversed; levels in range that were never cached
        // add nothing.
        var index = -1
        for (i in maxLevel downTo minLevel) {
            mergeNodes.addAll(nodesByLevel.get(i)?.reversed()?.toList() ?: emptyList())
            if (i == initialLevelId) {
                index = mergeNodes.size - 1
            }
        }
        // headerNodes[0] is the top level's last entity because the list is reversed; inserting
        // the header at 0 shifts every entry, so index is incremented to keep pointing at the same
        // node.
        nodesByLevel.get(maxLevel)?.reversed()?.toList()?.let { headerNodes ->
            CourseMapNodeFactory.createHeaderNode(index, maxLevel, headerNodes.size, headerNodes.size, headerNodes[0].node, bitmapManager, CourseMapActivity.screenWidth, CourseMapActivity.itemHeight).let {
                mergeNodes.add(0, it)
                index++
            }
        }
        // Draw levels count up from 10000 above the initial level and down from 9999 below it
        var upLevel = 10000
        // Example: with index 3 and six entries, entries 3, 2, 1 and 0 get 10000 to 10003, and
        // entries 4 and 5 get 9999 and 9998.
        var nodeIndex = index
        // Each node is bound to the node after it, or to null when it is last. Because the walk
        // goes up from index and then down from index + 1, currentNodeIndex ends at the highest
        // status-2 index after index if one exists, otherwise at the lowest status-2 index from 0
        // to index.
        while (nodeIndex >= 0) {
            mergeNodes[nodeIndex].takeIf { mergeNodes.size > nodeIndex + 1 }?.let { mergeNodes[nodeIndex + 1] }.let { bindNodePath(mergeNodes[nodeIndex], it, upLevel) }
            if (mergeNodes[nodeIndex].node?.briefInfo?.status == 2) {
                currentNodeIndex = nodeIndex
            }
            upLevel++
            nodeIndex--
        }
        var downLevel = 9999
        for (nodeIndex in index + 1 until mergeNodes.size) {
            mergeNodes.takeIf { it.size > nodeIndex + 1 }?.let { mergeNodes[nodeIndex + 1] }.let { bindNodePath(mergeNodes[nodeIndex], it, downLevel) }
            downLevel--
            if (mergeNodes[nodeIndex].node?.briefInfo?.status == 2) {
                currentNodeIndex = nodeIndex
            }
        }
        return mergeNodes
    }

    /**
     * lockedStyle is set only by mergeNodes on advanced nodes. Its start moves to main's path
     * start, and when the next node is linked too, the path shows both sides with the combined
     * path at the bottom.
     */
    private fun bindNodePath(main: CourseMapNodeEntity, sub: CourseMapNodeEntity?, drawLevel: Int) {
        if (PatchProxy.proxy(arrayOf(main, sub, drawLevel), this, changeQuickRedirect, false, 41295).isSupported) {
            return
        }
        // bindNode is called before pathConfig is read, so the locked style starts from whatever
        // path bindNode left on main.
        CourseMapNodeFactory.bindNode(CourseMapActivity.screenWidth, CourseMapActivity.itemHeight, main, sub, drawLevel)
        if (main.lockedStyle != null) {
            val path = main.pathConfig
            if (path != null) {
                main.lockedStyle?.setStart(path.startX, path.startY)
                if (sub?.lockedStyle != null) {
                    // path and main.pathConfig are the same object, so bottomPath takes that
                    // object's own combinedPath and topPath is dropped.
                    path.displayType = PathConfig.Type.BOTH
                    path.bottomPath = main.pathConfig?.combinedPath
                    path.topPath = null
                }
            }
        }
    }

    /**
     * Decides whether a reload of a cached level is a forward step. curLastIndex and preLastIndex
     * mark the first new and old entity whose status is 2 and whose style is not LockedNodeConfig;
     * both loops stop at the first match.
     */
    private fun mergeNodes(nodes: List<LessonMapNode>, prevNodes: List<LessonMapNode>, level: Int): List<CourseMapNodeEntity> {
        val proxy = PatchProxy.proxy(arrayOf(nodes, prevNodes, level), this, changeQuickRedirect, false, 41288)
        if (proxy.isSupported) {
            return proxy.result as List<CourseMapNodeEntity>
        }
        val entities = buildLevelNodes(nodes, level)
        val prevEntities = nodesByLevel.get(level)
        var curLastIndex = -1
        var preLastIndex = -1
        if (prevEntities != null) {
            for ((index, curNode) in entities.withIndex()) {
                if (curNode.node?.briefInfo?.status == 2 && curNode.nodeStyle !is LockedNodeConfig) {
                    curLastIndex = index
                    break
                }
            }
            for ((index, preNode) in prevEntities.withIndex()) {
                if (preNode.node?.briefInfo?.status == 2 && preNode.nodeStyle !is LockedNodeConfig) {
                    preLastIndex = index
                    break
                }
            }
            // Merging needs an old match, a new match further along, and the same raw node count.
            // Every entity from preLastIndex up to, but not including, curLastIndex must then have
            // status 3 and type 1 now, and status 1 or 2 before. Example: an old match at 2 and a
            // new one at 4 means entities 2 and 3 are checked.
            isLevelMerged = preLastIndex >= 0 && curLastIndex > preLastIndex && nodes.size == prevNodes.size
            if (isLevelMerged) {
                for (i in preLastIndex until curLastIndex) {
                    isLevelMerged = entities[i].node?.briefInfo?.status == 3 && (prevEntities[i].node?.briefInfo?.status == 1 || prevEntities[i].node?.briefInfo?.status == 2) && entities[i].node?.briefInfo?.type == 1
                    if (!isLevelMerged) {
                        break
                    }
                }
            }
            if (!isLevelMerged) {
                return entities
            }
            // Keep the previous state on the advanced nodes and remember the new one for the transition
            for (i in preLastIndex..curLastIndex) {
                with(entities[i]) {
                    lockedStyle = nodeStyle
                    backupNode = node
                    nodeStyle = prevEntities[i].nodeStyle
                    node = prevEntities[i].node
                }
            }
            return entities
        }
        return mutableListOf()
    }

    /**
     * Position 0 is a lead node and lessons follow at positions 1 to n, so levelCount is n + 1;
     * for example, 5 lessons give 6. The lead node gets the last raw node cached for level - 1, or
     * null with the final flag true when that level is not cached or is empty.
     */
    private fun buildLevelNodes(nodes: List<LessonMapNode>, level: Int): List<CourseMapNodeEntity> {
        val proxy = PatchProxy.proxy(arrayOf(nodes, level), this, changeQuickRedirect, false, 41296)
        if (proxy.isSupported) {
            return proxy.result as List<CourseMapNodeEntity>
        }
        val entities = mutableListOf<CourseMapNodeEntity>()
        val levelCount = nodes.size + 1
        val preLevelLastNode = rawNodesByLevel.get(level - 1)?.takeIf { it.isNotEmpty() }?.last()
        entities.add(CourseMapNodeFactory.createLeadNode(level, 0, levelCount, preLevelLastNode, 0, bitmapManager, CourseMapActivity.screenWidth, CourseMapActivity.itemHeight, preLevelLastNode == null))
        nodes.forEachIndexed { i, node ->
            entities.add(CourseMapNodeFactory.createNode(i + 1, level, levelCount, 0, node, bitmapManager, CourseMapActivity.screenWidth, CourseMapActivity.itemHeight))
        }
        return entities
    }

    class ViewModelFactory(private val bitmapManager: CourseMapBitmapManager) : ViewModelProvider.NewInstanceFactory() {

        /**
         * Builds the view model with the given bitmapManager whatever modelClass is requested; the
         * unchecked cast only holds when CourseMapViewModel is asked for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            val proxy = PatchProxy.proxy(arrayOf<Any>(modelClass), this, changeQuickRedirect, false, 41272)
            if (proxy.isSupported) {
                return proxy.result as T
            }
            return CourseMapViewModel(bitmapManager) as T
        }

        companion object {
            /**
             * Null by default; the factory's create passes it to PatchProxy.
             */
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }
    }

    companion object {
        /**
         * Null by default; each guarded method of the view model passes it to PatchProxy.
         */
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
