/*
 * Builds its pages on demand from three parallel arrays of title, text and background color, one
 * page per index, and shows the start button only while the last page is selected. Both the start
 * button and skip run goHome, which opens the home screen and closes the guide.
 */
package ink.woda.laotie.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ink.woda.laotie.R;
import ink.woda.laotie.common.TitleBaseActivity;

/**
 * First-run guide: a few swiped pages; "skip" or the button on the last page opens MainActivity.
 */
public class GuideActivity extends TitleBaseActivity {

    /**
     * TITLES, TEXTS and COLORS are read at the same index, so all three must keep the same length;
     * getCount uses TITLES.length.
     */
    private static final int[] TITLES = {R.string.guide_title_1, R.string.guide_title_2, R.string.guide_title_3};
    private static final int[] TEXTS = {R.string.guide_text_1, R.string.guide_text_2, R.string.guide_text_3};
    private static final String[] COLORS = {"#2F7BF6", "#FF8A00", "#0BA360"};

    private View btnStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        btnStart = findViewById(R.id.guide_start);
        ViewPager pager = (ViewPager) findViewById(R.id.guide_pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = LayoutInflater.from(GuideActivity.this).inflate(R.layout.item_guide_page, container, false);
                // parseColor reads the #RRGGBB strings in COLORS.
                page.setBackgroundColor(Color.parseColor(COLORS[position]));
                ((TextView) page.findViewById(R.id.guide_page_title)).setText(TITLES[position]);
                ((TextView) page.findViewById(R.id.guide_page_text)).setText(TEXTS[position]);
                // The page adds itself to the container and is also returned as its key, which
                // isViewFromObject compares by identity.
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Visible only on the last page, index TITLES.length - 1 = 2. onPageSelected is
                // not called for the first page, so the button's starting visibility comes from
                // the layout.
                btnStart.setVisibility(position == TITLES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        View.OnClickListener goHome = v -> goHome();
        btnStart.setOnClickListener(goHome);
        findViewById(R.id.guide_skip).setOnClickListener(goHome);
    }

    private void goHome() {
        startActivity(new Intent(this, MainActivity.class));
        overridePendingTransition(R.anim.anim_translate_alpha_one, R.anim.anim_translate_alpha_two);
        // finish keeps back from returning to the guide.
        finish();
    }
}
