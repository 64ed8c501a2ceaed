/*
 * Binds the quick-menu card: it sets three fixed texts from string resources, calls update(0,
 * false) on the QuickMenuView and attaches a QuickMenuClickListener to the click trigger. The
 * listener is created once per holder and reads this holder's fields when clicked.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.notification.QuickMenuView;

public class QuickMenuHolder extends BaseViewHolder {

    /**
     * Package-private so QuickMenuClickListener can take its Context to start the activity.
     */
    TextView titleView;
    private TextView subtitleView;
    private TextView footerView;
    private QuickMenuView quickMenu;
    private View menuTrigger;


    /**
     * Created in a field initializer, which runs before the constructor body; the listener only
     * stores the reference, so the views not yet looked up are not needed here.
     */
    private View.OnClickListener clickListener2 = new QuickMenuClickListener(this);


    public QuickMenuHolder(View itemView) {
        super(itemView);
        titleView = (TextView) itemView.findViewById(R.id.title);
        subtitleView = (TextView) itemView.findViewById(R.id.subtitle);
        footerView = (TextView) itemView.findViewById(R.id.footer);
        quickMenu = (QuickMenuView) itemView.findViewById(R.id.quick_menu);
        menuTrigger = itemView.findViewById(R.id.click_trigger);
    }

    public static View inflateView(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return inflater.inflate(R.layout.native_card_quick_menu, parent, false);
    }

    @Override
    public void bind(CardItem nativeCard) {
        super.bind(nativeCard);
        // All three texts come from the titleView's context, since the views share one context.
        titleView.setText(titleView.getContext().getResources().getString(R.string.menu_quick_btn_switch));
        subtitleView.setText(titleView.getContext().getResources().getString(R.string.menu_quick_guanli));
        footerView.setText(titleView.getContext().getResources().getString(R.string.menu_that_has_amount_of_functions));

        // Called on every bind, so the menu view shows the same state for each card this holder
        // shows.
        quickMenu.update(0, false);

        // Only the trigger view responds to clicks, not the whole card.
        menuTrigger.setOnClickListener(clickListener2);
    }


    @Override
    public void unbind() {
        super.unbind();
    }

}
