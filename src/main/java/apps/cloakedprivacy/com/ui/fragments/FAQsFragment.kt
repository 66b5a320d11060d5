/*
 * Shows eight fixed FAQ question-and-answer pairs from string resources in a vertical list. Each
 * time the view is created, onCreateView clears faqsList, populateQuestionData refills it in
 * order, and attachAdapter then builds a FAQsAdapter from that list on the RecyclerView. The
 * filling runs before the adapter is built, so the adapter is created with a complete list.
 */
package apps.cloakedprivacy.com.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import apps.cloakedprivacy.com.R
import apps.cloakedprivacy.com.constants.FAQsConstants
import apps.cloakedprivacy.com.databinding.FragmentFAQsBinding
import apps.cloakedprivacy.com.modelClasses.FaqsModelClass
import apps.cloakedprivacy.com.ui.adapters.FAQsAdapter

class FAQsFragment : Fragment(), View.OnClickListener {
    private val binding: FragmentFAQsBinding by lazy {
        FragmentFAQsBinding.inflate(layoutInflater)
    }
    /**
     * Emptied and filled again each time the view is created.
     */
    var faqsList: MutableList<FaqsModelClass> = ArrayList()

    /**
     * Sets a vertical, non-reversed LinearLayoutManager, then builds the adapter from the context
     * and faqsList and registers an item click listener on it.
     */
    private fun attachAdapter() {
        binding.rvFaqs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val faqsAdapter = FAQsAdapter(context, faqsList)
        binding.rvFaqs.adapter = faqsAdapter
        faqsAdapter.setOnItemClickListener(object : FAQsAdapter.ClickListener {
            override fun onItemClick(position: Int, view: View?) {

            }
        })
    }

    /**
     * Inserts the pairs at explicit indices 0 to 7. Each index equals the list's current size only
     * when the list starts empty, which onCreateView ensures by clearing it first. Otherwise the
     * new pairs would be placed among the old ones. For example, index 3 holds faqQUESTION_4 with
     * faqANSWER_4.
     */
    private fun populateQuestionData() {
        faqsList.add(
            0,
            FaqsModelClass(
                resources.getString(R.string.faqQUESTION_1),
                resources.getString(R.string.faqANSWER_1)
            )
        )
        faqsList.add(
            1,
            FaqsModelClass(
                resources.getString(R.string.faqQUESTION_2),
                resources.getString(R.string.faqANSWER_2)
            )
        )
        faqsList.add(
            2,
            FaqsModelClass(
                resources.getString(R.string.faqQUESTION_3),
                resources.getString(R.string.faqANSWER_3)
            )
        )
        faqsList.add(
            3,
            FaqsModelClass(
                resources.getString(R.string.faqQUESTION_4),
                resources.getString(R.string.faqANSWER_4)
            )
        )
        faqsList.add(
            4,
            FaqsModelClass(
                resources.getString(R.string.faqQUESTION_5),
                resources.getString(R.string.faqANSWER_5)
            )
        )
        faqsList.add(
            5,
            FaqsModelClass(
                resources.getString(R.string.faqQUESTION_6),
                resources.getString(R.string.faqANSWER_6)
            )
        )
        faqsList.add(
            6,
            FaqsModelClass(
                resources.getString(R.string.faqQUESTION_7),
                resources.getString(R.string.faqANSWER_7)
            )
        )
        faqsList.add(
            7,
            FaqsModelClass(
                resources.getString(R.string.faqQUESTION_8),
                resources.getString(R.string.faqANSWER_8)
            )
        )
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // This empties the shared FAQsConstants.faqs, and faqsList, which the adapter receives, so
        // a recreated view shows the eight rows once.
        FAQsConstants.faqs.clear()
        faqsList.clear()
        populateQuestionData()

        attachAdapter()
        // The binding is created once for each fragment instance, so every view creation returns
        // the same inflated root.
        return binding.root
    }

    override fun onClick(v: View?) {
    }
}
