/*
 * Fragment showing a vertical RecyclerView that passes Uri events to its host activity.
 * newInstance stores two strings in the arguments Bundle, and onCreate reads them back. onAttach
 * requires the host to implement OnFragmentInteractionListener and throws otherwise. onDetach
 * clears the listener, so notifyInteraction does nothing after detach.
 */
package com.braveren.papaedu.activity.exercise;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.braveren.papaedu.R;

public class PartContentFragment extends Fragment {

	private RecyclerView contentRv;
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String firstParam;
	private String secondParam;
	/**
	 * Set in onAttach and reset to null in onDetach.
	 */
	private OnFragmentInteractionListener listener;
	/**
	 * Kept from onAttach so onViewCreated can build the layout manager; onAttach always runs
	 * before onViewCreated.
	 */
	private Context context;
	
	/**
	 * Putting the values in the arguments Bundle instead of a constructor lets the framework
	 * restore them when it re-creates the fragment with its no-argument constructor.
	 */
	public static PartContentFragment newInstance(String firstParam, String secondParam) {
		PartContentFragment fragment = new PartContentFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, firstParam);
		args.putString(ARG_PARAM2, secondParam);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		if (context instanceof OnFragmentInteractionListener) {
			listener = (OnFragmentInteractionListener) context;
		} else {
			// Failing at attach time shows a wrong host at once, rather than at the first
			// interaction.
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener" );
		}
		this.context = context;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Arguments are null when the fragment is not built through newInstance, and then both
		// params stay null.
		if (getArguments() != null) {
			firstParam = getArguments().getString(ARG_PARAM1);
			secondParam = getArguments().getString(ARG_PARAM2);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_part_content, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		contentRv = view.findViewById(R.id.part_content_rv);
		contentRv.setLayoutManager(new LinearLayoutManager(context));
	}

	public void notifyInteraction(Uri uri) {
		// The null check skips the call when the fragment is detached.
		if (listener != null) {
			listener.onFragmentInteraction(uri);
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	public interface OnFragmentInteractionListener {
		public void onFragmentInteraction(Uri uri);
	}
}
