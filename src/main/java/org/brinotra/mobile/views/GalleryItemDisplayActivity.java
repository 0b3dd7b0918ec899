package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

import org.brinotra.mobile.R;
import org.brinotra.mobile.models.CollegeGalleryBean;
import org.brinotra.mobile.views.adapter.CollegeGalleryPagerAdapter;

/**
 * Full-screen pager over a college's gallery, one GalleryFragment (image or video) per item. Extras:
 * "gallery" (the CollegeGalleryBean list) and "position" (the item shown first).
 */
public class GalleryItemDisplayActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery_item_display);
        ArrayList<CollegeGalleryBean> list = getIntent().getParcelableArrayListExtra("gallery");
        ViewPager viewPager = findViewById(R.id.viewPager_gallery);
        viewPager.setAdapter(new CollegeGalleryPagerAdapter(getSupportFragmentManager(), list));
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        findViewById(R.id.button_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
