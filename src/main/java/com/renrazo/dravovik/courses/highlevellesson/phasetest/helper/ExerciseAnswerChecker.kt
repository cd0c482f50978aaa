/*
 * Grades objective phase-test answers and builds the records and display rows that go with them.
 * evaluateExercise picks a rule by exercise type, turns the raw answer into a bracketed list
 * string, and awards either the exercise's full score or zero. buildAnswer and buildOralAnswer
 * copy such results into a PhaseTestExerciseAnswer. The parse helpers read back the bracketed
 * formats that the format helpers write, and buildBlankLines splits stored answers across stem
 * lines. shuffleOptionOrder derives a fixed option order from an MD5 hash of the exercise id, and
 * animateViewPress is a separate spring press effect for views.
 */
package com.renrazo.dravovik.courses.highlevellesson.phasetest.helper

import android.view.View
import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.DynamicAnimation
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.ObjectiveExerciseAnswerEntity
import com.renrazo.dravovik.courses.highlevellesson.phasetest.exercise.entity.SentenceStemEntity
import com.renrazo.dravovik.model.nano.Exercise
import com.renrazo.dravovik.model.nano.ExerciseOption
import com.renrazo.dravovik.model.nano.OralGrade
import com.renrazo.dravovik.model.nano.PhaseTestExerciseAnswer
import java.security.MessageDigest

/**
 * Object Exercise 答案校验
 */
object ExerciseAnswerChecker {

    /**
     * Returns the singleton itself, for callers that expect an instance accessor.
     */
    val instance: ExerciseAnswerChecker
        get() = this

    fun evaluateExercise(userAnswerString: String, exercise: Exercise?): ObjectiveExerciseAnswerEntity {
        var userAnswer = ""
        val score: Int
        // A null exercise or an unlisted type falls to the else branch, which gives an empty
        // answer and a score of 0.
        userAnswer = when (exercise?.type) {
            1, 58, 3, 66, 61, 65, 67 -> {
                val formattedUserAnswer = userAnswerString.formatCharList()
                // The raw input is compared with the first stored answer, not the bracketed form
                // that is returned.
                score = exercise.score.scoreIfCorrect { userAnswerString == exercise.answers?.getOrNull(0)?.toString() }
                formattedUserAnswer
            }
            54 -> {
                val userAnswerFormat = userAnswerString.formatCharList(true)
                // Only options with isTipWord 0 count here, and the answer's nth character must
                // equal the nth such option's text.
                score = exercise.score.scoreIfCorrect { checkCharsAgainstTexts(userAnswerString, exercise.options?.filter { it.isTipWord == 0 }?.map { it.text }) }
                userAnswerFormat
            }
            51 -> {
                val formattedUserAnswer = userAnswerString.formatCharList()
                // Each character of the answer is a digit that indexes all options, and that
                // option's text must equal the non-tip text at the same position.
                score = exercise.score.scoreIfCorrect { checkOptionIndicesAgainstTexts(userAnswerString, exercise.options?.filter { it.isTipWord == 0 }?.map { it.text }, exercise.options) }
                formattedUserAnswer
            }
            4 -> {
                val formattedUserAnswer = userAnswerString.split(",").formatStringList()
                score = exercise.score.scoreIfCorrect { checkSplitAnswerAgainstOptions(userAnswerString, exercise.options) }
                formattedUserAnswer
            }
            56 -> {
                // The stored answer stays exactly as given, with no formatting.
                score = exercise.score.scoreIfCorrect { checkSequentialIndexAnswer(userAnswerString) }
                userAnswerString
            }
            else -> {
                score = 0
                userAnswer
            }
        }
        return ObjectiveExerciseAnswerEntity(userAnswer, score)
    }

    /**
     * Gives the full score when the check passes and 0 otherwise, so no branch gives partial
     * credit.
     */
    private fun Int.scoreIfCorrect(checker: () -> Boolean): Int = if (checker()) this else 0
    /**
     * "abc" gives [a,b,c], or ["a","b","c"] with quotes, which is the form parseFirstCharList
     * reads back.
     */
    private fun String.formatCharList(withQuotes: Boolean = false): String =
            "[" + toList().joinToString(",") { if (withQuotes) "\"$it\"" else it.toString() } + "]"

    /**
     * Wraps each piece in quotes, so "x,y" split on commas gives ["x","y"].
     */
    private fun List<String>.formatStringList(): String = joinToString(",", "[", "]") { "\"$it\"" }

    private fun checkSplitAnswerAgainstOptions(userAnswer: String, options: Array<ExerciseOption>): Boolean {
        val split = userAnswer.split(",")
        // Piece n must equal option n's text, and a missing option counts as an empty text.
        // Options beyond the last piece are not checked.
        return split.mapIndexed { index, s -> s == (options.getOrNull(index)?.text ?: "") }.none { !it }
    }

    private fun checkOptionIndicesAgainstTexts(userAnswer: String, texts: List<String>?, options: Array<ExerciseOption>): Boolean {
        // For "20", option 2's text is compared with texts[0] and option 0's text with texts[1]. A
        // digit past the options yields null, which matches only when texts also lacks that
        // position.
        return (0 until userAnswer.length).map { index ->
            val answerIndex = userAnswer[index] - '0'
            val optionText = options.getOrNull(answerIndex)?.text
            val textToCheck = texts?.getOrNull(index)
            optionText == textToCheck
        }.none { !it }
    }

    private fun checkCharsAgainstTexts(userAnswer: String, texts: List<String>?): Boolean {
        return (0 until userAnswer.length).map { index ->
            userAnswer[index].toString() == (texts?.getOrNull(index) ?: "")
        }.none { !it }
    }

    private fun checkSequentialIndexAnswer(answerString: String): Boolean {
        val split = answerString.split(",")
        val indexList = mutableListOf<Int>()
        for (index in split.indices) {
            indexList.add(index)
        }
        // The check passes only when the input is the identity order: "[0,1,2]" splits into three
        // pieces, so the expected string is "[0,1,2]" and it matches.
        return answerString == indexList.joinToString(",", "[", "]")
    }

    /**
     * 构建题目作答结果
     */
    fun buildAnswer(exercise: Exercise?, answer: String?, score: Int?, index: Int?): PhaseTestExerciseAnswer {
        val answerData = PhaseTestExerciseAnswer()
        answerData.exerciseId = exercise?.exerciseId
        // A null score or index is stored as 0.
        answerData.score = score ?: 0
        answerData.index = index ?: 0
        answerData.userAnswer = answer
        return answerData
    }

    fun buildOralAnswer(exercise: Exercise?, oralGrade: OralGrade?, oralReviewUrl: String?, score: Int?): PhaseTestExerciseAnswer {
        val answerData = PhaseTestExerciseAnswer()
        answerData.exerciseId = exercise?.exerciseId
        // The score comes from the grade's total, or 0 when there is no grade.
        answerData.score = oralGrade?.totalGrade ?: 0
        answerData.index = score ?: 0
        answerData.oralGrade = oralGrade
        answerData.oralDownloadUrl = oralReviewUrl
        return answerData
    }

    fun buildStemLines(stemLines: Array<Exercise.StemLine>, exerciseType: Int): List<SentenceStemEntity> {
        // Produces one row per stem line, each styled by the exercise type.
        return stemLines.map { line ->
            SentenceStemEntity(line,
                    styleType = exerciseType)
        }
    }

    fun buildBlankLines(lineArray: Array<Exercise.StemLine>, exerciseType: Int, rightString: String?, options: Array<ExerciseOption>): List<SentenceStemEntity> {
        val userAnswers = mutableListOf<SentenceStemEntity>()
        // The string is expected in bracketed form. Stripping the first and last characters of
        // "[a,b,c]" leaves the pieces a, b and c.
        val userList = rightString?.substring(1, rightString.length - 1)?.split(",")
        // The option texts, in order, serve as the right answers for the blanks.
        val userAnswerList = options.map { it.text }
        var count = 0
        lineArray.forEach { line ->
            val sentenceEntity = SentenceStemEntity(line,
                    styleType = exerciseType
            )
            // Only type 1 splits answers per line, and count is the running offset into both
            // lists. With lines holding 2 and 1 blanks, the first line takes entries 0 and 1 and
            // the second takes entry 2. subList throws if a list has fewer entries than the blanks
            // counted so far.
            if (exerciseType == 1) {
                val filter = line.stemItems?.filter { it.isBlank }
                val size = filter?.size ?: 0
                val subList = userList?.subList(count, count + size) ?: emptyList()
                sentenceEntity.userAnswerList = subList
                count += size
                val answerList = userAnswerList.subList(count - size, count)
                sentenceEntity.rightAnswerList = answerList
            }
            userAnswers.add(sentenceEntity)
        }
        return userAnswers
    }

    /**
     * 选项按 exerciseId 做一次确定性的乱序,不同人看到的选项顺序一致
     */
    fun shuffleOptionOrder(exerciseId: String, count: Int): IntArray {
        // The same id always gives the same hash, so every caller sees the same order for an
        // exercise.
        val md5Hex = md5Hex(exerciseId)
        val index = IntArray(count) {
            it
        }
        val usedMap = mutableMapOf<Int, Boolean>().apply {
            repeat(count) {
                put(it, false)
            }
        }
        repeat(count) { i ->
            val x = md5Hex[i].toInt() % (count - i)
            // Picks the x-th smallest index not yet used, so the result is a permutation of 0
            // until count.
            index[i] = usedMap.filter { !it.value }.keys.sorted()[x]
            usedMap[index[i]] = true
        }
        return index
    }

    private fun md5Hex(value: String): String {
        return toHexString(MessageDigest.getInstance("MD5").digest(value.toByteArray()))
    }

    private fun toHexString(b: ByteArray): String {
        val buf = StringBuilder()
        for (i in b.indices) {
            // Each byte becomes two lowercase hex digits, padded with a leading 0 below 16, so an
            // MD5 digest yields 32 characters.
            val energy = Integer.toHexString(b[i].toInt() and 0xFF)
            if (energy.length == 1) {
                buf.append("0")
                buf.append(energy)
            } else {
                buf.append(energy)
            }
        }
        return buf.toString()
    }

    /**
     * 等于选项value的列表,即一个Map的映射数组
     * @param oneDigitStringBadash 表示"[2,3,4]"这样的一个内容
     */
    fun parseDigitList(oneDigitStringBadash: String?): List<Int>? =
            oneDigitStringBadash?.substring(1, oneDigitStringBadash.length - 1)?.split(",")?.map { it.firstOrNull()?.minus('0') ?: 0 }

    /**
     * 转成char值
     */
    fun parseFirstCharList(firstCharListStringBadash: String?): List<String>? {
        // Takes the second character of each piece, the one after the opening quote, so ["a","b"]
        // gives a and b. A piece shorter than two characters gives a space, and a null input gives
        // null.
        return firstCharListStringBadash?.substring(1, firstCharListStringBadash.length - 1)?.split(",")?.map { it.getOrNull(1)?.toString() ?: " " }
    }

    /**
     * 将一个字符串转成数字
     */
    fun parseSingleDigit(firstCharListStringBadash: String?): Int? {
        // "[7]" gives 7. An empty list, an empty or a null string, or no digit gives null.
        return firstCharListStringBadash?.getOrNull(1)?.takeIf { it.isDigit() }?.minus('0')
    }

    /**
     * 对 View 的 X、Y 两个方向做弹簧缩放动画
     */
    fun animateViewPress(targetView: View?) {
        // A null view is ignored.
        if (targetView == null) return
        val springAnimOnscaleX = SpringAnimation(targetView, DynamicAnimation.SCALE_X, 1f)
        val springAnimOnscaleY = SpringAnimation(targetView, DynamicAnimation.SCALE_Y, 1f)
        springAnimOnscaleX.apply {
            spring.stiffness = 200f
            // A damping ratio below 1 lets the scale overshoot 1 and settle with a slight bounce.
            spring.dampingRatio = 0.5f
            // Each axis starts at 0.95 and springs back to its final value of 1, with no starting
            // velocity.
            setStartValue(0.95f)
            setStartVelocity(0f)
        }
        springAnimOnscaleY.apply {
            spring.stiffness = 200f
            spring.dampingRatio = 0.5f
            setStartValue(0.95f)
            setStartVelocity(0f)
        }
        // Both axes start together, so the view scales evenly.
        springAnimOnscaleX.start()
        springAnimOnscaleY.start()
    }

}
