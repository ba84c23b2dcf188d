/*
 * Fragment made through newInstance, which puts two strings into its arguments under param1 and
 * param2. onCreate copies them into nullable fields. The view comes from FragmentStudyCardBinding,
 * and once it exists setupRecyclerView gives cardRv a vertical linear layout.
 */
package com.braveren.papaedu.activity.find.anki

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.braveren.papaedu.activity.BaseFragment
import com.braveren.papaedu.databinding.FragmentStudyCardBinding

class StudyCardFragment: BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(param1: String, param2: String): StudyCardFragment {
            val fragment = StudyCardFragment()
            val args = Bundle().apply {
                // These keys must match the getString calls in onCreate.
                putString("param1", param1)
                putString("param2", param2)
            }
            fragment.arguments = args
            return fragment
        }
    }

    private var param1: String? = null
    private var param2: String? = null

    private lateinit var binding: FragmentStudyCardBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, as when built without newInstance, both fields stay null.
        arguments?.let { args ->
            param1 = args.getString("param1")
            param2 = args.getString("param2")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentStudyCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        // Only the layout manager is set here; LinearLayoutManager defaults to a vertical list.
        binding.cardRv.layoutManager = LinearLayoutManager(context)
    }
}
