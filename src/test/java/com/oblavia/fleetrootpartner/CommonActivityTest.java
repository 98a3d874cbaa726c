/*
 * Checks how back presses unwind CommonActivity under Robolectric. The test starts it with a
 * Fragment extra and pushes a second fragment through onResult. It expects the first back press to
 * put the root fragment held in currentFragment back in the container, and the second to finish
 * the activity.
 */
package com.oblavia.fleetrootpartner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static support.AppTestSupport.idleUntil;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonActivityTest {

    /** A screen that a fragment pushes (as the vehicle sheet pushes Configuration). */
    public static class Pushed extends Fragment {
    }

    @Test
    public void backLeavesAPushedScreenForTheRootThenClosesTheActivity() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommonActivity.class).putExtra("Fragment", 9);
        CommonActivity activity = Robolectric.buildActivity(CommonActivity.class, intent).setup().get();
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment pushed = new Pushed();
        activity.onResult(pushed);
        // onResult's transaction does not run at once, so the looper is idled until the container
        // holds the pushed fragment; pressing back earlier would find nothing pushed.
        idleUntil(() -> fragments.findFragmentById(R.id.container) == pushed);

        activity.onBackPressed();
        idleUntil(() -> true);
        assertSame(activity.currentFragment, fragments.findFragmentById(R.id.container));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
