/*
 * Plain holder of the page's root and its two option layouts, all set once in the constructor and
 * never looked up or changed here.
 */
package app.installation;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the rating page of onboarding (layout fragment_onboarding_page_five), written by hand. */
public final class OnboardingPageFiveBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout firstOption;
    public final ConstraintLayout secondOption;

    public OnboardingPageFiveBinding(ConstraintLayout root, ConstraintLayout firstOption, ConstraintLayout secondOption) {
        this.root = root;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
    }
}
