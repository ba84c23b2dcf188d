/*
 * Shows a pager of ScoreFragment lists, one tab per category of one content type, once the
 * categories have been fetched from the server. onCreate reads the type and the preselected
 * category id from the arguments, and onViewCreated binds the views and picks the empty-page text.
 * The load starts from onActivityCreated or, if deferred, from onStart. A successful load replaces
 * the shared categories list, prepends a synthetic tab with id 0 and rebuilds the pager, whose
 * adapter reads that same list for its count, titles and pages.
 */
package com.braveren.papaedu.activity.home;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.CategoriesBean;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScoreTabFragment extends BaseFragment{

    private static final String KEY_TYPE = "type";
    private static final String KEY_KEYWORD = "keyWord";
    private static final String KEY_CATEGORY_ID = "categoryId";

    /**
     * Content type from the arguments; it picks which categories are requested and the empty-page
     * text, and it is passed to every page.
     */
    private int type;
    /**
     * Id of the tab to open first, matched against category ids after loading, so 0 selects the
     * leading synthetic tab.
     */
    private int categoryId;
    /**
     * Set when onActivityCreated runs before the fragment is added, so that onStart retries the
     * load.
     */
    private boolean pendingLoad;
    private List<String> titles = new ArrayList<>();
    private List<CategoriesBean> categories = new ArrayList<>();
    private FragmentManager fragmentManager;
    private CategoryPagerAdapter adapter;
    private ViewPager viewPager;
    private SlidingTabLayout tabLayout;
    private Context context;
    private View blankView;

    /**
     * Searches for the tab whose id equals categoryId and falls back to index 0 when none matches;
     * for example, with tabs of ids 0, 5 and 9 and a categoryId of 9, the loop stops at position
     * 2. A fresh adapter is built on each call, so the pager reflects the replaced list.
     */
    private void setupViewPager() {
        int position = 0;
        for (int i=0; i<categories.size(); i++) {
            if(categories.get(i).getId()  == categoryId) {
                position = i;
                break;
            }
        }
        adapter = new CategoryPagerAdapter(fragmentManager);
        viewPager.setAdapter(adapter);
        tabLayout.setViewPager(viewPager);
        viewPager.setCurrentItem(position);
    }

    /**
     * Stores the values in the arguments so they survive fragment re-creation; onCreate reads back
     * the type and the category id.
     */
    public static ScoreTabFragment newInstance(int type, String key,
                                               int categoryId) {

        ScoreTabFragment fragment = new ScoreTabFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_TYPE, type);
        args.putString(KEY_KEYWORD, key);
        args.putInt(KEY_CATEGORY_ID, categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Shows the loading dialog, fetches on the io scheduler and handles the result on the main
     * thread, because the callbacks touch views.
     */
    private void loadCategories() {
        LoadingDialog.show(context, "", true);

        Observable<BaseBean<List<CategoriesBean>>> observable;

        // Type -1 asks for every category; type 1 maps to the training-camp type string, and every
        // other value maps to the public-class one.
        if(type == -1) {
            observable = RetrofitClient.getInstance().getApi().getCategories();
        } else {
            String categoryType = "public_class";
            if(type == 1) {
                categoryType = "training_camp";
            }
            observable = RetrofitClient.getInstance().getApi().getCategoriesByType(categoryType);
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<List<CategoriesBean>>(context) {

                    @Override
                    public void onServerError(int status, String message) {
                        // A failed request leaves tabs that were already loaded in place; the
                        // blank view appears only when nothing has been loaded yet.
                        LoadingDialog.dismiss();
                        if(categories.size() == 0) {
                            blankView.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, boolean b) {
                        onServerError(0, "");
                    }

                    @Override
                    public void onSuccess(BaseBean<List<CategoriesBean>> baseBean) {
                        LoadingDialog.dismiss();

                        // A null body or null data only dismisses the dialog and leaves the screen
                        // unchanged.
                        if(baseBean != null && baseBean.getData() != null) {
                            categories.clear();
                            categories.addAll(baseBean.getData());

                            // Leading "all" tab with id 0
                            CategoriesBean categoriesBean = new CategoriesBean();
                            categoriesBean.setName("全部");
                            categoriesBean.setId(0);

                            // Inserted after the server items are added, so the synthetic tab sits
                            // at index 0.
                            categories.add(0, categoriesBean);
                            setupViewPager();
                            // An empty server list still yields the single synthetic tab, so the
                            // blank view is shown along with it.
                            if(baseBean.getData().isEmpty()) {
                                blankView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLog.error("scoreTab", "isAdded: " + isAdded());
        if(isAdded()) {
            loadCategories();
        } else {
            pendingLoad = true;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            type = getArguments().getInt(KEY_TYPE);
            categoryId = getArguments().getInt(KEY_CATEGORY_ID);
        }
        fragmentManager = getChildFragmentManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_score_tab, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Retry a load that was skipped while the fragment was not yet added
        if(pendingLoad) {
            loadCategories();
        }

        // Keeps the retry armed for the next onStart while the fragment is still not added.
        pendingLoad = !isAdded();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = view.findViewById(R.id.excellent_course_sl);
        viewPager = view.findViewById(R.id.excellent_course_vp);
        blankView = view.findViewById(R.id.blank_page_view);
        TextView textView = view.findViewById(R.id.blank_page_tv);
        // Uses the same type split as loadCategories: -1, 1 and any other value each get their own
        // empty-page message.
        if(type == -1) {
            textView.setText("暂无资料");
        } else if(type == 1){
            textView.setText("暂无活动");
        } else {
            textView.setText("暂无课程");
        }
    }

    /**
     * Builds one ScoreFragment per category, passing the category id as a string with the screen's
     * type and an empty keyword.
     */
    class CategoryPagerAdapter extends FragmentPagerAdapter {

        public CategoryPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Fragment getItem(int i) {
            return ScoreFragment.newInstance(
                    categories.get(i).getId()+"", type, "");
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return categories.get(position).getName();
        }
    }
}
