/*
 * Fills the table through SavedField directly, then opens the saved tab and checks the crop filter
 * headers, the rows each filter shows, deleting from a filtered list, and reopening a row in the
 * calculator. Rows are read from the RecyclerView's attached children, so only rows laid out on
 * screen count.
 */
package cyvovex.agphd.harvest.loss.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cyvovex.agphd.harvest.loss.calculator.data.SavedField;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * The saved calculations, filtered by crop, reopened and deleted.
 */
public class SavedTest extends AppTestCase {

    /**
     * Writes a row without going through the calculator, so the test controls each value,
     * including a fractional seed count.
     */
    private static void save(String type, float perPound, float perSquareFoot, float dollars, float cents) {
        SavedField field = new SavedField();
        field.setType(type);
        field.setSeedsPerPound(perPound);
        field.setSeedsPerSquareFeet(perSquareFoot);
        field.setDollar(dollars);
        field.setCent(cents);
        field.save();
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The rows shown, each as "type values". */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Joined as type and values, for example "Corn 1450/10" for seeds per pound over seeds
            // per square foot.
            rows.add(text(list.getChildAt(i), R.id.type) + " " + text(list.getChildAt(i), R.id.values));
        }
        return rows;
    }

    private static View header(RecyclerView headers, int position) {
        // Reads the holder bound at that adapter position, so the header must currently be laid
        // out.
        return headers.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void savedRowsAreFilteredOpenedAndDeleted() {
        save("Corn", 1450, 10, 12, 50);
        save("Soybeans", 2500, 10, 12, 50);
        // Saved as 1400.4 seeds per pound but listed as 1400, so the row drops the fraction.
        save("Corn", 1400.4f, 30, 7, 0);
        MainActivity main = startApp();
        tap(main.findViewById(R.id.save_bottom));

        assertEquals("Saved Searches", text(main.getWindow().getDecorView(), R.id.main_title_text));
        assertTrue(main.findViewById(R.id.save_bottom).isSelected());
        RecyclerView headers = main.findViewById(R.id.rvHeaders);
        RecyclerView list = main.findViewById(R.id.rv_saved_items);
        // "All" plus one header per crop; after "All", Soybeans is at index 1 and Corn at index 2.
        assertEquals(7, headers.getAdapter().getItemCount());
        assertEquals("All", text(header(headers, 0), R.id.tab_header));
        assertEquals("Soybeans", text(header(headers, 1), R.id.tab_header));
        assertEquals("Corn", text(header(headers, 2), R.id.tab_header));
        assertTrue(header(headers, 0).findViewById(R.id.tab_header).isSelected());
        // Unfiltered, rows appear in the order they were saved.
        assertEquals(Arrays.asList("Corn 1450/10", "Soybeans 2500/10", "Corn 1400/30"), rows(list));

        // Choosing Corn moves the selection away from "All" and keeps only the Corn rows, in the
        // same order.
        tap(header(headers, 2));
        assertTrue(header(headers, 2).findViewById(R.id.tab_header).isSelected());
        assertFalse(header(headers, 0).findViewById(R.id.tab_header).isSelected());
        assertEquals(Arrays.asList("Corn 1450/10", "Corn 1400/30"), rows(list));

        // Row 1 of the filtered list is the second Corn row, while position 1 of the full list is
        // Soybeans. Only the Corn row goes, so the delete position is resolved against the list
        // shown.
        tap(list.getChildAt(1).findViewById(R.id.delete));
        assertEquals(Arrays.asList("Corn 1450/10"), rows(list));
        // The row is removed from the table too, not only from the view.
        assertEquals(2, SavedField.getAll().size());

        tap(header(headers, 0));
        assertEquals(Arrays.asList("Corn 1450/10", "Soybeans 2500/10"), rows(list));
        tap(list.getChildAt(0).findViewById(R.id.delete));
        assertEquals(Arrays.asList("Soybeans 2500/10"), rows(list));
        assertEquals("Soybeans", SavedField.getAll().get(0).getType());

        // Tapping a row reopens the calculator with its stored values and recomputes the result.
        // 2500 per pound, 10 per square foot and $12.50 give the same 174.24 lbs as in
        // CalculatorTest.
        tap(list.getChildAt(0));
        View decor = main.getWindow().getDecorView();
        assertEquals("Soybeans", text(decor, R.id.main_title_text));
        assertEquals("2500", text(decor, R.id.input_seeds_pet_pound));
        assertEquals("10", text(decor, R.id.input_seeds_per_square_feet));
        assertEquals("12", text(decor, R.id.input_dollar));
        assertEquals("50", text(decor, R.id.input_cents));
        assertEquals("174.24 lbs per acre\n2.90 bushels per acre\nor a loss of $36.30 per acre", text(decor, R.id.result));
    }
}
