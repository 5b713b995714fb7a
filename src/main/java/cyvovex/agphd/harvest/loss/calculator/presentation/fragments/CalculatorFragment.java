/*
 * Lets the user enter seeds per pound, seeds per square foot and a bushel price in dollars and
 * cents for one crop type, and shows the estimated loss per acre. The crop type and any restored
 * values come from the fragment arguments; the type sets a bushel weight and a default
 * seeds-per-pound. Each of the four inputs has a text-change subscription that recalculates once
 * all four are filled, and calculate also builds the text that message later shares. save stores
 * the current inputs as a SavedField, and canSave blocks repeated saves until an input changes.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.fragments;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cyvovex.agphd.harvest.loss.calculator.R;
import cyvovex.agphd.harvest.loss.calculator.data.SavedField;
import cyvovex.agphd.harvest.loss.calculator.presentation.activities.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.widget.RxTextView;

import de.keyboardsurfer.android.widget.crouton.Crouton;
import de.keyboardsurfer.android.widget.crouton.Style;

public class CalculatorFragment extends Fragment {

    @BindView(R.id.input_seeds_pet_pound)
    EditText mInputSeedsPerPound;

    @BindView(R.id.input_seeds_per_square_feet)
    EditText mInputSeedsPerSquareFeet;

    @BindView(R.id.input_dollar)
    EditText mInputDollar;

    @BindView(R.id.input_cents)
    EditText mInputCents;

    @BindView(R.id.result)
    TextView mResult;

    /**
     * Set to false after a save and back to true by any edit to the four inputs, so the same
     * values are not stored twice.
     */
    private boolean canSave = true;

    private OnBackEventListener onBackListener;

    private String type;
    private String emailString;

    /**
     * Pounds in one bushel of the current crop, set by setUpData; calculate divides lbs per acre
     * by it to get bushels per acre.
     */
    private float bushelPounds;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_calculator_layout, container, false);
        ButterKnife.bind(this, root);

        mInputSeedsPerPound.setText("");
        // The arguments must contain a type: setUpData calls equals on it and would throw on null.
        type = getArguments().getString("type");


        // Runs before the subscriptions, so the default seeds per pound is already in place when
        // they start listening.
        setUpData();

        ((BaseActivity) getActivity()).getAppComponent().inject(this);

        // All four subscriptions follow the same pattern: any edit turns saving back on, and
        // calculate runs only when the other three inputs are also non-empty.
        RxTextView.textChanges(mInputSeedsPerPound)
                .map(ps -> ps.length() > 0)
                .subscribe(enabled -> {
                    if (!canSave) {
                        canSave = true;
                    }
                    if (!TextUtils.isEmpty(mInputSeedsPerSquareFeet.getText().toString()) && !TextUtils.isEmpty(mInputDollar.getText().toString())
                            && !TextUtils.isEmpty(mInputCents.getText().toString())) {
                        calculate();
                    }
                });

        RxTextView.textChanges(mInputSeedsPerSquareFeet)
                .map(ps -> ps.length() > 0)
                .subscribe(enabled -> {
                    if (!canSave) {
                        canSave = true;
                    }
                    if (!TextUtils.isEmpty(mInputSeedsPerPound.getText().toString()) && !TextUtils.isEmpty(mInputDollar.getText().toString())
                            && !TextUtils.isEmpty(mInputCents.getText().toString())) {
                        calculate();
                    }
                });


        RxTextView.textChanges(mInputDollar)
                .map(ps -> ps.length() > 0)
                .subscribe(enabled -> {
                    if (!canSave) {
                        canSave = true;
                    }
                    if (!TextUtils.isEmpty(mInputSeedsPerPound.getText().toString()) && !TextUtils.isEmpty(mInputSeedsPerSquareFeet.getText().toString())
                            && !TextUtils.isEmpty(mInputCents.getText().toString())) {
                        calculate();
                    }
                });


        RxTextView.textChanges(mInputCents)
                .map(ps -> ps.length() > 0)
                .subscribe(enabled -> {
                    if (!canSave) {
                        canSave = true;
                    }
                    if (!TextUtils.isEmpty(mInputSeedsPerPound.getText().toString()) && !TextUtils.isEmpty(mInputSeedsPerSquareFeet.getText().toString())
                            && !TextUtils.isEmpty(mInputDollar.getText().toString())) {
                        calculate();
                    }
                });


        // Restored values are filled in after the subscriptions exist, so these setText calls
        // trigger a calculation once all four are set. A stored value of 0 counts as absent and
        // leaves the field as it is, so the crop's default survives.
        if (getArguments().getFloat("per_pound") != 0)
            mInputSeedsPerPound.setText(String.format("%.0f", getArguments().getFloat("per_pound")));

        // Keeps fractions: 12.5 stays 12.5, while 12.0 loses its trailing .0 and shows as 12.
        if (getArguments().getFloat("per_square_feet") != 0)
            mInputSeedsPerSquareFeet.setText(String.valueOf(getArguments().getFloat("per_square_feet")).replaceAll("\\.0$", ""));

        // %.0f rounds to a whole number, so 3.0 shows as 3.
        if (getArguments().getFloat("dollars") != 0)
            mInputDollar.setText(String.format("%.0f", getArguments().getFloat("dollars")));

        if (getArguments().getFloat("cents") != 0)
            mInputCents.setText(String.format("%.0f", getArguments().getFloat("cents")));

        return root;
    }


    public void setListener(OnBackEventListener backListener) {
        this.onBackListener = backListener;
    }


    @OnClick(R.id.save)
    void save() {
        // When canSave is false, the current values were already stored and no input has changed
        // since.
        if (canSave) {
            if (TextUtils.isEmpty(mInputSeedsPerPound.getText().toString()) || TextUtils.isEmpty(mInputSeedsPerSquareFeet.getText().toString())
                    || TextUtils.isEmpty(mInputDollar.getText().toString()) || TextUtils.isEmpty(mInputCents.getText().toString())) {

                Crouton.makeText(getActivity(), "You must enter all values in order to save the calculation", Style.ALERT).show();
                return;
            }

            SavedField field = new SavedField();
            field.setType(type);
            try {
                field.setSeedsPerPound(Float.parseFloat(mInputSeedsPerPound.getText().toString()));
                field.setSeedsPerSquareFeet(Float.parseFloat(mInputSeedsPerSquareFeet.getText().toString()));
                field.setDollar(Float.parseFloat(mInputDollar.getText().toString()));
                field.setCent(Float.parseFloat(mInputCents.getText().toString()));
            } catch (NumberFormatException e) {
                // Text such as a lone decimal point is no value yet.
                Crouton.makeText(getActivity(), "You must enter all values in order to save the calculation", Style.ALERT).show();
                return;
            }

            // The record is stored only after all four values have parsed, so a failed parse
            // stores nothing.
            field.save();

            canSave = false;

            // A count of one means this was the first saved calculation, so the longer message
            // points the user to where saved items can be reviewed.
            if (SavedField.getAll().size() == 1) {
                Crouton.makeText(getActivity(), "Calculation saved. Click on the Save icon in the bottom tab in order to review it", Style.CONFIRM).show();
            } else {
                Crouton.makeText(getActivity(), "Calculation saved.", Style.CONFIRM).show();
            }
        } else {
            Crouton.makeText(getActivity(), "Calculation already saved.", Style.ALERT).show();
        }
    }


    @OnClick(R.id.message)
    void message() {
        // An empty result means the inputs are incomplete or unparsable; emailString is shared
        // only while a result is showing.
        if (!TextUtils.isEmpty(mResult.getText().toString())) {
            Intent emailIntent = new Intent(Intent.ACTION_SEND);
            emailIntent.setType("text/plain");

            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Acme Farm - Harvest Loss App Results");

            emailIntent.putExtra(Intent.EXTRA_TEXT, emailString);

            // The chooser lets the user pick any app that handles a plain-text ACTION_SEND.
            startActivity(Intent.createChooser(emailIntent, getResources().getString(R.string.share_using)));
        } else {
            Crouton.makeText(getActivity(), "You must enter all values in order to share your calculation", Style.ALERT).show();
        }
    }


    /**
     * Sets the bushel weight and the default seeds-per-pound for the six known crop types,
     * replacing any seeds-per-pound text already there; any other type leaves both unchanged.
     */
    public void setUpData() {

        if (type.equals("Soybeans")) {
            bushelPounds = 60;
            mInputSeedsPerPound.setText("2500");
        }

        if (type.equals("Corn")) {
            bushelPounds = 56;
            mInputSeedsPerPound.setText("1450");
        }

        if (type.equals("Wheat")) {
            bushelPounds = 60;
            mInputSeedsPerPound.setText("12000");
        }

        if (type.equals("Sorghum")) {
            bushelPounds = 56;
            mInputSeedsPerPound.setText("14000");
        }

        if (type.equals("Barley")) {
            bushelPounds = 48;
            mInputSeedsPerPound.setText("13600");
        }

        if (type.equals("Oats")) {
            bushelPounds = 32;
            mInputSeedsPerPound.setText("12700");
        }
    }


    /**
     * Converts the seed counts into a loss in pounds, bushels and dollars per acre and shows the
     * three lines in mResult. Example for Soybeans with 2500 seeds per pound, 10 seeds per square
     * foot and a price of 5 dollars 50 cents: 43560 * 10 / 2500 = 174.24 lbs, 174.24 / 60 = 2.904
     * bushels, and 2.904 * 5.50 = 15.972, shown as a loss of $15.97 per acre.
     */
    public void calculate() {
        if (TextUtils.isEmpty(mInputSeedsPerPound.getText().toString()) || TextUtils.isEmpty(mInputSeedsPerSquareFeet.getText().toString())
                || TextUtils.isEmpty(mInputDollar.getText().toString()) || TextUtils.isEmpty(mInputCents.getText().toString())) {

            mResult.setText("");
            return;
        }

        // Spaces are stripped before parsing; other non-numeric text, such as a lone decimal
        // point, clears the result as a missing value does.
        try {
            float seedsPerPound = Float.parseFloat(mInputSeedsPerPound.getText().toString().replace(" ", ""));
            float seedsPerSquareFeet = Float.parseFloat(mInputSeedsPerSquareFeet.getText().toString().replace(" ", ""));

            // 43560 square feet in an acre
            float perAcre = 43560 * seedsPerSquareFeet / seedsPerPound;

            float bushelsPerAcre = perAcre / bushelPounds;

            String lossString = "";

            lossString = lossString + String.format("%.2f lbs per acre", perAcre) + "\n";
            lossString = lossString + String.format("%.2f bushels per acre", bushelsPerAcre) + "\n";

            // Cents are divided by 100 and added to dollars, so 5 and 50 give 5.5.
            float pricePerBushel = (float) (Float.parseFloat(mInputDollar.getText().toString().replace(" ", ""))
                    + Float.parseFloat(mInputCents.getText().toString().replace(" ", "")) / 100.0);

            float perAcreFinal = bushelsPerAcre * pricePerBushel;

            lossString = lossString + String.format("or a loss of $%.2f per acre", perAcreFinal);
            mResult.setText(lossString);
        } catch (NumberFormatException e) {
            mResult.setText("");
            // Returning here skips the share text and leaves emailString as it was, while the
            // empty result makes message refuse to share.
            return;
        }

        // The share text repeats the seed inputs exactly as typed and embeds the whole result
        // text.
        emailString = "Thank you for using the Acme Farm Harvest Loss Calculator App.\n\n";
        emailString = emailString + "You entered " + mInputSeedsPerPound.getText().toString() + " seeds per pound and "
                + mInputSeedsPerSquareFeet.getText().toString() + " seeds per square foot.\n\n";
        emailString = emailString + "Based on this data, you are losing " + mResult.getText().toString() + " of your "
                + type + " crop.\n\n For more information and to watch full episodes of Acme Farm, visit:\n" + "www.acmefarm.example\n\nSponsored by Example Equipment Co";
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public interface OnBackEventListener {
        void OnBackEvent();
    }
}
