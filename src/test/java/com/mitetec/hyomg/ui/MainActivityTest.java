/*
 * Robolectric tests of the main screen. Each test builds a resumed MainActivity, then reads rows
 * from the pager's lists, clicks views, and checks which activity was started or which Snackbar
 * text appears.
 */
package com.mitetec.hyomg.ui;

import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.mitetec.hyomg.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        // setupActivity runs create, start and resume. With ViewPager's default offscreen limit of
        // 1, pages 0 and 1 now exist but page 2 does not.
        activity = Robolectric.setupActivity(MainActivity.class);
    }

    private ListView list(int id) {
        return activity.findViewById(id);
    }

    /**
     * Removes and returns the oldest started intent, so consecutive calls check launches in order;
     * with no launch, the null intent makes the test fail.
     */
    private String started() {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Gives the resource id the drawable was loaded from, so the checks compare R.drawable ids.
     */
    private int drawableOf(View row, int id) {
        return shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void startShowsToolbarThreePagesAndTheirRows() {
        assertEquals("hyomg", ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        assertEquals(3, ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabCount());
        // The test expects six FAQ rows and ten notice rows, and checks row 0 of each field by
        // field.
        assertEquals(6, list(R.id.list_item_faq).getCount());
        View faq = list(R.id.list_item_faq).getChildAt(0);
        assertEquals("陈一", text(faq, R.id.faq_name));
        assertEquals("22小时前", text(faq, R.id.faq_time));
        // No download has finished yet, so the avatar still shows the tx placeholder and the like
        // icon shows its off state.
        assertEquals(R.drawable.tx, drawableOf(faq, R.id.faq_img));
        assertEquals(R.drawable.ic_zan_false, drawableOf(faq, R.id.faq_zan));
        assertEquals(10, list(R.id.list_item_not).getCount());
        assertEquals("行政部", text(list(R.id.list_item_not).getChildAt(0), R.id.not_dep));
    }

    @Test
    public void menuItemOpensSgin() {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_sgin, 0);
        assertEquals(SginActivity.class.getName(), started());
    }

    @Test
    public void fabAndRowTapsOpenTheirScreens() {
        // The three launches are read back in the same order in which started() consumes them.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(AddProActivity.class.getName(), started());
        ListView faqs = list(R.id.list_item_faq);
        faqs.performItemClick(faqs.getChildAt(1), 1, 1);
        assertEquals(ProblemActivity.class.getName(), started());
        ListView notices = list(R.id.list_item_not);
        notices.performItemClick(notices.getChildAt(2), 2, 2);
        assertEquals(NoticeInfoActivity.class.getName(), started());
    }

    @Test
    public void nameAndAvatarShowSnackbars() {
        View faq = list(R.id.list_item_faq).getChildAt(1);
        faq.findViewById(R.id.faq_name).performClick();
        // snackbarText lets one second of main-looper time pass so the Snackbar is shown; row 1's
        // name gives its own text.
        assertEquals("你点击了王二", SginActivityTest.snackbarText(activity));
        faq.findViewById(R.id.faq_img).performClick();
        assertEquals("你点击了头像", SginActivityTest.snackbarText(activity));
    }

    @Test
    public void likeIconTogglesAndStaysWithItsRow() {
        ListView faqs = list(R.id.list_item_faq);
        // The row view shown for item 0 is rebound to item 1 and then back to item 0. The icon
        // follows the item (off for 1, on again for 0), so the like state lives with the data, not
        // with the recycled view.
        View faq = faqs.getChildAt(0);
        faq.findViewById(R.id.faq_zan).performClick();
        assertEquals(R.drawable.ic_zan_true, drawableOf(faq, R.id.faq_zan));
        faqs.getAdapter().getView(1, faq, faqs);
        assertEquals(R.drawable.ic_zan_false, drawableOf(faq, R.id.faq_zan));
        faqs.getAdapter().getView(0, faq, faqs);
        assertEquals(R.drawable.ic_zan_true, drawableOf(faq, R.id.faq_zan));
        faq.findViewById(R.id.faq_zan).performClick();
        assertEquals(R.drawable.ic_zan_false, drawableOf(faq, R.id.faq_zan));
    }

    @Test
    public void departmentPageListsRowsThatOpenContacts() {
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        ListView deps = list(R.id.list_item_dep);
        assertEquals(3, deps.getCount());
        assertEquals("技术部", text(deps.getChildAt(1), R.id.tv_name));
        assertEquals(R.drawable.tx, drawableOf(deps.getChildAt(1), R.id.iv_photo));
        deps.getChildAt(1).performClick();
        assertEquals(ContActivity.class.getName(), started());
    }

    @Test
    public void pagesShownAgainKeepTheirRows() {
        FragmentManager manager = activity.getSupportFragmentManager();
        List<Fragment> pages = manager.getFragments();
        // Detach then attach drops the first two pages' views and rebuilds them through
        // onCreateView; 12 rows instead of 6 would mean a list was filled twice.
        manager.beginTransaction().detach(pages.get(0)).detach(pages.get(1)).commitNow();
        manager.beginTransaction().attach(pages.get(0)).attach(pages.get(1)).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, list(R.id.list_item_faq).getCount());
        assertEquals(10, list(R.id.list_item_not).getCount());
    }

    /**
     * Records the request code it receives, so the test can see whether a permission result
     * reached it.
     */
    public static class ChildFragment extends Fragment {
        int requestCode;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            this.requestCode = requestCode;
        }
    }

    @Test
    public void permissionResultsReachChildFragments() {
        // Index 0 is the FAQ page, the first page the pager added.
        Fragment faq = activity.getSupportFragmentManager().getFragments().get(0);
        ChildFragment child = new ChildFragment();
        faq.getChildFragmentManager().beginTransaction().add(child, "child").commitNow();
        // The base Fragment method does nothing, so 7 reaches the child only if the FAQ page
        // forwards results to its child fragments.
        faq.onRequestPermissionsResult(7, new String[]{"p"}, new int[]{0});
        assertEquals(7, child.requestCode);
    }
}
