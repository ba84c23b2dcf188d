/*
 * Shows a category page whose tabs are chosen by a server response. onCreate reads categoryId and
 * position, binds the views and listeners, then loadTabs fetches four flags. On success, parallel
 * fragment and title lists are rebuilt in a fixed order (course, free course, training camp,
 * material) and setupViewPager binds them to the pager and the segment tabs; if no flag is set,
 * the blank view shows instead. Tabs and pager are kept in step by listeners in both directions. A
 * draggable floating view opens the mini-program path for this category, either directly or after
 * a consent dialog, depending on a global jump setting.
 */
package com.braveren.papaedu.activity.lesson;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.BaseActivity;
import com.braveren.papaedu.activity.BaseFragment;
import com.braveren.papaedu.activity.home.NewPublicFragment;
import com.braveren.papaedu.activity.home.ScoreFragment;
import com.braveren.papaedu.activity.home.video.CourseSpuFragment;
import com.braveren.papaedu.bean.BaseBean;
import com.braveren.papaedu.bean.TabBean;
import com.braveren.papaedu.config.AppConfig;
import com.braveren.papaedu.network.BaseObserver;
import com.braveren.papaedu.network.RetrofitClient;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.StatusBarUtils;
import com.braveren.papaedu.view.DragLinearLayout;
import com.braveren.papaedu.view.dialog.LoadingDialog;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 精品课程页面，根据分类返回的类型显示课程、公益课、训练营和资料中心
 */
public class ExcellentClassActivity extends BaseActivity {
    private SegmentTabLayout tabLayout;
    private ViewPager classVp;
    /**
     * Parallel to titles: title i labels fragment i. Both lists are cleared and refilled together,
     * and the adapter holds this same list instance.
     */
    private List<BaseFragment> fragments = new ArrayList<>();
    private ImageView closeIv;
    private ExcellentClassPagerAdapter pagerAdapter;
    private List<String> titles = new ArrayList<>();
    private int categoryId;
    private View blankLayout;
    /**
     * Initial tab hint from the extra. Only the value 1 has any effect, as checked in
     * setupViewPager.
     */
    private int position;
    private DragLinearLayout dragLayout;

    private void initListener() {
        closeIv.setOnClickListener(this::onCloseClick);
        dragLayout.setClickListener(new DragLinearLayout.OnDragClickListener() {
            @Override
            public void onDragClick(View v) {
                // Jump type 2 opens the popup form straight away. Any other value asks for consent
                // first, and the negative button has no listener, so it only closes the dialog.
                if(AppConfig.miniProgramJumpType == 2) {
                    // Fills the path template with the category id as text.
                    AppUtils.openMiniProgramPopup(ExcellentClassActivity.this, String.format(AppConfig.miniProgramJumpPath,categoryId+""));
                }else {
                    final AlertDialog dialog = new AlertDialog.Builder(ExcellentClassActivity.this)
                            .setMessage("为了向您提供更详细的咨询服务，我们将离开趴趴英语APP界面进入趴趴英语微信小程序。")
                            .setCancelable(false)
                            .setNegativeButton("不同意",null)
                            .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    AppUtils.openMiniProgram(String.format(AppConfig.miniProgramJumpPath,categoryId+""));
                                }
                            })
                            .create();
                    dialog.show();
                    // The buttons exist only after show().
                    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(AppConfig.GREEN_COLOR);
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(AppConfig.GREEN_COLOR);
                }
            }
        });
        classVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the segment tabs in step with swipes. setupViewPager attaches the listener
                // for the opposite direction.
                tabLayout.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initView() {
        tabLayout = (SegmentTabLayout) findViewById(R.id.tab_layout);
        closeIv = (ImageView) findViewById(R.id.close_iv);
        classVp = (ViewPager) findViewById(R.id.class_vp);
        dragLayout = (DragLinearLayout) findViewById(R.id.drag_layout);
        blankLayout = findViewById(R.id.blank_layout);
    }

    private void loadTabs(int categoryId) {
        // The loading dialog is dismissed on success and on every error path. onFailure routes
        // through onServerError for this.
        LoadingDialog.show(this,"");
        RetrofitClient.getInstance().getApi().getCategoryTabs(categoryId+"")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<TabBean>(this) {
                    @Override
                    public void onSuccess(BaseBean<TabBean> baseBean) {
                        LoadingDialog.dismiss();
                        // A null body or null data leaves the lists and the pager unchanged.
                        if(baseBean == null || baseBean.getData() == null) {
                            return;
                        }
                        // Cleared before refilling, so a repeated load does not duplicate tabs.
                        fragments.clear();
                        titles.clear();
                        if(baseBean.getData().isCharge_course()) {
                            fragments.add(CourseSpuFragment.newInstance(categoryId,false));
                            titles.add("课程");

                        }
                        if(baseBean.getData().isFree_course()) {
                            fragments.add(NewPublicFragment.newInstance(categoryId+"",1,""));
                            titles.add("公益课");
                        }
                        if(baseBean.getData().isTraining_camp()) {
                            fragments.add(ScoreFragment.newInstance(categoryId+"",1,""));
                            titles.add("训练营");
                        }
                        if(baseBean.getData().isMaterial()) {
                            // Training camp and material use the same fragment class, told apart
                            // by the second argument: 1 for camp, -1 for material.
                            fragments.add(ScoreFragment.newInstance(categoryId+"",-1,""));
                            titles.add("资料中心");
                        }
                        // When all four flags are false no adapter is set and only the blank
                        // layout shows.
                        if(titles.isEmpty()) {
                            blankLayout.setVisibility(View.VISIBLE);
                        }else {
                            blankLayout.setVisibility(View.GONE);
                            setupViewPager();
                        }

                    }

                    @Override
                    public void onServerError(int errCode, String msg) {
                        LoadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Throwable e, boolean netError) {
                        onServerError(0, "");
                    }
                });
    }

    private void setupViewPager() {
        // A new adapter is built on each call over the shared fragments list.
        pagerAdapter = new ExcellentClassPagerAdapter(getSupportFragmentManager(), fragments);
        classVp.setAdapter(pagerAdapter);
        // Converting the titles keeps their order, so each tab index matches its fragment's pager
        // index.
        tabLayout.setTabData(titles.toArray(new String[titles.size()]));
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                classVp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Position 1 opens the second tab only when that tab is the free-course one. For example,
        // course and free flags give titles course, free, and the page opens on free courses. If
        // course is off, free sits at index 0, so the check fails and tab 0 is used.
        if(position == 1  && titles.size() > 1 && TextUtils.equals(titles.get(1), "公益课")) {
            tabLayout.setCurrentTab(1);
            classVp.setCurrentItem(1);
        }else {
            // The pager already starts on item 0, so only the tab needs setting.
            tabLayout.setCurrentTab(0);
        }
    }

    private void onCloseClick(View v) {
        finish();
    }

    public static void start(Context context, int categoryId,int position) {
        Intent intent = new Intent(context, ExcellentClassActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }


    /**
     * Serves the fragments straight from the shared list, so the count is that list's size.
     */
    class ExcellentClassPagerAdapter extends FragmentPagerAdapter {
        private List<BaseFragment> fragmentList;

        public ExcellentClassPagerAdapter(FragmentManager fm, List<BaseFragment> fragmentList) {
            super(fm);
            this.fragmentList = fragmentList;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragmentList.get(i);
        }
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_excellent_class);
        categoryId = getIntent().getIntExtra("categoryId",0);
        position = getIntent().getIntExtra("position",0);

        initView();
        initListener();
        loadTabs(categoryId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Finishes this instance and starts a fresh one with the new extras, so the tabs are
        // rebuilt from onCreate for the new category.
        categoryId = intent.getIntExtra("categoryId", 0);
        position = intent.getIntExtra("position", 0);
        finish();
        start(this, categoryId,position);
    }

}
