/*
 * Operations a main screen exposes for swapping fragments, highlighting bottom icons, setting the
 * title, flipping views and returning home.
 */
package cyvovex.agphd.harvest.loss.calculator.presentation.view;

import android.app.Fragment;
import android.widget.ImageView;

public interface MainView {

    void changeFragment(Fragment fragment);
    void deselectBottom();
    void selectBottom(ImageView bottomIcon);

    void setViewFlipperChild(int index);

    void setMainTitle(String title);


    void goToHome();
}
