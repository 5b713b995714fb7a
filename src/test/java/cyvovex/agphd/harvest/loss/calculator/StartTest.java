package cyvovex.agphd.harvest.loss.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity;

import org.junit.Test;

/**
 * The app starts on the crop grid, and every way back leads there.
 */
public class StartTest extends AppTestCase {

    private static void assertGrid(MainActivity main) {
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_content).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.contentLayout).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.arrow_back).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.main_title).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.main_title_text).getVisibility());
        assertTrue(main.findViewById(R.id.home_bottom).isSelected());
    }

    @Test
    public void launcherOpensTheCropGridWithHomeSelected() {
        MainActivity main = startApp();

        assertGrid(main);
        assertFalse(main.findViewById(R.id.save_bottom).isSelected());
    }

    @Test
    public void backArrowHomeAndBackKeyReturnToTheGrid() {
        MainActivity main = startApp();

        tap(main.findViewById(R.id.corn));
        assertEquals(View.VISIBLE, main.findViewById(R.id.arrow_back).getVisibility());
        assertFalse(main.findViewById(R.id.home_bottom).isSelected());
        tap(main.findViewById(R.id.arrow_back));
        assertGrid(main);

        tap(main.findViewById(R.id.wheat));
        tap(main.findViewById(R.id.home_bottom));
        assertGrid(main);

        tap(main.findViewById(R.id.oats));
        main.onBackPressed();
        idle();
        assertGrid(main);
        assertFalse(main.isFinishing());

        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
