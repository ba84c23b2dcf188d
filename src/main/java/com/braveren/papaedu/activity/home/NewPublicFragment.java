/*
 * Builds a screen with a collapsible app bar that holds a horizontal list of "public_class"
 * courses, and a child course fragment below it. The type argument picks the layout: type 3 shows
 * the toolbar and a ScoreFragment, while any other type shows a LessonListFragment and a filter
 * label that follows the app bar's collapse. onViewCreated binds the views, commits the child,
 * wires the listeners in setupViews and then fills the list in loadCourses. The fragment is
 * registered with EventBus for PublicCourseFilterEvent, which collapses the app bar and updates
 * the filter label.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.activity.lesson.LessonListFragment;
import com.braveren.papaedu.adapter.PublicScoreAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CourseBean;
import com.braveren.papaedu.event.PublicCourseFilterEvent;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppLog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class NewPublicFragment extends BaseFragment {
    /**
     * Argument keys shared by newInstance and onCreate.
     */
    private static final String categoryIdKey = "categoryId";
    private static final String typeKey = "type";
    private static final String keyWordKey = "keyWord";
    private Context context;
    private String categoryId;
    //1 课程  3 公开课
    private int type;
    private String keyWord;

    private AppBarLayout appBar;
    private Toolbar toolbar;
    private ImageView exitView;
    private View marginTopView;
    private TextView scoreTitleView;
    private TextView filterView;
    private RecyclerView scoreRecyclerView;
    private FrameLayout courseContainer;
    /**
     * Only one of these two is created, depending on type; the other stays null, which is why the
     * callbacks check lessonListFragment for null.
     */
    private ScoreFragment scoreFragment;
    private LessonListFragment lessonListFragment;
    private PublicScoreAdapter adapter;

    /**
     * The adapter reads this list directly, so each change is followed by notifyDataSetChanged.
     */
    private List<CourseBean> courses = new ArrayList<>();
    private int page = 1;

    /**
     * Fetches "public_class" courses for categoryId and replaces the whole list on success. The
     * title and list are made visible only when the result is non-empty. Server errors and
     * failures leave the list and its visibility as they were.
     */
    private void loadCourses() {
        RetrofitClient.getInstance().getApi().getCourses("public_class", categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CourseBean>>(context) {
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> bean) {
                        if (bean != null && bean.getData() != null) {
                            courses.clear();
                            courses.addAll(bean.getData());
                            adapter.notifyDataSetChanged();
                            if (!courses.isEmpty()) {
                                scoreTitleView.setVisibility(View.VISIBLE);
                                scoreRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onServerError(int code, String message) {
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                    }
                });
    }

    private void setupViews() {
        // Horizontal layout, so the courses scroll sideways inside the app bar.
        scoreRecyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        adapter = new PublicScoreAdapter(R.layout.item_public_score, courses);
        scoreRecyclerView.setAdapter(adapter);
        exitView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Calls the event handler directly with a new event to collapse the app bar. Then,
                // if a lesson list exists, it calls updateFilterState(true, true) 50 ms later
                // through a Handler on the current thread.
                filterEvent(new PublicCourseFilterEvent());
                if (lessonListFragment != null) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            lessonListFragment.updateFilterState(true, true);
                        }
                    }, 50L);
                }
            }
        });

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail screen with the tapped course's id as a string and 0 as the
                // extra argument.
                ScoreDetailActivity.launch(context, "" + courses.get(position).getId(), 0);
            }
        });

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                AppLog.error("tag", "onOffsetChanged getHeight: " + appBar.getHeight());
                AppLog.error("tag", "onOffsetChanged: " + verticalOffset);
                // For type 3 the label stays invisible, as set in onViewCreated.
                if (type == 3) return;
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. With height 300, offset -260 gives 40, which is under 50, so the
                // label is hidden and updateFilterState(true, false) is called. Offset -200 gives
                // 100, so the label is shown and updateFilterState(false, false) is called.
                if (appBar.getHeight() + verticalOffset < 50) {
                    filterView.setVisibility(View.INVISIBLE);
                    if (lessonListFragment != null) {
                        lessonListFragment.updateFilterState(true, false);
                    }
                } else {
                    filterView.setVisibility(View.VISIBLE);
                    if (lessonListFragment != null) {
                        lessonListFragment.updateFilterState(false, false);
                    }
                }
            }
        });
    }

    public static NewPublicFragment newInstance(String categoryId, int type, String keyWord) {
        NewPublicFragment fragment = new NewPublicFragment();
        Bundle args = new Bundle();
        args.putString(categoryIdKey, categoryId);
        args.putInt(typeKey, type);
        args.putString(keyWordKey, keyWord);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Also called directly from the filter click. It collapses the app bar without animation and
     * changes the label only when the event carries a non-empty name.
     */
    @Subscribe
    public void filterEvent(PublicCourseFilterEvent event) {
        appBar.setExpanded(false, false);
        if (event != null && !TextUtils.isEmpty(event.getName())) {
            filterView.setText(event.getName());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(categoryIdKey);
            // A missing type key defaults to 3. With no arguments at all, type stays 0 and the
            // fragment takes the lesson-list branch.
            type = getArguments().getInt(typeKey, 3);
            keyWord = getArguments().getString(keyWordKey);
        }
        // Paired with EventBus.getDefault().unregister(this) in onDestroy, so each runs once per fragment instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_public, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        appBar = view.findViewById(R.id.public_app_bar);
        toolbar = view.findViewById(R.id.public_tb);
        exitView = view.findViewById(R.id.public_exit_iv);
        marginTopView = view.findViewById(R.id.margin_top_view);
        scoreTitleView = view.findViewById(R.id.public_score_title_tv);
        filterView = view.findViewById(R.id.course_filter_tv);
        scoreRecyclerView = view.findViewById(R.id.public_score_rv);
        courseContainer = view.findViewById(R.id.public_course_fl);

        // The child fragment manager ties the embedded course fragment to this fragment's
        // lifecycle.
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (type == 3) {
            toolbar.setVisibility(View.VISIBLE);
            marginTopView.setVisibility(View.VISIBLE);
            filterView.setVisibility(View.INVISIBLE);
            // Both children receive categoryId and an empty keyword; ScoreFragment gets type 3,
            // and LessonListFragment below gets 1.
            scoreFragment = ScoreFragment.newInstance(categoryId, 3, "");
            transaction.replace(R.id.public_course_fl, scoreFragment);
        } else {
            toolbar.setVisibility(View.GONE);
            marginTopView.setVisibility(View.GONE);
            filterView.setVisibility(View.VISIBLE);
            lessonListFragment = LessonListFragment.newInstance(categoryId, 1, "");
            transaction.replace(R.id.public_course_fl, lessonListFragment);
        }
        // setupViews creates the adapter before loadCourses runs, because the success callback
        // calls adapter.notifyDataSetChanged.
        transaction.commitAllowingStateLoss();
        setupViews();
        loadCourses();
    }


}
