/*
 * Drives the article list opened with the "总台动态" title. It waits for the first page, asks for the
 * next one, then searches three ways: by picking a title suggestion, by pressing enter on a term
 * that matches nothing, and by the keyboard's search action. The no-match case must show the
 * chosen articles instead, and a row there opens the article screen, whose web view must load the
 * article body. texts ends every TextView's text with "|", so a check ending in "|" matches a
 * whole title, not a prefix.
 */
package com.pelvania.xiangwuAd.view.main;

import static com.pelvania.xiangwuAd.view.main.fragment.HomeFeedTest.findByText;
import static com.pelvania.xiangwuAd.view.main.fragment.HomeFeedTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.pelvania.xiangwuAd.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The article list searches by title, falls back to the chosen articles, and opens an article. */
@RunWith(RobolectricTestRunner.class)
public class ArticleListTest extends AppTestSupport {

    @Test
    public void searchFallBackAndRead() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AcrticleMoreListActivity.class).putExtra("title", "总台动态");
        AcrticleMoreListActivity list = Robolectric.buildActivity(AcrticleMoreListActivity.class, intent).setup().get();
        waitFor("the articles", () -> texts(list.mRecyclerView).contains("新媒体开屏广告投放指南|"));

        list.onLoadMoreRequested(); // scrolled to the end: the list asks for its second page
        // typing offers matching titles (their first page); picking one searches for it
        list.editProductFilterSearch.setText("广播");
        waitFor("the title suggestions", () -> list.linear_search_recycler_wrap.getVisibility() == View.VISIBLE
                && findByText(list.recyclerSearch, "广播广告的独特优势") != null);
        // Picking a suggestion runs the search for that title; the result list must then hold it
        // and not the first page's article.
        findByText(list.recyclerSearch, "广播广告的独特优势").performClick();
        waitFor("the search result", () -> list.recyclerFilterLess.getVisibility() == View.VISIBLE
                && texts(list.recyclerFilterLess).contains("广播广告的独特优势|"));
        assertFalse(texts(list.recyclerFilterLess).contains("新媒体开屏广告投放指南"));

        // nothing matches: the chosen articles are shown instead
        list.editProductFilterSearch.setText("直播带货");
        // Both the down and the up of an enter press are sent, as a hardware key would send them.
        list.editProductFilterSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        list.editProductFilterSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        waitFor("the chosen articles", () -> list.frameSearchEmpty.getVisibility() == View.VISIBLE
                && texts(list.recyclerHotProduct).contains("如何选择合适的电视广告时段|"));
        assertFalse(texts(list.recyclerHotProduct).contains("新媒体开屏广告投放指南"));

        View row = findByText(list.recyclerHotProduct, "如何选择合适的电视广告时段");
        while (row.getParent() != list.recyclerHotProduct) row = (View) row.getParent();
        row.performClick();
        HomeWebViewActivity article = startNext(list, HomeWebViewActivity.class);
        assertEquals("如何选择合适的电视广告时段", article.tvTitle.getText().toString());
        // The article arrives as HTML through loadDataWithBaseURL, so the shadow's last such call
        // is checked for a sentence from its body.
        waitFor("the article text", () -> shadowOf(article.webView).getLastLoadDataWithBaseURL() != null
                && shadowOf(article.webView).getLastLoadDataWithBaseURL().data.contains("选择时段要结合目标人群"));

        // the soft keyboard's search key, which comes with no key event, searches too
        list.editProductFilterSearch.setText("广播");
        // IME_ACTION_SEARCH goes straight to the field; the empty frame hiding again shows the
        // search found results.
        list.editProductFilterSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitFor("the search result", () -> list.frameSearchEmpty.getVisibility() == View.GONE
                && texts(list.recyclerFilterLess).contains("广播广告的独特优势|"));
    }
}
