/*
 * Shows one image URL full screen, with zoom, close-on-tap and a long-press save menu. newInstance
 * puts the URL, type and isSingle flag into the fragment arguments, and onCreate reads them back
 * and takes the last path segment as the save name. onCreateView attaches a PhotoViewAttacher to
 * the image view, and onActivityCreated sets up the tap, background click and long-press handlers
 * before starting loadImage. Once Glide delivers the image, the loading bar and background are
 * hidden and the attacher is updated; saving later reads the bitmap back from the image view.
 */
package com.braveren.papaedu.activity.user.image;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.photoview.PhotoViewAttacher;
import com.braveren.papaedu.R;
import com.braveren.papaedu.application.MyApplication;
import com.braveren.papaedu.utils.AppLog;
import com.braveren.papaedu.utils.DensityUtils;
import com.braveren.papaedu.utils.ToastUtils;

public class ImageDetailFragment extends Fragment {
    private String imageUrl;
    private ImageView imageView;
    private ImageView backgroundView;
    private ProgressBar loadingBar;
    private int imageType;
    private PhotoViewAttacher photoAttacher;
    private boolean isSingle = false;

    private Context context;
    private String fileName;

    /**
     * Values go into the arguments Bundle instead of fields, so the platform can restore them when
     * it recreates the fragment.
     */
    public static ImageDetailFragment newInstance(String imageUrl, int type, boolean isSingle) {
        final ImageDetailFragment f = new ImageDetailFragment();

        final Bundle args = new Bundle();
        args.putString("url", imageUrl);
        args.putInt("type", type);
        args.putBoolean("isSingle", isSingle);
        f.setArguments(args);

        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments, the URL is null, the type is 0 and isSingle is false.
        imageUrl = getArguments() != null ? getArguments().getString("url") : null;
        imageType = getArguments() != null ? getArguments().getInt("type") : 0;
        isSingle = getArguments() != null ? getArguments().getBoolean("isSingle", false) : false;
        if (!TextUtils.isEmpty(imageUrl)) {
            // Example: "a/b/pic.jpg" splits into ["a","b","pic.jpg"] and gives "pic.jpg". With
            // "a/b/" the trailing empty string is dropped by split, so the result is "b". A null
            // or empty URL leaves fileName null.
            String[] split = imageUrl.split("/");
            fileName = split[split.length - 1];
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.image_detail_fragment, container, false);
        imageView = (ImageView) v.findViewById(R.id.image);
        backgroundView = (ImageView) v.findViewById(R.id.bg_image);
        // The attacher is created here so that onActivityCreated can register its tap and
        // long-click listeners on it.
        photoAttacher = new PhotoViewAttacher(imageView);
        loadingBar = (ProgressBar) v.findViewById(R.id.loading);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        photoAttacher.setOnPhotoTapListener((view, x, y) -> handlePhotoTap(view, x, y));
        backgroundView.setOnClickListener(view -> closeActivity(view));
        // The load starts only after the views and the attacher exist, because its callbacks touch
        // loadingBar, backgroundView, imageView and photoAttacher.
        loadImage(imageUrl);
        photoAttacher.setOnLongClickListener(view -> showSaveMenu(view));
    }

    private void handlePhotoTap(ImageView view, float x, float y) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private void closeActivity(View view) {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    private boolean showSaveMenu(View view) {
        // The dialog has one item, so position is always 0. Returning true consumes the long
        // click.
        new AlertDialog.Builder(getActivity(), R.style.MyDialogTheme).setItems(new String[]{"保存图片"}, (dialog, position) -> saveImage(dialog, position)).show();
        return true;
    }

    private void saveImage(DialogInterface dialog, int position) {
        // Only a loaded bitmap image can be saved
        Drawable drawable = imageView.getDrawable();
        // A view with no drawable yet, or with a drawable that is not a BitmapDrawable, gives null
        // and so shows the failure toast.
        Bitmap bitmap = drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
        if (bitmap == null) {
            ToastUtils.showToast("保存失败");
        } else {
            // A false result is only logged; the success toast appears only when saving returns
            // true.
            boolean isSave = DensityUtils.saveBitmap(context, bitmap, fileName);
            AppLog.error("ImageDetail", "isSave: " + isSave);
            if (isSave) {
                ToastUtils.showToast(getString(R.string.image_save_success));
            }
        }
    }

    private void loadImage(String imageUrl) {
        loadingBar.setVisibility(View.VISIBLE);
        // Glide is bound to the application context, so this request follows the application's
        // lifecycle rather than this fragment's.
        Glide.with(MyApplication.Companion.getContextProperty()).load(imageUrl).apply(MyApplication.imageOptions).into(new ImageViewTarget<Drawable>(imageView) {

            // Left empty because onResourceReady sets the drawable itself and then updates the
            // attacher.
            @Override
            protected void setResource(@Nullable Drawable drawable) {

            }

            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                super.onLoadStarted(placeholder);
                loadingBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                super.onLoadFailed(errorDrawable);
                loadingBar.setVisibility(View.GONE);
            }

            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);
                // backgroundView stays visible and closes the screen on click until the image
                // arrives, and is then hidden.
                backgroundView.setVisibility(View.INVISIBLE);
                loadingBar.setVisibility(View.GONE);
                imageView.setImageDrawable(resource);
                // The attacher recomputes its zoom state for the new drawable's size.
                photoAttacher.update();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
