package com.pelvania.xiangwuAd.view.product.fragment;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvania.baselibrary.app.BaseApplication;
import com.pelvania.baselibrary.utils.PreferenceUtils;
import com.pelvania.xiangwuAd.AppTestSupport;
import com.pelvania.xiangwuAd.R;
import com.pelvania.xiangwuAd.app.ZDADApplication;
import com.pelvania.xiangwuAd.view.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.findText;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.tap;
import static com.pelvania.xiangwuAd.view.login.activity.LoginTest.waitForToast;

/** The product tab searches by name, sorts the result by price and filters it in the drawer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProductSearchFilterTest extends AppTestSupport {

    @Test
    public void searchAndSortByPrice() {
        MainActivity main = openProductTab();
        ProductFilterFragment list = find(main.getSupportFragmentManager());
        // Search results appear in recyclerFilterLess, not in this list, so this wait only shows
        // that the tab has loaded before typing starts.
        waitFor("the product list", () -> titles(list.recyclerProductFilter).size() >= 4);

        // the user types a name and presses the soft keyboard's search key (no KeyEvent comes with it)
        list.editProductFilterSearch.setText("综艺");
        list.editProductFilterSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A single match is expected in the few-results list, and it must be the only title there.
        waitFor("the keyboard search's result", () -> titles(list.recyclerFilterLess).equals(List.of("综艺口播植入")));

        list.editProductFilterSearch.setText("频道");
        // A hardware Enter is sent as a down and up pair, which is the other way a search can
        // start besides the IME action above.
        list.editProductFilterSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        list.editProductFilterSearch.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // two matches: the few-results list
        waitFor("the search result", () -> titles(list.recyclerFilterLess).size() == 2);

        sortByPrice(list, List.of("新闻频道整点报时冠名", "综合频道黄金档硬广")); // high to low first
        sortByPrice(list, List.of("综合频道黄金档硬广", "新闻频道整点报时冠名"));
    }

    /** Taps the price sort and waits for its own answer (the unsorted list may already be in that order). */
    private static void sortByPrice(ProductFilterFragment list, List<String> expected) {
        // The comparison below is by identity, so the sort must put a new list object in this
        // field. Sorting the same list in place would never end the wait.
        Object before = ReflectionHelpers.getField(list, "productFilterList");
        list.relPutinWeeks.performClick();
        waitFor("sorted by price " + expected, () -> ReflectionHelpers.getField(list, "productFilterList") != before
                && titles(list.recyclerFilterLess).equals(expected));
    }

    @Test
    public void filterInTheDrawerByTypeAndPrice() {
        product(backend.data(), "3002").addProperty("actualPrice", "30000"); // a cheap one that is no 硬广
        MainActivity main = openProductTab();
        ProductFilterFragment list = find(main.getSupportFragmentManager());
        waitFor("the product list", () -> titles(list.recyclerProductFilter).size() >= 4);

        tap(list.rlFilter);
        // the activity's own drawer (the product tab's layout holds a locked one with the same ids)
        View drawer = main.mDrawListView;
        waitFor("the drawer's choices", () -> findText(drawer, "硬广") != null);
        tap(findText(drawer, "硬广"));
        tap(findText(drawer, "5万以下"));
        tap(main.finishBtn);
        // Only the 硬广 products at or under the 5万 price band are expected, and in this order.
        waitFor("only the cheap 硬广", () -> titles(list.recyclerProductFilter).equals(List.of("短视频开屏", "交通广播早高峰广告")));

        // the user sets the price back to 全部 (in the price group) and applies: the dearer 硬广 is back
        tap(list.rlFilter);
        // Climbs from the 5万以下 option to the first ancestor that also holds a 全部. That ancestor is
        // taken as the price group, so the tap misses the type group's own 全部, as long as no
        // nearer ancestor holds the type group's 全部.
        View priceGroup = findText(drawer, "5万以下");
        while (findText(priceGroup, "全部") == null) priceGroup = (View) priceGroup.getParent();
        tap(findText(priceGroup, "全部"));
        tap(main.finishBtn);
        waitFor("every 硬广 again", () -> titles(list.recyclerProductFilter).equals(List.of("短视频开屏", "交通广播早高峰广告", "综合频道黄金档硬广")));
    }

    @Test
    public void confirmWithNothingChosen() {
        // a type tree the drawer offers nothing of (platforms show only under a media type)
        backend.data().add("prodTypes", JsonParser.parseString("[{\"typeId\": \"40\", \"typeName\": \"平台\", \"level\": \"1\", \"children\": []}]"));
        MainActivity main = openProductTab();
        ProductFilterFragment list = find(main.getSupportFragmentManager());
        waitFor("the product list", () -> titles(list.recyclerProductFilter).size() >= 4);

        tap(list.rlFilter);
        // Confirming only after the drawer's adapter is set means the toast comes from the empty
        // choices, not from data that has not arrived yet.
        waitFor("the drawer's data", () -> main.mDrawListView.getAdapter() != null);
        tap(main.finishBtn);
        waitForToast("请选择筛选条件");
    }

    private static MainActivity openProductTab() {
        // This flag is stored before the activity is built, so it is already there when
        // MainActivity starts.
        PreferenceUtils.putBoolean(BaseApplication.getContext(), "isUserInfo", true);
        ZDADApplication.initOther();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.navigation_product).performClick();
        return main;
    }

    private static JsonObject product(JsonObject data, String id) {
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (id.equals(p.getAsJsonObject().get("id").getAsString())) return p.getAsJsonObject();
        }
        // A wrong id fails here, at setup, instead of with a NullPointerException further on.
        throw new AssertionError("no product " + id);
    }

    /**
     * Searches depth-first through child fragment managers because the fragment can sit inside
     * another fragment. Returns null if there is none.
     */
    private static ProductFilterFragment find(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof ProductFilterFragment) return (ProductFilterFragment) f;
            ProductFilterFragment inner = find(f.getChildFragmentManager());
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * Collects, in tree order, the text of every tv_product_filter_title that is currently a child
     * in the view tree. Rows that are not in the tree are not counted.
     */
    private static List<String> titles(View v) {
        List<String> out = new ArrayList<>();
        if (v.getId() == R.id.tv_product_filter_title) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(titles(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
