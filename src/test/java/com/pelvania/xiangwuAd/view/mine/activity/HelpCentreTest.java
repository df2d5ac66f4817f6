/*
 * Opens the help centre after the consent setup and waits for a HelpFragment with a view. It lays
 * out the fragment's section list and the article list nested in the first section, and checks the
 * first entry of each. Tapping that article starts the detail screen, whose title and WebView HTML
 * data are checked.
 */
package com.pelvania.xiangwuAd.view.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.view.mine.fragment.HelpFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help centre lists its categories and opens an article. */
@RunWith(RobolectricTestRunner.class)
public class HelpCentreTest extends AppTestSupport {

    @Test
    public void listsCategoriesAndOpensArticle() {
        PreferenceUtils.putBoolean(RuntimeEnvironment.getApplication(), "isUserInfo", true);
        ZDADApplication.initOther(); // as after the consent
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // A HelpFragment may be added before its view exists, so the wait also requires getView to
        // be non-null.
        waitFor("the categories", () -> help.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof HelpFragment && f.getView() != null));
        // The wait above means a HelpFragment exists, so get() here has a value.
        Fragment first = help.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HelpFragment).findFirst().get();
        RecyclerView sections = first.getView().findViewById(R.id.recyclerView);
        // Without a forced measure and layout, no view holder is bound,
        // findViewHolderForAdapterPosition returns null, and reading itemView throws.
        sections.measure(0, 0);
        sections.layout(0, 0, 1080, 2000);
        View section = sections.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("注册与登录", ((TextView) section.findViewById(R.id.tv_title)).getText().toString());
        // Each section row holds its own list with the id recyclerView, so it is looked up within
        // the section, not within the activity.
        RecyclerView articles = section.findViewById(R.id.recyclerView);
        articles.measure(0, 0);
        articles.layout(0, 0, 1080, 1000);
        View article = articles.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("如何注册账号", ((TextView) article.findViewById(R.id.tv_title)).getText().toString());

        article.findViewById(R.id.fl_item).performClick();
        HelpDetailActivity detail = startNext(help, HelpDetailActivity.class);
        TextView title = detail.findViewById(R.id.title_name);
        waitFor("the article", () -> "如何注册账号".contentEquals(title.getText()));
        WebView page = detail.findViewById(R.id.webView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("填写手机号并完成验证"));
    }
}
