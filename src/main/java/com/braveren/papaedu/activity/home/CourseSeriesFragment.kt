/*
 * Inflates the course-series layout through view binding and returns its root view. No arguments
 * are read.
 */
package com.braveren.papaedu.activity.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.braveren.papaedu.databinding.FragmentCourseSeriesBinding

class CourseSeriesFragment : Fragment() {
    private lateinit var binding: FragmentCourseSeriesBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentCourseSeriesBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        /**
         * Both parameters are ignored; the result is a new fragment with no argument Bundle.
         */
        fun newInstance(param1: String, param2: String) = CourseSeriesFragment()
    }
}
