/*
 * Opens ImagePagerActivity directly with three image addresses, a start index and a type, then
 * checks the pager's position and the indicator label before and after moving one page.
 */
package com.braveren.papaedu.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.braveren.papaedu.R;
import com.braveren.papaedu.ScreenTest;
import com.braveren.papaedu.activity.user.image.ImagePagerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

/** The image viewer the live-class messages open: pages through the images and counts them. */
public class ImagePagerTest extends ScreenTest {

    @Test
    public void viewerStartsAtTheTappedImageAndCountsThePages() {
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("https://static.example/m/1.png",
                "https://static.example/m/2.png", "https://static.example/m/3.png"));
        // KEY_IMAGE_INDEX is zero-based: 1 selects the second address, and the indicator shows the
        // position one-based over the list size, so index 1 of 3 reads 2/3.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ImagePagerActivity.class)
                .putStringArrayListExtra(ImagePagerActivity.KEY_IMAGE_URLS, urls)
                .putExtra(ImagePagerActivity.KEY_IMAGE_INDEX, 1).putExtra("type", ImagePagerActivity.TYPE_ONE);
        ImagePagerActivity viewer = launch(ImagePagerActivity.class, i);
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", text(viewer.getWindow().getDecorView(), R.id.indicator));
        pager.setCurrentItem(2);
        // The indicator is updated by the page change, so idle() runs before it is read; page
        // index 2 then reads 3/3.
        idle();
        assertEquals("3/3", text(viewer.getWindow().getDecorView(), R.id.indicator));
    }
}
