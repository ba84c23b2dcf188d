/*
 * Shows a paginated course list in a fragment, with three filter tabs (type, subject, time) whose
 * options come from the server. On start, lessonType and keyWord decide the first request: either
 * filter groups are fetched first and courses loaded afterwards, or courses are loaded straight
 * away. Picking an option in the drop-down popup writes its key into classType, tagTemplateId or
 * days. Confirming relabels the tabs and reloads from page 1. The shared page counter links
 * pull-to-refresh, load-more and the response handler. A category event received through EventBus
 * resets every filter and starts the filter-then-courses chain again.
 */
package com.braveren.papaedu.activity.lesson;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.LazyFragment;
import com.braveren.papaedu.activity.home.CourseDetailActivity;
import com.braveren.papaedu.activity.home.ScoreDetailActivity;
import com.braveren.papaedu.adapter.HomeListAdapter;
import com.braveren.papaedu.adapter.PopFilterAdapter;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.bean.CourseBean;
import com.braveren.papaedu.bean.FilterContentBean;
import com.braveren.papaedu.bean.PopFilterBean;
import com.braveren.papaedu.event.PublicCourseFilterEvent;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.ToastUtils;
import com.braveren.papaedu.view.ClassicsHeader;
import com.braveren.papaedu.view.FilterPopupWindow;
import com.braveren.papaedu.view.LoadMoreFooterView;
import com.braveren.papaedu.view.LoadMoreLoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Filter group index 0 feeds the type tab, index 1 the subject tab and index 2 the time tab;
 * onClick and loadFilterData depend on that fixed order.
 */
public class LessonListFragment extends LazyFragment implements View.OnClickListener {

    private static final String ARG_CATEGORY_ID = "categoryId";
    private static final String ARG_LESSON_TYPE = "lessonType";
    private static final String ARG_KEY_WORD = "keyWord";

    private LinearLayout typeLayout;
    private TextView typeText;
    private View typeLine;
    private LinearLayout subjectLayout;
    private TextView subjectText;
    private View subjectLine;
    private LinearLayout timeLayout;
    private TextView timeText;
    private View timeLine;
    private View anchorLine;

    private SmartRefreshLayout refreshLayout;

    private RecyclerView courseRecycler;
    private HomeListAdapter courseAdapter;
    /**
     * Backing list shared by reference with courseAdapter, so it is changed in place and the
     * adapter is notified afterwards rather than replaced.
     */
    private final List<CourseBean> courses = new ArrayList<>();
    private View emptyView;
    private TextView emptyChooseText;

    private PopupWindow filterPopup;
    private RecyclerView filterRecycler;
    private PopFilterAdapter popFilterAdapter;
    private TextView filterOkText;
    private View popBackView;
    private LinearLayout popFilterLayout;

    /**
     * Filled only by a successful filter response; while it is empty, every tab click shows a
     * toast instead of opening the popup.
     */
    private final List<PopFilterBean> filterGroups = new ArrayList<>();
    /**
     * Backing list of the popup adapter, refilled in place with the options of whichever tab is
     * open.
     */
    private final List<FilterContentBean> filterContents = new ArrayList<>();

    /**
     * Selected option index per tab, where 0 means the default label is shown on the tab after
     * confirming.
     */
    private int typeFilterPosition;
    private int subjectFilterPosition;
    private int timeFilterPosition;

    /**
     * Empty strings mean "no filter"; loadCourses sends a parameter only when its value is
     * non-empty.
     */
    private String keyWord = "";
    private String categoryId = "";
    private String classType = "";
    private String tagTemplateId = "";
    private String days = "";
    /**
     * Read from the arguments and defaulting to 1; the value 1 switches on the special handling of
     * the type and subject tabs and of item clicks.
     */
    private int lessonType;
    /**
     * Tab whose options are currently in the popup (0 type, 1 subject, 2 time), so a popup item
     * click knows which filter field to write.
     */
    private int filterTabIndex;

    /**
     * Page to request next, starting at 1; it advances only after a successful response that
     * reports a next link.
     */
    private int page = 1;
    private int loadMorePage = 2;

    /**
     * Stores the category, lesson type and keyword as arguments so that onCreate can read them
     * back.
     */
    public static LessonListFragment newInstance(String categoryId, int lessonType, String keyWord) {
        LessonListFragment instance = new LessonListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CATEGORY_ID, categoryId);
        args.putInt(ARG_LESSON_TYPE, lessonType);
        args.putString(ARG_KEY_WORD, keyWord);
        instance.setArguments(args);
        return instance;
    }

    /**
     * Builds the query from the current filter fields and page, then either replaces the list
     * (page 1) or appends to it. Any caller that wants a fresh list must set page to 1 first.
     */
    private void loadCourses() {
        Map<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("category_id", categoryId);
        }
        // A lessonType of 0 or below sends no course_type, so the server applies no type
        // restriction.
        if (lessonType > 0) {
            params.put("course_type", lessonType + "");
        }
        if (!TextUtils.isEmpty(classType)) {
            params.put("class_type", classType);
        }
        if (!TextUtils.isEmpty(tagTemplateId)) {
            params.put("course_tag_template_id", tagTemplateId);
        }
        if (!TextUtils.isEmpty(days)) {
            params.put("days", days);
        }
        if (!TextUtils.isEmpty(keyWord)) {
            params.put("keyword", keyWord);
        }
        params.put("page", page + "");
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks can touch views and adapter data directly.
        RetrofitClient.getInstance().getApi().getCourseList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CourseBean>>(attachedContext) {
                    // Ends whichever loading indicator started the request: a page 1 request came
                    // from refresh or a filter change, and a later page came from load-more.
                    @Override
                    public void onServerError(int code, String msg) {
                        if (page == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            courseAdapter.getLoadMoreModule().loadMoreFail();
                        }
                    }

                    // Network and other failures are handled like server errors, using code 0.
                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        onServerError(0, "");
                    }

                    // page still holds the number that was requested, because it only changes
                    // further down in this method.
                    @Override
                    public void onSuccess(BaseBean<List<CourseBean>> response) {
                        // Clearing only on page 1 keeps earlier pages when appending. For example,
                        // if pages 1 and 2 hold 10 items each, the list grows from 10 to 20.
                        if (page == 1) {
                            courses.clear();
                            refreshLayout.finishRefresh();
                        } else if (page == 2){
                            courseAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreLoadingView());
                        }
                        if (response != null && response.getData() != null) {
                            courses.addAll(response.getData());
                        }
                        // A non-empty next link means more data exists. For example, page 1 with a
                        // next link sets page to 2 and re-arms load-more. Without a next link,
                        // loadMoreEnd is called and page stays the same.
                        if (response != null && response.getLinks() != null && !TextUtils.isEmpty(response.getLinks().getNext())) {
                            page ++;
                            courseAdapter.getLoadMoreModule().loadMoreComplete();
                        } else {
                            courseAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                        courseAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Public lessons (lessonType 1) use a separate filter endpoint. Every branch ends in
     * loadCourses, so the list still loads when the filters cannot be fetched.
     */
    private void loadFilterData() {
        (lessonType == 1
                ? RetrofitClient.getInstance().getApi().getPublicCourseFilters(categoryId)
                : RetrofitClient.getInstance().getApi().getCourseFilters(categoryId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<PopFilterBean>>(attachedContext) {
                    // With no filter groups, the course list is still requested, just without any
                    // filter parameters.
                    @Override
                    public void onServerError(int code, String msg) {
                        loadCourses();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean isNetWorkError) {
                        onServerError(0, "");
                    }

                    // A null body or null data leaves filterGroups unchanged and skips straight to
                    // loading courses.
                    @Override
                    public void onSuccess(BaseBean<List<PopFilterBean>> response) {
                        if (response == null || response.getData() == null) {
                            loadCourses();
                            return;
                        }
                        filterGroups.clear();
                        filterGroups.addAll(response.getData());
                        // Each tab's visibility and label follow from how many groups came back.
                        // One group shows only the type tab, and three groups can show all three.
                        for (int i = 0; i < filterGroups.size(); i++) {
                            if (i == 0) {
                                typeLayout.setVisibility(View.VISIBLE);
                                // For public lessons the type tab is hidden and option 1 of group
                                // 0 is fixed as the type. This assumes that group holds at least
                                // two options; it overrides the classType set in onCreate.
                                if (lessonType == 1) {
                                    typeLayout.setVisibility(View.GONE);
                                    typeFilterPosition = 1;
                                    classType = filterGroups.get(i).getContent().get(typeFilterPosition).getKey();
                                    typeText.setText(filterGroups.get(i).getContent().get(typeFilterPosition).getValue());
                                } else {
                                    typeText.setText(filterGroups.get(i).getTitle());
                                }
                            } else if (i == 1) {
                                // For public lessons the subject label is still set here, while
                                // its visibility is left to updateFilterState.
                                if (lessonType != 1) {
                                    subjectLayout.setVisibility(View.VISIBLE);
                                }
                                subjectText.setText(filterGroups.get(i).getTitle());
                            } else if (i == 2) {
                                timeLayout.setVisibility(View.VISIBLE);
                                timeText.setText(filterGroups.get(i).getTitle());
                            }
                        }
                        // Courses are loaded only after the filter defaults above are applied, so
                        // the first page already uses them.
                        loadCourses();
                    }
                });
    }

    /**
     * Wires the popup's views; popFilterAdapter exists only after this runs, which is why every
     * popup-opening path calls showFilterPopup before touching the adapter.
     */
    private void initFilterPopup(View popView) {
        filterRecycler = popView.findViewById(R.id.course_filter_rv);
        filterOkText = popView.findViewById(R.id.filter_ok_tv);
        popBackView = popView.findViewById(R.id.pop_filter_back_view);
        popFilterLayout = popView.findViewById(R.id.pop_filter_ll);
        filterOkText.setOnClickListener(this);
        popBackView.setOnClickListener(this);
        // Options are laid out in a grid of four columns.
        filterRecycler.setLayoutManager(new GridLayoutManager(attachedContext, 4));
        popFilterAdapter = new PopFilterAdapter(R.layout.item_pop_filter, filterContents);
        filterRecycler.setAdapter(popFilterAdapter);
        popFilterAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A choice is written into the filter key and position at once, before confirming.
                // Dismissing through the back view leaves these changes in place, and they apply
                // on the next load.
                if (filterTabIndex == 0) {
                    typeFilterPosition = position;
                    classType = filterContents.get(position).getKey();
                } else if (filterTabIndex == 1) {
                    subjectFilterPosition = position;
                    tagTemplateId = filterContents.get(position).getKey();
                } else if (filterTabIndex == 2) {
                    timeFilterPosition = position;
                    days = filterContents.get(position).getKey();
                }
                // Moves the highlight to the tapped option; the full notify also redraws the row
                // that loses it.
                popFilterAdapter.setSelectedPosition(position);
                popFilterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The adapter's load-more module is used throughout the fragment, so this must run before
     * bindListeners and the listeners set in onViewCreated.
     */
    private void initCourseList() {
        courseRecycler.setLayoutManager(new LinearLayoutManager(attachedContext));
        courseAdapter = new HomeListAdapter(R.layout.item_home_list_new, courses);
        courseAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreFooterView());
        courseAdapter.setEmptyView(emptyView);
        courseRecycler.setAdapter(courseAdapter);
    }

    /**
     * Clears all three tab underline indicators, so that at most one is shown at a time.
     */
    private void hideTabLines() {
        typeLine.setVisibility(View.INVISIBLE);
        subjectLine.setVisibility(View.INVISIBLE);
        timeLine.setVisibility(View.INVISIBLE);
    }

    /**
     * EventBus calls this on the main thread when a category is chosen elsewhere. It resets all
     * three tabs to their defaults and clears their keys.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCategory(CategoriesBean categoriesBean) {
        if (categoriesBean == null) {
            return;
        }
        typeFilterPosition = 0;
        typeText.setText("类型");
        subjectFilterPosition = 0;
        subjectText.setText("科目");
        timeFilterPosition = 0;
        timeText.setText("时间");
        classType = "";
        tagTemplateId = "";
        days = "";
        // Only the category changes; lessonType and keyWord stay as they came from the arguments.
        categoryId = String.valueOf(categoriesBean.getId());
        page = 1;
        // Fetches the filters for the new category, which then reloads courses from page 1.
        loadFilterData();
    }

    /**
     * Registers the three tab clicks and the course item clicks.
     */
    private void bindListeners() {
        typeLayout.setOnClickListener(this);
        subjectLayout.setOnClickListener(this);
        timeLayout.setOnClickListener(this);
        courseAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // A public lesson with type position 0 opens the score detail screen; every other
                // case opens the course detail screen. The id comes from the clicked position in
                // the shared courses list.
                if (lessonType == 1 && typeFilterPosition == 0) {
                    ScoreDetailActivity.launch(attachedContext, "" + courses.get(position).getId(), 0);
                } else {
                    CourseDetailActivity.start(attachedContext, courses.get(position).getId());
                }
            }
        });
    }

    /**
     * Creates the popup only on the first open; later opens reuse filterPopup and just show it
     * again.
     */
    private void showFilterPopup() {
        LayoutInflater inflater = LayoutInflater.from(attachedContext);
        View popView = inflater.inflate(R.layout.pop_course_filter, null);
        // The popup is not focusable and ignores outside touches, so it closes only through the
        // back view, OK, onStop or a visibility change.
        filterPopup = new FilterPopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        filterPopup.setBackgroundDrawable(new BitmapDrawable());
        filterPopup.setOutsideTouchable(false);
        filterPopup.setTouchable(true);
        initFilterPopup(popView);
        // The popup drops down below the divider line under the tabs.
        filterPopup.showAsDropDown(anchorLine);
    }

    /**
     * Looks up the tab, refresh and list views from the inflated layout.
     */
    private void initViews(View rootView) {
        typeLayout = rootView.findViewById(R.id.course_type_ll);
        typeText = rootView.findViewById(R.id.course_type_tv);
        typeLine = rootView.findViewById(R.id.type_line);
        subjectLayout = rootView.findViewById(R.id.course_subject_ll);
        subjectText = rootView.findViewById(R.id.course_subject_tv);
        subjectLine = rootView.findViewById(R.id.subject_line);
        timeLayout = rootView.findViewById(R.id.course_time_ll);
        timeText = rootView.findViewById(R.id.course_time_tv);
        timeLine = rootView.findViewById(R.id.time_line);
        anchorLine = rootView.findViewById(R.id.line);
        refreshLayout = rootView.findViewById(R.id.course_sl);
        courseRecycler = rootView.findViewById(R.id.course_rv);
        // The empty view is inflated with the list's parent for layout params but is not attached;
        // the adapter shows it when courses is empty.
        emptyView = LayoutInflater.from(attachedContext)
                .inflate(R.layout.blank_page_layout, (ViewGroup) courseRecycler.getParent(), false);
        emptyChooseText = emptyView.findViewById(R.id.blank_page_choose_tv);
        emptyChooseText.setVisibility(View.GONE);
    }

    /**
     * The order is required here: views first, then the adapter, then listeners and the refresh
     * setup, because each step uses fields set by the one before.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        initCourseList();
        bindListeners();
        refreshLayout.setRefreshHeader(new ClassicsHeader(attachedContext));
        // A pull-to-refresh during a load-more is refused with a toast, so the two never share the
        // page counter at the same time.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Otherwise, resetting page to 1 makes the response clear the list.
                if (courseAdapter.getLoadMoreModule().isLoading()) {
                    ToastUtils.showToast("加载中，请稍候~");
                } else {
                    page = 1;
                    loadCourses();
                }
            }
        });
        // A load-more during a refresh is refused in the same way.
        courseAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                if (refreshLayout.getState() == RefreshState.Refreshing) {
                    ToastUtils.showToast("加载中，请稍候~");
                } else if (page > 1) {
                    loadCourses();
                }
            }
        });
    }

    /**
     * Called from outside the fragment. isLive shows the subject tab only when filter groups are
     * loaded and hides it otherwise. isOpen opens the subject tab's popup, just as clicking the
     * subject tab does.
     */
    public void updateFilterState(boolean isLive, boolean isOpen) {
        if (isLive) {
            if (filterGroups.size() > 0) {
                subjectLayout.setVisibility(View.VISIBLE);
            }
        } else {
            subjectLayout.setVisibility(View.GONE);
        }

        // Needs at least two filter groups, because group 1 is read below.
        if (isOpen) {
            if (filterGroups.size() == 0) {
                ToastUtils.showToast("筛选数据为空");
                return;
            }
            filterTabIndex = 1;
            filterContents.clear();
            if (filterPopup == null) {
                showFilterPopup();
            } else {
                if (!filterPopup.isShowing()) {
                    filterPopup.showAsDropDown(anchorLine);
                }
            }
            // A public lesson with type position 0 offers only the first subject option, and it is
            // highlighted.
            if (lessonType == 1) {
                if (typeFilterPosition == 0) {
                    filterContents.addAll(filterGroups.get(1).getContent().subList(0, 1));
                    popFilterAdapter.setSelectedPosition(0);
                } else {
                    filterContents.addAll(filterGroups.get(1).getContent());
                    popFilterAdapter.setSelectedPosition(subjectFilterPosition);
                }
            } else {
                filterContents.addAll(filterGroups.get(1).getContent());
                popFilterAdapter.setSelectedPosition(subjectFilterPosition);
            }
            popFilterAdapter.notifyDataSetChanged();
            hideTabLines();
            subjectLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Filters are fetched first only for a positive lessonType with no keyword. Keyword searches
     * and lessonType 0 or below load courses directly, without filters.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (lessonType > 0&& TextUtils.isEmpty(keyWord)) {
            loadFilterData();
        } else {
            loadCourses();
        }
    }

    /**
     * The inflated root is kept, so a recreated view reuses the same hierarchy instead of
     * inflating it again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_lesson_list, container, false);
        }
        return rootView;
    }

    /**
     * Handles the three tab clicks, the popup back view and the popup OK button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each tab case follows the same order: check the data, set filterTabIndex, clear
            // filterContents, open the popup (which also creates the adapter the first time), then
            // load the group's options and highlight the saved position.
            case R.id.course_type_ll:
                if (filterGroups.size() == 0) {
                    ToastUtils.showToast("筛选数据为空");
                    return;
                }
                filterTabIndex = 0;
                filterContents.clear();
                if (filterPopup == null) {
                    showFilterPopup();
                } else {
                    if (!filterPopup.isShowing()) {
                        filterPopup.showAsDropDown(anchorLine);
                    }
                }
                // Group 0 holds the type options.
                filterContents.addAll(filterGroups.get(0).getContent());
                popFilterAdapter.setSelectedPosition(typeFilterPosition);
                popFilterAdapter.notifyDataSetChanged();
                hideTabLines();
                typeLine.setVisibility(View.VISIBLE);
                break;
            case R.id.course_subject_ll:
                if (filterGroups.size() == 0) {
                    ToastUtils.showToast("筛选数据为空");
                    return;
                }
                filterTabIndex = 1;
                filterContents.clear();
                if (filterPopup == null) {
                    showFilterPopup();
                } else {
                    if (!filterPopup.isShowing()) {
                        filterPopup.showAsDropDown(anchorLine);
                    }
                }
                // Same subject-tab rules as in updateFilterState.
                if (lessonType == 1) {
                    if (typeFilterPosition == 0) {
                        filterContents.addAll(filterGroups.get(1).getContent().subList(0, 1));
                        popFilterAdapter.setSelectedPosition(0);
                    } else {
                        filterContents.addAll(filterGroups.get(1).getContent());
                        popFilterAdapter.setSelectedPosition(subjectFilterPosition);
                    }
                } else {
                    filterContents.addAll(filterGroups.get(1).getContent());
                    popFilterAdapter.setSelectedPosition(subjectFilterPosition);
                }
                popFilterAdapter.notifyDataSetChanged();
                hideTabLines();
                subjectLine.setVisibility(View.VISIBLE);
                break;
            case R.id.course_time_ll:
                if (filterGroups.size() == 0) {
                    ToastUtils.showToast("筛选数据为空");
                    return;
                }
                filterTabIndex = 2;
                filterContents.clear();
                if (filterPopup == null) {
                    showFilterPopup();
                } else {
                    if (!filterPopup.isShowing()) {
                        filterPopup.showAsDropDown(anchorLine);
                    }
                }
                // Reads group 2, so the time tab only works when at least three filter groups came
                // back.
                filterContents.addAll(filterGroups.get(2).getContent());
                popFilterAdapter.setSelectedPosition(timeFilterPosition);
                popFilterAdapter.notifyDataSetChanged();
                hideTabLines();
                timeLine.setVisibility(View.VISIBLE);
                break;
            // Closes the popup without reloading; selections already made stay in the fields.
            case R.id.pop_filter_back_view:
                if (filterPopup != null) {
                    filterPopup.dismiss();
                }
                hideTabLines();
                break;
            // Confirms: closes the popup, relabels each tab from its saved position, and reloads
            // from page 1.
            case R.id.filter_ok_tv:
                filterPopup.dismiss();
                // Position 0 restores a tab's default label, and any other position shows that
                // option's value. Indexes 2 and above all fall into the time branch.
                for (int i = 0; i < filterGroups.size(); i++) {
                    if (i == 0) {
                        if (typeFilterPosition == 0) {
                            typeText.setText("类型");
                        } else{
                            typeText.setText(filterGroups.get(0).getContent().get(typeFilterPosition).getValue());
                        }
                    } else if (i == 1) {
                        if (subjectFilterPosition == 0) {
                            subjectText.setText("科目");
                        } else {
                            subjectText.setText(filterGroups.get(1).getContent().get(subjectFilterPosition).getValue());
                        }
                    } else {
                        if (timeFilterPosition == 0) {
                            timeText.setText("时间");
                        } else {
                            timeText.setText(filterGroups.get(2).getContent().get(timeFilterPosition).getValue());
                        }
                    }
                }
                hideTabLines();
                // For public lessons, the subject label shown on the tab is posted over EventBus.
                if (lessonType == 1) {
                    PublicCourseFilterEvent event = new PublicCourseFilterEvent();
                    event.setName(subjectText.getText().toString());
                    EventBus.getDefault().post(event);
                }
                // Reset to page 1 so that the response replaces the list instead of appending to
                // it.
                page = 1;
                loadCourses();
                break;
            default:
                break;
        }
    }

    /**
     * Reads the arguments. A lessonType of 1 starts with classType "2" until the filter data
     * changes it.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            categoryId = getArguments().getString(ARG_CATEGORY_ID, "");
            // A missing lessonType defaults to 1, which selects the public-lesson behaviour.
            lessonType = getArguments().getInt(ARG_LESSON_TYPE, 1 );
            keyWord = getArguments().getString(ARG_KEY_WORD, "");
        }
        if (lessonType == 1) {
            classType = "2";
        }
        // Registered here and unregistered in onDestroy, so category events reach this fragment
        // for its whole lifetime, including while its view is destroyed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Closes any open popup when the fragment stops, so it does not stay attached to a hidden
     * screen; the tab underline is cleared too.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (filterPopup != null && filterPopup.isShowing()) {
            hideTabLines();
            filterPopup.dismiss();
        }
    }

    /**
     * Closes the popup and clears the tab underline when the fragment is no longer visible, for
     * example after switching tabs, while staying started.
     */
    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        if (filterPopup != null && filterPopup.isShowing() && !isVisible) {
            hideTabLines();
            filterPopup.dismiss();
        }
    }
}
