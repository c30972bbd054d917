/*
 * Walks the user through a fixed series of guideline images in a swipeable pager, with a row of
 * indicator dots below it. The dots are built once from the adapter's page count. Each page change
 * sets one dot as selected and decides whether the Next or the Finish button is shown. Finish
 * opens the main screen and clears the first-time preference flag.
 */
package com.melriria.opticalstore.eyeprescriptionmanager.activity.navigationDrawer;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.melriria.opticalstore.eyeprescriptionmanager.R;
import com.melriria.opticalstore.eyeprescriptionmanager.activity.BaseActivity;

import app.ui.ImagePagerAdapter;

public class UserGuidelinesActivity extends BaseActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private ViewPager pager;
    private Button finishButton;
    private int pageCount;
    private Button nextButton;
    private ImageView[] dots;
    private LinearLayout dotsLayout;
    private ImagePagerAdapter pagerAdapter;
    /**
     * Pages appear in this order, and the dot count follows from it: six entries here give six
     * pages and six dots.
     */
    private int[] stepDrawables = {R.drawable.step1_0, R.drawable.step1_1, R.drawable.step2_0, R.drawable.step2_1, R.drawable.step3_0, R.drawable.step3_1};

    @Override
    @SuppressLint("CommitPrefEdits")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_guidelines);
        initViews();
    }

    /**
     * Initialize views from XML resource
     */
    private void initViews() {
        pager = findViewById(R.id.pager_introduction);
        nextButton = findViewById(R.id.btn_next);
        finishButton = findViewById(R.id.btn_finish);
        dotsLayout = findViewById(R.id.viewPagerCountDots);
        nextButton.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        pagerAdapter = new ImagePagerAdapter(this, stepDrawables);
        pager.setAdapter(pagerAdapter);
        // This activity is registered as the page listener only after page 0 is set, so the
        // initial dot state comes from addDots rather than from onPageSelected.
        pager.setCurrentItem(0);
        pager.setOnPageChangeListener(this);
        addDots();
    }

    /**
     * Add intro slide indicator dots
     */
    private void addDots() {
        // pageCount is cached here, and onClick and onPageSelected depend on it, so initViews must
        // run addDots before any page change or click can arrive.
        pageCount = pagerAdapter.getCount();
        dots = new ImageView[pageCount];
        for (int i = 0; i < pageCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The margins are raw pixel values, not dp, so the gap between dots is 4 px on each
            // side whatever the screen density.
            params.setMargins(4, 0, 4, 0);
            dotsLayout.addView(dots[i], params);
        }
        // Page 0 is shown first, so its dot starts selected; onPageSelected takes over from here.
        dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next:
                // Next normally advances by one; on the last page it is hidden, so the
                // wrap-to-zero branch is not reached through the button.
                pager.setCurrentItem(pager.getCurrentItem() < pageCount ? pager.getCurrentItem() + 1 : 0);
                break;
            case R.id.btn_finish:
                openMain(false);
                // Writing false makes later launches see that the guide has already been shown.
                preferencesEditor.putBoolean("pref_first_time_V2", false).commit();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Every dot is reset first, so exactly one dot ends up selected, whether the page was
        // reached by swipe or by Next.
        for (int i = 0; i < pageCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselecteditem_dot));
        }

        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selecteditem_dot));
        // With six pages, position 5 is the last (5 + 1 == 6), so Finish replaces Next; any
        // earlier position shows Next again.
        if (position + 1 == pageCount) {
            nextButton.setVisibility(View.GONE);
            finishButton.setVisibility(View.VISIBLE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            finishButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
