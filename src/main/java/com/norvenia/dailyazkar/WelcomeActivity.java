/*
 * Runs a first-launch welcome carousel of seven slide layouts in a ViewPager, with a row of dot
 * indicators below it. Session decides whether the carousel is shown at all. Swiping or pressing
 * Next changes the page, and the page change listener redraws the dots and relabels the buttons.
 * Skip, or Next on the last page, records that the first launch is done and opens MainActivity.
 * Back records the same flag in a preferences file and closes the activity.
 */
package com.norvenia.dailyazkar;

import adrt.ADRTLogCatReader;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class WelcomeActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private Button btnSkip, btnNext;
    private Session session;
    /**
     * Both the adapter and the dots read this array, so its length sets the page count and the
     * number of dots.
     */
    private int[] layouts;
    private LinearLayout dotsLayout;
    /**
     * Rebuilt on every page change, with one TextView per slide.
     */
    private TextView[] dots;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
	    ADRTLogCatReader.onContext(this, "com.aide.ui");
	    super.onCreate(savedInstanceState);
        Typeface MVTB = Typeface.createFromAsset(getAssets(), "fonts/MVTypewriter.ttf");
  
        // Checking for first time launch - before calling setContentView()
        session = new Session(this);

        // A returning user goes straight to MainActivity.
        if (!session.isFirstTimeLaunch())
        {
            launchHomeScreen();
            finish();
        }

        // Make notification bar transparent
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().getDecorView().setSystemUiVisibility(
					   View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }

        setContentView(R.layout.activity_welcome);

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        btnSkip = findViewById(R.id.btn_skip);
        btnNext = findViewById(R.id.btn_next);
        btnSkip.setTypeface(MVTB);
        btnNext.setTypeface(MVTB);

        // layouts of all welcome sliders
        layouts = new int[]{
            R.layout.welcome_slide1,
            R.layout.welcome_slide2,
            R.layout.welcome_slide3,
            R.layout.welcome_slide4,
            R.layout.welcome_slide5,
            R.layout.welcome_slide6,
            R.layout.welcome_slide7};

        // adding bottom dots
        addBottomDots(0);

        // making notification bar transparent
        changeStatusBarColor();

        // The layouts array and dotsLayout are assigned above, before addBottomDots(0) and the
        // adapter read them.
        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        btnSkip.setOnClickListener(new View.OnClickListener()
		{
				// Skip clicked
				private final WelcomeActivity activity = WelcomeActivity.this;

				@Override
				public void onClick(View v) {
				    activity.launchHomeScreen();
				}
        });
        btnNext.setOnClickListener(new View.OnClickListener()
		{
				// next clicked
				private final WelcomeActivity activity = WelcomeActivity.this;

				@Override
				public void onClick(View v) {
				    // checking for last page
				    // if last page home screen will be launched
				    int current = activity.getItem(+1);
				    // For example, from page 6 current is 7, which is not less than 7, so the home
				    // screen opens.
				    if (current < activity.layouts.length) {
						// move to next screen
						activity.viewPager.setCurrentItem(current);
				    } else {
						activity.launchHomeScreen();
				    }

				}
        });
    }

    /**
     * Discards the old dots and creates new ones, because the indicator's colours depend on the
     * current page.
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        // Both colour arrays are indexed by currentPage, so each needs at least as many entries as
        // there are slides (seven here).
        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            // Every dot gets the inactive colour for the current page. On page 2, all dots take
            // colorsInactive[2], and dot 2 then takes colorsActive[2].
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Guards against an empty layouts array, where dots[currentPage] would be out of range.
        if (dots.length > 0)
            dots[currentPage].setTextColor(colorsActive[currentPage]);
    }

    /**
     * Returns the page index offset from the current page. Next passes +1 to find the following
     * page.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    /**
     * Marks the first launch as done so later launches skip this screen. Finishing keeps Back from
     * returning here.
     */
    private void launchHomeScreen() {
        session.setFirstTimeLaunch(false);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    // viewpager change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        private final WelcomeActivity activity = WelcomeActivity.this;

        @Override
        public void onPageSelected(int position) {
            // This handler runs for swipes and for Next alike, so the dots and buttons always
            // match the page shown.
            activity.addBottomDots(position);

            // changing the next button text
            if (position == activity.layouts.length - 1) {
                // last page: show the start text and hide skip
                activity.btnNext.setText(activity.getString(R.string.start));
                // Skip is hidden on the last page, where Next already leads to the home screen.
                activity.btnSkip.setVisibility(View.GONE);
            } else {
                // still pages are left
                activity.btnNext.setText(activity.getString(R.string.next));
                activity.btnSkip.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }
    };

    /**
     * Making notification bar transparent
     */
    private void changeStatusBarColor() {
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        private final WelcomeActivity activity = WelcomeActivity.this;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflates without attaching to the container and then adds the view manually. The
            // returned view is the page key that isViewFromObject compares.
            layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(activity.layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return activity.layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Keys are the page views themselves, so an identity comparison is enough.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Removing the view lets the ViewPager inflate it again if the page comes back into
            // range.
            container.removeView(view);
        }
    }
	@Override
    public void onBackPressed() {
        // Writes the flag directly to this preferences file, not through Session. commit writes
        // synchronously before the activity finishes, and MainActivity is not started.
        SharedPreferences sharedPreferences = getSharedPreferences("snow-intro-slider2", MODE_PRIVATE);
        SharedPreferences.Editor editor= sharedPreferences.edit();
        editor.putBoolean("IsFirstTimeLaunch", false);
        editor.commit();
        finish();
    }
}
