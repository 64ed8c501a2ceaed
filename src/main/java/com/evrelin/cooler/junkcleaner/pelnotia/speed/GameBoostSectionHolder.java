/*
 * View holder for a feed section with four game slots and an add card. The constructor wires four
 * GameSlotHolder instances to fixed slot views and hides the section's button, hidden view and
 * divider. bind reloads the games from GameManager, sets the title and count, and fills the slots
 * in order with games, one add slot and invisible leftovers. Tapping the add card opens the
 * add-game screen with the games list.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnotia.evrelin.R;

import java.util.ArrayList;
import java.util.List;

public class GameBoostSectionHolder extends BaseViewHolder {

    /**
     * Package-visible so GameAddClickListener can take a Context from it.
     */
    TextView titleText;
    private TextView countText;
    private View dividerView;
    private View hiddenView;
    private Button addButton;

    private List<GameSlotHolder> slots = new ArrayList<>();
    private View addCard;
    /**
     * Replaced on every bind with the manager's list; GameAddClickListener passes it on to the add
     * screen.
     */
    ArrayList<AppItem> games = new ArrayList<>();
    private View.OnClickListener clickListener = new GameAddClickListener(this);

    public static View inflate9(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(2131361919, parent, false);
    }

    public GameBoostSectionHolder(View view) {
        super(view);
        titleText = view.findViewById(R.id.section_game_title);
        countText = view.findViewById(R.id.section_game_count);
        dividerView = view.findViewById(R.id.section_game_divider);
        hiddenView = view.findViewById(R.id.section_game_hidden);
        addButton = view.findViewById(R.id.btn_section_game);
        // bind does not touch these three views, so they keep the states set here.
        addButton.setVisibility(View.GONE);
        hiddenView.setVisibility(View.GONE);
        dividerView.setVisibility(View.INVISIBLE);
        addCard = view.findViewById(R.id.section_game_add);
        GameSlotHolder slot = new GameSlotHolder(this);
        slot.icon = view.findViewById(R.id.section_game_slot1_image);
        slot.title = view.findViewById(R.id.section_game_slot1_title);
        slot.container = view.findViewById(R.id.section_game_slot1_container);
        GameSlotHolder slot2 = new GameSlotHolder(this);
        slot2.icon = view.findViewById(R.id.section_game_slot2_image);
        slot2.title = view.findViewById(R.id.section_game_slot2_title);
        slot2.container = view.findViewById(R.id.section_game_slot2_container);
        GameSlotHolder slot3 = new GameSlotHolder(this);
        slot3.icon = view.findViewById(R.id.section_game_slot3_image);
        slot3.title = view.findViewById(R.id.section_game_slot3_title);
        slot3.container = view.findViewById(R.id.section_game_slot3_container);
        GameSlotHolder slot4 = new GameSlotHolder(this);
        slot4.icon = view.findViewById(R.id.section_game_slot4_image);
        slot4.title = view.findViewById(R.id.section_game_slot4_title);
        slot4.container = view.findViewById(R.id.section_game_slot4_container);
        slots.add(slot);
        slots.add(slot2);
        slots.add(slot3);
        slots.add(slot4);
    }

    @Override
    public void bind(CardItem cardItem) {
        super.bind(cardItem);

        // Fetched again on each bind, so the count and slots follow the manager's current list;
        // the cast requires getGames to return an ArrayList.
        games = (ArrayList<AppItem>) GameManager.Companion.getInstance().getGames();

        titleText.setText(titleText.getContext().getResources().getString(2131558883));
        // The count string takes the number of games as its format argument.
        countText.setText(titleText.getContext().getResources().getString(2131558881, "" + games.size()));

        // Slot i shows game i while i is below the game count and is not the last slot. The slot
        // at index size becomes the add slot and later slots are invisible. If there are four or
        // more games, the fourth slot becomes the add slot and the loop stops. With 2 games: slots
        // 0 and 1 show games, slot 2 is add and slot 3 is invisible. With 5 games: slots 0 to 2
        // show games and slot 3 is add.
        for (int i = 0; i < slots.size(); i++) {

            GameSlotHolder slotHolder = slots.get(i);
            if (i == games.size()) {
                // add
                slotHolder.icon.setImageResource(R.drawable.card_icon_add);
                slotHolder.title.setText(titleText.getContext().getResources().getString(2131558889));
                slotHolder.container.setVisibility(View.VISIBLE);

            } else if (i > games.size()) {
                // hidden
                slotHolder.container.setVisibility(View.INVISIBLE);
            } else if (i == slots.size() - 1) {
                // add
                slotHolder.icon.setImageResource(R.drawable.card_icon_add);
                slotHolder.title.setText(titleText.getContext().getResources().getString(2131558889));
                slotHolder.container.setVisibility(View.VISIBLE);
                break;
            } else {
                slotHolder.container.setVisibility(View.VISIBLE);
                AppItem item = games.get(i);
                slotHolder.title.setText(item.getName());
                // Each load gets a new tag bound to the slot's ImageView, and the same tag is
                // given to the ImageLoadCallback.
                ImageLoadTag2 imageTag = new ImageLoadTag2();
                imageTag.imageView = slotHolder.icon;
                ImageLoader2.getInstance().load(imageTag, item.getPackageName(), null, new ImageLoadCallback(imageTag));
            }
        }

        // Only the add card gets a click listener; the game slots get none here.
        addCard.setOnClickListener(clickListener);
    }

    @Override
    public void unbind() {
        super.unbind();
    }
}
