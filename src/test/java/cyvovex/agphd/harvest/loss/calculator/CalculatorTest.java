/*
 * Drives the crop calculator as a user would. calculate() opens a crop tile after startApp and
 * fills the three inputs, and the tests then read the result view, which updates as the inputs
 * change with no button press. Saving is checked against the table through SavedField.getAll(),
 * and sharing through the intent the activity starts.
 */
package cyvovex.agphd.harvest.loss.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import cyvovex.agphd.harvest.loss.calculator.data.SavedField;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity;

import org.junit.Test;

/**
 * The crop calculator, its save and its share, from the main screen's tiles.
 */
public class CalculatorTest extends AppTestCase {

    /**
     * Expected text for 10 seeds per square foot of soybeans at $12.50. 174.24 is 10 × 43,560
     * square feet per acre ÷ 2500 seeds per pound; 2.90 is that over 60 lbs per bushel (2.904);
     * 36.30 is 2.904 × 12.50.
     */
    private static final String SOYBEAN_RESULT =
            "174.24 lbs per acre\n2.90 bushels per acre\nor a loss of $36.30 per acre";

    /**
     * The result is read right after setText, so the screen must recompute on every text change.
     */
    private static void type(MainActivity main, int input, String text) {
        ((EditText) main.findViewById(input)).setText(text);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Opens the crop's calculator and enters 10 seeds per square foot at $12.50 a bushel. */
    private MainActivity calculate(int tile) {
        MainActivity main = startApp();
        tap(main.findViewById(tile));
        type(main, R.id.input_seeds_per_square_feet, "10");
        // Dollars and cents are separate fields, so 12 and 50 make the $12.50 price.
        type(main, R.id.input_dollar, "12");
        type(main, R.id.input_cents, "50");
        return main;
    }

    @Test
    public void soybeanTileCalculatesTheLossAndAMissingValueClearsIt() {
        MainActivity main = calculate(R.id.soybean);

        assertEquals("Soybeans", text(main, R.id.main_title_text));
        // Choosing a crop fills in seeds per pound; the user types only the other values.
        assertEquals("2500", text(main, R.id.input_seeds_pet_pound));
        assertEquals(SOYBEAN_RESULT, text(main, R.id.result));

        // Emptying any one field clears the result instead of leaving stale numbers.
        type(main, R.id.input_cents, "");
        assertEquals("", text(main, R.id.result));

        // A lone decimal point is treated as missing, not as zero.
        type(main, R.id.input_cents, ".");
        assertEquals("", text(main, R.id.result));
    }

    @Test
    public void eachCropHasItsSeedsPerPoundAndBushelWeight() {
        int[] tiles = {R.id.corn, R.id.wheat, R.id.sorghum, R.id.barley, R.id.oats};
        String[] crops = {"Corn", "Wheat", "Sorghum", "Barley", "Oats"};
        String[] seedsPerPound = {"1450", "12000", "14000", "13600", "12700"};
        String[] bushels = {"5.36", "0.60", "0.56", "0.67", "1.07"};
        MainActivity main = startApp();
        for (int i = 0; i < tiles.length; i++) {
            // Each crop is reached from the home tab again, so the tiles are showing before the
            // next tap.
            tap(main.findViewById(R.id.home_bottom));
            tap(main.findViewById(tiles[i]));
            type(main, R.id.input_seeds_per_square_feet, "10");
            // At $1.00 the dollar loss equals the bushel count, so only the bushel line is
            // checked.
            type(main, R.id.input_dollar, "1");
            type(main, R.id.input_cents, "0");

            assertEquals(crops[i], text(main, R.id.main_title_text));
            assertEquals(seedsPerPound[i], text(main, R.id.input_seeds_pet_pound));
            // The surrounding newlines match the whole middle line. Corn's 5.36, for example, fits
            // 10 × 43,560 ÷ 1450 ≈ 300.4 lbs at 56 lbs a bushel.
            assertTrue(text(main, R.id.result), text(main, R.id.result).contains("\n" + bushels[i] + " bushels per acre\n"));
        }
    }

    @Test
    public void saveStoresOneRowPerEditAndRefusesMissingValues() {
        MainActivity main = calculate(R.id.corn);
        type(main, R.id.input_dollar, "");
        tap(main.findViewById(R.id.save));
        assertMessage(main, "You must enter all values in order to save the calculation");
        // getAll() reads the table itself, so this proves nothing was stored, not just that a
        // warning appeared.
        assertEquals(0, SavedField.getAll().size());

        type(main, R.id.input_dollar, ".");
        tap(main.findViewById(R.id.save));
        assertMessage(main, "You must enter all values in order to save the calculation");
        assertEquals(0, SavedField.getAll().size());

        type(main, R.id.input_dollar, "12");
        tap(main.findViewById(R.id.save));
        assertMessage(main, "Calculation saved. Click on the Save icon in the bottom tab in order to review it");
        SavedField saved = SavedField.getAll().get(0);
        assertEquals("Corn", saved.getType());
        // Delta 0 demands exact floats. The cents are stored as 50, not 0.50.
        assertEquals(1450f, saved.getSeedsPerPound(), 0f);
        assertEquals(10f, saved.getSeedsPerSquareFeet(), 0f);
        assertEquals(12f, saved.getDollar(), 0f);
        assertEquals(50f, saved.getCent(), 0f);

        // Saving again with nothing edited writes no second row.
        tap(main.findViewById(R.id.save));
        assertMessage(main, "Calculation already saved.");
        assertEquals(1, SavedField.getAll().size());

        // Any edit makes the values new, so the next save stores another row and shows the shorter
        // message.
        type(main, R.id.input_seeds_per_square_feet, "12");
        tap(main.findViewById(R.id.save));
        assertMessage(main, "Calculation saved.");
        assertEquals(2, SavedField.getAll().size());
    }

    @Test
    public void shareSendsTheResultThroughAChooser() {
        MainActivity main = calculate(R.id.soybean);
        tap(main.findViewById(R.id.message));

        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share using", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The chooser carries the real send intent as its EXTRA_INTENT, so the subject and body
        // are read from that inner intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Acme Farm - Harvest Loss App Results", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String body = send.getStringExtra(Intent.EXTRA_TEXT);
        // The body gives seeds per pound as a whole number, and the full three-line result
        // followed by the crop name.
        assertTrue(body, body.contains("You entered 2500 seeds per pound and 10 seeds per square foot."));
        assertTrue(body, body.contains("you are losing " + SOYBEAN_RESULT + " of your Soybeans crop."));
    }

    @Test
    public void shareWithoutAResultOnlyWarns() {
        MainActivity main = startApp();
        tap(main.findViewById(R.id.barley));
        tap(main.findViewById(R.id.message));

        assertMessage(main, "You must enter all values in order to share your calculation");
        // Null proves the warning came instead of the chooser, not alongside it.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
