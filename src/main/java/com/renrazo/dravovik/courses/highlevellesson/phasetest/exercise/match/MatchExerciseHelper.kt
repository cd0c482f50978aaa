/*
 * Holds one drawable pool and a set of text colors shared by every caller, and sets the color,
 * background, clickable and pairIndex fields of MatchItemEntity objects for a matching exercise.
 * assignItem gives an odd index the next pool drawable that is not yet in the caller's
 * usedColorSet. An even index copies the background of the item it maps to in the selection map,
 * so that partner needs its background set first.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.match

import com.renrazo.doraemon.utility.getColor
import com.renrazo.dravovik.R
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.MatchItemEntity
import java.util.Collections

/**
 * 连连看练习中使用的工具类
 */
object MatchExerciseHelper {

    // 用于分类的 drawable.res 资源 id 列表
    val drawableIds = mutableListOf(
            R.drawable.gx, R.drawable.gy,
            R.drawable.gz, R.drawable.h0,
            R.drawable.h1)

    // 默认背景
    val defaultDrawableRes: Int = R.drawable.h4
    val correctDrawableRes: Int = R.drawable.h2
    val wrongDrawableRes: Int = R.drawable.h3

    val normalColor = getColor(R.color.j6)
    val highlightColor = getColor(R.color.q)
    val idleColor = getColor(R.color.j8)

    fun resetItems(items: List<MatchItemEntity>?) {
        if (items == null) {
            return
        }
        for (matchItem in items) {
            resetItem(matchItem)
        }
    }

    fun updateItemColors(items: List<MatchItemEntity>?, clickDisabled: Boolean,
                         selectedItemHashMap: HashMap<MatchItemEntity?, MatchItemEntity?>) {
        if (items == null) {
            return
        }
        for (item in items) {
            // Selected items only get the highlight color and keep their current clickable value,
            // while every other item follows clickDisabled.
            if (selectedItemHashMap.containsKey(item)) {
                item.textColor = highlightColor
            } else if (clickDisabled) {
                item.clickable = false
                item.textColor = idleColor
            } else {
                item.clickable = true
                item.textColor = normalColor
            }
        }
    }

    fun resetItem(item: MatchItemEntity?) {
        if (item == null) {
            return
        }
        item.textColor = normalColor
        item.textBackground = defaultDrawableRes
        item.clickable = true
        item.pairIndex = 0
    }

    fun assignItem(item: MatchItemEntity?, index: Int, usedColorSet: HashSet<Int>,
                   selectedHashMap: HashMap<MatchItemEntity?, MatchItemEntity?>) {
        if (item == null) {
            return
        }
        item.clickable = true
        val itemDrawable: Int
        // Example: with an empty usedColorSet and an unshuffled pool, index 1 gets drawableIds[0]
        // and records it, and a later even-indexed item mapped to that entity copies the same
        // background; with no mapping it gets defaultDrawableRes.
        if (index % 2 == 1) {
            itemDrawable = pickColor(index, usedColorSet)
        } else {
            itemDrawable = selectedHashMap[item]?.textBackground ?: defaultDrawableRes
        }
        item.textBackground = itemDrawable
        item.textColor = highlightColor
    }

    /**
     * Scans drawableIds in its current order and claims the first entry missing from usedColorSet
     * by adding it there; for index 0, or once all five are used, it returns defaultDrawableRes
     * without touching the set.
     */
    private fun pickColor(index: Int, usedColorSet: HashSet<Int>): Int {
        if (index == 0) {
            return MatchExerciseHelper.defaultDrawableRes
        }
        val size = drawableIds.size
        for (i in 0 until size) {
            val currentDrawable = drawableIds[i]
            if (!usedColorSet.contains(currentDrawable)) {
                usedColorSet.add(currentDrawable)
                return currentDrawable
            }
        }
        return MatchExerciseHelper.defaultDrawableRes
    }

    /**
     * Shuffles the shared list in place, which changes the order that every later pickColor call
     * scans.
     */
    fun shuffleDrawableIds() {
        Collections.shuffle(drawableIds)
    }
}
