/*
 * Shows one English sign-in article as a scrolling list: a header with cover, title, date and
 * source, one row per content section, and a footer with the sign flag and a countdown.
 * newInstance packs the sign info and the article into arguments. onCreate unpacks them, loads the
 * two Cambria fonts and registers with EventBus; onViewCreated inflates header and footer and
 * builds the adapter over contentList; onActivityCreated then fills them. Playback positions
 * arriving through onDurationChanged move the highlighted row, a tapped row posts its start time
 * as a SignAudioEvent, and a SignEvent updates the flag.
 */
package com.braveren.papaedu.activity.find.sign;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.braveren.papaedu.R;
import com.braveren.papaedu.activity.LazyFragment;
import com.braveren.papaedu.adapter.SignEnglishAdapter;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.bean.SignArticleContentBean;
import com.braveren.papaedu.bean.SignInfoBean;
import com.braveren.papaedu.event.ApplySignEvent;
import com.braveren.papaedu.event.SignAudioEvent;
import com.braveren.papaedu.event.SignEvent;
import com.braveren.papaedu.service.RadioCallbacks;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.AppUtils;
import com.braveren.papaedu.utils.DensityUtils;
import com.braveren.papaedu.view.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

public class EnglishFragment extends LazyFragment implements View.OnClickListener, RadioCallbacks.PlaybackListener {
    private static final String ARG_INFO_BEAN = "infoBean";
    private static final String ARG_CONTENT_BEAN = "contentBean";
    private SignArticleContentBean articleContent;
    private SignInfoBean signInfo;
    private RecyclerView recyclerView;
    private TextView timeText;
    private TextView sourceNameText;
    private TextView titleText;
    private LinearLayoutManager layoutManager;
    private List<SignArticleContentBean.OriginalContentBean> contentList = new ArrayList<>();
    private AssetManager assetManager;
    private Typeface typeface;
    private Typeface boldTypeface;
    private SignEnglishAdapter adapter;
    private View footerView;
    private View headerView;
    private ImageView signFlagImage;
    private LinearLayout sourceLayout;
    private TextView countDownText;
    private boolean hasSigned;
    private boolean canSign;
    private boolean isToday;
    private RoundImageView coverImage;
    private ImageView sourceIcon;
    /**
     * Index into contentList of the highlighted section. -1 means nothing is highlighted and the
     * first-play scroll to the top has not run yet; -2 means that scroll ran but no section has
     * matched since.
     */
    private int currentIndex = -1;
    private String articleId;
    private String planId;

    /**
     * The adapter holds contentList itself, so onActivityCreated can refill that list and call
     * notifyDataSetChanged without building a new adapter. headerView, footerView and typeface
     * must already be set, which onViewCreated and onCreate do.
     */
    private void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(attachedContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SignEnglishAdapter(R.layout.item_sign_english_content, contentList, typeface);
        adapter.addHeaderView(headerView);
        adapter.addFooterView(footerView);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A section without a start time cannot be jumped to, so the tap is ignored.
                if (TextUtils.isEmpty(contentList.get(position).getSection_duration())) {
                    return;
                }
                long milliSeconds = AppUtils.parseDurationMillis(contentList.get(position).getSection_duration());
                // A parsed start of zero is ignored as well, so no seek is posted for it.
                if (milliSeconds == 0) {
                    return;
                }
                // The audio side gets the seek request, and the highlight moves right away instead
                // of waiting for the next position callback.
                EventBus.getDefault().post(new SignAudioEvent(milliSeconds));
                onDurationChanged(milliSeconds);
            }
        });
    }

    /**
     * The info bean goes in as Serializable and the content bean as Parcelable; onCreate reads
     * them back under the same keys.
     */
    public static EnglishFragment newInstance(SignInfoBean infoBean, SignArticleContentBean contentBean) {
        EnglishFragment fragment = new EnglishFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_INFO_BEAN, infoBean);
        args.putParcelable(ARG_CONTENT_BEAN, contentBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onSignState(int state, long secondsLeft) {

    }

    @Override
    public void onCountdownText(String text) {
        // The countdown can arrive before onViewCreated has found the footer views, hence the null
        // check.
        if (countDownText != null) {
            countDownText.setVisibility(View.VISIBLE);
            countDownText.setText(text);
        }
    }

    /**
     * Expects section start times in ascending order and highlights the last section whose start
     * is <= positionMs. Example: starts 0, 5000, 12000 ms and positionMs 7000 highlight index 1.
     * Ignored until the adapter exists.
     */
    @Override
    public void onDurationChanged(long positionMs) {
        if (adapter == null) {
            return;
        }
        AppLog.error("englishFragment", "updateContent: " + positionMs);
        // After clearing, the loop still runs, but with positionMs 0 only a section starting at 0
        // can match.
        if (positionMs == 0) {
            // 进度为0时清除高亮
            currentIndex = -1;
            adapter.setSelectedPosition(currentIndex);
            adapter.notifyDataSetChanged();
        }
        for (int i = 0; i < contentList.size(); i++) {
            // Runs once per reset: the first positive position scrolls to the top, and setting -2
            // makes later calls skip this step.
            if (currentIndex == -1 && positionMs > 0) {
                // 第一次播放
                recyclerView.smoothScrollToPosition(0);
                currentIndex = -2;
            }
            // A section whose time parses below zero ends the scan and leaves the current
            // highlight as it is.
            if (AppUtils.parseDurationMillis(contentList.get(i).getSection_duration()) < 0) {
                return;
            }
            if (!TextUtils.isEmpty(contentList.get(i).getSection_duration())
                    && AppUtils.parseDurationMillis(contentList.get(i).getSection_duration()) <= positionMs) {
                final int nextIndex = i + 1;
                if (nextIndex < contentList.size()) {
                    // Section i is current when it has started and the next one has not. With
                    // starts 0, 5000 and 12000 and position 7000, index 0 fails here because 5000
                    // is not above 7000, and index 1 passes.
                    if (AppUtils.parseDurationMillis(contentList.get(nextIndex).getSection_duration()) > positionMs) {
                        // Later calls within the same section change nothing, so the list is not
                        // rescrolled on every tick.
                        if (i != currentIndex) {
                            Rect rect = new Rect();
                            recyclerView.getGlobalVisibleRect(rect);
                            currentIndex = i;
                            // The adapter position is i + 1 because the header view takes position
                            // 0; an offset of 0 brings the row to the top of the list.
                            recyclerView.smoothScrollToPosition(i + 1);
                            layoutManager.scrollToPositionWithOffset(currentIndex + 1, 0);
                            adapter.setSelectedPosition(i);
                            adapter.notifyDataSetChanged();
                        }
                        return;
                    }
                } else {
                    // 最后一个
                    if (currentIndex != i) {
                        Rect rect = new Rect();
                        recyclerView.getGlobalVisibleRect(rect);
                        currentIndex = i;
                        recyclerView.smoothScrollToPosition(i + 1);
                        int height = rect.bottom - rect.top;
                        layoutManager.scrollToPositionWithOffset(currentIndex + 1, height / 3);
                        adapter.setSelectedPosition(i);
                        adapter.notifyDataSetChanged();
                    }
                }
            }

        }

    }

    /**
     * Runs after onViewCreated, so the header views and the adapter already exist. The cover spans
     * the screen width minus 40 dp and keeps a 335:194 ratio: on a 1080 px screen where 40 dp is
     * 120 px, the width is 960 and the height is 960 * 194 / 335 = 555 after integer division.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        WindowManager wm = (WindowManager) getContext()
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels - DensityUtils.dp2px(attachedContext, 40.0F);
        int height = width * 194 / 335;
        ViewGroup.LayoutParams params = coverImage.getLayoutParams();
        params.width = width;
        params.height = height;
        coverImage.setLayoutParams(params);

        titleText.setTypeface(boldTypeface);
        // Underline tags are stripped from the title because it is set as plain text.
        titleText.setText(articleContent.getOriginal_title()
                .replaceAll("<u>", "").replaceAll("</u>", ""));

        // Clearing first keeps a second call from duplicating rows.
        contentList.clear();
        contentList.addAll(articleContent.getOriginal_content());
        adapter.notifyDataSetChanged();
        timeText.setText(articleContent.getArticle_date());
        // The source is optional; without it, the name and logo keep their layout defaults.
        if (articleContent.getSource() != null) {
            sourceNameText.setText(articleContent.getSource().getName());
            Glide.with(MyApplication.Companion.getContextProperty()).load(articleContent.getSource().getLogo())
                    .apply(MyApplication.defaultOptions)
                    .into(sourceIcon);
        }

        Glide.with(MyApplication.Companion.getContextProperty()).load(articleContent.getBanner_image_url())
                .apply(MyApplication.courseBlankOptions)
                .into(coverImage);
    }


    @Override
    public void onClick(View v) {
        // The flag requests signing only when signing is open or already done; any other tap is
        // ignored.
        if (v.getId() == R.id.footer_sign_flag_iv) {
            if (!canSign && !hasSigned) {
                return;
            }
            EventBus.getDefault().post(new ApplySignEvent());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // signInfo is used without a null check, so any arguments present must carry the info
        // bean.
        if (getArguments() != null) {
            signInfo = (SignInfoBean) getArguments().getSerializable(ARG_INFO_BEAN);
            articleContent = getArguments().getParcelable(ARG_CONTENT_BEAN);
            articleId = signInfo.getArticleId();
            planId = signInfo.getPlanId();
            hasSigned = signInfo.isHasSign();
            canSign = signInfo.isCanSign();
            isToday = signInfo.isToday();
        }
        assetManager = attachedContext.getAssets();
        typeface = Typeface.createFromAsset(assetManager, "fonts/Cambria.ttf");
        boldTypeface = Typeface.createFromAsset(assetManager, "fonts/Cambria Bold.ttf");
        // Paired with the unregister in onDestroy, so the subscription covers the fragment's whole
        // lifetime rather than only its view's.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The first inflated view is kept and returned on later calls, so a recreated view reuses
        // the same layout tree.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_english, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.english_rv);
        // Header and footer are inflated against the list's parent only to get layout params; they
        // are not attached there, and the adapter attaches them.
        footerView = LayoutInflater.from(attachedContext).inflate(R.layout.footer_sign_english, (ViewGroup) recyclerView.getParent(), false);
        headerView = LayoutInflater.from(attachedContext).inflate(R.layout.header_sign_english_title, (ViewGroup) recyclerView.getParent(), false);
        coverImage = headerView.findViewById(R.id.sign_cover_img_iv);
        timeText = headerView.findViewById(R.id.sign_time_tv);
        titleText = headerView.findViewById(R.id.sign_english_title_tv);
        signFlagImage = footerView.findViewById(R.id.footer_sign_flag_iv);
        countDownText = footerView.findViewById(R.id.footer_count_down_tv);
        sourceLayout = headerView.findViewById(R.id.source_ll);
        sourceNameText = headerView.findViewById(R.id.sign_from_name_tv);
        sourceIcon = headerView.findViewById(R.id.sign_from_icon_iv);
        // Flag priority: already signed, then can sign, then today, then not signed.
        if (hasSigned) {
            signFlagImage.setImageResource(R.mipmap.detail_sign_complete);
        } else if (canSign) {
            signFlagImage.setImageResource(R.mipmap.detail_can_sign);
        } else if (isToday) {
            signFlagImage.setImageResource(R.mipmap.detail_not_now_sign);
        } else {
            signFlagImage.setImageResource(R.mipmap.detail_not_sign);
        }
        setupRecyclerView();
        signFlagImage.setOnClickListener(this);
    }

    @Subscribe
    public void signEvent(SignEvent event) {
        if (event == null) {
            return;
        }
        // No thread mode is given on @Subscribe, so EventBus calls this on the posting thread. Any
        // sign state hides the countdown; true marks the article signed, and false opens signing.
        countDownText.setVisibility(View.INVISIBLE);
        if (event.isSign()) {
            hasSigned = true;
            signFlagImage.setImageResource(R.mipmap.detail_sign_complete);
        } else {
            canSign = true;
            signFlagImage.setImageResource(R.mipmap.detail_can_sign);
        }
    }

    @Override
    protected void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Hiding the fragment resets the highlight to -1, so the next positive position scrolls to
        // the top again. The adapter must already exist here.
        if (!isVisible) {
            // 重置高亮
            currentIndex = -1;
            adapter.setSelectedPosition(currentIndex);
            adapter.notifyDataSetChanged();
        }
    }
}
