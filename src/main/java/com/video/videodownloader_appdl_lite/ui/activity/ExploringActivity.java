/*
 * Shows a three-page onboarding pager and ends it when the user taps next on the last page or taps
 * skip. initBinding must run before initUi, because initUi reads the binding that initBinding
 * sets. Finishing stores false under KEY_TUTORIAL and, when the activity was launched with the
 * splash flag, opens MainActivity with any shared link forwarded.
 */
package com.video.videodownloader_appdl_lite.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import analytics.Analytics;

import androidx.viewbinding.ViewBindings;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;
import com.video.videodownloader_appdl_lite.R;
import com.video.videodownloader_appdl_lite.ui.base.BaseActivity;

import h2.ActivityTutorialBinding;

import s8.TutorialPagerAdapter;

import x8.AppSettings;

public class ExploringActivity extends BaseActivity implements View.OnClickListener {
    public ActivityTutorialBinding binding;
    public int nextIconRes;
    public int startIconRes;
    /**
     * Stays false unless the launching intent carries EXTRA_FROM_SPLASH; it decides whether
     * finishing also opens MainActivity or only closes.
     */
    public boolean fromSplash = false;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_back) {
            ((ViewPager2) binding.viewPager).setCurrentItem(((ViewPager2) binding.viewPager).getCurrentItem() - 1);
        } else if (id == R.id.tvNext) {
            // Index 2 is the third and last page, so tapping next there logs the event and
            // finishes instead of only paging.
            if (((ViewPager2) binding.viewPager).getCurrentItem() == 2) {
                Analytics.logEvent("onboarding_finished", "", "", "", "");
                finishTutorial();
            }
            ((ViewPager2) binding.viewPager).setCurrentItem(((ViewPager2) binding.viewPager).getCurrentItem() + 1);
        } else if (id == R.id.tvSkip) {
            Analytics.logEvent("onboarding_skipped", "", "", "", "");
            finishTutorial();
        }
    }

    public final void finishTutorial() {
        // commit writes synchronously, so the flag is stored before this activity closes or
        // MainActivity starts.
        AppSettings.getInstance().editor.putBoolean("KEY_TUTORIAL", false).commit();
        if (fromSplash) {
            Intent intent = new Intent(ExploringActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Passes the link this activity was started with on to MainActivity, so that
            // MainActivity receives it.
            if (getIntent().hasExtra("EXTRA_LINK_SHARE_FROM_APPS")) {
                intent.putExtra("EXTRA_LINK_SHARE_FROM_APPS", getIntent().getStringExtra("EXTRA_LINK_SHARE_FROM_APPS"));
            }
            startActivity(intent);
        }
        // Without the splash flag no activity is started, and this call only closes the tutorial.
        finish();
    }

    @Override
    public final View initBinding() {
        View view = getLayoutInflater().inflate(R.layout.activity_tutorial, null, false);
        // missingId always holds the id of the first required view that was not found; it is used
        // only for the exception message.
        int missingId = R.id.dots_indicator;
        WormDotsIndicator indicator = (WormDotsIndicator) ViewBindings.findChildViewById(view, R.id.dots_indicator);
        if (indicator != null) {
            missingId = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.iv_back);
            if (ivBack != null) {
                missingId = R.id.ivIconBg;
                ImageView ivIconBg = (ImageView) ViewBindings.findChildViewById(view, R.id.ivIconBg);
                if (ivIconBg != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    LinearLayout rlButtonStatusbar = (LinearLayout) ViewBindings.findChildViewById(view, R.id.rl_button_statusbar);
                    if (rlButtonStatusbar != null) {
                        AppCompatImageView tvNext = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.tvNext);
                        if (tvNext != null) {
                            TextView tvSkip = (TextView) ViewBindings.findChildViewById(view, R.id.tvSkip);
                            if (tvSkip != null) {
                                ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.view_pager);
                                if (viewPager != null) {
                                    // The root ConstraintLayout is passed in two argument
                                    // positions.
                                    binding = new ActivityTutorialBinding(root, indicator, ivBack, ivIconBg, root, rlButtonStatusbar, tvNext, tvSkip, viewPager);
                                    return root;
                                }
                                missingId = R.id.view_pager;
                            } else {
                                missingId = R.id.tvSkip;
                            }
                        } else {
                            missingId = R.id.tvNext;
                        }
                    } else {
                        missingId = R.id.rl_button_statusbar;
                    }
                }
            }
        }
        // Reached only when a required child is absent; getResourceName turns the id into its
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void initUi() {
        if (getIntent().hasExtra("EXTRA_FROM_SPLASH")) {
            // The default true applies only if the extra exists but is not a boolean.
            fromSplash = getIntent().getBooleanExtra("EXTRA_FROM_SPLASH", true);
        }
        startIconRes = R.drawable.ic_start_exploring;
        nextIconRes = R.drawable.ic_bd_bt_next;
        ((ViewPager2) binding.viewPager).setAdapter(new TutorialPagerAdapter(ExploringActivity.this));
        ((WormDotsIndicator) binding.dotsIndicator).setViewPager2((ViewPager2) binding.viewPager);
        // Registers the page-change callback; 3 is the page count, matching the three tutorial pages.
        ((ViewPager2) binding.viewPager).registerOnPageChangeCallback(new androidx.viewpager2.adapter.TutorialPageCallback(this, 3));
        ((AppCompatImageView) binding.tvNext).setOnClickListener(this);
        ((TextView) binding.tvSkip).setOnClickListener(this);
        ((AppCompatImageView) binding.ivBack).setOnClickListener(this);
    }

    @Override
    public final Activity getTargetActivity() {
        return this;
    }
}
