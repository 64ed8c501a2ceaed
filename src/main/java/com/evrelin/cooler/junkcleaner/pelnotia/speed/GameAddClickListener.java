/*
 * Click listener for the game section's add card. It opens GameAddActivity with the section's
 * current games list as a serializable extra under "list", then reports the click to the feed card
 * registry with the section's placement, item and adapter position.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.evrelin.cooler.junkcleaner.pelnotia.speed.memory.game.GameAddActivity;

class GameAddClickListener implements View.OnClickListener {
    final GameBoostSectionHolder outer;

    GameAddClickListener(GameBoostSectionHolder gameBoostSectionHolder) {
        this.outer = gameBoostSectionHolder;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(outer.titleText.getContext(), GameAddActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", outer.games);
        intent.putExtras(bundle);
        outer.titleText.getContext().startActivity(intent);

        FeedCardRegistry.getRegistry().onCardClick(outer.placement, outer.item, outer.getAdapterPosition());
    }
}
