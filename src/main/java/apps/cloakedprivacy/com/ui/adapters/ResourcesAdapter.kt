/*
 * Lists seven education categories as cards and, while binding each card, works out from the
 * database how much of that category is finished. Each bind follows one path:
 * populateLessonPlanData reads the category's lesson table into lessonPlanClassOther,
 * createDataSet calls loadData for each lesson to read its topics into tempData, and
 * createChooseLessonClassData2 flattens tempData into chooseLessonClassData2 and returns the
 * completed share. These buffers are adapter fields shared by every holder, so each bind clears
 * them first and the steps must run in that order. Taps go to the listener with the card's adapter
 * position.
 */
package apps.cloakedprivacy.com.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import apps.cloakedprivacy.com.Database.DatabaseHelper
import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.constants.DatabaseConstants
import apps.cloakedprivacy.com.Utilities.utils.Logger
import apps.cloakedprivacy.com.Utilities.utils.Utils
import apps.cloakedprivacy.com.modelClasses.Education.ChooseLessonClass
import apps.cloakedprivacy.com.modelClasses.Education.LessonPlanClass
import apps.cloakedprivacy.com.ui.fragments.ChooseTopicFragment

import java.util.Locale

/**
 * Shows one card per entry in categoryImages. Each bind reloads that card's lessons from the database and
 * shows the share of completed topics as a percentage.
 */
class ResourcesAdapter(
    private val listener: OnItemClickListener,
) : RecyclerView.Adapter<ResourcesAdapter.ViewHolder>() {

    /**
     * Implemented by the host to react to a card tap; it receives the adapter position of the
     * tapped card.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * Lessons of the current category keyed by their cursor row index, so the keys run from 0 to
     * rowCount-1.
     */
    private var lessonPlanClassHashMap: HashMap<Int, LessonPlanClass>? = null

    /**
     * Lessons of the category being bound, in table order; createDataSet iterates over it.
     */
    private val lessonPlanClassOther = arrayListOf<LessonPlanClass>()
    private val lessonPlanClassOtherAllData = arrayListOf<Any>()
    /**
     * Topics of the lesson that loadData is reading, keyed by cursor row. loadData replaces it
     * with a new map on each call, so tempData keeps a separate map for each lesson.
     */
    private var chooseLessonClassData: HashMap<Int, ChooseLessonClass>? = null
    /**
     * Flattened topics of the bound category, keyed "lessonTitle-rowIndex" (for example, a lesson
     * titled A at row 2 gives "A-2"). createChooseLessonClassData2 refills it and computes the
     * percentage from it.
     */
    var chooseLessonClassData2: HashMap<String, Any> = hashMapOf()
    /**
     * Count of completed topics in the lesson being read. createDataSet resets it to zero before
     * each loadData call, so the count never carries over from one lesson to the next.
     */
    private var startLearningIndex = 0
    private var selectedItem = -1
    /**
     * Maps each lesson title to that lesson's topic map; a later lesson with the same title
     * overwrites the earlier one.
     */
    private val tempData: HashMap<String, Any> = hashMapOf()
    /**
     * The list size sets the card count, and its order must match getCategoryName and the table
     * that bind picks for each position.
     */
    private val categoryImages = listOf(
        R.drawable.learn_cyber_security,
        R.drawable.practical_cybersecurity,
        R.drawable.unleash_cybersecurity,
        R.drawable.cybersecurity,
        R.drawable.protect_databreah,
        R.drawable.social_media,
        R.drawable.resources_icon_education,
    )

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private val categoryImage: ImageView = itemView.findViewById(R.id.iv_card)
        private val categoryName: TextView = itemView.findViewById(R.id.tv_card)
        private val tvPercent: TextView = itemView.findViewById(R.id.tvPercent)

        // Uses adapterPosition, which RecyclerView reports as NO_POSITION (-1) when the holder is
        // no longer bound to an item.
        private fun onItemClicked(adapter: ResourcesAdapter, viewHolder: ResourcesAdapter.ViewHolder, v: View) {
            adapter.listener.onItemClick(viewHolder.adapterPosition)
        }

        // The names follow the order of categoryImages; any position outside 0 to 6 gets an empty
        // name.
        private fun getCategoryName(position: Int): String {
            return when (position) {
                0 -> "Learn about cybersecurity"
                1 -> "Practical cybersecurity"
                2 -> "Protect yourself from scams"
                3 -> "Protection against data breaches"
                4 -> "Staying secure online"
                5 -> "Security for social media account"
                6 -> "Remove personal information"
                else -> ""
            }
        }

        // Here position is the holder's own position from RecyclerView.ViewHolder, not an
        // argument. Clearing all the shared buffers first keeps one card's lessons from leaking
        // into the next card's percentage.
        fun bind(imageRes: Int) {
            categoryImage.setImageResource(imageRes)
            categoryName.text = getCategoryName(position = position)
            lessonPlanClassOther.clear() // Clear lessonPlanClassOther data
            lessonPlanClassOtherAllData.clear()
            chooseLessonClassData2.clear()
            tempData.clear()
            chooseLessonClassData?.clear()


            // Card n reads table EducationLessonPlanTable(n+2) with category n+2, so position 0
            // uses table 2 and the cyber security lesson names. Each branch shows the percentage
            // only when it is above zero.
            if (position == 0) {
                populateLessonPlanData("EducationLessonPlanTable2", position + 2, itemView.context)

                createDataSet(itemView.context)
                val data = createChooseLessonClassData2()
                // Double.toString turns 37.5 into "37.5%"; a zero value blanks the label.
                if (data > 0.0){
                    tvPercent.text=data.toString()+"%"
                }else{
                    tvPercent.text=""
                }

            }else if(position==1){
                populateLessonPlanData("EducationLessonPlanTable3", position + 2, itemView.context)

                createDataSet(itemView.context)
                val data = createChooseLessonClassData2()
                tvPercent.text=data.toString()+"%"
                if (data > 0.0){
                    tvPercent.text=data.toString()+"%"
                }else{
                    tvPercent.text=""
                }
            }else if(position==2){
                populateLessonPlanData("EducationLessonPlanTable4", position + 2, itemView.context)
                createDataSet(itemView.context)
                val data = createChooseLessonClassData2()
                tvPercent.text=data.toString()+"%"
                if (data > 0.0){
                    tvPercent.text=data.toString()+"%"
                }else{
                    tvPercent.text=""
                }
            }else if(position==3){
                populateLessonPlanData("EducationLessonPlanTable5", position + 2, itemView.context)
                createDataSet(itemView.context)
                val data = createChooseLessonClassData2()
                tvPercent.text=data.toString()+"%"
                if (data > 0.0){
                    tvPercent.text=data.toString()+"%"
                }else{
                    tvPercent.text=""
                }
            }else if(position==4){
                populateLessonPlanData("EducationLessonPlanTable6", position + 2, itemView.context)
                createDataSet(itemView.context)
                val data = createChooseLessonClassData2()
                tvPercent.text=data.toString()+"%"
                if (data > 0.0){
                    tvPercent.text=data.toString()+"%"
                }else{
                    tvPercent.text=""
                }
            }else if(position==5){
                populateLessonPlanData("EducationLessonPlanTable7", position + 2, itemView.context)
                createDataSet(itemView.context)
                val data = createChooseLessonClassData2()
                tvPercent.text=data.toString()+"%"
                if (data > 0.0){
                    tvPercent.text=data.toString()+"%"
                }else{
                    tvPercent.text=""
                }
            }else{
                // Position 6 and above read no table, so the last card never shows a percentage.
                tvPercent.text=""
            }

            // A new listener is set on each bind; it reads the position when the card is tapped,
            // not when it was bound.
            itemView.setOnClickListener { v -> onItemClicked(this@ResourcesAdapter, this, v) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_resources_card, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return categoryImages.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(categoryImages[position])

        // The animation is loaded and started on every bind, so a card fades in again each time it
        // is rebound while scrolling.
        val anim = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.fade_in)
        holder.itemView.startAnimation(anim)
    }

    private fun createDataSet(con: Context) {
        val lessonCount = lessonPlanClassOther.size
        // The inclusive range reaches size, and the guard below skips that last value, so only
        // real lesson indexes load data.
        for (i in 0..lessonPlanClassOther.size) {
            if (i < lessonCount) {
                startLearningIndex = 0
                val title: String = lessonPlanClassOther[i].title
                val keyword: String = lessonPlanClassOther[i].keyword
                loadData(title, keyword, con)
            }
        }
    }

    /**
     * Reads every topic row from the table named by keyword and pairs each row with the
     * topic_name_<keyword> string array by row index. It then stamps each topic with the lesson's
     * completion percentage and files the map in tempData under title.
     */
    private fun loadData(title: String, keyword: String, con: Context) {
        chooseLessonClassData = HashMap()
        val cursor = DatabaseHelper.select(con, "*", keyword)
        // Topic names are matched by cursor position, so the array needs at least as many entries
        // as the table has rows.
        val topicNames: Array<String> = Utils.getArrayFromId(con, "topic_name_$keyword")
        if (cursor.moveToFirst()) {
            do {
                val chooseLessonClass = ChooseLessonClass()
                chooseLessonClass.topicKeyword = cursor.getString(cursor.getColumnIndex("topicKeyword"))
                chooseLessonClass.topic = topicNames[cursor.position]
                chooseLessonClass.titleType = cursor.getString(cursor.getColumnIndex("topicType"))
                chooseLessonClass.lessonPlankey = keyword
                val completed = cursor.getInt(cursor.getColumnIndex("isCompleted"))
                // Only the true constant yields true; any other stored value, including the false
                // constant, yields false.
                when (completed) {
                    DatabaseConstants.BOOL_FALSE_IN_DATABASE -> chooseLessonClass.isCompleted = false
                    else -> chooseLessonClass.isCompleted = completed == DatabaseConstants.BOOL_TRUE_IN_DATABASE
                }
                chooseLessonClassData?.put(cursor.position, chooseLessonClass)
            } while (cursor.moveToNext())
        }
        cursor.close()
        // The keys are cursor positions from 0 to size-1, so this loop visits every topic.
        for (i in 0 until chooseLessonClassData!!.size) {
            val learn: ChooseLessonClass? = chooseLessonClassData!![i]
            if (learn != null) {
                if (learn.isCompleted) startLearningIndex++
            }
        }

        // Integer division truncates: 3 of 7 topics done gives 300/7 = 42.
        val percentCompleted = startLearningIndex * 100 / chooseLessonClassData!!.size

        // Every topic in the lesson gets the same lesson-level percentage; the tempData put stores
        // the same map again on each pass.
        for (i in 0 until chooseLessonClassData!!.size) {
            chooseLessonClassData!![i]?.percentCompleted = percentCompleted

            tempData[title] = chooseLessonClassData!!
        }
    }

    /**
     * Fills lessonPlanClassOther with the rows of table, titled from the string array chosen by
     * category, both in row order.
     */
    private fun populateLessonPlanData(table: String, category: Int, context: Context) {
        lessonPlanClassHashMap = HashMap()
        var lessonNames = arrayOf<String>()
        val cursor = DatabaseHelper.select(context, "*", table)

        // Only categories 1 to 7 are covered. Any other value leaves lessonNames empty, and the first row
        // then throws on indexing.
        when (category) {
            1 -> lessonNames = context.resources.getStringArray(R.array.lesson_plans_names)
            2 -> lessonNames = context.resources.getStringArray(R.array.lesson_plans_cyber_security_names)
            3 -> lessonNames = context.resources.getStringArray(R.array.lesson_plans_practical_cyber_security_names)
            4 -> lessonNames = context.resources.getStringArray(R.array.lesson_plans_scam_protection_names)
            5 -> lessonNames = context.resources.getStringArray(R.array.lesson_plans_data_breaches_names)
            6 -> lessonNames = context.resources.getStringArray(R.array.lesson_plans_secure_online_names)
            7 -> lessonNames = context.resources.getStringArray(R.array.lesson_plans_social_media_security_names)
        }
        // Titles are matched by cursor position, so row i takes lessonNames[i].
        if (cursor.moveToFirst()) {
            do {
                val lessonPlan = LessonPlanClass()
                val percentCompleted = cursor.getInt(cursor.getColumnIndex("LessonCompleted"))
                val medalsCount = cursor.getInt(cursor.getColumnIndex("MedalsCount"))
                val keyword = cursor.getString(cursor.getColumnIndex("LessonKeyword"))
                val difficulty = cursor.getString(cursor.getColumnIndex("LessonDifficulty"))
                lessonPlan.title = lessonNames[cursor.position]
                lessonPlan.percentCompleted = percentCompleted
                lessonPlan.medalsCount = medalsCount
                lessonPlan.keyword = keyword
                lessonPlan.difficulty = difficulty
                Logger.debugLog("Title", lessonNames[cursor.position]);
                lessonPlanClassHashMap?.put(cursor.position, lessonPlan)
            } while (cursor.moveToNext())
        }
        cursor.close()

        // Rebuilt from the map by key from 0 upward, so the list order matches the table's row
        // order.
        lessonPlanClassOther.clear()
        val lessonPlanCount = lessonPlanClassHashMap?.size ?: 0
        for (i in 0 until lessonPlanCount) {
            val learn: LessonPlanClass? = lessonPlanClassHashMap?.get(i)
            if (learn != null) {
                lessonPlanClassOther.add(learn)
            }
        }
    }

    /**
     * Counts the ChooseLessonClass values marked completed against all values and returns a
     * percentage rounded to two decimals. Values of other types count toward the total but never
     * as completed. An empty map fails require with IllegalArgumentException.
     */
    fun calculateTotalCompletionPercentageFromMap(map: HashMap<String, Any>): Double {
        require(map.isNotEmpty()) { "Map must not be empty." }

        val values = map.values.toList()
        var totalCompleted = 0.0

        for (item in values) {
            if (item is ChooseLessonClass && item.isCompleted) {
                totalCompleted++
            }
        }

        // For example, 3 completed of 8 gives 37.5, which is formatted as "37.50" and returned as
        // 37.5.
        val percentage = (totalCompleted / values.size) * 100
        // Fixed locale so the formatted value always parses back as a double
        val data = String.format(Locale.US, "%.2f", percentage)

        return data.toDouble()
    }

    /**
     * Replaces ChooseTopicFragment.chooseLessonClassData2 with an empty map, copies every topic of
     * every lesson in tempData into this adapter's chooseLessonClassData2, and returns the
     * completion percentage across those topics.
     */
    fun createChooseLessonClassData2(): Double {
        ChooseTopicFragment.chooseLessonClassData2 = HashMap()

        for ((outerKey, outerValue) in tempData) {
            if (outerValue is HashMap<*, *>) {
                // Ensure the inner value is a HashMap with Int keys and ChooseLessonClass values
                // Only the first key and value are type-checked. The cast below assumes every
                // entry matches them.
                if (outerValue.isNotEmpty() && outerValue.keys.first() is Int && outerValue.values.first() is ChooseLessonClass) {
                    for ((innerKey, innerValue) in outerValue) {
                        val chooseLessonClass = innerValue as ChooseLessonClass
                        // Prefixing the lesson title keeps equal row indexes from different
                        // lessons as distinct keys.
                        val newKey = "$outerKey-${innerKey as Int}"
                        chooseLessonClassData2[newKey] = chooseLessonClass
                    }
                }
            }
        }
        // If tempData yielded no topics, the map is empty and the require check in the callee
        // throws.
        return calculateTotalCompletionPercentageFromMap(chooseLessonClassData2)
    }
}
