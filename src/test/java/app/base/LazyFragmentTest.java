/*
 * Checks under Robolectric that LazyFragment calls onFirstInit once for each view it creates, not
 * once for each fragment instance. Adding the fragment counts one call; detaching and reattaching
 * it, which rebuilds its view, counts a second.
 */
package app.base;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.garrera.guitok.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LazyFragmentTest {

    /**
     * Counts onFirstInit calls; activity_temp is inflated only so the fragment has a view to
     * create.
     */
    public static class Page extends LazyFragment {
        int firstInits;

        public Page() {
            super(R.layout.activity_temp);
        }

        @Override
        public void onFirstInit() {
            firstInits++;
        }
    }

    @Test
    public void aNewViewOfTheSameFragmentIsInitialisedAgain() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Page page = new Page();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Drains the main looper so that any init work posted there has run before the count is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, page.firstInits);
        host.getSupportFragmentManager().beginTransaction().detach(page).commitNow();
        host.getSupportFragmentManager().beginTransaction().attach(page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, page.firstInits);
    }
}
