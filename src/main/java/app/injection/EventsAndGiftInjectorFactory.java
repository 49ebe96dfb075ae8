/*
 * Dagger Android factory that checks the incoming instance against its construction-time caseIndex
 * and returns an EventsAndGiftMembersInjector carrying the matching case number. The factory and
 * the injector share one AppComponent. Cases 0 to 6 pass their own index on, and the default
 * passes 7, so both switches must keep the same type order. An instance of the wrong type fails
 * with ClassCastException, and a null fails with NullPointerException from getClass.
 */
package app.injection;

import com.ixvadex.abc.features.events.EventDetailsActivity;
import com.ixvadex.abc.features.gift.ChooseReceiverActivity;
import com.ixvadex.abc.features.gift.GiftPurchaseWebViewActivity;
import com.ixvadex.abc.features.home.MainActivity;
import com.ixvadex.abc.features.evdetro.EvdetroAddCreditCardWebActivity;
import com.ixvadex.abc.features.survey.TakeSurveyFragment;
import com.ixvadex.abc.features.terms.PoliciesFragment;
import com.ixvadex.abc.features.terms.WebViewTextFragment;
import dagger.android.AndroidInjector;
import dagger.android.AndroidInjector.Factory;

public final class EventsAndGiftInjectorFactory implements Factory {
    /**
     * Selects which bound type this factory serves. Any value outside 0 to 6, including negatives,
     * takes the default WebViewTextFragment branch.
     */
    public final int caseIndex;
    public final AppComponent component;

    public EventsAndGiftInjectorFactory(AppComponent appComponent, int i) {
        this.caseIndex = i;
        this.component = appComponent;
    }

    // Maps each bound type to its case in EventsAndGiftMembersInjector
    @Override
    public final AndroidInjector create(Object obj) {
        switch (this.caseIndex) {
            case 0:
                ((ChooseReceiverActivity) obj).getClass();
                return new EventsAndGiftMembersInjector(this.component, 0);
            case 1:
                ((EventDetailsActivity) obj).getClass();
                return new EventsAndGiftMembersInjector(this.component, 1);
            case 2:
                ((GiftPurchaseWebViewActivity) obj).getClass();
                return new EventsAndGiftMembersInjector(this.component, 2);
            case 3:
                ((MainActivity) obj).getClass();
                return new EventsAndGiftMembersInjector(this.component, 3);
            case 4:
                ((PoliciesFragment) obj).getClass();
                return new EventsAndGiftMembersInjector(this.component, 4);
            case 5:
                ((EvdetroAddCreditCardWebActivity) obj).getClass();
                return new EventsAndGiftMembersInjector(this.component, 5);
            case 6:
                ((TakeSurveyFragment) obj).getClass();
                return new EventsAndGiftMembersInjector(this.component, 6);
            // For example, caseIndex 7 and caseIndex 12 both yield injector case 7, the
            // WebViewTextFragment branch.
            default:
                ((WebViewTextFragment) obj).getClass();
                return new EventsAndGiftMembersInjector(this.component, 7);
        }
    }
}
