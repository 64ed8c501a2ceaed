/*
 * Run as a named task, adds one to the show_count property stored with the card's notification
 * command.
 */
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

class ShowCountTask extends BaseTask {
    final CardProvider owner;
    final CardItem card;

    ShowCountTask(CardProvider provider, String name, CardItem card) {
        super(name);
        this.owner = provider;
        this.card = card;
    }

    @Override
    public void run() {
        NotificationCommand command = NotificationCommandStore.getInstance().getCommand(this.card.getId());
        // Cards with no stored command are skipped, so no counter is created for them.
        if (command == null) {
            return;
        }
        // A missing property reads as 0, so the first show stores the string "1".
        int count = command.getIntProperty("show_count", 0);
        NotificationCommandStore.getInstance().setProperty(this.card.getId(), "show_count", String.valueOf(count + 1));
    }
}
